/*
 * Drives the SMS code screen for several flows chosen by the "type" extra: "loginSms",
 * "loginPassword", "settingPassword", "personal" and "bindWx". On start it either resumes a
 * countdown left from a send to the same number within the last 60 seconds, read from Hawk, or
 * asks VerifyCodePresenter for a new code. A finished code goes to the presenter as checkSmsCode
 * or loginWithSmsCode, and the presenter answers through the VerifyCodeView callbacks.
 * onSmsCodeSent starts the resend countdown, onVerifySuccess opens the next screen, and
 * onLoginSuccess loads worker info, which onWorkerInfoLoaded routes by register status. Resend
 * taps are gated by canResend, which SendCodeTimer changes through onClickableChanged.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import app.dialog.SimpleTextWatcher;
import app.presenter.VerifyCodePresenter;
import app.util.ImageCodeHelper;
import app.util.SendCodeTimer;
import app.util.TextUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityLoginInputCodeBinding;
import com.bradaro.worker.listener.CaptchaCallback;
import com.bradaro.worker.view.VerificationCodeInputView;
import com.orhanobut.hawk.Hawk;

import constant.RegisterStatusCodes;

import worker.view.VerifyCodeView;

public class CodeInputCodeActivity extends ProductBaseActivity<ActivityLoginInputCodeBinding> implements SendCodeTimer.Callback, VerifyCodeView {

    public String phoneNum;
    public String type;
    public String verificationCode;
    public VerifyCodePresenter presenter;
    /**
     * True only while the countdown allows a new request; getSmsCode and onCodeResetClick return
     * early while it is false.
     */
    public boolean canResend;
    public SendCodeTimer resendTimer;
    /**
     * Milliseconds left on the resend countdown: 60 000 for a fresh send, less when a recent send
     * to the same number is resumed.
     */
    public long remainingMillis = 60 * 1000;

    /**
     * Captcha value passed in by the caller and forwarded with every requestSmsCode call.
     */
    public String captchaVerification;

    public String realName;

    public String bindCode;

    /**
     * Read from the intent and sent with requestSmsCode; onVerifySuccess gets a separate uuid from
     * the presenter.
     */
    public String uuid;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter must exist before the requestSmsCode call further down in this method.
        initPresenter();

        Intent intent = getIntent();
        // Gives dividerView the status bar height so the layout starts below the bar.
        ViewGroup.LayoutParams layoutParams = binding.dividerView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.dividerView.setLayoutParams(layoutParams);

        phoneNum = intent.getStringExtra("phoneNum");

        uuid = intent.getStringExtra("uuid");

        type = intent.getStringExtra("type");

        captchaVerification = intent.getStringExtra("captchaVerification");

        // bindCode and realName are read only for the "bindWx" flow; for other types they stay
        // null.
        if ("bindWx".equals(type)) {
            bindCode = intent.getStringExtra("bindCode");
            realName = intent.getStringExtra("realName");
        }

        // 读取上次发送验证码的手机号和时间戳
        String lastPhone = Hawk.get("lastPhoneNo", "");
        Long lastSendTime = Hawk.get("lastSendCodeTime", 0L);

        // Resumes only when the stored number matches and under 60 s have passed; an empty stored
        // number, or the default time of 0 which makes the elapsed time huge, leads to a new
        // request. Example: a send 20 000 ms ago gives remainingMillis 60 000 - 20 000 = 40 000,
        // and the countdown ticks every 1000 ms from there.
        if (!TextUtils.isEmpty(lastPhone) && lastPhone.equals(phoneNum) && System.currentTimeMillis() - lastSendTime < 60 * 1000) {
            remainingMillis = 60 * 1000 - (System.currentTimeMillis() - lastSendTime);
            resendTimer = new SendCodeTimer(binding.secondaryTextView, 1000, remainingMillis, this, "", "重新发送(%d)", -12680198);
            resendTimer.start();
        } else {
            remainingMillis = 60 * 1000;
            requestSmsCode();
        }

        // Every text change re-runs updateSubmitButton.
        binding.codeEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }
        });


        // Hidden by default; only the loginPassword and loginSms branch below shows it.
        binding.primaryTextView.setVisibility(View.GONE);

        if ("personal".equals(type)) {
            binding.titleBar.setTitle("修改手机号");
            binding.primaryTextView.setVisibility(View.GONE);
            binding.secondImageView.setImageResource(R.drawable.icon_info_close);
        } else if ("loginPassword".equals(type) || "loginSms".equals(type)) {
            binding.primaryTextView.setVisibility(View.VISIBLE);

        } else if ("settingPassword".equals(type)) {
            binding.titleBar.setTitle("设置密码");
            binding.primaryTextView.setVisibility(View.GONE);
            binding.secondImageView.setImageResource(R.drawable.icon_close);
        } else {
            binding.primaryTextView.setVisibility(View.GONE);
        }

        // Starts dimmed and unclickable because the code field is still empty; updateSubmitButton
        // reverses this once text is entered.
        binding.resendTextView.setAlpha(0.5f);
        binding.resendTextView.setClickable(false);

        // 创建手机号掩码版本
        if (!TextUtil.isEmptyOrNull(phoneNum)) {
            // The middle of the number is masked for "personal" and "settingPassword"; other flows
            // show it in full.
            String maskedPhone = "personal".equals(type) ? TextUtil.maskMiddle(phoneNum) : ("settingPassword".equals(type) ? TextUtil.maskMiddle(phoneNum) : phoneNum);
            String content = getResources().getString(R.string.login_code_tip) + "  " + maskedPhone;
            binding.hintTextView.setText(content);
        }

        // 监听验证码输入
        binding.verificationCodeInput.setOnInputListener(new VerificationCodeInputView.CodeInputListener() {
            @Override
            public void onInputComplete(String code) {
                // 输入完成后，验证码完整
                verificationCode = code;

                // Same dispatch as clickSubmit: verify-only flows call checkSmsCode with the type,
                // "loginSms" logs in directly, and any other type, such as "bindWx", sends
                // nothing.
                if ("personal".equals(type) || "loginPassword".equals(type) || "settingPassword".equals(type)) {
                    presenter.checkSmsCode(CodeInputCodeActivity.this.phoneNum, verificationCode, CodeInputCodeActivity.this.type);
                } else if ("loginSms".equals(type)) {
                    presenter.loginWithSmsCode(CodeInputCodeActivity.this.phoneNum, verificationCode);
                }
            }

            @Override
            public void onInputIncomplete() {
            }
        });
    }

    @Override
    public void onClickableChanged(boolean clickable) {
        // Follows the timer's clickable state; onSmsCodeSent also sets it back to false.
        canResend = clickable;
    }

    /**
     * Only the CODES[0] branch finishes this screen; the CODES[1] and CODES[2] branches open their
     * page on top of it, and any other status stores isAudit as true in Hawk and restarts
     * HomeActivity.
     */
    @Override
    public void onWorkerInfoLoaded(WorkerInfoBean workerInfoBean) {
        // 根据注册状态进行页面跳转
        if (workerInfoBean.getRegisterStatus() == RegisterStatusCodes.CODES[0]) {
            openActivity(OrderAnalogActivity.class);
            finish();
        } else if (workerInfoBean.getRegisterStatus() == RegisterStatusCodes.CODES[1]) {
            openActivity(SubmitInfoSuccessfulActivity.class);
        } else if (workerInfoBean.getRegisterStatus() == RegisterStatusCodes.CODES[2]) {
            // AuditFailureActivity gets the whole bean as "personData" and the failure reason as a
            // separate extra.
            Intent successIntent = new Intent(CodeInputCodeActivity.this, AuditFailureActivity.class);
            successIntent.putExtra("personData", workerInfoBean);
            successIntent.putExtra("failedReason", workerInfoBean.getFailedReason());
            startActivity(successIntent);
        } else {
            Hawk.put("isAudit", true);
            HomeActivity.restartHome(this);
        }
    }

    /**
     * Reads the code from codeEditText rather than verificationCodeInput, then dispatches by type
     * as onInputComplete does.
     */
    public void clickSubmit(View view) {
        verificationCode = binding.codeEditText.getText().toString();

        if ("personal".equals(type) || "loginPassword".equals(type) || "settingPassword".equals(type)) {
            presenter.checkSmsCode(this.phoneNum, verificationCode, this.type);
        } else if ("loginSms".equals(type)) {
            presenter.loginWithSmsCode(this.phoneNum, verificationCode);
        }
    }

    @Override
    public void clearCodeInput() {
        binding.verificationCodeInput.clear();
    }

    @Override
    public void onSmsCodeSent(String uuid) {
        // Blocks resend until the new timer reports clickable again through onClickableChanged.
        canResend = false;

        // 开始倒计时
        resendTimer = new SendCodeTimer(binding.submitTextView, 1000, 60 * 1000, this, "%ds", "重新获取", -14387986);
        resendTimer.start();
    }

    public void getSmsCode(View view) {
        if (!canResend) {
            return;
        }

        requestSmsCode();
    }

    /**
     * Toggles resendTextView: full opacity and clickable when codeEditText has text, half opacity
     * and unclickable when it is empty.
     */
    public final void updateSubmitButton() {
        if (!TextUtils.isEmpty(binding.codeEditText.getText())) {
            binding.resendTextView.setAlpha(1.0f);
            binding.resendTextView.setClickable(true);
        } else {
            binding.resendTextView.setAlpha(0.5f);
            binding.resendTextView.setClickable(false);
        }
    }

    /**
     * Sends the captcha and uuid received in the intent; onCodeResetClick passes the values from a
     * fresh captcha instead.
     */
    public void requestSmsCode() {
        presenter.requestSmsCode(phoneNum, this.type, this.captchaVerification, this.uuid);
    }

    public final void initPresenter() {
        presenter = new VerifyCodePresenter(this);
        presenter.setView(this);
    }

    /**
     * Ignores the server message, shows a fixed welcome toast and clears the stored insurance
     * date. It then fetches worker info, whose result arrives in onWorkerInfoLoaded.
     */
    @Override
    public void onLoginSuccess(String message) {
        showToast("欢迎登入，一起为美好生活加油~");

        // 重置投保选择
        Hawk.delete("insuranceBuyDate");

        presenter.loadWorkerInfo();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 triggers a new code request with the intent's captcha values, whatever
        // the result code.
        if (requestCode == 999) {
            requestSmsCode();
        }
    }

    public void onChangePhoneNumClick(View view) {
        finish();
    }

    /**
     * Requires canResend and a non-empty number, then shows a captcha; a new code is requested
     * only after it is verified, using the values the callback supplies.
     */
    public void onCodeResetClick(View view) {

        if (!canResend) {
            return;
        }

        if (TextUtil.isEmptyOrNull(phoneNum)) {
            return;
        }

        ImageCodeHelper.Companion.showCaptcha(this, new CaptchaCallback() {
            @Override
            public void onCaptchaVerified(String secretKey, String captchaVerification) {
                presenter.requestSmsCode(phoneNum, type, secretKey, captchaVerification);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // resendTimer is null if no countdown was ever created, for example when the first request
        // never reached onSmsCodeSent.
        if (resendTimer != null) {
            resendTimer.cancel(); // 销毁时取消倒计时
        }
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.primaryColor;
    }

    /**
     * Opens ChangePhoneNumActivity for "personal", or SetNewLoginPasswordActivity with the code
     * and the presenter's uuid for the password flows. It then finishes 1200 ms later through a
     * post on primaryTextView; other types only get the delayed finish.
     */
    @Override
    public void onVerifySuccess(String uuid) {
        if ("personal".equals(type)) {
            Intent intent = new Intent(this, ChangePhoneNumActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            startActivity(intent);
        } else if ("loginPassword".equals(type) || "settingPassword".equals(type)) {
            Intent intent = new Intent(this, SetNewLoginPasswordActivity.class);
            intent.putExtra("phoneNum", phoneNum);
            intent.putExtra("verificationCode", verificationCode);
            intent.putExtra("uuid", uuid);
            startActivity(intent);
        }
        binding.primaryTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1200);
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_login_input_code;
    }
}
