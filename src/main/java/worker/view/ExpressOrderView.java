package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.RouteLineBean;

import java.util.List;

public interface ExpressOrderView extends BaseView {

    void onExpressLoad();

    void onExpressRefresh();

    void showAutoDispatch(AutoDispatchOrderBean data);

    /**
     * Same signature as OrderTakeView.showRouteLines.
     */
    void showRouteLines(List<RouteLineBean> lineList);

    /**
     * onExpressAction and onExpressStatus share one signature: an address plus a checked id.
     */
    void onExpressAction(String address, int checkedId);

    void onExpressMessage(String message);

    void onExpressStatus(String address, int checkedId);

    void onExpressFinish();
}
