/*
 * Order confirmation screen. It sets the title, keeps a live "length/100" counter for the text in
 * binding.d, treats binding.a and binding.E as exclusive payment toggles, and opens a price
 * breakdown dialog on request.
 */
package com.bradaro.worker.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.dialog.SimpleTextWatcher;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.databinding.ActivityOrderConfirmBinding;
import com.bradaro.worker.view.dialog.DialogForPriceBreakdown;

/**
 * @desc 订单确认页面
 */
public class OrderConfirmActivity extends ProductBaseActivity<ActivityOrderConfirmBinding> {

    public DialogForPriceBreakdown priceBreakdownDialog;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.k.d.setText(getString(R.string.confirm_order));

        //监听输入框字符长度
        binding.d.addTextChangedListener(new SimpleTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing 12 characters shows "12/100". The 100 appears only in the label.
                binding.e.setText(s.length() + "/100");
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void onAliPayClick(View view) {
        // Tapping the selected option again deselects it, so neither option may be selected.
        // Selecting one always clears the other.
        binding.a.setSelected(!binding.a.isSelected());
        if(binding.a.isSelected()){
            binding.E.setSelected(false);
        }
    }

    /**
     * 微信支付
     */
    public void onWechatClick(View view) {
        binding.E.setSelected(!binding.E.isSelected());
        if(binding.E.isSelected()){
            binding.a.setSelected(false);
        }
    }

    /**
     * 价格明细点击事件
     */
    public void onPriceBreakdownClick(View view) {
        // Each click builds a new dialog, and the field keeps only the latest one.
        priceBreakdownDialog = new DialogForPriceBreakdown(this, this);
        priceBreakdownDialog.show();
    }
}
