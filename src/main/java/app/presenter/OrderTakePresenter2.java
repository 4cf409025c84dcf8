/*
 * Drives the order-taking screen: grabbing an order, loading its detail and planning a route, with
 * every outcome routed to an OrderTakeView. Grabbing uses an ErrorCodeCallback. Its onResultCode
 * hook lets specific server result codes open a permission dialog or the agreement screen. A
 * successful grab also asks RoutePlanManager to refresh the shared route plan.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.ErrorCodeCallback;
import app.session.UserSession;
import app.util.RoutePlanManager;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderAppDetailBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.ExpressOrderTakeBean;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.RouteRequestBean;

import java.util.List;

import app.base.RequestPresenter;
import worker.view.OrderTakeView;

public class OrderTakePresenter2 extends RequestPresenter {
    public OrderTakeView view;

    public OrderTakePresenter2(BaseCoreActivity context) {
        attach(context);
    }

    public void setView(OrderTakeView view) {
        this.view = view;
    }

    public void takeOrder(final String orderNo) {
        ExpressOrderTakeBean bean = new ExpressOrderTakeBean();
        bean.setOrderNo(orderNo);
        // The agreement flag is always sent as 1 here, while ExpressOrderPresenter.takeOrder
        // leaves it unset.
        bean.setSignAgreement(1);
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            bean.setWorkerLocation(myLatLng.longitude + "," + myLatLng.latitude);
        }
        request(api.takeExpressOrder(bean), new ErrorCodeCallback<String>() {
            @Override
            public void onFailure(String msg) {
                // The error code is passed to the view alongside the message.
                view.onGrabError(msg, getErrorCode());
            }

            @Override
            public boolean shouldShowErrorToast() {
                // The same two codes as in ExpressOrderPresenter suppress the toast, leaving those
                // cases to the view.
                return getErrorCode() != 1403 && getErrorCode() != 1409;
            }

            @Override
            public void onSuccess(String presultBean) {
                view.onGrabSuccess(presultBean);
                // Runs only after a successful grab, so the route plan is refreshed once the view
                // has been told.
                RoutePlanManager.INSTANCE.refreshRoutePlan();
            }

            @Override
            public void onResultCode(int code, String msg) {
                // The base handling runs first, and the codes below only add view actions on top
                // of it. Every other code gets the base handling alone.
                super.onResultCode(code, msg);
                // Code 2501 opens the permission dialog with flag "2" and an empty config. Code
                // 2500 passes flag "1" with the server message as the config. Code 1415 opens the
                // agreement screen instead of the dialog.
                if (code == 2501) {
                    String agree = "2";
                    String orderConfig = "";
                    view.showGrabPermissionDialog(agree, orderConfig);
                } else if (code == 2500) {
                    String agree = "1";
                    String orderConfig = msg;
                    view.showGrabPermissionDialog(agree, orderConfig);
                } else if (code == 1415) {
                    view.openSignAgreement();
                }
            }
        });
    }

    public void loadOrderDetail(String orderNo) {
        ExpressOrderAppDetailBean bean = new ExpressOrderAppDetailBean();
        bean.setOrderNo(orderNo);
        request(api.fetchExpressOrderDetailForWorker(bean), new ApiCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public void onFailure(String msg) {
                // The error code is forwarded so the view can tell failure kinds apart.
                view.onLoadOrderFailed(msg, getErrorCode());
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean response) {
                view.onOrderDetailLoaded(response);
            }
        });
    }

    public void planRoute(String workLocation, List<String> orderPoints) {
        RouteRequestBean routeRequestBean = new RouteRequestBean(workLocation, orderPoints);
        request(api.planMapRoute(routeRequestBean), new ApiCallback<List<RouteLineBean>>() {
            @Override
            public void onFailure(String msg) {
                // A failed route request only resets the view to idle, and no route lines are
                // delivered.
                view.onStatusIdle();
            }

            @Override
            public void onSuccess(List<RouteLineBean> response) {
                view.onRouteLinesLoaded(response);
            }
        });
    }


}
