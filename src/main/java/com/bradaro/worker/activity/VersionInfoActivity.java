/*
 * Shows an info page filled once from the cached worker record and the device: real name, phone,
 * the current date and time from DateUtil, the app version name and the device model.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import util.DensityUtil;
import app.util.DateUtil;

import android.annotation.SuppressLint;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityVersionInfoBinding;

import app.session.UserSession;

public class VersionInfoActivity extends ProductBaseActivity<ActivityVersionInfoBinding> {

    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // Reads the worker record from UserSession without a null check, so the session must
        // already hold worker info when this screen opens.
        WorkerInfoBean infoBean = UserSession.INSTANCE.getInstance().getWorkerInfo();
        binding.tvRealName.setText(infoBean.getRealName());
        binding.tvPhone.setText(infoBean.getPhone());
        binding.tvTime.setText(DateUtil.formatNowDateTime());
        binding.tvVersion.setText(DensityUtil.getVersionName(this));
        binding.tvDeviceModel.setText(DensityUtil.getDeviceModel(this));

    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_version_info;
    }
}
