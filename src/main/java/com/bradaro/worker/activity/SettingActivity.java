/*
 * Settings hub whose rows and links open other screens through one onClick switch, while the
 * activity also serves as SettingTakeView for SettingTakePresenter. A cached WorkerInfoBean from
 * UserSession supplies the phone number for the password page. When that number is missing,
 * loadWorkerInfo(2) fetches it and onWorkerInfoLoaded opens the page. The action number passed to
 * loadWorkerInfo returns in onWorkerInfoLoaded and picks the follow-up: 1 replaces the cache, 2
 * opens the password page, and any other value is ignored. Logout runs through a confirm dialog
 * that calls presenter.logout, while performLogout clears session state and returns to login.
 */
package com.bradaro.worker.activity;

import app.util.IntentRouter;
import app.util.RoutePlanManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.dialog.DialogFactory;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivitySettingBinding;
import com.bradaro.worker.listener.StartStopListener;

import common.SessionManager;

import worker.view.SettingTakeView;

import app.session.UserSession;

import app.location.LoginManager;

import app.presenter.SettingTakePresenter;

public class SettingActivity extends ProductBaseActivity<ActivitySettingBinding>
        implements SettingTakeView, View.OnClickListener {

    public SettingTakePresenter presenter;
    /**
     * Read in afterViewsReady and replaced only by action 1 results, which follow onRestart; it
     * may be null.
     */
    public WorkerInfoBean workerInfo;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_setting;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void afterViewsReady() {
        super.afterViewsReady();
        initPresenter();
        workerInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        binding.llBusinessSetting.setOnClickListener(SettingActivity.this);
        binding.llOrderTakeSetting.setOnClickListener(SettingActivity.this);
        binding.llAgree.setOnClickListener(SettingActivity.this);
        binding.llNaviSetting.setOnClickListener(SettingActivity.this);
        binding.llAccountSecurity.setOnClickListener(SettingActivity.this);
        binding.llSoundSetting.setOnClickListener(SettingActivity.this);
        binding.tvAgreement.setOnClickListener(SettingActivity.this);
        binding.tvPrivacyAgreement.setOnClickListener(SettingActivity.this);
        binding.tvUnregister.setOnClickListener(SettingActivity.this);
        binding.tvVersion.setOnClickListener(SettingActivity.this);
        binding.tvIcp.setOnClickListener(SettingActivity.this);
        // The record-number row has its own listener. It does nothing while the text is empty;
        // otherwise the displayed text itself is opened as a URL.
        binding.llRecordNumber.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.tvRecordNumber.getText())) return;
                IntentRouter.openPlainUrl(SettingActivity.this, binding.tvRecordNumber.getText().toString());
            }
        });
    }

    @Override
    public void onSwitchSaved() {
        // Action 0 triggers a reload, but onWorkerInfoLoaded ignores it, so the cached info stays
        // as it was. The popup and light callbacks behave the same way.
        presenter.loadWorkerInfo(0);
    }

    @Override
    public void onWorkerInfoLoaded(WorkerInfoBean info, int action) {
        // Action 0 matches neither branch and is dropped.
        if (action == 1) {
            workerInfo = info;
        } else if (action == 2) {
            openSetPasswordPage(info);
        }
    }

    @Override
    public void onPopupSaved() {
        presenter.loadWorkerInfo(0);
    }

    @Override
    public void onLightSaved() {
        presenter.loadWorkerInfo(0);
    }

    /**
     * The left button always shows the cancel text in the negative color; the right button shows
     * the caller's text in the warning color.
     */
    public final DialogMessageBean buildDialogMessage(String title, String message, String rightText) {
        DialogMessageBean dialogMessageBean = new DialogMessageBean();
        dialogMessageBean.setLeftText("取消");
        dialogMessageBean.setRightText(rightText);
        dialogMessageBean.setTitle(title);
        dialogMessageBean.setLeftColor(getResources().getColor(R.color.color_dialog_negative));
        dialogMessageBean.setRightColor(getResources().getColor(R.color.app_color_warning));
        dialogMessageBean.setMessage(message);
        return dialogMessageBean;
    }

    public final void openSetPasswordPage(WorkerInfoBean info) {
        Intent intent = new Intent(this, SetNewPwdActivity.class);
        // Only the phone number is passed, under the key "phone".
        intent.putExtra("phone", info.getPhone());
        startActivity(intent);
    }

    public final void initPresenter() {
        presenter = new SettingTakePresenter(this);
        presenter.setView(this);
    }

    public void openIcpPage() {
        openActivity(IcpActivity.class);
    }

    public void onChangePasswordClick() {
        // Without a known phone number, fetch the worker info first and open the page afterwards
        if (workerInfo == null || TextUtils.isEmpty(workerInfo.getPhone())) {
            // Action 2 makes onWorkerInfoLoaded open the password page once the info arrives.
            presenter.loadWorkerInfo(2);
        } else {
            // The cached number is known, so the page opens without a request.
            openSetPasswordPage(workerInfo);
        }
    }

    public void openPrivacyAgreement() {
        IntentRouter.openWebView(this, "/agreement/worker/WorkerPrivacyAgreement.html", "隐私协议");
    }

    public void openUserAgreement() {
        IntentRouter.openWebView(this, "/agreement/worker/WorkerUserAgreement.html", "用户协议");
    }

    public void openAgreementList() {
        startActivity(new Intent(this, AgreementListActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Each registered id maps to one screen or action. The record-number row is absent because
        // it has its own listener, and unlisted ids do nothing.
        switch (v.getId()) {
            case R.id.ll_business_setting:
                openActivity(SettingTakeActivity.class);
                break;
            case R.id.ll_navi_setting:
                openActivity(NavSelectActivity.class);
                break;
            case R.id.ll_order_take_setting:
                openActivity(OrderServiceSettingActivity.class);
                break;
            case R.id.ll_sound_setting:
                openActivity(SoundSettingActivity.class);
                break;
            case R.id.ll_account_security:
                onChangePasswordClick();
                break;
            case R.id.ll_agree:
                openAgreementList();
                break;
            case R.id.tv_version:
                openActivity(VersionInfoActivity.class);
                break;
            case R.id.tv_privacy_agreement:
                openPrivacyAgreement();
                break;
            case R.id.tv_agreement:
                openUserAgreement();
                break;
            case R.id.tv_unregister:
                openUserLogOut();
                break;
            case R.id.tv_icp:
                openIcpPage();
                break;
        }
    }

    public void onLoginOutClick(View view) {
        DialogMessageBean message = buildDialogMessage("退出登录", "确定要退出登录？", "确定");
        // Logout runs only from the dialog's onStop callback, and onStart is empty. The null check
        // skips logout if no presenter exists.
        DialogFactory.getInstance().showMessageDialog(SettingActivity.this, message, new StartStopListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                if (presenter != null) {
                    presenter.logout();
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Action 1 refreshes workerInfo on return to this screen, so a later password-page open
        // uses the current phone number.
        presenter.loadWorkerInfo(1);
    }

    public void openUserLogOut() {
        openActivity(UserLogOutActivity.class);
    }

    @Override
    public void performLogout() {
        UserSession.INSTANCE.getInstance().clear();
        SessionManager.getInstance().setSession(null);
        RoutePlanManager.INSTANCE.reset();
        LoginManager.getInstance().setLoggedIn(false);
        openActivity(LoginActivity.class);
        finish();
    }


}
