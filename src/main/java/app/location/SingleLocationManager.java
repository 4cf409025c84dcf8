/*
 * Requests one high-accuracy fix on demand and passes the result to the session, the upload
 * service and up to four listeners. startOnceLocation reuses one client and option set, applies
 * the one-shot settings, and starts only when AmapLocationManager's check passes. On success,
 * onLocationChanged records the position, flags accuracy worse than 250 m, and uploads the
 * position when a token is stored. Every result, failed or not, then goes to each registered
 * listener. Listeners stay registered after a fix until they are cleared or replaced.
 */
package app.location;

import app.util.Logger;
import app.session.UserSession;
import app.presenter.LocationUploader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.hawk.Hawk;

/**
 * 单次定位服务类
 * <p>用于管理高德地图单次定位功能，提供单例模式实现
 * <p>支持客户端复用和灵活的监听器管理
 */
public class SingleLocationManager implements AMapLocationListener {

    public static volatile SingleLocationManager instance;
    public volatile AMapLocationClient client;
    public volatile AMapLocationClientOption clientOption;
    /**
     * Together with latitude, this holds the last successful fix. Failed fixes leave it unchanged.
     */
    public double longitude;
    public double latitude;
    /**
     * Allocated on the first success, then updated in place, and the same array is handed to the
     * session each time.
     */
    public double[] latLngArray;

    /**
     * 获取单例实例
     * <p>使用双重检查锁定确保线程安全
     * @return SingleLocationManager实例
     */
    public static SingleLocationManager getInstance() {
        if (instance == null) {
            synchronized (SingleLocationManager.class) {
                if (instance == null) {
                    instance = new SingleLocationManager();
                }
            }
        }
        return instance;
    }

    // 定位监听器集合
    /** 对话框定位监听器 */
    public DialogLocationListener locationListener;
    /** 单次定位监听器 */
    public OnceLocationListener onceListener;
    /** 定位回调接口 */
    public LocationCallback callback;
    /** 额外定位监听器 */
    public OnceLocationListener extraListener;

    /**
     * 清除对话框定位监听器
     */
    public void clearLocationListener() {
        this.locationListener = null;
    }

    /**
     * 清除定位回调
     */
    public void clearCallback() {
        this.callback = null;
    }

    /**
     * 设置对话框定位监听器
     * <p>用于接收单次定位结果
     * @param listener DialogLocationListener实例
     */
    public void setLocationListener(DialogLocationListener listener) {
        this.locationListener = listener;
    }

    /**
     * 设置定位回调
     * <p>用于返回单次定位结果，使用回调接口方式
     * @param callback LocationCallback实例
     */
    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始单次定位
     * <p>配置并启动高德定位客户端，进行一次定位获取当前位置
     * @param context 上下文，用于初始化定位客户端
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void startOnceLocation(Context context) {
        // If construction throws, nothing starts and the next call tries again.
        if (client == null) {
            try {
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Created once and reused. The one-shot settings below are reapplied on every call.
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
        }

        client.setLocationListener(this);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);   // 高精度定位模式
        clientOption.setOnceLocation(true);      // 启用单次定位
        clientOption.setOnceLocationLatest(true); // 使用最新单次定位结果
        clientOption.setMockEnable(false);       // 禁用模拟定位

        client.setLocationOption(clientOption);
        // Options are applied before this check, so a refused start leaves the client configured
        // but idle. The check may itself request permissions or show the location-switch dialog,
        // and nothing retries afterwards, so the caller must call again.
        boolean flag = AmapLocationManager.getInstance2().checkLocationEnabled(context);
        if (flag) {
            // 启动单次定位
            client.startLocation();
        }
    }

    /**
     * 定位结果回调方法
     * <p>处理单次定位结果，将位置信息传递给各个监听器
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Logger.logDebug("单次定位刷新ErrorCode", amapLocation.getErrorCode()+"---------"+amapLocation.getLatitude() +"--------"+ amapLocation.getLongitude() );
        // Failed fixes skip storage, the accuracy check and the upload, yet still reach the
        // listeners below, so those listeners must read getErrorCode themselves.
        if (amapLocation.getErrorCode() == 0) {
            latitude  = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            UserSession.INSTANCE.getInstance().setLatLng(new com.amap.api.maps.model.LatLng(latitude, longitude));
            if (latLngArray == null) {
                latLngArray = new double[]{latitude, longitude};
            } else {
                latLngArray[0] = latitude;
                latLngArray[1] = longitude;
            }
            UserSession.INSTANCE.getInstance().setLatLngArray(latLngArray);

            // True means the error radius exceeds 250 m: 300 gives true and 100 gives false. This
            // limit is tighter than the tracker's 500 m.
            boolean isBelowThreshold = (amapLocation.getAccuracy() > 250f);
            if (locationListener != null) {
                locationListener.onAccuracyChecked(isBelowThreshold);
            }

            // The upload needs a non-empty stored token and sends longitude first, then latitude.
            String token = Hawk.get("token", "");
            if (!TextUtils.isEmpty(token)) {

                LocationUploader.getInstance().uploadLocation( longitude + "," + latitude);
            }
        }
        // 通知所有注册的监听器
        if (locationListener != null) {
            // Listeners are called in this order: dialog listener, once listener, callback, extra
            // listener. A listener that throws stops the ones after it.
            locationListener.onLocationReceived(amapLocation);
        }
        if (onceListener != null) {
            onceListener.onOnceLocation(amapLocation);
        }
        if (callback != null) {
            callback.onLocationAvailable(amapLocation);
        }
        if (extraListener != null) {
            extraListener.onOnceLocation(amapLocation);
        }
    }
}
