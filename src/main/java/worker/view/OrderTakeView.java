package worker.view;

import base.BaseView;

import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.RouteLineBean;

import java.util.List;

public interface OrderTakeView extends BaseView {

    void onOrderDetailLoaded(ExpressOrderAppDetailRequestBean map);

    /**
     * onLoadOrderFailed (the detail request) and onGrabError (the take request) both pass the
     * message and the error code.
     */
    void onLoadOrderFailed(String message, int code);

    void onRouteLinesLoaded(List<RouteLineBean> lineList);

    void showGrabPermissionDialog(String warnSettingFlag, String warnMoney);

    void onStatusIdle();

    void onGrabError(String message, int code);

    void onGrabSuccess(String message);

    void openSignAgreement();
}
