/*
 * Shows the payment-complete screen. Back presses are ignored, so completePay is the only way out;
 * it routes to the jumpUrl passed by PayActivity when one is present, then finishes.
 */
package com.bradaro.worker.activity;

import app.util.IntentRouter;

import android.text.TextUtils;
import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityPaySuccessBinding;

/**
 * 支付成功页面
 */
public class PaySuccessActivity extends ProductBaseActivity<ActivityPaySuccessBinding> {
    public String jumpUrl = "";

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // getStringExtra may replace the "" default with null; TextUtils.isEmpty in completePay
        // covers both cases.
        jumpUrl = getIntent().getStringExtra("jumpUrl");
    }

    /**
     * An empty body swallows the back key.
     */
    @Override
    public void onBackPressed() {
//        返回键屏蔽
    }

    public void completePay(View view) {
        if (!TextUtils.isEmpty(jumpUrl)) {
            IntentRouter.jump(this, jumpUrl);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
