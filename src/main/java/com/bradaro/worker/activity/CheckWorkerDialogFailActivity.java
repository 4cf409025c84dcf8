/*
 * Shows a failed-check notice built from the CheckWorkerNotifyBean in the "param" extra: its
 * commit date, message and punishment amount, on a transparent status bar, with a close action
 * that just finishes the screen.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;

import android.os.Build;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CheckWorkerNotifyBean;
import com.bradaro.worker.databinding.DialogCheckWorkerFailLayoutBinding;

public class CheckWorkerDialogFailActivity extends ProductBaseActivity<DialogCheckWorkerFailLayoutBinding> {

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_check_worker_fail_layout;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.color_transparent;
    }

    /**
     * Portrait locking is requested on every Android version except 8.0 (API 26).
     */
    @Override
    public boolean isPortraitLocked() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        CheckWorkerNotifyBean bean = (CheckWorkerNotifyBean) getIntent().getSerializableExtra("param");

        binding.commitDateText.setText(bean.getCommitDate());
        binding.messageText.setText(bean.getMessage());
        // The amount is narrowed to int before it is formatted as cents, so it must fit in an int.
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
