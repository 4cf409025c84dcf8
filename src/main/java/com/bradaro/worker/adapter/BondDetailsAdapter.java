/*
 * Renders deposit ledger rows. depositType selects the icon, label, colour and "+ " or "- "
 * prefixed amount through initStuarts, and then the operation time is shown. Codes 1, 4, 5, 6 and
 * 8 are drawn as credits, and codes 2, 3, 7, 9 and 10 as debits. The last row in the data list
 * also gets its own background and hides its line view.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;
import app.util.DateUtil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.WorkerDepositDetailRequestBean;

public class BondDetailsAdapter extends BaseQuickAdapter<WorkerDepositDetailRequestBean.WorkerDepositsBean.ListBean, BondDetailsAdapter.ViewHolder> {

    public BondDetailsAdapter() {
        super(R.layout.item_bond_details);
    }

    /**
     * Same approach as the balance list: one colour resource tints both the label and the amount,
     * and the amount string already carries its sign.
     */
    private void initStuarts(ViewHolder viewHolder, @DrawableRes int drawable, String text, @ColorRes int color, String amount){
        viewHolder.iconIv.setImageDrawable(mContext.getDrawable(drawable));
        viewHolder.title.setText(text);
        viewHolder.title.setTextColor(mContext.getResources().getColor(color));
        viewHolder.amount.setTextColor(mContext.getResources().getColor(color));
        viewHolder.amount.setText(amount);
    }

    @Override
    public void convert(@NonNull ViewHolder viewHolder, WorkerDepositDetailRequestBean.WorkerDepositsBean.ListBean bean) {
        // Credit rows use the income icon with c_3e505a, and debit rows use the withdrawal icon
        // with c_e6001a. For example, type 3 shows 提现 with "- " followed by the amount formatted
        // by AppUtils.formatCentsString. Listing case 8 before case 7 does not change matching.
        switch (bean.getDepositType()){
            case 1:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "线上充值", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 2:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "罚款", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 3:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "提现", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 4:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "线下充值", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 5:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "提现退回", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 6:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "余额添补", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 8:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "平台服务费退回", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 7:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "平台服务费支出", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 9:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "自主投保服务费", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getAmount()));
                break;
            case 10:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "补扣平台服务费", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getAmount()));
                break;
        }
        // Set for every row whatever its type, formatted by DateUtil.formatDateMinute.
        viewHolder.time.setText(DateUtil.formatDateMinute(bean.getOperationTime()));
        // Only the row whose layout position equals the data size minus one gets bg_gb_fff and
        // hides the line view; with 5 items, that is position 4. All other rows get the tran
        // colour and show the line. Both are set on every bind, so reused holders do not carry the
        // last-row style up the list.
        viewHolder.
                setBackgroundRes(R.id.group,
                        viewHolder.getLayoutPosition() == getData().size() - 1 ? R.drawable.bg_gb_fff : R.color.tran)
                .setGone(R.id.line, viewHolder.getLayoutPosition() != getData().size() - 1);
    }

    /**
     * Finds the icon, title, time and amount views once per holder.
     */
    public static class ViewHolder extends BaseViewHolder {

        private final ImageView iconIv;
        private final TextView title;
        private final TextView time;
        private final TextView amount;

        public ViewHolder(View view) {
            super(view);
            iconIv = view.findViewById(R.id.icon_iv);
            title = view.findViewById(R.id.title);
            time = view.findViewById(R.id.time);
            amount = view.findViewById(R.id.amount);
        }
    }

}
