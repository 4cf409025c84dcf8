package app.presenter;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.EventCheck;
import com.bradaro.worker.bean.OrderInProgressResponse;

import java.util.HashMap;
import java.util.Map;

import contract.OrderStatusView;
import app.session.ApiCallback;
import event.EventBusUtil;

/**
 * Asks for the orders in progress that have a given express status and hands them to the view.
 */
public class OrderStatusPresenter extends BasePresenter<OrderStatusView> {
    public OrderStatusPresenter(BaseCoreActivity baseCoreActivity, OrderStatusView orderStatusView) {
        super(baseCoreActivity, orderStatusView);
    }

    public void updateExpressStatus(final String str) {
        Map<String, String> hashMap = new HashMap<>(1);
        hashMap.put("expressStatus", str);
        // No loading indicator is shown, so a refresh can run quietly.
        execute(apiService.queryOrdersInProgress(hashMap), new ApiCallback<OrderInProgressResponse>() {
            @Override
            public boolean showLoading() {
                return false;
            }

            @Override
            public void onFailure(String message) {
                OrderStatusPresenter.this.view.onOrdersFailed();
            }

            @Override
            public void onSuccess(OrderInProgressResponse orderInProgressResponse) {
                // Only the WAIT_PICKUP and DISTRIBUTION statuses post an EventCheck("1"), and it
                // is posted before the view gets the orders.
                if (str.equals("WAIT_PICKUP") || str.equals("DISTRIBUTION")) {
                    EventBusUtil.getDefault().post(new EventCheck("1"));
                }
                OrderStatusPresenter.this.view.onOrdersInProgress(orderInProgressResponse);
            }
        });
    }
}
