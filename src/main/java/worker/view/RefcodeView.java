package worker.view;

import base.BaseView;

/**
 * RegisterView, PictureCallback, OrderNavCallback and ProgressView all build on this and inherit
 * onImageUploaded.
 */
public interface RefcodeView extends BaseView {
    void onImageUploaded(String url);
}
