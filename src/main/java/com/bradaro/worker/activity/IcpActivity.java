/*
 * Shows the ICP filing screen: a back button that closes it, a copy action that puts the content
 * text on the clipboard and confirms with a toast, and an action that opens the public filing site
 * in the browser.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;

import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityIcpBinding;

public class IcpActivity extends ProductBaseActivity<ActivityIcpBinding> {

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_icp;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.toolbarLayout.titleView.setText("ICP备案");
        binding.toolbarLayout.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Its single View parameter matches Android's click-handler signature, as does seeIcp's.
     */
    public void copy(View view) {
        AppUtils.copyToClipboard(IcpActivity.this, binding.contentText.getText().toString());
        showToast("复制成功");
    }

    public void seeIcp(View view) {
        AppUtils.openBrowser(this, "https://beian.miit.gov.cn");
    }
}
