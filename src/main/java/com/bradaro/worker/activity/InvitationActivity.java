/*
 * Shows the user's referral code with its agent name, or an input form for entering a code when
 * none is bound. afterViewsReady makes the status bar transparent, creates the presenter and asks
 * it for referral info. showReferralInfo picks the bound view or the form, and a submit that
 * succeeds reaches showRefcodeSetResult, which switches to the bound view. Each updateViewState
 * call also rebuilds the QR image from referralCodeUrl off the main thread.
 */
package com.bradaro.worker.activity;

import app.util.DensityHelper;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import app.presenter.ReferralPresenter;
import app.session.UserSession;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CustomerRefcodeSetRequestBean;
import com.bradaro.worker.bean.WorkerReferralInfoBean;
import com.bradaro.worker.databinding.ActivityInvitationBinding;

import app.qrcode.QrCodeUtils;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import worker.view.ReferralView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请注册
 */
public class InvitationActivity extends ProductBaseActivity<ActivityInvitationBinding> implements ReferralView {
    public ReferralPresenter presenter;
    /**
     * Filled by showReferralInfo; updateViewState reads referralCodeUrl to draw the QR code.
     */
    public String referralCode, agentName, referralCodeUrl;


    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        initPresenter();
        presenter.loadReferralInfo();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showReferralInfo(WorkerReferralInfoBean bean) {
        referralCode = bean.getReferralCode();
        // The agent name comes from the user session, not from the referral info bean.
        agentName = UserSession.INSTANCE.getInstance().getUserInfo().getAgentName();
        referralCodeUrl = bean.getReferralCodeUrl();
        // Both code and agent name present shows the bound view; if either is empty, the input
        // form shows instead.
        if (!TextUtils.isEmpty(referralCode) && !TextUtils.isEmpty(agentName)) {
            updateViewState(View.GONE, View.VISIBLE);
            binding.referralCodeText.setText(referralCode);
            binding.agentNameText.setText(agentName);

        } else {
            updateViewState(View.VISIBLE, View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showRefcodeSetResult(CustomerRefcodeSetRequestBean bean) {
        binding.errorText.setVisibility(View.GONE);
        showToast("邀请码输入成功");
        updateViewState(View.GONE, View.VISIBLE);
        // The QR code is rebuilt from referralCodeUrl as last set by showReferralInfo, since this
        // result does not change it.
        binding.referralCodeText.setText(bean.getReferralCode());
        binding.agentNameText.setText(bean.getAgentName());
    }

    @SuppressLint("CheckResult")
    public final void updateViewState(int state1, int state2) {

        binding.submitButton.setVisibility(state1);
        binding.codeInput.setVisibility(state1);
        binding.inputTitleText.setVisibility(state1);

        binding.boundTitleText.setVisibility(state2);
        binding.referralCodeText.setVisibility(state2);
        binding.agentNameText.setVisibility(state2);

        // An empty URL falls back to a fixed default address, so a QR code is always drawn.
        Observable.just(TextUtils.isEmpty(referralCodeUrl) ? "www.baidu.com" : referralCodeUrl)
                .map(new Function<String, Bitmap>() {//耗时操作（二维码合成）

                    @Override
                    public Bitmap apply(String url) throws Exception {
                        // The side is 158 times the density scale, truncated; a scale of 2.0 gives
                        // 316 pixels.
                        return QrCodeUtils.createQrCode(url, (int) (DensityHelper.getScale() * 158), null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        binding.qrCodeImage.setImageBitmap(bitmap);
                    }

                });

    }

    public final void initPresenter() {
        presenter = new ReferralPresenter(this);
        presenter.setView(this);
    }

    public void onInvitationSubmitClick(View view) {
        // Only a code of exactly five characters after trimming is sent, so " AB123 " passes and
        // "AB12" shows the toast.
        if (5 == binding.codeInput.getText().toString().trim().length()) {
            presenter.setReferralCode(binding.codeInput.getText().toString().trim());

        } else {
            showToast("请输入五位的邀请码");
        }
    }

    @Override
    public void showMessage(String msg) {
        // Errors show inline; showRefcodeSetResult hides this text again on success.
        binding.errorText.setText(msg);
        binding.errorText.setVisibility(View.VISIBLE);
    }


    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_invitation;
    }


}
