/*
 * Screen for resetting a forgotten password with a phone number and an SMS code. afterViewsReady
 * attaches text watchers to the four fields. Each edit swaps that field's icon and calls
 * updateSubmitButton, which enables submit only when the phone passes isValidPhone and the code
 * and both passwords are non-empty. getSmsCode shows an image captcha first and only then asks the
 * presenter for an SMS code; onCodeSent then starts a countdown on the get-code label.
 * onSetPasswordSubmitClick sends a ModifyPasswordBean through the presenter, and onPasswordChanged
 * closes the screen.
 */
package com.bradaro.worker.activity;

import app.dialog.SimpleTextWatcher;
import app.presenter.PasswordPresenter;
import app.util.ImageCodeHelper;
import app.util.SendCodeTimer;
import app.util.TextInputFilters;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.ModifyPasswordBean;
import com.bradaro.worker.databinding.ActivityForgetPwdBinding;
import com.bradaro.worker.listener.CaptchaCallback;
import com.orhanobut.hawk.Hawk;

import java.util.Objects;

import app.view.PasswordView;

public class ForgetPwdActivity extends ProductBaseActivity<ActivityForgetPwdBinding> implements PasswordView, SendCodeTimer.Callback {
    public PasswordPresenter presenter;
    public String phoneNum;
    /**
     * Replaced by a new timer each time onCodeSent runs.
     */
    public SendCodeTimer countDownTimer;
    public boolean countdownFinished;
    /**
     * Starts false, so the first tap on the eye icon reveals the password; confirmPwdVisible works
     * the same way for the confirm field.
     */
    public boolean newPwdVisible;
    public boolean confirmPwdVisible;

