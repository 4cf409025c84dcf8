/*
 * Navigation callbacks for an order being delivered: detail, arrival, final payment, pickup,
 * delivery, error codes and route lines.
 */
package worker.view;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.RouteLineBean;

import java.util.List;

/**
 * Extends RefcodeView, so implementers also need onImageUploaded beyond these navigation callbacks.
 */
public interface OrderNavCallback extends RefcodeView {

    void onOrderDetail(ExpressOrderAppDetailRequestBean map);

    void onArriveSuccess(String shipStatus);

    void onFinalPayRequired(String transferAmount);

    void onErrorCode(int code);

    void onDeliverySuccess();

    void setActionType(int pendingCount);

    void onPickupSuccess();

    void onStatusIdle();

    /**
     * Has the same signature as OrderTakeView.onRouteLinesLoaded.
     */
    void onRouteLinesLoaded(List<RouteLineBean> lines);
}
