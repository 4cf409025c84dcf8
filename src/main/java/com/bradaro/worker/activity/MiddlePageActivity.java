/*
 * Shows the entry screen with a transparent status bar and light status-bar text. Tapping the
 * login button opens a DialogDriverType dialog through the fragment manager.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.bradaro.worker.R;
import com.bradaro.worker.base.BaseActivity;
import com.bradaro.worker.databinding.ActivityMiddlePageBinding;
import com.bradaro.worker.view.dialog.DialogDriverType;

public class MiddlePageActivity extends BaseActivity<ActivityMiddlePageBinding> implements View.OnClickListener {

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The status bar is made transparent with a light font and no system-window fitting, so
        // the layout draws beneath it.
        ImmersionBar.with(this).statusBarColor(R.color.color_transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        binding.btnLogIn.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_log_in:
                // A fresh dialog is made on each tap.
                DialogDriverType dialogDriverType = new DialogDriverType(this, this);
                dialogDriverType.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public int getDefaultRequestCode() {
        // The layout resource id is returned here, not a request code.
        return R.layout.activity_middle_page;
    }
}
