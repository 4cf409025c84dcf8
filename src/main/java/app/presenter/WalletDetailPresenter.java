/*
 * Loads the details of one wallet entry by id and hands the result to the WalletDetailView set
 * through attachView.
 */
package app.presenter;

import app.session.ApiCallback;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;
import app.base.RequestPresenter;
import worker.view.WalletDetailView;

public class WalletDetailPresenter extends RequestPresenter {

    public WalletDetailView view;

    public WalletDetailPresenter(BaseCoreActivity activity) {
        attach(activity);
    }

    public void attachView(WalletDetailView view) {
        this.view = view;
    }

    public void loadDetail(String id, boolean hasTitle) {
        // hasTitle picks the endpoint: true fetches the detail info and false fetches the detail
        // process. Both return the same bean type, so one callback serves either case.
        request(hasTitle ? api.getWalletDetailInfo(id) : api.getWalletDetailProcess(id), new ApiCallback<WorkerWalletDetailInfoRequestBean>() {
            @Override
            public void onSuccess(WorkerWalletDetailInfoRequestBean workerWalletDetailInfoRequestBean) {
                view.onDetailLoaded(workerWalletDetailInfoRequestBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                
            }
        });
    }

}
