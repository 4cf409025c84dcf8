/*
 * Shows the account error dialog layout as a full activity. The close method takes a View, as an
 * XML onClick handler does, and finishes the activity.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.os.Build;
import android.view.View;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.DialogAccountErrorBinding;

public class WorkerErrorDialogFailActivity extends ProductBaseActivity<DialogAccountErrorBinding> {

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

    }

    @Override
    public boolean isPortraitLocked() {
        // True on every SDK level except exactly Android 8.0 (API 26): false on 26, true on 27.
        return (Build.VERSION.SDK_INT != Build.VERSION_CODES.O);
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.dialog_account_error;
    }

    public void close(View view) {
        finish();
    }
}
