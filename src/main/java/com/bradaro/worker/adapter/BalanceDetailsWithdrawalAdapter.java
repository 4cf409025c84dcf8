/*
 * Shows the steps of one withdrawal as a list of CapitalRecordDto rows, while the detail bean
 * given to the constructor supplies figures for the whole withdrawal. Position 0 gets its own
 * title colour, a background chosen by withdrawStatus and an optional fee breakdown. Every other
 * row gets the success background. The views with ids top and end are hidden on the first and last
 * rows.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;
import app.util.DateUtil;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.WorkerWalletDetailInfoRequestBean;

public class BalanceDetailsWithdrawalAdapter extends BaseQuickAdapter<WorkerWalletDetailInfoRequestBean.CapitalRecordDto, BalanceDetailsWithdrawalAdapter.ViewHolder> {

    /**
     * Detail of the whole withdrawal. convert must read it as this.bean, because its parameter
     * also named bean is the row record and hides this field.
     */
    WorkerWalletDetailInfoRequestBean bean;

    public BalanceDetailsWithdrawalAdapter(WorkerWalletDetailInfoRequestBean bean) {
        super(R.layout.item_withdrawal_rec);
        this.bean = bean;
    }

    @Override
    public void convert(@NonNull ViewHolder viewHolder, WorkerWalletDetailInfoRequestBean.CapitalRecordDto bean) {
        // Styling depends on where the row sits, so the position is read at bind time. With a
        // single item, pos is both 0 and getItemCount() - 1, so both top and end are hidden.
        final int pos = viewHolder.getAdapterPosition();
        viewHolder.top.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        viewHolder.end.setVisibility(pos == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        viewHolder.title.setTextColor(mContext.getResources().getColor(pos == 0 ? R.color.c_3e505a :R.color.c_191E1C));
        viewHolder.title.setText(bean.getTitleX());
        viewHolder.titleTime.setText(DateUtil.formatDateTimeString(bean.getProcessTime()));
        if (pos == 0){
            // Status 4 gets the fail background and no fee breakdown. Any other status on the
            // first row gets the checking background.
            if (bean.getWithdrawStatus() != 4){
                // The breakdown appears only when the fee string is non-empty and parses to a
                // positive long: "200" shows it, while "0" or "" hides it. A string that is not an
                // integer makes Long.parseLong throw.
                boolean expand = !TextUtils.isEmpty(this.bean.getWithdrawFee()) && Long.parseLong(this.bean.getWithdrawFee()) > 0;
                viewHolder.setGone(R.id.withdrawal_group, expand);
                if (expand){
                    viewHolder.setText(R.id.actual_arrival, AppUtils.formatCentsString(this.bean.getActualWithdrawAmount()) + "元");
                    viewHolder.setText(R.id.service_charge, AppUtils.formatCentsString(this.bean.getWithdrawFee()) + "元");
                }
                viewHolder.titleBg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_billw_checking));
            } else {
                viewHolder.setGone(R.id.withdrawal_group, false);
                viewHolder.titleBg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_billw_fail));
            }
        } else {
            // Each branch sets the group's visibility and the background, because holders are
            // reused and would otherwise keep what an earlier row set.
            viewHolder.setGone(R.id.withdrawal_group, false);
            viewHolder.titleBg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_billw_success));
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        private final TextView titleBg;
        private final TextView title;
        private final TextView titleTime;
        private final TextView end;
        private final TextView top;

        public ViewHolder(View view) {
            super(view);
            titleBg = view.findViewById(R.id.title_bg);
            title = view.findViewById(R.id.title);
            titleTime = view.findViewById(R.id.title_time);
            end = view.findViewById(R.id.end);
            top = view.findViewById(R.id.top);
        }
    }

}
