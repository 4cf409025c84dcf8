/*
 * View notified after the worker's password has been changed.
 */
package worker.view;

import base.BaseView;

public interface ErrorView extends BaseView {
    void onPasswordChanged();
}
