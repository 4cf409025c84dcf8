/*
 * Binds one row per cancel entry. The only wiring is the cancel icon, and no bean fields are
 * displayed.
 */
package com.bradaro.worker.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderCancelBean;

public class OrderCancelAdapter extends BaseQuickAdapter<OrderCancelBean, OrderCancelAdapter.ViewHolder> {

    public OrderCancelAdapter() {
        super(R.layout.item_order_cancel);
    }

    @Override
    public void convert(ViewHolder helper, OrderCancelBean item) {
        // Registers the icon for child clicks, so the screen's listener learns which row's cancel
        // icon was tapped.
        helper.addOnClickListener(R.id.cancel);
    }

    public static class ViewHolder extends BaseViewHolder {

        private final ImageView cancel;

        public ViewHolder(View view) {
            super(view);
            cancel = view.findViewById(R.id.cancel);
        }
    }
}
