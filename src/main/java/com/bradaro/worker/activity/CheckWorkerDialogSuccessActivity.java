/*
 * Shows a check-passed notice with only the commit date from the CheckWorkerNotifyBean in the
 * "param" extra, on a transparent status bar, portrait-locked except on Android 8.0 (API 26), with
 * a close action that finishes it.
 */
package com.bradaro.worker.activity;

import android.os.Build;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.CheckWorkerNotifyBean;
import com.bradaro.worker.databinding.DialogCheckWorkerSuccessLayoutBinding;

public class CheckWorkerDialogSuccessActivity extends ProductBaseActivity<DialogCheckWorkerSuccessLayoutBinding> {

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_check_worker_success_layout;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.color_transparent;
    }

    @Override
    public boolean isPortraitLocked() {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        CheckWorkerNotifyBean bean = (CheckWorkerNotifyBean) getIntent().getSerializableExtra("param");

        binding.commitDateText.setText(bean.getCommitDate());

    }

    /**
     * Reports the status bar as disabled for this dialog-styled screen.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    public void close(View view) {
        finish();
    }

}
