/*
 * Shows an order's progress history as a vertical timeline, one row per step, with its status text
 * and formatted time. Connector lines join the rows, and the first row is highlighted.
 */
package com.bradaro.worker.adapter;

import app.util.DateUtil;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderProcessBean;

import java.util.List;

public class OrderProcessTimeAdapter extends BaseQuickAdapter<OrderProcessBean, BaseViewHolder> {
    public OrderProcessTimeAdapter(@Nullable List<OrderProcessBean> data) {
        super(R.layout.item_order_process_time, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderProcessBean item) {
        // The top connector is hidden on the first row and the bottom one on the last row; with
        // three rows, row 0 lacks the upper line, row 2 lacks the lower one, and a single row
        // shows neither.
        helper.setGone(R.id.line_up, helper.getLayoutPosition() != 0)
                .setGone(R.id.line_down, helper.getLayoutPosition() != getData().size() - 1)
                // 第一个Item提亮
                .setBackgroundRes(R.id.iv_point, helper.getLayoutPosition() == 0 ? R.drawable.bg_white_point : R.drawable.bg_gray_point)
                .setText(R.id.oder_status, item.getTimeTipText())
                .setText(R.id.order_time, DateUtil.formatDateTime(item.getTime()));

        // Row 0 gets white status text and 0.8 time opacity; every other row gets gray text and
        // 0.5.
        helper.setTextColor(R.id.oder_status, helper.getLayoutPosition() == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_gray))
                // 第一个Item提亮
                .setAlpha(R.id.order_time, helper.getLayoutPosition() == 0 ? 0.8f : 0.5f);
    }

}
