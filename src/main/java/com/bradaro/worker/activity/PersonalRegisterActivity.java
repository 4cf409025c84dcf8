/*
 * Drives a rider registration screen: it hosts a RegisterFragment holding the form, submits the
 * collected worker data in two steps through RegisterPresenter, and reacts to the presenter's
 * RegisterView callbacks. If the launching intent carries an existing worker record, the form is
 * prefilled from it, along with any failure reason. A LiveData bus event turns the submit view on
 * or off, and a consent dialog, remembered per phone number in Hawk, must be accepted or the
 * screen closes. Submission runs as submitWorkerBaseInfo, then onRegisterSuccessful, then
 * submitRegister, then onSubmitSuccessful, sharing workerBaseInfoReq and submitRegister between
 * those steps.
 */
package com.bradaro.worker.activity;

import app.presenter.RegisterPresenter;
import app.util.LiveDataBus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogFactory;

import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.RegisterFragment;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DistrictsDataBean;
import com.bradaro.worker.bean.RegisterBackBean;
import com.bradaro.worker.bean.RegisterTypeBean;
import com.bradaro.worker.bean.SubmitRegisterBean;
import com.bradaro.worker.bean.WorkerBaseInfoReqBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.bean.WorkerRefcodeCheckRequestBean;
import com.bradaro.worker.databinding.ActivityRegisterBinding;
import com.bradaro.worker.listener.StartStopListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import worker.view.RegisterView;

import app.session.UserSession;

public class PersonalRegisterActivity extends ProductBaseActivity<ActivityRegisterBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener, RegisterView {

