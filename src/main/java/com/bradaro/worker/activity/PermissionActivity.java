/*
 * Keeps the user on this screen until two runtime permissions, phone state and fine location, are
 * granted. The button calls requestPermissions, whose RxPermissions stream hands one result per
 * permission to handlePermissionResult. That method either navigates once both are granted or
 * shows a dialog whose listener retries, closes the screen or opens the system settings page. A
 * return from settings with request code 999 asks again. Navigation stores the device IMEI and
 * chooses login or home from the saved token.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.dialog.DialogFactory;
import app.util.TextUtil;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.databinding.ActivityPermissionTipBinding;
import com.bradaro.worker.utils.PhoneInfo;
import com.orhanobut.hawk.Hawk;

import io.reactivex.disposables.Disposable;

public class PermissionActivity extends ProductBaseActivity<ActivityPermissionTipBinding> {

    /**
     * Both are created afresh on every request, so after a retry they hold the latest requester
     * and stream.
     */
    public RxPermissions permissionRequester;
    public Disposable permissionSubscription;

    /**
     * These static entry points let the dialog listener classes re-request or open settings on a
     * given activity.
     */
    public static void requestPermissionsFrom(PermissionActivity activity) {
        activity.requestPermissions();
    }

    public static void openAppSettingsFrom(PermissionActivity activity) {
        activity.openAppSettings();
    }

    @Override
    public int getDefaultRequestCode() {
        // Supplies the layout resource that this screen's binding is built from.
        return R.layout.activity_permission_tip;
    }

    /**
     * Runtime permissions start at API 23, and requestPermissions carries the same annotation, so
     * this method does too.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ll.ivLeft.setImageResource(R.color.white_text);
        binding.ll.tvTitle.setText("服务授权");
        binding.ll.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        binding.btnPermissionAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void requestPermissions() {

        permissionRequester = new RxPermissions(this);
        // requestEach emits one Permission per name, in the order listed, so
        // handlePermissionResult runs twice for each request.
        permissionSubscription = permissionRequester.requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permissionResult -> handlePermissionResult(permissionResult));
    }

    private void handlePermissionResult(Permission permissionResult) throws Exception {

        if (permissionResult.granted) {
            // Results arrive in request order; navigate once, on the last one, when both are granted.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissionResult.name)
                    && !isPermissionDenied(Manifest.permission.READ_PHONE_STATE)) {
                navigateAfterPermissions();
            }
        } else if (permissionResult.shouldShowRequestPermissionRationale) {
            if (isPermissionDenied(Manifest.permission.READ_PHONE_STATE)) {
                DialogMessageBean dialogMessageBean = createDialogMessage("权限提醒",
                        "需要手机状态权限才能继续使用");
                DialogFactory.getInstance().showMessageDialog(this, dialogMessageBean, new PhoneStateExitOrRetryListener(this));
            } else if (isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogMessageBean dialogMessageBean = createDialogMessage("无法获取到您的定位",
                        "配送平台将根据您的位置信息提供叫车服务允许“配送平台”使用您的定位");
                DialogFactory.getInstance().showMessageDialog(this, dialogMessageBean, new PhoneStateRetryListener(this));
            }
        } else {
            if (isPermissionDenied(Manifest.permission.READ_PHONE_STATE)) {
                DialogMessageBean dialogMessageBean = createDialogMessage("权限提醒",
                        "需要手机状态权限才能继续使用");
                DialogFactory.getInstance().showMessageDialog(this, dialogMessageBean, new PhoneStateSettingsListener(this));
            } else if (isPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
                DialogMessageBean dialogMessageBean = createDialogMessage("无法获取到您的定位",
                        "配送平台将根据您的位置信息提供叫车服务允许“配送平台”使用您的定位");
                DialogFactory.getInstance().showMessageDialog(this, dialogMessageBean, new LocationSettingsListener(this));
            }
        }
    }

    public final DialogMessageBean createDialogMessage(String title, String message) {

        // Builds a one-button dialog: only the right button's text and colour are set, along with
        // the title and message.
        DialogMessageBean dialogMessageBean = new DialogMessageBean();
        dialogMessageBean.setRightText("确定");
        dialogMessageBean.setTitle(title);
        dialogMessageBean.setRightColor(getResources().getColor(R.color.color_dialog_positive));
        dialogMessageBean.setMessage(message);
        return dialogMessageBean;
    }

    public final boolean isPermissionDenied(String permission) {

        // Checks the live grant state, so it reflects earlier results and changes made in
        // settings, not only the current emission.
        return ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_DENIED;
    }

    public final void openAppSettings() {

        Intent intent = new Intent();

        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        // Points the settings screen at this app's details page with a package URI of the form
        // package:<name>.
        intent.setData(Uri.fromParts("package", getPackageName(), null));

        // Code 999 ties this launch to onActivityResult, which ignores the result code and
        // re-requests after any return.
        startActivityForResult(intent, 999);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 999) {
            requestPermissions();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void navigateAfterPermissions() {
        // The token is read once, before the delay, so a token saved during the wait is not seen.
        Hawk.put("imei", new PhoneInfo(this).getImei());
        String token = Hawk.get("token", "");

        // After 1000 ms this opens LoginActivity when the token is empty or null, and HomeActivity
        // otherwise. It then finishes this screen so it leaves the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtil.isEmptyOrNull(token)) {
                    openActivity(LoginActivity.class);
                } else {
                    openActivity(HomeActivity.class);
                }
                finish();
            }
        }, 1000L);

    }
}
