package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.RouteLineBean;

import java.util.List;

public interface ExpressOrderView extends BaseView {

    void onCancel();

    void onExpired();

    void showOrderDetail(AutoDispatchOrderBean data);

    /**
     * Same signature as OrderTakeView.onRouteLinesLoaded.
     */
    void onRouteLoaded(List<RouteLineBean> lineList);

    /**
     * onRefused and onFailure share one signature: a message plus an error code.
     */
    void onRefused(String message, int code);

    void onAccepted(String message);

    void onFailure(String message, int code);

    void onHideLoading();
}
