/*
 * Login screen offering SMS-code and password sign-in on one layout, switched by smsLoginMode.
 * afterViewsReady attaches text watchers to b, d and c that swap icons and call
 * updateSubmitButton, which enables r only when the current mode's input passes its checks and h
 * is selected. Requesting a code first passes a captcha, then presenter.requestSmsCode;
 * onSmsCodeSent marks the code as sent and starts a 60-second countdown on q. Both login successes
 * load worker info, and onWorkerInfo opens a screen chosen by register status. It stores
 * isAudit=true only on the home route, which LoadingActivity's openHomeOrLogin requires before it
 * opens home later.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import app.dialog.SimpleTextWatcher;
import app.presenter.PasswordLoginPresenter;
import app.util.ImageCodeHelper;
import app.util.SendCodeTimer;
import app.util.TextInputFilters;
import app.util.TextStyler;
import app.util.TextUtil;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityLoginBinding;
import com.bradaro.worker.listener.CaptchaCallback;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import constant.RegisterStatusCodes;

import worker.view.PasswordLoginView;

public class LoginActivity extends ProductBaseActivity<ActivityLoginBinding> implements PasswordLoginView, SendCodeTimer.Callback {

    /**
     * Only resetHandler writes this field, setting it back to 0 on message 1.
     */
    public int pendingState = 0;
    public PasswordLoginPresenter presenter;
    /**
     * Starts true, is then overwritten from the intent extra and flipped once in afterViewsReady.
     */
    public boolean smsLoginMode = true;
    public boolean passwordVisible;

    public SendCodeTimer countDownTimer;
    /**
     * Set true only by onSmsCodeSent and never cleared here; ontvGoLoginClick needs it before an
     * SMS login.
     */
    public boolean smsCodeSent;
    public boolean countdownFinished;

    // 收到消息 1 时重置 pendingState
    @SuppressLint("HandlerLeak")
    public Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                pendingState = 0;
            }
        }
    };

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        // A missing extra counts as true.
        smsLoginMode = getIntent().getBooleanExtra("isSmsLogin", true);

        binding.b.addTextChangedListener(
            new SimpleTextWatcher() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.i.setImageResource(
                        TextUtils.isEmpty(charSequence) ? R.mipmap.login_phone_empty : R.mipmap.login_phone_filled
                    );
                    // Each change in b swaps its icon by emptiness and rechecks whether r can be
                    // submitted.
                    updateSubmitButton();
                }
            }
        );
        binding.d.addTextChangedListener(
            new SimpleTextWatcher() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.k.setImageResource(
                        TextUtils.isEmpty(charSequence) ? R.mipmap.login_code_empty : R.mipmap.login_code_filled
                    );
                    updateSubmitButton();
                }
            }
        );
        // The filter array is built here but set on c only after the eye toggle is wired.
        InputFilter[] filters = TextInputFilters.addInputFilter(TextInputFilters.createChineseFilter(), binding.c);
        binding.l.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Changing the input type moves the caret, so it is put back at the end of the
                    // text, or at 0 when the text is empty.
                    passwordVisible = !passwordVisible;
                    if (passwordVisible) {
                        binding.c.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        binding.l.setImageResource(R.mipmap.login_eye_open);
                    } else {
                        binding.c.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        binding.l.setImageResource(R.mipmap.login_eye_close);
                    }
                    int selectionEnd = TextUtils.isEmpty(binding.c.getText()) ? 0 : binding.c.getText().length();
                    binding.c.setSelection(selectionEnd);
                }
            }
        );
        binding.c.setFilters(filters);
        binding.c.addTextChangedListener(
            new SimpleTextWatcher() {
                @Override
                @SuppressLint("ResourceAsColor")
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    binding.j.setImageResource(
                        TextUtils.isEmpty(charSequence) ? R.mipmap.login_pwd_empty : R.mipmap.login_pwd_filled
                    );
                    // Spaces are removed by splitting on " " and rejoining. setText fires this
                    // watcher again, and that second pass finds no space. Example: typing a space
                    // after "ab" gives "ab " with i=2, which becomes "ab" with the caret at 2.
                    String str = charSequence.toString();
                    try {
                        if (str.contains(" ")) {
                            String[] s = str.split(" ");
                            StringBuilder val = new StringBuilder();
                            for (String s2 : s) {
                                val.append(s2);
                            }
                            binding.c.setText(val.toString());
                            binding.c.setSelection(i);
                        }
                    } catch (Exception e) {
                        // Any error here, such as from setSelection, is printed and the rest of
                        // the watcher still runs.
                        e.printStackTrace();
                    }
                    updateSubmitButton();
                }
            }
        );

        // A phone number saved by getSmsCode is refilled, with the caret at its end.
        String number = Hawk.get("phoneNum", "");
        if (!TextUtil.isEmptyOrNull(number)) {
            binding.b.setText(number);
            binding.b.setSelection(number.length());
        }
        TextStyler.setAgreementText(binding.p, this);
        // These visibilities are overwritten by the toggle call below. Example: extra true shows g
        // here, the toggle sets false, and the screen ends in password mode with f visible.
        if (smsLoginMode) {
            binding.g.setVisibility(View.VISIBLE);
            binding.f.setVisibility(View.GONE);
        } else {
            binding.g.setVisibility(View.GONE);
            binding.f.setVisibility(View.VISIBLE);
        }
        initPresenter();
        // Called directly with n, as if the user had tapped it, to apply the flipped mode and
        // labels.
        onLoginTypeChangeClick(binding.n);
    }

    public void onLoginTypeChangeClick(View view) {
        smsLoginMode = !smsLoginMode;
        binding.n.setText(smsLoginMode ? "使用密码登录" : "使用验证码登录");
        binding.f.setVisibility(smsLoginMode ? View.GONE : View.VISIBLE);
        binding.g.setVisibility(smsLoginMode ? View.VISIBLE : View.GONE);
        updateSubmitButton();
    }

    public void onForgetPasswordClick(View view) {
        // requireNonNull throws if getText returns null; an empty number gets a toast before the
        // format check.
        if (Objects.requireNonNull(binding.b.getText()).length() == 0) {
            showToast("请输入手机号码");
        } else if (!TextInputFilters.isValidPhone(String.valueOf(binding.b.getText()))) {
            showToast("请输入正确的手机号码");
        } else {
            Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
            intent.putExtra("phoneNum", binding.b.getText().toString());
            intent.putExtra("type", "loginPassword");
            startActivity(intent);
        }
    }

    public void getSmsCode(View view) {
        if (TextUtils.isEmpty(binding.b.getText())) {
            showToast("请输入手机号码");
        } else if (!binding.h.isSelected()) {
            // A number that fails isValidPhone ends in the next branch with no toast; only a valid
            // number with h selected reaches the captcha.
            showToast("请阅读并同意相关协议后再进行下一步！");
        } else if (!TextInputFilters.isValidPhone(Objects.requireNonNull(binding.b.getText()).toString()) || !binding.h.isSelected()) {} else {
            ImageCodeHelper.Companion.showCaptcha(
                this,
                new CaptchaCallback() {
                    @Override
                    public void onCaptchaVerified(String dt, String ua) {
                        // The number is saved only after the captcha passes, together with the dt
                        // and ua values it returns, which are sent with the request.
                        Hawk.put("phoneNum", String.valueOf(binding.b.getText()));
                        presenter.requestSmsCode(binding.b.getText().toString(), dt, ua);
                    }
                }
            );
        }
    }

    public void onSelectServer(View view) {}

    public void ontvGoLoginClick(View view) {
        // Without h selected the tap does nothing; updateSubmitButton also makes r unclickable in
        // that case.
        if (!binding.h.isSelected()) {
            return;
        }
        if (smsLoginMode) {
            if (smsCodeSent) {
                presenter.loginWithSmsCode(binding.b.getText().toString(), binding.d.getText().toString());
            } else {
                showToast("请先获取验证码");
            }
        } else {
            // A password failing isValidPassword returns without a message.
            if (!TextInputFilters.isValidPassword(Objects.requireNonNull(binding.c.getText()).toString())) {
                return;
            }
            presenter.loginWithPassword(String.valueOf(binding.b.getText()), Objects.requireNonNull(binding.c.getText()).toString());
        }
    }

    public final void updateSubmitButton() {
        // SMS mode checks b, h and d; password mode checks only c and h, not b. Example: SMS mode,
        // valid number, h selected and d holding "1234" gives alpha 1 and clickable; with d empty,
        // alpha 0.5 and not clickable.
        boolean canSubmit =
            (smsLoginMode &&
                TextInputFilters.isValidPhone(Objects.requireNonNull(binding.b.getText()).toString()) &&
                binding.h.isSelected() &&
                !TextUtils.isEmpty(binding.d.getText())) ||
            (!smsLoginMode &&
                !TextUtils.isEmpty(binding.c.getText()) &&
                TextInputFilters.isValidPassword(Objects.requireNonNull(binding.c.getText()).toString()) &&
                binding.h.isSelected());
        binding.r.setAlpha(canSubmit ? 1f : 0.5f);
        binding.r.setClickable(canSubmit);
    }

    public final void initPresenter() {
        // getSmsCode and ontvGoLoginClick use this presenter, so it must exist before they run;
        // afterViewsReady creates it.
        this.presenter = new PasswordLoginPresenter(this);
        this.presenter.setView(this);
        binding.h.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips h's selected state, which every submit gate in this class
                    // reads.
                    binding.h.setSelected(!binding.h.isSelected());
                    updateSubmitButton();
                }
            }
        );
    }

    @Override
    public void onClickableChanged(boolean clickable) {}

    @Override
    public void onPasswordLoginSuccess() {
        showToast("欢迎登入，一起为美好生活加油~");
        // Worker info decides the next screen via onWorkerInfo; the stored insuranceBuyDate is
        // dropped on each login.
        this.presenter.loadWorkerInfo();
        Hawk.delete("insuranceBuyDate");
    }

    @Override
    public void onLoginFailed() {}

    @Override
    public void clearPasswordInput() {
        // Clears d; c is left untouched.
        binding.d.setText("");
    }

    @Override
    public void onSmsCodeSent(String smsNonce) {
        // Resetting the flags before the timer lets a new code request restart the countdown: 1000
        // ms ticks over 60000 ms on q, then the button label is restored.
        countdownFinished = false;
        smsCodeSent = true;
        countDownTimer =
            new SendCodeTimer(
                binding.q,
                1000L,
                60 * 1000L,
                this,
                "%ds",
                "获取验证码",
                0xFF2474EE
            );
        countDownTimer.start();
    }

    @Override
    public void onSmsLoginSuccess(String token) {
        showToast("欢迎登入，一起为美好生活加油~");
        Hawk.delete("insuranceBuyDate");
        presenter.loadWorkerInfo();
    }

    @Override
    public void onWorkerInfo(WorkerInfoBean info) {
        // Status is matched against CODES[0], [1] and [2] in that order; any other value falls
        // through to home.
        if (info.getRegisterStatus() == RegisterStatusCodes.CODES[0]) {
            openActivity(OrderAnalogActivity.class);
        } else if (info.getRegisterStatus() == RegisterStatusCodes.CODES[1]) {
            openActivity(SubmitInfoSuccessfulActivity.class);
        } else if (info.getRegisterStatus() == RegisterStatusCodes.CODES[2]) {
            Intent intent = new Intent(this, AuditFailureActivity.class);
            // The whole info object travels with the failure reason as separate extras.
            intent.putExtra("personData", info);
            intent.putExtra("failedReason", info.getFailedReason());
            startActivity(intent);
        } else {
            Hawk.put("isAudit", true);
            HomeActivity.restartHome(LoginActivity.this);
        }
    }

    public void onChangeNameClearClick(View view) {
        binding.b.setText("");
    }

    public void onPasswordClearClick(View view) {
        binding.c.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, and returning true
            // consumes the event.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getDefaultRequestCode() {
        // Returns this screen's layout resource.
        return R.layout.activity_login;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}
