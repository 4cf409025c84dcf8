/*
 * View that starts a countdown and confirms a successful change.
 */
package worker.view;

import base.BaseView;

public interface TaskView extends BaseView {
    void startCountDown();

    void onChangeSuccess();
}
