/*
 * Loads one page of the worker's express order list without showing the loading indicator. The
 * page is passed to the view with the caller's refresh flag, so the view can tell a refresh from
 * an appended page. The activity and view are handed to ExpressOrderPresenter3 at construction.
 */
package app.presenter;

import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderAppListPageBean;
import com.bradaro.worker.bean.ExpressOrderAppListPageRequestBean;

import worker.view.ExpressPageView;
import app.base.BaseViewPresenter;
import app.session.ApiCallback;

public class OrderListPresenter extends ExpressOrderPresenter3<ExpressPageView> {
    public OrderListPresenter(BaseCoreActivity baseCoreActivity, ExpressPageView orderListView) {
        super(baseCoreActivity, orderListView);
    }

    /**
     * A failure still calls onExpressPageRefresh with the same flag, so the view can end its
     * refresh or load-more state whatever the outcome.
     */
    public void loadOrderList(ExpressOrderAppListPageBean expressOrderAppListPageBean, final boolean refresh) {
        request(api.fetchExpressOrderListPageForWorker(expressOrderAppListPageBean), new ApiCallback<ExpressOrderAppListPageRequestBean>() {
            @Override
            public boolean isLoadingVisible() {
                return false;
            }

            @Override
            public void onFailure(String str) {
                OrderListPresenter.this.view.onExpressPageRefresh(refresh);
            }

            @Override
            public void onSuccess(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
                OrderListPresenter.this.view.loadExpressPage(expressOrderAppListPageRequestBean, refresh);
            }
        });
    }
}
