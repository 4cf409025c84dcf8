/*
 * Shows order details as name and value pairs, one pair per row.
 */
package com.bradaro.worker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderDetailsItemBean;

import java.util.List;

public class OrderDetailsItemAdapter extends BaseQuickAdapter<OrderDetailsItemBean, BaseViewHolder> {

    public OrderDetailsItemAdapter(List<OrderDetailsItemBean> data) {
        super(R.layout.adapter_order_details_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailsItemBean item) {
        // Both texts are copied straight from the bean, with no formatting.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.value, item.getValue());
    }

}
