package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.RouteLineBean;

import java.util.List;

public interface OrderTakeView extends BaseView {

    void showTakeDetail(ExpressOrderAppDetailRequestBean map);

    /**
     * onTakeAction passes an order logo while onTakeStatus passes an address; both also take
     * checkedId.
     */
    void onTakeAction(String orderLogo, int checkedId);

    void showRouteLines(List<RouteLineBean> lineList);

    void onTakeSelected(String data, String orderLogo);

    void onTakeRefresh();

    void onTakeStatus(String address, int checkedId);

    void onTakeMessage(String message);

    void onTakeFinish();
}
