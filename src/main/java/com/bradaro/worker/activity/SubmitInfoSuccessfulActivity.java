/*
 * Shown after information is submitted. login_view goes straight to LoginActivity, and the title
 * view asks for location permissions. A coarse grant opens UploadLocationActivity. A denial
 * records "refuseLocation" in Hawk, and a permanent denial can show a dialog whose confirm opens
 * the app's system settings page.
 */
package com.bradaro.worker.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.dialog.DialogFactory;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.databinding.ActivitySubmitInfoSuccessfulBinding;
import com.bradaro.worker.listener.StartStopListener;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SubmitInfoSuccessfulActivity extends ProductBaseActivity<ActivitySubmitInfoSuccessfulBinding> implements View.OnClickListener {

    /**
     * Looked up by id in afterViewsReady rather than through the binding.
     */
    public TextView loginView;// 直接登录
    public RxPermissions permissionRequester;//权限工具



    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_submit_info_successful;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        loginView = findViewById(R.id.login_view);
        loginView.setOnClickListener(this);
        findViewById(R.id.title).setOnClickListener(this);
    }




    /**
     * 请求定位权限
     *@param  isFromNativePage  为true时拒绝后不弹出设置提示
     */
    @SuppressLint("CheckResult")
    public void requestLocationPermission(boolean isFromNativePage) {
        try {
            // The loading view stays visible until a permission result hides it.
            binding.loadingView.setVisibility(View.VISIBLE);
            permissionRequester = new RxPermissions(this);
            // requestEach emits one result per permission, so this callback can run twice. Only
            // the coarse grant, which fine location includes, opens UploadLocationActivity.
            permissionRequester.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(result -> {
                        if (result.granted) {  //权限通过
                            if (!Manifest.permission.ACCESS_COARSE_LOCATION.equals(result.name)) return;
                            binding.loadingView.setVisibility(View.GONE);
                            openActivity(UploadLocationActivity.class);
                        } else {
                            // Denied but still askable: it only records the refusal and hides the
                            // loader.
                            if (result.shouldShowRequestPermissionRationale) {//拒绝但仍可再次询问
                                //标识拒绝过
                                Hawk.put("refuseLocation", true);
                                binding.loadingView.setVisibility(View.GONE);
                            } else {
                                Hawk.put("refuseLocation", true);
                                if (!isFromNativePage) {
                                    DialogMessageBean bean = DialogFactory.getInstance().createSetupPromptBean(this, "", "是否开启定位，开启定位（含高精准定位）才能刷新订单");
                                    showSettingsDialog(bean);
                                }
                                //拒绝获取定位权限
                                binding.loadingView.setVisibility(View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提示并跳转到应用设置页
    public final void showSettingsDialog(DialogMessageBean bean) {
        // The dialog's onStop opens the app details settings with request code 999.
        DialogFactory.getInstance().showMessageDialog(this, bean, new StartStopListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package",
                            getPackageName(), null));
                    startActivityForResult(intent, 999);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package",
                getPackageName(), null));
    }

    @Override
    public void onClick(View v) {
        // Routes the two clickable views; other ids are ignored.
        switch (v.getId()) {
            case R.id.login_view://直接进入
                openActivity(LoginActivity.class);
                break;
            case R.id.title:  //请求位置权限
                // Passes false, so a permanent denial shows the settings prompt.
                requestLocationPermission(false);
                break;
        }
    }



}
