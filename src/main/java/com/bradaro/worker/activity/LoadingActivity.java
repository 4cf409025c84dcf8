/*
 * Startup screen that runs once per launch: it asks for agreement consent if needed, then
 * initializes storage and the app, checks for a newer version and finally routes to login or home.
 * onCreate continues at once when the stored agreement flag is true; otherwise the agreement
 * dialog's stop callback stores the flag and continues, and its start callback ends the process.
 * initAppAndStart schedules the version check, and the presenter reports back through
 * onLatestVersion or onCheckFailed. These either show the update dialog or call openHomeOrLogin,
 * which picks LoginActivity or HomeActivity after a one-second delay and finishes this screen.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import app.dialog.DialogFactory;
import ui.VersionView;
import app.presenter.VersionPresenter;
import app.util.AppUtils;
import app.util.PrefsHelper;
import app.util.TextUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import callback.InterceptCallback;
import callback.ProgressCallback;
import callback.SignatureCallback;

import config.DialogSettings;
import config.DialogStyle;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.QueryLatestVersionRequestBean;
import com.bradaro.worker.databinding.ActivityLoadingBinding;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.App;
import com.orhanobut.hawk.Hawk;

import updater.UpdateDialog;

public class LoadingActivity extends ProductBaseActivity<ActivityLoadingBinding> implements VersionView{

    /**
     * Replaced by a new presenter each time a delayed check fires, and null until the first one
     * runs.
     */
    public VersionPresenter updateManager;
    public String downloadUrl = "";
    /**
     * Default dialog title, replaced only when the server sends a non-empty summary.
     */
    public String updateTitle = "发现新版本";
    public String updateDescription = "";

    @SuppressLint("CheckResult")
    public void startUpdateCheck(){
        startUpdateCheckDelayed();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void startUpdateCheckByApi(){
        // Below API 33 the delayed check is scheduled directly; from 33 on it goes through
        // startUpdateCheck, which schedules the same delayed check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startUpdateCheckDelayed();
        } else {
            startUpdateCheck();
        }
    }

    public final void startUpdateCheckDelayed(){
        // View.postDelayed runs the runnable on the UI thread about 300 ms later, so the presenter
        // is created and queried there.
        binding.a.postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    updateManager = new VersionPresenter(LoadingActivity.this);
                    updateManager.setView(LoadingActivity.this);
                    updateManager.checkVersion();
                }
            },
            300L
        );
    }

    public final void openHomeOrLogin(){
        // The token is read when the delay is scheduled, with "" when absent, while the audit flag
        // below is read only when the runnable fires.
        String token = Hawk.get("token", "");
        new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    // Any one failing condition opens login; home needs all three. Example: token
                    // present, network up but isAudit never stored (default false) gives
                    // LoginActivity.
                    if (TextUtil.isEmptyOrNull(token)
                        || !AppUtils.isNetworkAvailable(LoadingActivity.this)
                        || !Hawk.get("isAudit", false)) {
                        openActivity(LoginActivity.class);
                    } else {
                        openActivity(HomeActivity.class);
                    }
                    // The splash screen finishes after either start, so back does not return to
                    // it.
                    finish();
                }
            },
            1000L
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initAppAndStart(){
        // Hawk is built only once, so re-entry from onActivityResult does not rebuild storage.
        if (!Hawk.isBuilt()) {
            Hawk.init(this).build();
        }
        App.getInstance().initAfterAgreement();
        startUpdateCheckByApi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launch only brought an existing task forward, this instance closes before any
        // startup work runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        if (PrefsHelper.getInstance(this).getBoolean("agreement")) {
            initAppAndStart();
        } else {
            DialogFactory.getInstance()
                .showAgreementDialog(
                    this,
                    getString(R.string.agreement_dialog_content),
                    new StartStopListener() {
                        @Override
                        public void onStart() {
                            // This path closes the screen and terminates the whole process with
                            // System.exit(0).
                            finish();
                            System.exit(0);
                        }

                        @Override
                        public void onStop() {
                            // The flag is stored before init, so later launches skip the dialog.
                            PrefsHelper.getInstance(LoadingActivity.this).putBoolean("agreement", true);
                            initAppAndStart();
                        }
                    }
                );
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 reruns the whole init-and-check sequence.
        if (requestCode == 999) {
            initAppAndStart();
        }
    }

    @Override
    public void onLatestVersion(QueryLatestVersionRequestBean bean) {
        // Kept in fields because showUpdateDialog and its callbacks read them later.
        downloadUrl = bean.getDownloadUrl();
        updateDescription = bean.getDescription();
        if (!TextUtils.isEmpty(bean.getSummary())) {
            updateTitle = bean.getSummary();
        }
        // Without both a URL and a description there is nothing to offer, so routing continues at
        // once.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(updateDescription)) {
            openHomeOrLogin();
            return;
        }
        // Turns literal backslash-n pairs from the server into real line breaks, e.g. "a\\nb"
        // becomes "a", newline, "b".
        if (updateDescription.contains("\\n")) {
            updateDescription = updateDescription.replace("\\n", "\n");
        }
        try {
            // A positive compareVersion result shows the dialog and zero or negative moves on. If
            // the comparison throws, only the trace is printed and neither branch runs.
            if (AppUtils.compareVersion(bean.getVersion(), AppUtils.getVersionName(this)) > 0) {
                showUpdateDialog(bean.getForceUpdate());
            } else {
                openHomeOrLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckFailed() {
        // A failed check does not block startup; routing continues as if no update exists.
        openHomeOrLogin();
    }

    public final void showUpdateDialog(final int forceUpdate){
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(updateDescription)) {
            return;
        }
        UpdateDialog.init(this);
        DialogSettings promptSettings = new DialogSettings();
        promptSettings.setVerifyEnabled(true);
        promptSettings.setIconRes(R.mipmap.logo_update_icon);
        promptSettings.setPersistent(true);
        // Only a value of exactly 1 marks the update as forced; 0, 2 or anything else is optional.
        promptSettings.setForceUpdate(forceUpdate == 1);
        // 此样式未传给更新弹窗
        DialogStyle promptStyle = new DialogStyle();
        promptStyle.setStyleType("SIMPLE");
        promptStyle.setMainColor(getResources().getColor(R.color.white_text));
        promptStyle.setAccentColor(getResources().getColor(R.color.app_update_accent));
        promptStyle.setDownloadErrorText("下载出错，跳转浏览器下载");
        // This style is the one handed to the dialog: a custom layout with its own cancel and
        // confirm labels.
        DialogStyle updateStyle = new DialogStyle();
        updateStyle.setStyleType("CUSTOM"); // 设置更新弹窗样式
        updateStyle.setLayoutRes(R.layout.dialog_update_app);
        updateStyle.setCancelText("暂不");
        updateStyle.setConfirmText("立即更新");
        UpdateDialog.getInstance()
            .setDownloadUrl(downloadUrl)
            .setTitle(updateTitle)
            .setContent(updateDescription)
            .setStyle(updateStyle)
            .setSettings(promptSettings)
            .setSignatureCallback(
                new SignatureCallback() {
                    @Override
                    public void onSignatureChecked(boolean flag) {
                        // A failed signature check shows a toast and opens the download URL in the
                        // browser.
                        if (!flag) {
                            showToast("应用签名校验失败");
                            AppUtils.openBrowser(LoadingActivity.this, downloadUrl);
                        }
                    }
                }
            )
            .setProgressCallback(
                new ProgressCallback() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onProgress(int progress) {}

                    @Override
                    public void onError(Throwable throwable) {
                        // A download error falls back to the browser with the same URL.
                        AppUtils.openBrowser(LoadingActivity.this, downloadUrl);
                    }

                    @Override
                    public void onFinish() {}
                }
            )
            .setInterceptCallback(
                new InterceptCallback() {
                    @Override
                    public boolean onIntercept() {
                        // A forced update closes this screen without routing onward; an optional
                        // one continues to login or home.
                        if (forceUpdate == 1) {
                            finish();
                        } else {
                            openHomeOrLogin();
                        }
                        return false;
                    }
                }
            )
            .show();
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public int getDefaultRequestCode() {
        // Returns this screen's layout resource.
        return R.layout.activity_loading;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isSkipCreate() {
        return true;
    }
}
