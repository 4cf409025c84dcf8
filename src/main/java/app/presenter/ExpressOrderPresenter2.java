/*
 * Sends a courier worker's express-order actions to the api through the inherited request method
 * and reports each result to an OrderNavCallback view. These actions are order lookup, arrival,
 * pickup, completion, transfer-amount and count queries, route planning and a completion notice.
 * The constructor attaches the activity. setView must have been called before responses arrive,
 * because the callbacks use the view field without a null check. Arrival, pickup and completion
 * read the worker's current location from the UserSession singleton and send it as one
 * "longitude,latitude" string. Most failure handlers are empty; only completion and route planning
 * tell the view about a failure.
 */
package app.presenter;

import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderAppDetailBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.ExpressOrderCompleteBean;
import com.bradaro.worker.bean.ExpressOrderPickupBean;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.RouteRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import worker.view.OrderNavCallback;
import app.session.ApiCallback;
import app.session.ErrorCodeCallback;
import app.session.UserSession;
import presenter.ImagePresenter;

public class ExpressOrderPresenter2 extends ImagePresenter<OrderNavCallback> {
    public ExpressOrderPresenter2(BaseCoreActivity activity) {
        attach(activity);
    }

    public void setView(OrderNavCallback view) {
        this.view = view;
    }

    /**
     * Looks up one order by its number and hands the whole response to onOrderDetail; a failed
     * lookup leaves the view as it was.
     */
    public void fetchOrderDetail(String str) {
        ExpressOrderAppDetailBean expressOrderAppDetailBean = new ExpressOrderAppDetailBean();
        expressOrderAppDetailBean.setOrderNo(str);
        request(api.fetchExpressOrderDetailForWorker(expressOrderAppDetailBean), new ApiCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
                ExpressOrderPresenter2.this.view.onOrderDetail(expressOrderAppDetailRequestBean);
            }
        });
    }

    public void completeOrder(String orderNo, String goodsImg) {
        ExpressOrderCompleteBean expressOrderCompleteBean = new ExpressOrderCompleteBean();
        expressOrderCompleteBean.setOrderNo(orderNo);
        expressOrderCompleteBean.setGoodsImg(goodsImg);
        // The worker location is left unset when the session has no location yet.
        LatLng location = UserSession.INSTANCE.getInstance().getLocation();
        if (location != null) {
            // Longitude goes first, so latitude 31.2 and longitude 121.5 are sent as "121.5,31.2".
            expressOrderCompleteBean.setWorkerLocation(location.longitude + "," + location.latitude);
        }
        request(api.completeExpressOrder(expressOrderCompleteBean), new ErrorCodeCallback<String>() {
            @Override
            public void onSuccess(String str) {
                ExpressOrderPresenter2.this.view.onDeliverySuccess();
            }

            @Override
            public void onFailure(String str) {
                // Every failure forwards the error code to the view, whether or not a toast is
                // also shown.
                ExpressOrderPresenter2.this.view.onErrorCode(getErrorCode());
            }

            // Code 1410 is passed to the view instead of being shown as a message
            @Override
            public boolean shouldShowErrorToast() {
                return getErrorCode() != 1410;
            }
        });
    }

    /**
     * Sends the order number and location, then passes the response's "shipStatus" entry to
     * onArriveSuccess; if that key is absent, map.get gives null and the view receives null.
     */
    public void queryPickupStatus(String str) {
        ExpressOrderPickupBean expressOrderPickupBean = new ExpressOrderPickupBean();
        expressOrderPickupBean.setOrderNo(str);
        LatLng location = UserSession.INSTANCE.getInstance().getLocation();
        expressOrderPickupBean.setWorkerLocation(location.longitude + "," + location.latitude);
        request(api.pickingExpressOrderV2(expressOrderPickupBean), new ApiCallback<Map<String, String>>() {
            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                ExpressOrderPresenter2.this.view.onArriveSuccess(map.get("shipStatus"));
            }
        });
    }

    /**
     * Sends the pickup photo value with the order number and location; only a success reaches the
     * view, through onPickupSuccess.
     */
    public void confirmPickup(String orderNo, String pickupGoodsImg) {
        ExpressOrderPickupBean expressOrderPickupBean = new ExpressOrderPickupBean();
        expressOrderPickupBean.setOrderNo(orderNo);
        expressOrderPickupBean.setPickupGoodsImg(pickupGoodsImg);
        LatLng location = UserSession.INSTANCE.getInstance().getLocation();
        expressOrderPickupBean.setWorkerLocation(location.longitude + "," + location.latitude);
        request(api.pickupExpressOrder(expressOrderPickupBean), new ErrorCodeCallback<String>() {
            @Override
            public void onSuccess(String str) {
                ExpressOrderPresenter2.this.view.onPickupSuccess();
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    /**
     * The view hears from this query only when the response map is non-null and holds a
     * "transferAmount" key; any other response, or a failure, does nothing.
     */
    public void queryTransferAmount(String str) {
        request(api.getFaceTransferDeduction(str), new ApiCallback<Map<String, String>>() {
            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                if (map != null && map.containsKey("transferAmount")) {
                    ExpressOrderPresenter2.this.view.onFinalPayRequired(map.get("transferAmount"));
                }
            }
        });
    }

    public void queryPendingCount(String str) {
        request(api.getFaceTransferButton(str), new ApiCallback<String>() {
            @Override
            public void onSuccess(String str) {
                int count;
                try {
                    // A body that is not a whole number, such as "abc" or null, makes parseInt
                    // throw, and the count falls back to 0, so every successful response still
                    // reaches setActionType.
                    count = Integer.parseInt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    count = 0;
                }
                ExpressOrderPresenter2.this.view.setActionType(count);
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    /**
     * Wraps the string and list in a RouteRequestBean and passes the returned lines to
     * onRouteLinesLoaded; a failure calls onStatusIdle instead.
     */
    public void planRoute(String str, List<String> list) {
        request(api.planMapRoute(new RouteRequestBean(str, list)), new ApiCallback<List<RouteLineBean>>() {
            @Override
            public void onSuccess(List<RouteLineBean> list) {
                ExpressOrderPresenter2.this.view.onRouteLinesLoaded(list);
            }

            @Override
            public void onFailure(String str) {
                ExpressOrderPresenter2.this.view.onStatusIdle();
            }
        });
    }

    /**
     * The notice is tagged "COMPLETE", and the two flags choose SMS and voice delivery. fromName
     * is added only when worker info is cached in the session, as loadWorkerInfo does; otherwise
     * the request goes without it.
     */
    public void sendCompleteNotice(boolean isSms, boolean isVoice, String orderNo, String phone, String toName) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("isSms", isSms);
        hashMap.put("isVoice", isVoice);
        hashMap.put("orderNo", orderNo);
        hashMap.put("phone", phone);
        hashMap.put("toName", toName);
        hashMap.put("sendFromBusiness", "COMPLETE");
        if (UserSession.INSTANCE.getInstance().getWorkerInfo() != null) {
            hashMap.put("fromName", UserSession.INSTANCE.getInstance().getWorkerInfo().getRealName());
        }
        request(api.sendExpressSmsTemplateToWorker(hashMap), new ApiCallback<String>() {
            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

            @Override
            public void onFailure(String str) {
            }

            @Override
            public void onSuccess(String str) {
            }
        });
    }
}
