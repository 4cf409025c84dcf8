/*
 * View told to retry a failed action.
 */
package worker.view;

import base.BaseView;

public interface RetryView extends BaseView {
    void onRetry();
}
