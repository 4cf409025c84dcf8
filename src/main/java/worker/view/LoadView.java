/*
 * View that shows or hides a loading indicator, with an optional message.
 */
package worker.view;

import base.BaseView;

public interface LoadView extends BaseView {

    void showLoading();

    void showLoadingMessage(String message);

    void hideLoading();
}
