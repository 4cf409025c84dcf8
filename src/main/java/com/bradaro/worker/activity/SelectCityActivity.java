/*
 * Shows the device's current city once fine-location permission is held, or a prompt to grant it
 * otherwise. afterViewsReady picks the view state from the current permission.
 * requestLocationPermission asks through RxPermissions, and onPermissionResult then starts
 * location, offers a dialog that asks again, or offers one that opens the app's system settings
 * page. startLocation lazily builds a single-fix, high-accuracy AMap client whose result arrives
 * in onLocationChanged, which writes the city name into the view. Returning to the screen asks for
 * the permission again, and the city click returns a fixed city name to the caller.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import app.dialog.DialogFactory;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.disposables.Disposable;
import app.util.Logger;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.databinding.ActivitySelectCityBinding;
import com.bradaro.worker.listener.StartStopListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 业务说明： 城市选择页面
 */
public class SelectCityActivity extends ProductBaseActivity<ActivitySelectCityBinding> implements AMapLocationListener {

    public RxPermissions permissionRequester;
    public Disposable permissionDisposable;
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    public String cityName;

    @Override
    public int getDefaultRequestCode() {

        return R.layout.activity_select_city;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.toolbar.d.setText("城市选择");

        // g holds the permission prompt and f the location view; only one is visible, and location
        // starts here only when the permission is already held.
        if (isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
            binding.g.setVisibility(View.VISIBLE);
            binding.f.setVisibility(View.GONE);
        } else {
            binding.g.setVisibility(View.GONE);
            binding.f.setVisibility(View.VISIBLE);
            startLocation();
        }
    }

    /**
     * 处理权限申请的结果
     */
    private void onPermissionResult(Permission result) throws Exception {
        // A grant starts location. A denial the system can still explain shows a dialog that asks
        // again, and a permanent denial shows one that leads to settings; each dialog appears only
        // if the permission is still denied.
        if (result.granted) {
            //申请成功开始定位
            binding.g.setVisibility(View.GONE);
            binding.f.setVisibility(View.VISIBLE);
            startLocation();
        } else if (result.shouldShowRequestPermissionRationale) {
            //拒绝后再次申请
            if (isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogMessageBean bean = buildPermissionDialog("无法获取到您的定位", "配送平台将根据您的位置信息提供叫车服务允许“配送平台”使用您的定位");
                DialogFactory.getInstance().showMessageDialog(this, bean, new RetryPermissionListener(this));
            }
        } else {
            //拒绝并勾选了不再提示,
            if (isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogMessageBean bean = buildPermissionDialog("无法获取到您的定位", "配送平台将根据您的位置信息提供叫车服务允许“配送平台”使用您的定位");
                DialogFactory.getInstance().showMessageDialog(this, bean, new OpenSettingsListener(this));
            }
        }
    }

    /**
     * 构建权限申请弹框
     */
    public final DialogMessageBean buildPermissionDialog(String title, String message) {
        // Builds the shared two-button message used by both permission dialogs, with the positive
        // color taken from resources.
        DialogMessageBean bean = new DialogMessageBean();
        bean.setLeftText("取消");
        bean.setRightText("确定");
        bean.setTitle(title);
        bean.setRightColor(getResources().getColor(R.color.color_dialog_positive));
        bean.setMessage(message);
        return bean;
    }

    /**
     * Handed to the message dialog: onStop asks for the permission again, and onStart does
     * nothing.
     */
    public static class RetryPermissionListener implements StartStopListener {
        private SelectCityActivity activity;

        public RetryPermissionListener(SelectCityActivity myActivity) {
            this.activity = myActivity;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
            //再次申请权限
            activity.requestLocationPermission();
        }
    }

    /**
     * Same shape as RetryPermissionListener, but onStop opens the app's system settings page
     * instead.
     */
    public static class OpenSettingsListener implements StartStopListener {
        private SelectCityActivity activity;

        public OpenSettingsListener(SelectCityActivity myActivity) {
            this.activity = myActivity;
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {
            //手动去设置页开启权限
            activity.openAppSettings();
        }
    }


    /**
     * 跳转到系统设置页给APP授权
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI built from this app's package name targets the app's own details page in
        // system settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 999);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void startLocation() {
        // The client is built on the first call only and then reused by later calls.
        if (locationClient == null) {
            try {
                initLocationClient();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //启动定位
        locationClient.startLocation();
    }

    public final void initLocationClient() throws Exception {

        //初始化client
        locationClient = new AMapLocationClient(this);
        // The option object configures high accuracy and a single fix, so each startLocation
        // yields one callback; it takes effect only through setLocationOption.
        locationOption = new AMapLocationClientOption();

        //设置定位监听
        locationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        locationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    /**
     * 动态权限请求
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void requestLocationPermission() {

        // Each request creates a new RxPermissions and subscription and hands the
        // ACCESS_FINE_LOCATION result to onPermissionResult.
        permissionRequester = new RxPermissions(this);
        permissionDisposable = permissionRequester.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(result -> onPermissionResult(result));
    }

    public final boolean isPermissionDenied(String permission) {
        // Returns true only when the check result is PERMISSION_DENIED.
        if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_DENIED) {
            return true;
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onGetLocationClick(View view) {
        requestLocationPermission();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored and error code 0 is taken as success; a successful fix with an
        // empty city shows the same toast as an error.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // The fix time is formatted only for the debug log line.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());

                Logger.debug("高德定位回调" + "纬度" + aMapLocation.getLatitude() + "经度" + aMapLocation.getLongitude()
                        + "时间" + df.format(date));
                cityName = aMapLocation.getCity();
                if (TextUtils.isEmpty(cityName)) {
                    showToast("当前无法获取定位信息，请确认网络及定位功能已开启");
                } else {
                    binding.a.setText(cityName);
                }
            } else {
                showToast("当前无法获取定位信息，请确认网络及定位功能已开启");
                Logger.logError("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRestart() {
        // Each return to this screen, including from the settings page, asks for the permission
        // again, so a grant made in settings is picked up.
        super.onRestart();
        //返回页面后再次请求权限
        requestLocationPermission();
    }

    public void onSelectCityClick(View view) {
        // Returns a fixed city name in the "cityName" extra with RESULT_OK and closes the screen.
        Intent intent = new Intent();
        intent.putExtra("cityName", "深圳市");
        setResult(RESULT_OK, intent);
        finish();
    }
}
