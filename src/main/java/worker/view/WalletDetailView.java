/*
 * View that receives wallet detail info once loaded.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;

public interface WalletDetailView extends BaseView {

    void onDetailLoaded(WorkerWalletDetailInfoRequestBean map);
}
