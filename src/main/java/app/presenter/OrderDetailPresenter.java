/*
 * Fetches one order's detail for the cancellation screen. It hands either the detail, or the error
 * message and code, to an OrderCancelView.
 */
package app.presenter;

import app.session.ApiCallback;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;

import app.base.RequestPresenter;
import worker.view.OrderCancelView;

public class OrderDetailPresenter extends RequestPresenter {
    /**
     * Must be set through setView before loadOrderDetail's callback runs.
     */
    public OrderCancelView view;

    public OrderDetailPresenter(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(OrderCancelView view) {
        this.view = view;
    }

    public void loadOrderDetail(String orderNo) {
        request(api.getExpressOrderAppDetailForCancel(orderNo), new ApiCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public void onFailure(String msg) {
                // The error code is forwarded with the message so the view can tell failure kinds
                // apart.
                view.showError(msg, getErrorCode());
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean response) {
                view.showOrderDetail(response);
            }
        });
    }
}
