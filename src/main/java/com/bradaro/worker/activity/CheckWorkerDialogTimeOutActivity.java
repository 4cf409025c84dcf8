/*
 * Shows a timed-out check notice that displays only the punishment amount from the
 * CheckWorkerNotifyBean in the "param" extra, formatted as cents; close finishes the screen.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;

import android.os.Build;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CheckWorkerNotifyBean;
import com.bradaro.worker.databinding.DialogCheckWorkerTimeOutLayoutBinding;

public class CheckWorkerDialogTimeOutActivity extends ProductBaseActivity<DialogCheckWorkerTimeOutLayoutBinding> {

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_check_worker_time_out_layout;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.color_transparent;
    }

    @Override
    public boolean isPortraitLocked() {
        // Returns false only on Android 8.0 (API 26), so portrait locking is skipped there alone.
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        CheckWorkerNotifyBean bean = (CheckWorkerNotifyBean) getIntent().getSerializableExtra("param");

        // getPunishmentAmount is narrowed to int before formatCents, so the amount must fit in an
        // int.
        binding.punishmentText.setText(AppUtils.formatCents(bean.getPunishmentAmount().intValue()));

    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    public void close(View view) {
        finish();
    }

}
