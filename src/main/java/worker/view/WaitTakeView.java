/*
 * Waiting-order list view for loading, refreshing, grab results, insurance results and agreement
 * signing.
 */
package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;

import java.util.List;

public interface WaitTakeView extends BaseView {

    void onOrderListLoaded(List<WorkerWaitTakePageRequestBean.ListBean> listData);

    void onStopRefresh();

    /**
     * Carries an order number along with the message and code, unlike OrderTakeView.onGrabError.
     */
    void onGrabError(String message, int code, String orderNo);

    void onInsuranceResult(String state, String amount);

    void onGrabSuccess(String type, String orderNo, int tagType);

    void onSignAgreement();
}
