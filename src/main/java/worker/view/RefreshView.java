/*
 * View notified once a payment has finished.
 */
package worker.view;

import base.BaseView;

public interface RefreshView extends BaseView {
    void onPayFinished();
}
