/*
 * Sends express-order actions for the current worker to the server and passes each result to an
 * ExpressOrderView: taking an order, fetching an auto-dispatch detail, confirming a pickup and
 * planning a route. Each method sends its request through the inherited request() with an
 * anonymous callback, so results arrive later and are routed to view. setView must be called
 * before any callback runs, because the callbacks use view without a null check. Three of the
 * calls attach the worker's last known position from UserSession as a "longitude,latitude" string
 * when one is available.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.UserSession;
import app.util.RoutePlanManager;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.ExpressOrderTakeBean;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.RouteRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.RequestPresenter;
import worker.view.ExpressOrderView;

public class ExpressOrderPresenter extends RequestPresenter {
    /**
     * Set by setView after construction. Every callback in this class reads it.
     */
    public ExpressOrderView view;

    public ExpressOrderPresenter(BaseCoreActivity context) {
        // Binds the presenter to the activity before any request is issued through it.
        attach(context);
    }

    public void setView(ExpressOrderView view) {
        this.view = view;
    }

    public void takeOrder(final String orderNo) {
        ExpressOrderTakeBean bean = new ExpressOrderTakeBean();
        bean.setOrderNo(orderNo);
        // This is null when no position is known yet. In that case the location field is left
        // unset rather than filled with a placeholder.
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            // Longitude comes first: a LatLng with latitude 31.2 and longitude 121.5 becomes
            // "121.5,31.2".
            bean.setWorkerLocation(myLatLng.longitude + "," + myLatLng.latitude);
        }
        request(api.takeExpressOrder(bean), new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                // The server's error code is passed along with the message, so the view can react
                // to specific failures.
                view.onFailure(msg, getErrorCode());
            }

            @Override
            public boolean shouldShowErrorToast() {
                // The error toast is suppressed only for codes 1403 and 1409. Those two cases are
                // left to the view's onFailure handling, and every other code still shows a toast.
                return getErrorCode() != 1403 && getErrorCode() != 1409;
            }

            @Override
            public void onSuccess(String presultBean) {
                view.onAccepted(presultBean);
                // Runs after the view is told, so the shared route plan is recalculated only once
                // the take has succeeded.
                RoutePlanManager.INSTANCE.refreshRoutePlan();
            }
        });
    }

    public void autoDispatchOrder(String orderNos, String compelFlag) {
        // This is a raw map, so the keys must match the server's field names exactly. orderNos is
        // sent as given under the singular key orderNo.
        Map bean = new HashMap<>();
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            bean.put("workerLocation", myLatLng.longitude + "," + myLatLng.latitude);
        }
        bean.put("orderNo", orderNos);
        bean.put("compelFlag", compelFlag);
        request(api.getAutoDispatchPushDetail(bean), new ApiCallback<AutoDispatchOrderBean>() {
            @Override
            public void onFailure(String msg) {
                view.onRefused(msg, getErrorCode());
            }

            @Override
            public void onSuccess(AutoDispatchOrderBean response) {
                view.showOrderDetail(response);
            }
        });
    }

    public void confirmOrderPickup(String orderNos) {
        ExpressOrderTakeBean bean = new ExpressOrderTakeBean();
        bean.setOrderNo(orderNos);
        LatLng myLatLng = UserSession.INSTANCE.getInstance().getMyLatLng();
        if (myLatLng != null) {
            bean.setWorkerLocation(myLatLng.longitude + "," + myLatLng.latitude);
        }
        request(api.refuseAutoDispatchOrder(bean), new ApiCallback<String>() {
            @Override
            public void onFailure(String msg) {
                // Every failure is reported to the view as onExpired, and the message and error
                // code are dropped.
                view.onExpired();
            }

            @Override
            public boolean shouldShowErrorToast() {
                // Uses the same two suppressed codes as takeOrder.
                return getErrorCode() != 1403 && getErrorCode() != 1409;
            }

            @Override
            public void onSuccess(String presultBean) {
                view.onCancel();
            }
        });
    }

    public void planRoute(String workLocation, List<String> orderPoints) {
        RouteRequestBean routeRequestBean = new RouteRequestBean(workLocation, orderPoints);
        request(api.planMapRoute(routeRequestBean), new ApiCallback<List<RouteLineBean>>() {
            @Override
            public void onFailure(String msg) {
                // A failure only clears the loading state, and no route lines are delivered.
                view.onHideLoading();
            }

            @Override
            public void onSuccess(List<RouteLineBean> response) {
                view.onRouteLoaded(response);
            }
        });
    }
}
