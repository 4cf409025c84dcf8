/*
 * Changes the account's phone number: a valid new number opens a captcha, a passed captcha makes
 * the presenter request an SMS code, and submitting that code with the old and new numbers makes
 * the presenter do the change. canSendSms and smsTimer block repeat sends during a 60-second
 * countdown. The submit button stays dimmed until both inputs hold text, and on success the
 * session is logged out and login opens.
 */
package com.bradaro.worker.activity;

import app.util.TextInputFilters;
import app.util.ImageCodeHelper;
import app.util.SendCodeTimer;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import app.dialog.SimpleTextWatcher;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityChangePhoneNumBinding;
import com.bradaro.worker.listener.CaptchaCallback;

import app.presenter.ModifyPhonePresenter;
import worker.view.TaskView;
import app.session.UserSession;

public class ChangePhoneNumActivity extends ProductBaseActivity<ActivityChangePhoneNumBinding> implements TaskView, SendCodeTimer.Callback {

    /**
     * False from the start of a countdown until the timer reports its button clickable again;
     * while false, send taps are ignored.
     */
    public boolean canSendSms = true;
    public SendCodeTimer smsTimer;
    public ModifyPhonePresenter presenter;
    /**
     * Set from the input on each accepted send tap and used as the number the SMS code is
     * requested for.
     */
    public String newPhoneNum;
    public String oldPhoneNum;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        oldPhoneNum = getIntent().getStringExtra("phoneNum");
        initPresenter();
        binding.phoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }

        });

        binding.codeInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSubmitState();
            }
        });
        // Starts disabled, matching what refreshSubmitState does for empty inputs.
        binding.submitButton.setAlpha(0.5f);
        binding.submitButton.setClickable(false);
    }

    @Override
    public void startCountDown() {
        canSendSms = false;
        // Ticks every 1000 ms over 60000 ms, so the view counts down through 60 steps in the "%ds"
        // format.
        smsTimer = new SendCodeTimer(binding.sendCodeView, 1000, 60 * 1000, this, "%ds",
                "重新获取", -14387986);
        smsTimer.start();
    }

    @Override
    public void onChangeSuccess() {
        showToast("修改成功");
        // The session ends once the number changes, so the user signs in again from LoginActivity.
        UserSession.INSTANCE.getInstance().logout();
        openActivity(LoginActivity.class);
        finish();
    }

    /**
     * Dims to half opacity and blocks clicks while either input is empty; only both non-empty
     * restores full opacity.
     */
    public final void refreshSubmitState() {
        if (TextUtils.isEmpty(binding.phoneInput.getText()) || TextUtils.isEmpty(binding.codeInput.getText())) {
            binding.submitButton.setAlpha(0.5f);
            binding.submitButton.setClickable(false);
        } else {
            binding.submitButton.setAlpha(1f);
            binding.submitButton.setClickable(true);
        }
    }

    public void getSmsCode(View view) {
        if (!canSendSms) {
            return;
        }
        newPhoneNum = String.valueOf(binding.phoneInput.getText());
        if (TextInputFilters.isValidPhone(newPhoneNum)) {
            sendSmsCode();
        } else {
            showToast("请输入正确的手机号码");
        }
    }

    @Override
    public void onClickableChanged(boolean clickable) {
        // Re-enables sending whatever the argument is.
        canSendSms = true;
    }

    public void sendSmsCode() {
        showVerifyDialog();
    }

    public final void initPresenter() {
        presenter = new ModifyPhonePresenter(this);
        presenter.attachView(this);
    }

    public void showVerifyDialog() {
        ImageCodeHelper.Companion.showCaptcha(this, new CaptchaCallback() {
            @Override
            public void onCaptchaVerified(String ticket, String randStr) {
                // The captcha ticket and random string go with the number so the presenter can
                // request the code.
                presenter.requestSmsCode(newPhoneNum, ticket, randStr);
            }
        });
    }

    public void onChangePhoneNumClearClick(View view) {
        binding.phoneInput.setText("");
    }

    public void onChangePhoneNumSubmitClick(View view) {
        String code = String.valueOf(binding.codeInput.getText());
        // Codes of three characters or fewer are rejected: "123" shows a toast, "1234" goes on.
        if (TextUtils.isEmpty(code) || code.length() <= 3) {
            showToast("请输入完整的验证码");
            return;
        }

        presenter.submitChangePhone(oldPhoneNum, String.valueOf(binding.phoneInput.getText()), code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first countdown starts, hence the check.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }
}
