/*
 * Turns each location fix into three outputs: the session's current position, calls to the
 * registered listeners, and throttled uploads of the position. handleLocation compares each fix
 * with the last uploaded point. Any movement updates the session and notifies the listeners, while
 * an upload and a new reference point happen only after 15 s or more than 20 m. Listener slots are
 * static and shared by all instances, but the last-upload fields and firstFix belong to each
 * instance. AmapLocationManager inherits them and is the instance that receives fixes.
 * startLocation and stopLocation delegate to the AmapLocationManager singleton.
 */
package app.location;

import app.util.Logger;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.orhanobut.hawk.Hawk;

import app.presenter.LocationUploader;
import app.session.UserSession;

public class LocationTracker {

    // ---------------------------------------------------------------------------------------------------
    // 单例模式
    public static LocationTracker instance;
    /**
     * Lazy singleton without locking. This instance only delegates start and stop, because fixes
     * are processed on the AmapLocationManager singleton's own fields.
     */
    public static LocationTracker getInstance() {
        if (instance == null) {
            instance = new LocationTracker();
        }
        return instance;
    }

    // ---------------------------------------------------------------------------------------------------
    // 更新上传接口位置数据
    public double[] lastLatLng;  // 上次上传坐标（纬度，经度）
    /**
     * Together with lastLongitude it starts at 0,0, so the first real fix normally lies far from
     * the reference point and counts as movement.
     */
    public double lastLatitude;  // 上次上传纬度
    public double lastLongitude; // 上次上传经度
    /**
     * Zero until the first upload, so the first successful fix always passes the 15 s check and
     * uploads.
     */
    public long lastUpdateTime;  // 上次上传时间

    // ---------------------------------------------------------------------------------------------------
    // 首次定位标记
    public boolean firstFix = true; // 首次定位标记

    /** 核心处理逻辑 */
    public void handleLocation(AMapLocation location) {
        Logger.logDebug("定位刷新",  location.getErrorCode()+"mLatLastest"+location.getLatitude() + "------------mLngLastest"+location.getLongitude());

        // A failed fix is reported as poor signal and processing stops here. The reference point,
        // the timer and the session stay unchanged.
        if (location.getErrorCode() != 0) {
            if (trackingListener != null) {
                trackingListener.onAccuracyChecked(true);
            }
            return;
        }

        // Accuracy is the error radius in metres, and anything above 500 counts as poor: 600 gives
        // true, 30 gives false.
        boolean isTolerant = location.getAccuracy() > 500f;
        if (trackingListener != null) {
            trackingListener.onAccuracyChecked(isTolerant);
        }

        // An exception from a listener or from the session lands in the catch below. That skips
        // the rest of this fix, including the upload and the timer update.
        try {
            LatLng lastPoint = new LatLng(lastLatitude, lastLongitude);
            LatLng currLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            float distance = AMapUtils.calculateLineDistance(lastPoint, currLatLng);

            // Distance is measured from the last uploaded point, not from the previous fix. Any
            // nonzero movement updates the session and notifies the listeners, while an identical
            // coordinate skips all of them.
            if (distance > 0) {
                UserSession.INSTANCE.getInstance().setLatLng(new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude()));

                if (firstFix && trackingListener != null) {
                    firstFix = false;
                    trackingListener.onFirstFix(location);
                }

                if (pointListener != null) {
                    pointListener.onLocationUpdate(location);
                }
                if (trackListener != null) {
                    trackListener.onLocationUpdate(location);
                }
                if (stepListener != null) {
                    stepListener.onLocationUpdate(location);
                }
            }

            // Example: with fixes every 3 s while standing still, distance stays 0, so the sixth
            // fix after an upload (18 s later) uploads again. Moving 25 m uploads at once and
            // moves the reference point.
            if (System.currentTimeMillis() - lastUpdateTime > 15_000L || distance > 20) {
                lastLatitude = location.getLatitude();
                lastLongitude = location.getLongitude();
                Logger.debug("location changed-------------mLatLastest" + lastLatitude + "------------mLngLastest"+lastLongitude);
                UserSession.INSTANCE.getInstance().setLatLng(new com.amap.api.maps.model.LatLng(lastLatitude, lastLongitude));
                if (lastLatLng == null) {
                    lastLatLng = new double[]{lastLatitude, lastLongitude};
                } else {
                    lastLatLng[0] = lastLatitude;
                    lastLatLng[1] = lastLongitude;
                }
                UserSession.INSTANCE.getInstance().setLatLngArray(lastLatLng);
                // Uploading needs a non-empty stored token. Without one, the reference point and
                // the timer still advance, so after login the next upload waits for the next 15 s
                // or 20 m trigger.
                String token = Hawk.get("token", "");
                if (!TextUtils.isEmpty(token)) {
                    // Coordinates are sent as longitude first, then latitude.
                    LocationUploader.getInstance().uploadLocation( lastLongitude + "," + lastLatitude);
                }
                lastUpdateTime = System.currentTimeMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------------------------------------------
    // 定位监听器
    public static LocationUpdateListener trackListener;
    public static LocationUpdateListener pointListener;
    public static LocationUpdateListener stepListener;
    public static TrackingListener trackingListener; // 核心数据回调接口

    public void clearTrackListener() {
        trackListener = null;
    }
    public void clearPointListener() {
        pointListener = null;
    }
    public void clearStepListener() {
        stepListener = null;
    }
    /**
     * Writes the static slot through this, so setting it on any instance affects all of them.
     */
    public void setTrackingListener(TrackingListener listener) {
        this.trackingListener = listener;
    }
    public void setPointListener(LocationUpdateListener listener) {
        this.pointListener = listener;
    }
    public void setTrackListener(LocationUpdateListener listener) {
        this.trackListener = listener;
    }
    public void setStepListener(LocationUpdateListener listener) {
        this.stepListener = listener;
    }

    /**
     * Start and stop always go through the AmapLocationManager singleton, which owns the client.
     */
    public void startLocation(Context context){
        AmapLocationManager.getInstance2().startLocation2(context);
    }

    public void stopLocation(){
        AmapLocationManager.getInstance2().stopLocation2();
    }

}
