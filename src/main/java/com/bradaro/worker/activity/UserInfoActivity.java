/*
 * Shows the signed-in worker's avatar and name, opens the personal info screen, and handles
 * logout. The name and avatar are read again from UserSession on every resume, so edits made
 * elsewhere appear on return. Logout goes through StatusPresenter, with this activity set as its
 * view. As the LogoutCallback, its onLogoutSuccess clears the session state.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityUserInfoBinding;

import common.SessionManager;

import image.ImageLoader;

import worker.view.LogoutCallback;

import app.session.UserSession;

import app.presenter.StatusPresenter;

import app.location.LoginManager;

public class UserInfoActivity extends ProductBaseActivity<ActivityUserInfoBinding> implements View.OnClickListener, LogoutCallback {
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        initPresenter();
        binding.layoutPersonalInfo.setOnClickListener(this);
        binding.includeTitle.tvTitle.setText("");
        refreshUserInfo();
    }

    @SuppressLint("SetTextI18n")
    public final void refreshUserInfo() {
        // Updates only when a non-empty auth token and worker info both exist; otherwise the views
        // keep what they already showed. The name line joins nickname and account number with one
        // space, so "Sam" and "A01" give "Sam A01".
        if (!TextUtils.isEmpty(UserSession.INSTANCE.getInstance().getAuthToken()) && UserSession.INSTANCE.getInstance().getWorkerInfo()!=null) {
            ImageLoader.getInstance().load(this,UserSession.INSTANCE.getInstance().getWorkerInfo().getHeadImgUrl(),binding.ivHead, R.mipmap.ic_default_head);
            binding.tvName.setText(UserSession.INSTANCE.getInstance().getWorkerInfo().getNickName() + " " + UserSession.INSTANCE.getInstance().getWorkerInfo().getAccountNo());
        }
    }

    public StatusPresenter presenter;

    public final void initPresenter() {
        presenter = new StatusPresenter(this);
        presenter.setView(this);
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_user_info;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_personal_info) {
            startActivity(new Intent(this, PersonalInfoActivity.class));
        }
    }

    //退出登录
    public void onLoginOutClick(View view) {
        if (presenter != null) {
            presenter.checkStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }

    @Override
    public void onLogoutSuccess() {
        // Clears the user session, the shared session and the logged-in flag before opening the
        // login screen. It then finishes, so back cannot return here.
        UserSession.INSTANCE.getInstance().clear();
        SessionManager.getInstance().setSession(null);
        LoginManager.getInstance().setLoggedIn(false);
        openActivity(LoginActivity.class);
        finish();
    }
}
