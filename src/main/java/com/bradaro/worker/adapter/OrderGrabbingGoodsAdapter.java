/*
 * Lists goods names as plain text rows, with a separator line on some rows.
 */
package com.bradaro.worker.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;

import java.util.List;

public class OrderGrabbingGoodsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OrderGrabbingGoodsAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_order_grabbing_goods, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The separator is shown on every row except the one at layout position 0.
        helper.setText(R.id.grabbing_goods_name, item)
                .setGone(R.id.grabbing_goods_line, helper.getLayoutPosition() != 0);
    }
}
