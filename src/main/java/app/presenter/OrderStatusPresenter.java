/*
 * Fetches the orders in progress for one express status and shows them on an OrderProgressView,
 * without the loading indicator. Any failure is shown as an empty list through
 * onOrderProgressEmpty.
 */
package app.presenter;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.EventCheck;
import com.bradaro.worker.bean.OrderInProgressResponse;

import java.util.HashMap;
import java.util.Map;

import worker.view.OrderProgressView;
import app.base.BaseViewPresenter;
import app.session.ApiCallback;
import org.greenrobot.eventbus.EventBus;

public class OrderStatusPresenter extends ExpressOrderPresenter3<OrderProgressView> {
    public OrderStatusPresenter(BaseCoreActivity baseCoreActivity, OrderProgressView orderStatusView) {
        super(baseCoreActivity, orderStatusView);
    }

    /**
     * The status must be non-null, because onSuccess calls equals on it; it is sent as the only
     * entry of the "expressStatus" map.
     */
    public void updateExpressStatus(final String str) {
        Map<String, String> hashMap = new HashMap<>(1);
        hashMap.put("expressStatus", str);
        request(api.fetchOrderInProgressList(hashMap), new ApiCallback<OrderInProgressResponse>() {
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public void onFailure(String message) {
                OrderStatusPresenter.this.view.onOrderProgressEmpty();
            }

            @Override
            public void onSuccess(OrderInProgressResponse orderInProgressResponse) {
                // For "WAIT_PICKUP" or "DISTRIBUTION", an EventCheck("1") goes to the default
                // EventBus before the view updates; any other status posts nothing.
                if (str.equals("WAIT_PICKUP") || str.equals("DISTRIBUTION")) {
                    EventBus.getDefault().post(new EventCheck("1"));
                }
                OrderStatusPresenter.this.view.showOrderProgress(orderInProgressResponse);
            }
        });
    }
}
