package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;

public interface DepositView extends BaseView {
    /**
     * firstLoad separates the first call from later ones; there is no second method.
     */
    void onDepositDetailLoaded(WorkerDepositDetailRequestBean map, boolean firstLoad);

    /** A recharge to be paid in the payment app of channelType with its prepaid order. */
    void onRechargePrepaid(String channelType, String prePaidResult);

    /** The backend confirmed the recharge. */
    void onRechargePaid();
}
