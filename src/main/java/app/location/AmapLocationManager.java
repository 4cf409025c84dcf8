/*
 * Runs continuous background location through the AMap SDK and feeds each fix into the tracking
 * logic it inherits from LocationTracker. startLocation2 lazily builds one client and one option
 * set, registers this object as the listener, runs the client as a foreground-notification
 * background service, and starts it. Every fix then passes through onLocationChanged into
 * handleLocation. Helpers around this check location permissions and the system location switch,
 * build the foreground notification and the settings dialog, and read map style assets. The
 * getInstance2 singleton owns the client and the last-upload state, so start and stop calls must
 * reach that same instance.
 */
package app.location;

import com.bradaro.worker.R;
import app.util.AppUtils;
import app.util.Logger;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.DialogFactory;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaro.worker.activity.HomeActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.dialog.DialogForMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AmapLocationManager extends LocationTracker implements AMapLocationListener, RouteSearch.OnRouteSearchListener{

    /**
     * Created lazily by startLocation2 and then reused. It stays null if construction threw, and
     * stopLocation2 then does nothing.
     */
    public AMapLocationClient locationClient;

    /**
     * Built once on the first start. Later starts reuse this object and reapply the mode, interval
     * and mock settings to it.
     */
    public AMapLocationClientOption clientOption;

    // ---------------------------------------------------------------------------------------------------
    // 单例模式
    public static volatile AmapLocationManager instance2;
    /**
     * Double-checked locking over a volatile field, so concurrent first calls still produce one
     * instance and therefore one location client.
     */
    public static AmapLocationManager getInstance2() {
        if (instance2 == null) {
            synchronized (AmapLocationManager.class) {
                if (instance2 == null) {
                    instance2 = new AmapLocationManager();
                }
            }
        }
        return instance2;
    }

    /**
     * Collects the package name of every installed package, queried with no extra flags, and
     * checks whether str exactly matches one of them.
     */
    public static boolean isAppInstalled(Context context, String str) {
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < installedPackages.size(); i++) {
            arrayList.add(installedPackages.get(i).packageName);
        }
        return arrayList.contains(str);
    }

    /**
     * Fetched on first use on API 26+ and kept for later notifications.
     */
    public NotificationManager notificationManager = null;
    /**
     * Set after the channel is registered, so each instance creates the channel at most once. The
     * channel id is the app's package name.
     */
    public boolean channelCreated = false;
    /**
     * Builds the notification shown while background location runs. Tapping it opens HomeActivity
     * through an immutable PendingIntent with a fixed request code. On API 26+ the channel is
     * registered first, because a builder given a channel id needs that channel to exist. Older
     * versions use the builder without a channel.
     */
    @SuppressLint("NewApi")
    public final Notification buildNotification(Context context) {
        Notification notification = null;
        Intent nfIntent = new Intent(context, HomeActivity.class); // 设置点击通知栏跳转主页面
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0x3E9, nfIntent, PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = context.getPackageName();
            if (!channelCreated) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                channelCreated = true;
            }
            builder = new Notification.Builder(context.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(context.getApplicationContext());
        }
        // The title is the app name and the text says the app is running in the background.
        // setWhen stamps the build time.
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(AppUtils.getAppName(context)).setContentText("正在后台运行").setContentIntent(pendingIntent).setWhen(System.currentTimeMillis());
        notification = builder.build();
        return notification;
    }


    /**
     * Requests only the coarse and fine permissions not yet granted, using request code 1, and
     * returns false if any was missing. The answer arrives later in the activity's permission
     * callback, so false means "requested", not "denied". The context must be an Activity whenever
     * a permission is missing, because it is cast for the request.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final boolean checkLocationPermissions(Context context) {
        boolean hasAllPermissions = true;
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (permissions.size() > 0) {
            hasAllPermissions = false;
            ActivityCompat.requestPermissions((Activity) context, permissions.toArray(new String[0]), 1);
        }
        return hasAllPermissions;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    /**
     * Logs the SDK error code, then passes every fix, failed ones included, to handleLocation,
     * which checks the code itself.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.logDebug("定位刷新ErrorCode", aMapLocation.getErrorCode() + "");

        handleLocation(aMapLocation);

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * Baseline settings for continuous tracking. startLocation2 later replaces the 2 s interval
     * with 3 s and turns mock locations on, so editing the interval here alone does not change the
     * tracking rate.
     */
    public final AMapLocationClientOption createClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); // 高精度模式
        option.setGpsFirst(false); // 不强制GPS优先
        option.setHttpTimeOut(30000L);  // 超时时间
        option.setInterval(2000L);      // 定位间隔
        option.setNeedAddress(false);   // 不返回地址信息
        option.setOnceLocation(false);  // 非单次定位
        option.setOnceLocationLatest(false); // 不启用快速单次定位
        option.setSensorEnable(false);  // 禁用传感器
        option.setWifiScan(true);       // WiFi扫描
        option.setLocationCacheEnable(true); // 开启定位缓存
        return option;
    }





    /**
     * The left button reads "not now" and the right one "go to settings", coloured with the app's
     * cancel and warning colours. Callers supply the title and message.
     */
    public final DialogMessageBean createPermissionDialog(Context context, String title, String message) {
        DialogMessageBean messageBean = new DialogMessageBean();
        messageBean.setLeftText("暂不开启");
        messageBean.setRightText("去设置");
        messageBean.setTitle(title);
        messageBean.setLeftColor(context.getResources().getColor(R.color.app_color_cancel));
        messageBean.setRightColor(context.getResources().getColor(R.color.app_color_warning));
        messageBean.setMessage(message);
        return messageBean;
    }





    /**
     * Creates a DialogForMap from the given title and string and shows it immediately.
     */
    public void showMapDialog(String title, String pullString, Context activity) {
        DialogForMap dialogForMap = new DialogForMap(title, pullString, activity);
        dialogForMap.show();
    }

    /**
     * Returns false only when permissions are already granted and both the GPS and network
     * providers are off. In that case it shows a dialog whose onStop callback opens the system
     * location settings in a new task. When the LocationManager is null, or a permission is still
     * missing (which also triggers a request), it returns true. For example, GPS off with network
     * on returns true.
     */
    public boolean checkLocationEnabled (Context context) {
        // requireNonNull throws NullPointerException on a null context before any service lookup.
        LocationManager locationManager = (LocationManager) Objects.requireNonNull(context).getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && checkLocationPermissions(context)) {
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gpsEnabled && !networkEnabled) {
                DialogMessageBean dialogMessageBean = createPermissionDialog(context, "需要打开系统定位开关", "用于提供精准的定位服务");
                DialogFactory.getInstance().showMessageDialog(context, dialogMessageBean, new StartStopListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * The steps run in a fixed order: client, option, listener, option values, setLocationOption,
     * background mode, then startLocation, so the client starts with the final settings. If the
     * client constructor throws, nothing starts and the next call tries to create it again.
     */
    public void startLocation2(Context context) {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
                } catch (Exception e) {
                    e.printStackTrace();
                    locationClient = null;
                    return;
                }
            }
            if (clientOption == null) {
                clientOption = createClientOption();
                // The Transport purpose is set only when the option is first built. A reused
                // option keeps it.
                clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
            }
        locationClient.setLocationListener(this);
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Overrides the 2 s interval from createClientOption, so fixes arrive roughly every 3 s.
        clientOption.setInterval(3000);
        clientOption.setMockEnable(true);
        locationClient.setLocationOption(clientOption);
        // Runs location as a foreground service, showing the buildNotification result under a
        // fixed notification id.
        locationClient.enableBackgroundLocation(0x7E5, buildNotification(context));
        locationClient.startLocation();
    }

        /**
         * Stops updates but keeps the client and option for the next start.
         */
        public void stopLocation2() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }
    /**
     * Reads the style asset into memory by sizing the buffer from available() and filling it with
     * one read. Returns null if the asset cannot be opened. The stream is closed whenever it was
     * opened.
     */
    public static byte[] readStyleData(Context context) {
        byte[] data = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("amap/style.data");
            int length = is.available();
            data = new byte[length];
            is.read(data);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }
    /**
     * Same as readStyleData but for the extra style asset, with a null result when opening fails.
     */
    public static byte[] readStyleExtraData(Context context) {
        byte[] data = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("amap/style_extra.data");
            int length = is.available();
            data = new byte[length];
            is.read(data);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }


}
