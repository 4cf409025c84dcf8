// Stand-in for the AMap location SDK (not served by any registry): reports the location that a
// run or test sets with setMockLocation, on the main looper at the option's interval while started.
package com.amap.api.location;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The fix every client reports; null means no location is known. */
    private static volatile AMapLocation mockLocation;

    /** Sets the location that every client (and a map's my-location layer) reports from now on. */
    public static void setMockLocation(AMapLocation location) {
        mockLocation = location == null ? null : new AMapLocation(location);
    }

    public static void setMockLocation(double latitude, double longitude) {
        setMockLocation(latitude, longitude, "", "");
    }

    public static void setMockLocation(double latitude, double longitude, String city, String address) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setCity(city);
        location.setAddress(address);
        mockLocation = location;
    }

    public static void clearMockLocation() {
        mockLocation = null;
    }

    /**
     * A fresh copy of the set location stamped with the current time, or, when none is set, the
     * failure a device without any fix gets (error code 13).
     */
    public static AMapLocation currentFix() {
        AMapLocation set = mockLocation;
        AMapLocation fix;
        if (set != null) {
            fix = new AMapLocation(set);
        } else {
            fix = new AMapLocation("lbs");
            fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            fix.setErrorInfo("定位失败：没有可用的定位结果（stand-in: no location set）");
        }
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocationClientOption current = option;
            if (current.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, current.getInterval());
            }
            AMapLocationListener target = listener;
            if (target != null) {
                target.onLocationChanged(currentFix());
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener参数不能为null");
        }
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        AMapLocation set = mockLocation;
        return set == null ? null : new AMapLocation(set);
    }

    /** The real SDK keeps locating in a foreground service with this notification; nothing here. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
