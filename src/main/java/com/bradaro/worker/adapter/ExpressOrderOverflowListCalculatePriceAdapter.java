/*
 * Lists price plans, showing each plan's name and its worker amount formatted by
 * AppUtils.formatCentsString. The holder finds the two text views once, and convert only writes
 * strings into them.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.ExpressOrderOverflowListBean;

public class ExpressOrderOverflowListCalculatePriceAdapter extends BaseQuickAdapter<ExpressOrderOverflowListBean, ExpressOrderOverflowListCalculatePriceAdapter.ViewHolder> {

    public ExpressOrderOverflowListCalculatePriceAdapter() {
        super(R.layout.item_facebackagecalculateprice);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolder viewHolder, ExpressOrderOverflowListBean bean) {
        // A null or empty plan name becomes an empty string, which also clears text left by a
        // reused holder.
        viewHolder.planName.setText(TextUtils.isEmpty(bean.getPlanName())?"":bean.getPlanName());
        // The amount is formatted only when workerAmount is non-empty, so formatCentsString never
        // receives null or an empty string. Otherwise the view is cleared.
        viewHolder.amount.setText(!TextUtils.isEmpty(bean.getWorkerAmount())? AppUtils.formatCentsString(bean.getWorkerAmount()):"");
    }

    public static class ViewHolder extends BaseViewHolder{

        private final TextView planName;
        private final TextView amount;

        public ViewHolder(View view) {
            super(view);
            planName = view.findViewById(R.id.plan_name);
            amount = view.findViewById(R.id.amount);
        }
    }

}
