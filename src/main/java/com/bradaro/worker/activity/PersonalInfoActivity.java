/*
 * Shows the worker's profile and links to screens that edit parts of it. afterViewsReady builds
 * the presenter and points five rows at onClick. onResume asks the presenter to load the profile,
 * which comes back through showWorkerInfo. That method fills the views and caches the bean in
 * UserSession. The phone and password screens read the phone from that cached bean, and a vehicle
 * pick goes to the presenter for update.
 */
package com.bradaro.worker.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.presenter.WorkerInfoPresenter;
import app.session.UserSession;
import app.util.AppUtils;
import app.util.DateUtil;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityPersonalInfoBindingImpl;
import com.bradaro.worker.view.DialogForCarList;

import worker.view.PersonalInfoView;

public class PersonalInfoActivity extends ProductBaseActivity<ActivityPersonalInfoBindingImpl> implements PersonalInfoView, View.OnClickListener {

    public WorkerInfoPresenter presenter;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter must exist before onResume calls it. setView lets its results reach
        // showWorkerInfo.
        presenter = new WorkerInfoPresenter(this);
        presenter.setView(this);
        binding.llEmergencyContact.setOnClickListener(this);
        binding.llChangePhone.setOnClickListener(this);
        binding.llChangePwd.setOnClickListener(this);
        binding.llPhotoInfo.setOnClickListener(this);
        binding.llVehicleType.setOnClickListener(this);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void showWorkerInfo(WorkerInfoBean workerInfoBean) {
        // A null bean leaves the screen as it is.
        if (workerInfoBean != null) {
            // The bean is cached so onClick can read the phone number for the change-phone and
            // password screens.
            UserSession.INSTANCE.getInstance().setWorkerInfo(workerInfoBean);
            binding.tvNickName.setText(workerInfoBean.getNickName());
            binding.tvIdCard.setText(AppUtils.maskIdCard(workerInfoBean.getIdentityCardNo()));
            // Gender 1 shows male and 2 shows female; any other value leaves the previous text.
            if ("1".equals(workerInfoBean.getGender())) {
                binding.tvGender.setText("男");
            } else if ("2".equals(workerInfoBean.getGender())) {
                binding.tvGender.setText("女");
            }
            // Phone and create time are set only when non-empty, so an empty value keeps what was
            // shown. The other fields are set unconditionally.
            if (!TextUtils.isEmpty(workerInfoBean.getPhone())) {
                binding.tvPhone.setText(workerInfoBean.getPhone());
            }
            binding.tvWorkCity.setText(workerInfoBean.getWorkCity());
            binding.tvAccountNo.setText(workerInfoBean.getAccountNo());
            binding.tvAgentName.setText(workerInfoBean.getAgentName());
            if (!TextUtils.isEmpty(workerInfoBean.getCreateTime())) {
                // createTime must be a numeric string, because Long.parseLong throws on anything
                // else.
                binding.tvCreateTime.setText(DateUtil.formatDate(Long.parseLong(workerInfoBean.getCreateTime())));
            }
            // The listener is replaced on each load and captures that load's bean, so a tap dials
            // the latest contact number.
            binding.tvContactNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialPhone(workerInfoBean.getContactNumber());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The cases match the ll_ layouts that the listeners are set on.
        switch (v.getId()) {
            // Request code 1000 is the only one onActivityResult handles; a RESULT_OK return
            // reloads the profile.
            case R.id.ll_photo_info:
                // 我的照片信息
                startActivityForResult(new Intent(this, MyPhotoInfoActivity.class), 1000);
                break;
            // Code 999 has no branch in onActivityResult, so the refresh comes from onResume when
            // this screen returns.
            case R.id.ll_emergency_contact:
                // 编辑紧急联系人
                startActivityForResult(new Intent(this, UpdateEmergencyContactActivity.class), 999);
                break;
            // This reads the cached bean, so showWorkerInfo must have stored one first; the
            // password case below relies on it too.
            case R.id.ll_change_phone:
                // 修改手机号
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtra("phone", UserSession.INSTANCE.getInstance().getWorkerInfo().getPhone());
                startActivity(intent);
                break;
            case R.id.ll_change_pwd:
                // 修改密码
                Intent pwdIntent = new Intent(this, SetNewPwdActivity.class);
                pwdIntent.putExtra("phone", UserSession.INSTANCE.getInstance().getWorkerInfo().getPhone());
                startActivity(pwdIntent);
                break;
            case R.id.ll_vehicle_type:
                // 选择车型
                showCarListDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the foreground, including after any launched
        // screen closes.
        presenter.loadWorkerInfo();
    }

    public void showCarListDialog() {
        // A new dialog is made on each call, and its listener is attached after show. A chosen
        // type goes straight to updateVehicleType.
        DialogForCarList carListDialog = new DialogForCarList(this);
        carListDialog.show();
        carListDialog.setListener(new DialogForCarList.CarSelectListener() {
            @Override
            public void onCarSelected(int type) {
                presenter.updateVehicleType(type);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1000) {
            presenter.loadWorkerInfo();
        }
    }
}
