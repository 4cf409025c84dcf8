/*
 * Lets a user set a new login password after phone verification: the phone, verification code and
 * uuid arrive as intent extras in afterViewsReady, and two password fields drive a submit button.
 * Text watchers on both fields swap the field icon, strip spaces and re-check whether submit is
 * enabled, while eye buttons flip each field between hidden and visible input. On submit, matching
 * passwords are packed with the extras into a ModifyPasswordBean for ModifyPasswordPresenter. The
 * ErrorView callback onPasswordChanged then toasts and closes the screen.
 */
package com.bradaro.worker.activity;

import app.util.TextInputFilters;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.SimpleTextWatcher;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.ModifyPasswordBean;
import com.bradaro.worker.databinding.ActivitySetNewLoginPasswordBinding;

import java.util.Objects;

import app.presenter.ModifyPasswordPresenter;
import worker.view.ErrorView;

public class SetNewLoginPasswordActivity extends ProductBaseActivity<ActivitySetNewLoginPasswordBinding>
        implements ErrorView {

    /**
     * Created in initPresenter, which afterViewsReady calls before any listener is attached, so it
     * exists before a submit can happen.
     */
    public ModifyPasswordPresenter presenter;
    /**
     * Copied from intent extras together with phone and uuid; getStringExtra yields null for an
     * absent extra, and such nulls go straight into the bean.
     */
    public String verificationCode;
    public String phone;
    public String uuid;
    /**
     * Per-field visibility flags, false (hidden) at start and flipped on each eye click.
     */
    public boolean firstPasswordVisible;
    public boolean secondPasswordVisible;

    @Override
    public int getDefaultRequestCode() {
        // Layout resource for this screen.
        return R.layout.activity_set_new_login_password;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        initPresenter();
        // Sizes the placeholder view to the real status bar height, so the content below it sits
        // clear of the status bar.
        ViewGroup.LayoutParams layoutParams = binding.statusBarView.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        binding.statusBarView.setLayoutParams(layoutParams);
        phone = getIntent().getStringExtra("phoneNum");
        verificationCode = getIntent().getStringExtra("verificationCode");
        uuid = getIntent().getStringExtra("uuid");

        // Only the new-password field gets the filter set built by TextInputFilters; the confirm
        // field has no input filter.
        final InputFilter[] filters = TextInputFilters.addInputFilter(TextInputFilters.createChineseFilter(), binding.etNewPassword);
        binding.etNewPassword.setFilters(filters);
        binding.etNewPassword.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            @SuppressLint("ResourceAsColor")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.ivNewPasswordIcon.setImageResource(R.mipmap.login_pwd_empty);
                } else {
                    binding.ivNewPasswordIcon.setImageResource(R.mipmap.login_pwd_filled);
                }
                String inputStr = s.toString();
                try {
                    // Spaces are not allowed in the password, strip them out
                    if (inputStr.contains(" ")) {
                        // Splitting on single spaces and rejoining removes every space: "ab c d"
                        // splits to "ab", "c", "d" and becomes "abcd". Runs of spaces yield empty
                        // pieces that add nothing.
                        String array[] = inputStr.split(" ");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length; i++) {
                            sb.append(array[i]);
                        }
                        // setText fires this watcher again. The re-entered call finds no spaces,
                        // so it only updates the icon and button, and the recursion stops after
                        // one level.
                        binding.etNewPassword.setText(sb.toString());
                        // Returns the caret to the offset where the edit began.
                        binding.etNewPassword.setSelection(start);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on every change, so the button always reflects both fields.
                refreshSubmitButton();
            }
        });
        binding.etConfirmPassword.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            @SuppressLint("ResourceAsColor")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    binding.ivConfirmPasswordIcon.setImageResource(R.mipmap.login_pwd_empty);
                } else {
                    binding.ivConfirmPasswordIcon.setImageResource(R.mipmap.login_pwd_filled);
                }
                String inputStr = s.toString();
                try {
                    // Spaces are not allowed in the password, strip them out
                    if (inputStr.contains(" ")) {
                        // Same space stripping as the new-password field, applied to the confirm
                        // field.
                        String array[] = inputStr.split(" ");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < array.length; i++) {
                            sb.append(array[i]);
                        }
                        binding.etConfirmPassword.setText(sb.toString());
                        binding.etConfirmPassword.setSelection(start);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshSubmitButton();
            }
        });

        binding.ivNewPasswordEye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag flips before the branch, so the first click shows the password.
                firstPasswordVisible = !firstPasswordVisible;
                if (firstPasswordVisible) {
                    // Each branch pairs one input type with its matching eye icon.
                    binding.etNewPassword.setInputType(0x00000091);
                    binding.ivNewPasswordEye.setImageResource(R.mipmap.login_eye_open);
                } else {
                    binding.etNewPassword.setInputType(0x00000081);
                    binding.ivNewPasswordEye.setImageResource(R.mipmap.login_eye_close);
                }
                // Moves the caret after the last character, or to 0 when the field is empty, once
                // the input type has been switched.
                int index = TextUtils.isEmpty(binding.etNewPassword.getText()) ? 0 : binding.etNewPassword.getText().length();
                binding.etNewPassword.setSelection(index);
            }
        });
        binding.ivConfirmPasswordEye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                secondPasswordVisible = !secondPasswordVisible;
                if (secondPasswordVisible) {
                    binding.etConfirmPassword.setInputType(0x00000091);
                    binding.ivConfirmPasswordEye.setImageResource(R.mipmap.login_eye_open);
                } else {
                    binding.etConfirmPassword.setInputType(0x00000081);
                    binding.ivConfirmPasswordEye.setImageResource(R.mipmap.login_eye_close);
                }
                int index = TextUtils.isEmpty(binding.etConfirmPassword.getText()) ? 0 : binding.etConfirmPassword.getText().length();
                binding.etConfirmPassword.setSelection(index);
            }
        });
        // Sets the starting button state from whatever the fields hold before any typing.
        refreshSubmitButton();
    }

    /**
     * Enabled only while both fields are non-empty; otherwise the button is half transparent and
     * not clickable. Whether the two fields match is checked only at submit.
     */
    public final void refreshSubmitButton() {
        if (TextUtils.isEmpty(binding.etNewPassword.getText()) || TextUtils.isEmpty(binding.etConfirmPassword.getText())) {
            binding.btnSubmit.setAlpha(0.5f);
            binding.btnSubmit.setClickable(false);
        } else {
            binding.btnSubmit.setAlpha(1.0f);
            binding.btnSubmit.setClickable(true);
        }
    }

    public final void initPresenter() {
        // The activity is passed both as constructor argument and as the attached view.
        presenter = new ModifyPasswordPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public void onPasswordChanged() {
        showToast("账号密码已完成修改");
        finish();
    }

    public void onSetPasswordSubmitClick(View view) {
        // Compares the full texts, with spaces already stripped by the watchers; a mismatch shows
        // a toast and returns before any request is built.
        if (!binding.etNewPassword.getText().toString().equals(binding.etConfirmPassword.getText().toString())) {
            showToast("两次密码不一致");
            return;
        }
        ModifyPasswordBean paramBean = new ModifyPasswordBean();
        paramBean.setCodeUuid(uuid);
        paramBean.setCodeValue(verificationCode);
        paramBean.setPhone(phone);
        // requireNonNull throws at once if the field text is null, instead of sending a null
        // password.
        paramBean.setPassword(Objects.requireNonNull(binding.etNewPassword.getText()).toString());
        presenter.submitPassword(paramBean);
    }
}
