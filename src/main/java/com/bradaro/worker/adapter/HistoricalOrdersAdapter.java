package com.bradaro.worker.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.HistoricalOrdersBean;

public class HistoricalOrdersAdapter extends BaseQuickAdapter<HistoricalOrdersBean, HistoricalOrdersAdapter.ViewHolder> {


    public HistoricalOrdersAdapter() {
        super(R.layout.item_historical_orders);
    }

    @Override
    public void convert(ViewHolder helper, HistoricalOrdersBean item) {
        // Only the card at adapter position 2 hides the pay button. Every other card shows it,
        // so a recycled holder does not keep its earlier visibility.
        if (helper.getAdapterPosition() == 2) {
            helper.payBtn.setVisibility(View.GONE);
        } else {
            helper.payBtn.setVisibility(View.VISIBLE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        private final TextView payBtn;

        public ViewHolder(View view) {
            super(view);
            payBtn = view.findViewById(R.id.pay_btn);
        }
    }

}
