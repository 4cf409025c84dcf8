package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;

public interface OrderCancelView extends BaseView {

    /**
     * Uses the same detail bean type as OrderTakeView and OrderDetailView.
     */
    void showCancelDetail(ExpressOrderAppDetailRequestBean map);

    void onCancelAction(String orderLogo, int checkedId);
}
