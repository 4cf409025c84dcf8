/*
 * Order details screen. It sets the title text on binding.i.d and opens OrderCancelActivity when
 * cancel is clicked.
 */
package com.bradaro.worker.activity;

import android.view.View;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityOrderDetailsBinding;

/**
 * @desc 订单详情页面
 */
public class OrderDetailsActivity extends ProductBaseActivity<ActivityOrderDetailsBinding> {
    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_details;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.i.d.setText(getString(R.string.order_details));
    }

    /**
     * 订单取消点击事件
     */
    public void onOrderCancelClick(View view) {
        // Opens the cancel screen with no extras, so it gets no order number.
        openActivity(OrderCancelActivity.class);
    }
}
