/*
 * Shows a list of cancel options and moves binding.d clear of the soft keyboard. afterViewsReady
 * fills the adapter with six empty OrderCancelBean entries, lays them out vertically in binding.c
 * and registers the activity as the adapter's child-click listener. Tapping a row's cancel child
 * flips that view's selected state. A keyboard watcher sets binding.d's bottom margin when the
 * keyboard opens and sets it back to zero when it closes.
 */
package com.bradaro.worker.activity;

import util.AppContextHolder;
import app.util.DensityHelper;
import app.util.KeyboardWatcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradaro.worker.R;
import com.bradaro.worker.adapter.OrderCancelAdapter;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.OrderCancelBean;
import com.bradaro.worker.databinding.ActivityOrderCancelBinding;

import java.util.ArrayList;

/**
 * @desc 订单取消页面
 */
public class OrderCancelActivity extends ProductBaseActivity<ActivityOrderCancelBinding> implements BaseQuickAdapter.OnItemChildClickListener {

    public OrderCancelAdapter adapter;
    public ArrayList<OrderCancelBean> orders;
    /**
     * Both keyboard callbacks overwrite this field with binding.d's current params, so it only
     * ever holds the params from the last keyboard change.
     */
    public LinearLayout.LayoutParams layoutParams;

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_order_cancel;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        binding.b.d.setText(getString(R.string.cancel_order));

        orders = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            OrderCancelBean order = new OrderCancelBean();
            orders.add(order);
        }
        adapter = new OrderCancelAdapter();
        adapter.addData(orders);
        binding.c.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));
        binding.c.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        KeyboardWatcher.attach(this, new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // The cast requires binding.d's parent to be a LinearLayout, otherwise it throws
                // ClassCastException.
                layoutParams = (LinearLayout.LayoutParams) binding.d.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.d.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                layoutParams = (LinearLayout.LayoutParams) binding.d.getLayoutParams();
                // The 266 is scaled to pixels. For example, a scale of 3.0 gives a bottom margin
                // of 798 px.
                layoutParams.setMargins(0, 0, 0, (int) (DensityHelper.getScale() * 266));
                binding.d.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        if (view.getId() == R.id.cancel) {
            // The clicked view already has this id, so findViewById returns the view itself, cast
            // to ImageView.
            ImageView iv = view.findViewById(R.id.cancel);
            boolean iv_selected = iv.isSelected();
            iv.setSelected(!iv_selected);
        }
    }
}
