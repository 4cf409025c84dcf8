package worker.view;

import base.BaseView;

/**
 * RegisterView, PictureCallback, OrderNavCallback and ProgressView all build on this and inherit
 * showRefcode.
 */
public interface RefcodeView extends BaseView {
    void showRefcode(String refcode);
}