    /**
     * Shared form and request state; workerBaseInfoReq is set on the submit click and reused later
     * by onRegisterSuccessful, so it must not be replaced between the two presenter calls.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public int currentTab = 0;
    public RegisterTypeBean registerForm;
    public WorkerBaseInfoReqBean workerBaseInfoReq;
    public WorkerInfoBean workerInfo;
    public RegisterPresenter presenter;
    public SubmitRegisterBean submitRegister;
    public String failedReason;
    public RegisterFragment registerFragment;

    @Override
    public int getDefaultRequestCode() {
        // Besides returning the layout, this subscribes to the "registerBtn" bus key, tied to this
        // activity's lifecycle; true makes the view bound as j clickable at full opacity, false
        // blocks clicks and dims it to half opacity.
        LiveDataBus.get().with("registerBtn", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Log.e("fsdfsdf", "" + aBoolean);
                binding.j.setClickable(aBoolean);
                binding.j.setAlpha(aBoolean ? 1.0f : 0.5f);
            }
        });
        return R.layout.activity_register;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        // Both extras may be absent; a null workerInfo means a fresh registration with no
        // prefilled form.
        workerInfo = (WorkerInfoBean) getIntent().getSerializableExtra("personData");
        failedReason = getIntent().getStringExtra("failedReason");
        submitRegister = new SubmitRegisterBean();
        binding.b.d.setText("骑手注册");
        binding.b.b.setOnClickListener(this);
        updateTabs(0);
        // The submit handler reads everything from the fragment at click time, so the fragment
        // must already exist; presenter is created later in this method, which is fine because a
        // click can only arrive afterwards.
        binding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerForm = registerFragment.buildRegisterTypeBean();
                // A null form from the fragment stops submission here, so nothing is sent.
                if (registerForm == null)
                    return;
                workerBaseInfoReq = registerFragment.getWorkerInfo();
                workerBaseInfoReq.setIdentityCardFrontImgUrl(registerForm.getIdentityCardFrontImgUrl());
                workerBaseInfoReq.setIdentityCardBackImgUrl(registerForm.getIdentityCardBackImgUrl());
                workerBaseInfoReq.setIdentityCardPersonImgUrl(registerForm.getIdentityCardPersonImgUrl());
                // Optional licence images are copied only when non-empty, so an empty value never
                // overwrites what getWorkerInfo already put in the request.
                if (!TextUtils.isEmpty(registerForm.getHealthLicenceImgUrl())) {
                    workerBaseInfoReq.setHealthLicenceImgUrl(registerForm.getHealthLicenceImgUrl());
                }
                if (!TextUtils.isEmpty(registerForm.getDrivingLicenceImgUrl())) {
                    workerBaseInfoReq.setDrivingLicenceImgUrl(registerForm.getDrivingLicenceImgUrl());
                }
                if (!TextUtils.isEmpty(registerForm.getDrivingLicenceAttachImgUrl())) {
                    workerBaseInfoReq.setdrivingLicenceAttachImgUrl(registerForm.getDrivingLicenceAttachImgUrl());
                }
                presenter.submitWorkerBaseInfo(workerBaseInfoReq);
            }
        });
        // Prefill maps the saved worker record field by field into a RegisterTypeBean handed to
        // the fragment; without a record, registerForm stays null and the fragment is created
        // empty.
        if (this.workerInfo != null) {
            registerForm = new RegisterTypeBean();
            registerForm.setRegisterName(workerInfo.getRealName());
            registerForm.setCardId(workerInfo.getIdentityCardNo());
            registerForm.setSex(workerInfo.getGender());
            registerForm.setCity(workerInfo.getWorkCity());
            registerForm.setAgentName(workerInfo.getAgentName());
            registerForm.setAgentId(workerInfo.getAgentId());
            registerForm.setEmergencyUserName(workerInfo.getEmergencyUserName());
            registerForm.setEmergencyUserPhone(workerInfo.getEmergencyUserPhone());
            registerForm.setIdentityCardFrontImgUrl(workerInfo.getIdentityCardFrontImgUrl());
            registerForm.setIdentityCardBackImgUrl(workerInfo.getIdentityCardBackImgUrl());
            registerForm.setIdentityCardPersonImgUrl(workerInfo.getIdentityCardPersonImgUrl());
            registerForm.setHealthLicenceImgUrl(workerInfo.getHealthLicenceImgUrl());
            registerForm.setDrivingLicenceImgUrl(workerInfo.getDrivingLicenceImgUrl());
            registerForm.setdrivingLicenceAttachImgUrl(workerInfo.getDrivingLicenceImgUrl());
        }

        // The fragment is added only when readIntentData did not already find one under the
        // "register" tag, which avoids stacking a second copy after the activity is recreated.
        if (registerFragment == null) {
            registerFragment = RegisterFragment.newInstance("infoMode", registerForm, failedReason);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, registerFragment, "register")
                    .commit();
        }
        presenter = new RegisterPresenter(this);
        presenter.attachView(this);
        // With no logged-in user the phone is an empty string, so consent is then stored under the
        // bare key prefix.
        String phone = UserSession.INSTANCE.getInstance().getUserInfo() == null ? "" : UserSession.INSTANCE.getInstance().getUserInfo().getPhone();
        // The consent flag is keyed per phone: for phone P the key is "isAgreeInputIdCard"
        // followed by P, so each account is asked once.
        boolean isAgree = Hawk.get("isAgreeInputIdCard" + phone, Boolean.FALSE);
        if (!isAgree) {
            DialogFactory.getInstance().showMessageDialog(this,
                    DialogFactory.getInstance().createDialogBean(this, "温馨提示", "您即将进行（配送平台配送）身份认证，平台需收集您的姓名、手机号、身份证号、身份证照片等信息。\n\n收集目的是:确认您是完全行为责任人并且使用本人身份使用（配送平台配送）的服务。", "退出", "同意"), new StartStopListener() {
                        // onStart closes the screen without saving anything, so the dialog appears
                        // again on the next visit.
                        @Override
                        public void onStart() {
                            finish();
                        }

                        @Override
                        public void onStop() {
                            // Storing TRUE here means later visits with the same phone skip the
                            // dialog.
                            Hawk.put("isAgreeInputIdCard" + phone, Boolean.TRUE);
                        }
                    });
        }
    }


    @Override
    public void readIntentData(Bundle bundle) {
        super.readIntentData(bundle);
        // Recovers a fragment the fragment manager kept across recreation, so afterViewsReady can
        // reuse it instead of adding another.
        if (getSupportFragmentManager().findFragmentByTag("register") != null) {
            registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag("register");
        }
    }

    @Override
    public void onDistrictsLoaded(List<DistrictsDataBean> data) {

    }

    @Override
    public void onRegisterSuccessful(RegisterBackBean data) {
        Log.e("TAG", "registerSuccessful: ");
        submitRegister.setWorkerBaseInfoReq(workerBaseInfoReq);
        presenter.submitRegister(submitRegister);
    }

    @Override
    public void onSubmitSuccessful() {
        Log.e("TAG", "submitSuccessful: ");
        showToast("欢迎加入\n您的资料已经提交成功");
        setResult(1008);
        startActivity(new Intent(this, SubmitInfoSuccessfulActivity.class));
        finish();
    }

    @Override
    public void onReferralCodeChecked(WorkerRefcodeCheckRequestBean request) {

    }

    @Override
    public void onImageUploaded(String e) {

    }

    /**
     * Only pages 0 and 1 are handled; in both, d stays gray, and 0 highlights c and i while 1
     * highlights e and h. Any other page leaves the indicators unchanged.
     */
    public final void updateTabs(int page) {
        switch (page) {
            case 0:
                binding.c.setImageResource(R.drawable.ic_cir_green);
                binding.d.setImageResource(R.drawable.ic_cir_gray);
                binding.e.setImageResource(R.drawable.ic_cir_gray);
                binding.i.setTextColor(getResources().getColor(R.color.text_green));
                binding.g.setTextColor(getResources().getColor(R.color.text_black));
                binding.h.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                binding.c.setImageResource(R.drawable.ic_cir_gray);
                binding.d.setImageResource(R.drawable.ic_cir_gray);
                binding.e.setImageResource(R.drawable.ic_cir_green);
                binding.i.setTextColor(getResources().getColor(R.color.text_black));
                binding.g.setTextColor(getResources().getColor(R.color.text_black));
                binding.h.setTextColor(getResources().getColor(R.color.text_green));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored whatever its codes are.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // Request code 18 carries a chosen city. For example, RESULT_OK with a non-empty
            // cityName is forwarded to the fragment, while an empty name is dropped.
            if (requestCode == 18) {
                if (!TextUtils.isEmpty(data.getStringExtra("cityName"))) {
                    handlerSelectedCity(data.getStringExtra("cityName"));
                }
            }
        }
    }

    private void handlerSelectedCity(String citySelect) {
        // The fragment may not exist yet, so the city is forwarded only when one is present.
        if (registerFragment != null) {
            registerFragment.setWorkCity(citySelect);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the back view is handled here; it closes the screen without saving the form.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTabs(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
