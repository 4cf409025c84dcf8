package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;

public interface DepositView extends BaseView {
    /**
     * firstLoad separates the first call from later ones; there is no second method.
     */
    void onDepositDetailLoaded(WorkerDepositDetailRequestBean map, boolean firstLoad);
}
