/*
 * Issues two independent requests keyed by order number and passes their results to an
 * OrderDetailView. Both wrap the number in an ExpressOrderAppDetailBean, and neither reports
 * failures to the view.
 */
package app.presenter;

import android.util.Log;

import app.session.ApiCallback;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderAppDetailBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;

import app.base.RequestPresenter;
import worker.view.OrderDetailView;

public class OrderInfoPresenter extends RequestPresenter {
    public OrderDetailView view;

    public OrderInfoPresenter(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(OrderDetailView view) {
        this.view = view;
    }

    public void loadOrderText(String orderNo) {
        ExpressOrderAppDetailBean bean = new ExpressOrderAppDetailBean();
        bean.setOrderNo(orderNo);
        // The String result of this call is shown to the view as order text. Failures are ignored
        // at this level.
        request(api.createWorkerIncomeByWorker(bean), new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onSuccess(String response) {
                view.onOrderTextLoaded(response);
            }
        });
    }

    public void loadOrderDetail(String orderNo) {
        ExpressOrderAppDetailBean bean = new ExpressOrderAppDetailBean();
        bean.setOrderNo(orderNo);
        // Uses the same detail endpoint as OrderTakePresenter2.loadOrderDetail.
        request(api.fetchExpressOrderDetailForWorker(bean), new ApiCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public void onFailure(String msg) {
                // A failure is only written to the Android error log under a fixed tag. The view
                // is not notified, so it gets no detail callback on error.
                Log.e("fsfds", msg);
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean response) {
                view.showDetail(response);
            }
        });
    }

}
