/*
 * Shows a fixed layout; its only action, onCallPhoneClick, just closes the activity.
 */
package com.bradaro.worker.activity;

import com.bradaro.worker.R;
import android.annotation.SuppressLint;
import android.view.View;

import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityOrderTakeMaxBinding;

public class OrderTakeMaxActivity extends ProductBaseActivity<ActivityOrderTakeMaxBinding> {
    @SuppressLint("SetTextI18n")
    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
    }

    /**
     * Only finishes the activity; nothing else happens on this click.
     */
    public void onCallPhoneClick(View view) {
        finish();
    }


    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_take_max;
    }
}
