/*
 * Moves a courier order through its stages: taking it, confirming pickup with photos, confirming
 * delivery with photos, and asking the server to notify the receiver by SMS or voice. Each call
 * builds a bean or map, adds the worker's position from the UserSession singleton where the method
 * uses it, and passes the request to the base request method. The callback passes the outcome to
 * the ProgressView given to the constructor. The methods share no state besides that view, and the
 * order of stages is left to the caller.
 */
package app.presenter;

import app.session.ApiCallback;
import app.session.ErrorCodeCallback;
import app.session.UserSession;
import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.ExpressOrderCompleteBean;
import com.bradaro.worker.bean.ExpressOrderPickupBean;

import java.util.HashMap;
import java.util.Map;

import presenter.ImagePresenter;
import worker.view.ProgressView;

/**
 * The view is fixed in the constructor instead of through a setter, and it can be any ProgressView
 * subtype.
 */
public class ExpressOrderPresenter3<V extends ProgressView> extends ImagePresenter<V> {

    public ExpressOrderPresenter3(BaseCoreActivity activity, V view) {
        attach(activity);
        this.view = view;
    }

    /**
     * imgList is sent as the goods image value. On success the view gets back the same order
     * number; on failure it gets the server's error code.
     */
    public void confirmDelivery(final String orderNo, String imgList) {
        ExpressOrderCompleteBean bean = new ExpressOrderCompleteBean();
        bean.setOrderNo(orderNo);
        bean.setGoodsImg(imgList);
        // Without a location in the session none is sent. The server receives it as
        // "longitude,latitude", with longitude first.
        LatLng latLng = UserSession.INSTANCE.getInstance().getLatLng();
        if (latLng != null) {
            bean.setWorkerLocation(latLng.longitude + "," + latLng.latitude);
        }
        request(api.completeExpressOrder(bean), new ErrorCodeCallback<String>() {

            @Override
            public void onSuccess(String result) {
                view.showProgressMessage(orderNo);
            }

            @Override
            public void onFailure(String errorMsg) {
                // getErrorCode is read from ErrorCodeCallback, so the view can branch on the
                // server's code.
                view.onProgressStep(getErrorCode());
            }

            @Override
            public boolean shouldShowErrorToast() {
                // Error code 1410 is left to the view, with no error toast.
                return getErrorCode() != 1410;
            }
        });
    }

    /**
     * onRouteToPickup is never sent to the server. It is only handed back to the view together
     * with the response.
     */
    public void takeOrder(String orderNo, int onRouteToPickup) {
        ExpressOrderPickupBean bean = new ExpressOrderPickupBean();
        bean.setOrderNo(orderNo);
        LatLng latLng = UserSession.INSTANCE.getInstance().getLatLng();
        String s = latLng.longitude + "," +latLng.latitude;
        bean.setWorkerLocation(s);
        request(api.pickingExpressOrderV2(bean), new ApiCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> s) {
                // rangeRadius and shipStatus reach the view as strings from the response map; a
                // key that is missing gives null.
                view.showProgress(onRouteToPickup, s.get("rangeRadius"), s.get("shipStatus"));
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * fileList is sent as the pickup image value. As in takeOrder, onRouteToPickup only goes back
     * to the view on success.
     */
    public void confirmPickup(String orderNo, String fileList, int onRouteToPickup) {
        ExpressOrderPickupBean bean = new ExpressOrderPickupBean();
        bean.setOrderNo(orderNo);
        bean.setPickupGoodsImg(fileList);
        LatLng latLng = UserSession.INSTANCE.getInstance().getLatLng();
        String s = latLng.longitude + "," +latLng.latitude;
        bean.setWorkerLocation(s);
        request(api.pickupExpressOrder(bean), new ErrorCodeCallback<String>() {
            @Override
            public void onSuccess(String s) {
                view.onProgressUpdate(onRouteToPickup);
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * needSms and needVoice choose the channels. myExpressMan becomes the recipient name, and the
     * worker's real name becomes the sender name.
     */
    public void notifyReceiver(final boolean needSms, final boolean needVoice, final String myOrderNo, String fullPhone, final String myExpressMan) {
        Map<String, Object> params = new HashMap<>();
        params.put("isSms", needSms);
        params.put("isVoice", needVoice);
        params.put("orderNo", myOrderNo);
        params.put("phone", fullPhone);
        params.put("toName", myExpressMan);
        // sendFromBusiness is always COMPLETE for this method.
        params.put("sendFromBusiness", "COMPLETE");
        // When the session holds no worker info, the fromName key is left out of the map.
        if (UserSession.INSTANCE.getInstance().getWorkerInfo() != null) {
            params.put("fromName", UserSession.INSTANCE.getInstance().getWorkerInfo().getRealName());
        }
        request(api.sendExpressSmsTemplateToWorker(params), new ApiCallback<String>() {

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            // No error toast is shown, and both callbacks are empty, so the outcome never reaches
            // the view.
            @Override
            public boolean shouldShowErrorToast() {
                return false;
            }

        });
    }
}