    /**
     * 刷新提交按钮状态
     */
    public final void updateSubmitButton() {
        // 实现按钮透明度的变化与可点击状态的变化
        if (!TextInputFilters.isValidPhone(Objects.requireNonNull(binding.etPhone.getText()).toString())
                || TextUtils.isEmpty(binding.etCode.getText()) ||
                TextUtils.isEmpty(binding.etNewPassword.getText()) ||
                TextUtils.isEmpty(binding.etConfirmPassword.getText())) {
            // Runs after every edit in any of the four fields, so the button always reflects the
            // current input; half alpha marks the disabled state.
            binding.btnSubmit.setAlpha(0.5f);
            binding.btnSubmit.setClickable(false);
        } else {
            binding.btnSubmit.setAlpha(1f);
            binding.btnSubmit.setClickable(true);
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * 初始化 Presenter
     */
    public final void initPresenter() {
        // Must run before any click handler, since getSmsCode and onSetPasswordSubmitClick
        // dereference presenter.
        presenter = new PasswordPresenter(this);
        presenter.setView(this);
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Sizes the spacer view to the real status bar height; the cast assumes viewStatusBar sits
        // in a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.viewStatusBar.setLayoutParams(layoutParams);
        initPresenter();
        // May be null when the caller passes no extra; the field is then left without a number.
        phoneNum = (getIntent().getStringExtra("phoneNum"));
        // Registered before the phone is filled in at the end of this method, so the prefilled
        // number also updates the icon and button.
        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint({"ResourceAsColor"})
            /**
             * 手机输入状态改变
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.ivPhone.setImageResource(R.mipmap.x_phone_standard);
                } else {
                    binding.ivPhone.setImageResource(R.mipmap.x_phone_actual);
                }
                updateSubmitButton();
            }
        });
        binding.etCode.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint({"ResourceAsColor"})
            /**
             * 验证码输入状态改变
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.ivCode.setImageResource(R.mipmap.x_code_standard);
                } else {
                    binding.ivCode.setImageResource(R.mipmap.x_code_actual);
                }
                updateSubmitButton();
            }
        });
        // Appends the Chinese filter to the new-password field's filters; the confirm field gets
        // no such filter.
        InputFilter[] addInputFilter = TextInputFilters.addInputFilter(TextInputFilters.createChineseFilter(), binding.etNewPassword);
        binding.etNewPassword.setFilters(addInputFilter);
        binding.etNewPassword.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint({"ResourceAsColor"})
            /**
             * 新密码输入状态改变
             */
            @Override
            public void onTextChanged(CharSequence from, int start, int before, int count) {
                if (TextUtils.isEmpty(from)) {
                    binding.ivNewPassword.setImageResource(R.mipmap.X_password_standard);
                } else {
                    binding.ivNewPassword.setImageResource(R.mipmap.X_password_actual);
                }
                // Strips every space: "ab c" splits into "ab" and "c" and is set back as "abc".
                // The setText call re-enters this watcher, but the second pass finds no space and
                // stops. The try catches failures such as a selection past the shortened text.
                String replace = from.toString();
                try {
                    if (replace.contains(" ")) {
                        String[] split = replace.split(" ");
                        StringBuilder stringBuffer = new StringBuilder();
                        for (String content : split) {
                            stringBuffer.append(content);
                        }
                        binding.etNewPassword.setText(stringBuffer.toString());
                        // Puts the cursor where the edit began, e.g. a space typed after "abc" has
                        // start 3 and leaves the cursor at 3.
                        binding.etNewPassword.setSelection(start);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateSubmitButton();
            }
        });
        binding.etConfirmPassword.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint({"ResourceAsColor"})
            /**
             * 确认密码输入状态改变
             */
            @Override
            public void onTextChanged(CharSequence from, int start, int before, int count) {
                if (TextUtils.isEmpty(from)) {
                    binding.ivConfirmPassword.setImageResource(R.mipmap.X_password_standard);
                } else {
                    binding.ivConfirmPassword.setImageResource(R.mipmap.X_password_actual);
                }
                // Same space stripping as the new-password field, applied to the confirm field.
                String replace = from.toString();
                try {
                    if (replace.contains(" ")) {
                        String[] split = replace.split(" ");
                        StringBuilder stringBuffer = new StringBuilder();
                        for (String content : split) {
                            stringBuffer.append(content);
                        }
                        binding.etConfirmPassword.setText(stringBuffer.toString());
                        binding.etConfirmPassword.setSelection(start);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                updateSubmitButton();
            }
        });
        // Flips newPwdVisible and switches the field between the visible and hidden password input
        // types, with a matching eye icon.
        binding.ivNewPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newPwdVisible = !newPwdVisible;
                if (newPwdVisible) {
                    //切换为可见
                    binding.etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivNewPasswordEye.setImageResource(R.mipmap.X_see);
                } else {
                    //切换为隐藏
                    binding.etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivNewPasswordEye.setImageResource(R.mipmap.X_invisible);
                }
                // Moves the cursor back to the end of the text after the input type change: "abc"
                // gives position 3, and an empty field gives 0.
                int selectionPosition = TextUtils.isEmpty(binding.etNewPassword.getText()) ? 0 : binding.etNewPassword.getText().length();
                binding.etNewPassword.setSelection(selectionPosition);
            }
        });
        binding.ivConfirmPasswordEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same visibility toggle as the new-password eye, for the confirm field.
                confirmPwdVisible = !confirmPwdVisible;
                if (confirmPwdVisible) {
                    //切换为可见
                    binding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.ivConfirmPasswordEye.setImageResource(R.mipmap.X_see);
                } else {
                    //切换为隐藏
                    binding.etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.ivConfirmPasswordEye.setImageResource(R.mipmap.X_invisible);
                }
                int selectionPosition = TextUtils.isEmpty(binding.etConfirmPassword.getText()) ? 0 : binding.etConfirmPassword.getText().length();
                binding.etConfirmPassword.setSelection(selectionPosition);
            }
        });
        //设定手机号
        binding.etPhone.setText(phoneNum);
    }

    @Override
    public void onCodeSent(String codeUuid) {
        countdownFinished = false;
        // Builds the timer on tvGetCode with 1000 and 60000 ms values, a "%ds" format, the
        // get-code label text and a colour, with this activity as its callback.
        countDownTimer = new SendCodeTimer(binding.tvGetCode, 1000L, 60000L, this, "%ds", "获取验证码", 0xFF2474EE);
        countDownTimer.start();
    }

    @Override
    public void onClickableChanged(boolean z) {

    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * 发送验证码
     */
    public void getSmsCode(View view) {
        // An empty phone gets a toast; an invalid one at the next check returns silently.
        if (TextUtils.isEmpty(binding.etPhone.getText())) {
            showToast("请输入手机号码");
            return;
        }
        if (!TextInputFilters.isValidPhone(Objects.requireNonNull(binding.etPhone.getText()).toString())) {
            return;
        }
        ImageCodeHelper.Companion.showCaptcha(this, new CaptchaCallback() {
            @Override
            public void onCaptchaVerified(String codeUuid, String codeValue) {
                // Runs only after the captcha passes; stores the phone under "phoneNum" before
                // requesting the code.
                Hawk.put("phoneNum", String.valueOf(binding.etPhone.getText()));
                // Sends the captcha's uuid and value with the phone number.
                presenter.requestPasswordCode(binding.etPhone.getText().toString(), codeUuid, codeValue);
            }
        });
    }

    @Override
    public void onPasswordChanged() {
        // Shows a confirmation and closes the screen once the presenter reports success.
        showToast("账号密码已完成修改");
        finish();
    }

    /**
     * 点提交密码提交
     */
    public void onSetPasswordSubmitClick(View view) {
        // An invalid new password returns without a message; a mismatch with the confirm field
        // shows a toast.
        if (!TextInputFilters.isValidPassword(Objects.requireNonNull(binding.etNewPassword.getText()).toString())) {
            return;
        }
        if (!binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
            showToast("两次密码不一致");
            return;
        }
        ModifyPasswordBean bean = new ModifyPasswordBean();
        // Takes the code uuid held by the presenter, not the captcha uuid from getSmsCode.
        bean.setCodeUuid(presenter.codeUuid);
        bean.setCodeValue(binding.etCode.getText().toString());
        bean.setPhone(binding.etPhone.getText().toString());
        bean.setPassword(Objects.requireNonNull(binding.etNewPassword.getText()).toString());
        presenter.modifyPassword(bean);
    }

    @Override
    public int getDefaultRequestCode() {
        // Returns this screen's layout resource.
        return R.layout.activity_forget_pwd;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.statusbar_color_white;
    }
}
