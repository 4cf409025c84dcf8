/*
 * Renders city wallet ledger entries into the same item_balance_list layout as the worker balance
 * list, so both rely on the same view ids. Each businessType picks credit or debit styling through
 * initStuarts, with the label taken from businessName. Every branch also writes the time and
 * balance, so no row keeps a reused holder's old values. Times here go through
 * formatDateTimeString rather than the minute format used by the balance list.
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
import com.bradaro.worker.bean.CityWalletDetailPageRequestBean;

public class CityWalletListAdapter extends BaseQuickAdapter<CityWalletDetailPageRequestBean.RecordBean.ListBean, CityWalletListAdapter.ViewHolder> {

    public CityWalletListAdapter() {
        super(R.layout.item_balance_list);
    }

    /**
     * Sets the icon, the label, and one colour resource shared by label and amount. The amount
     * string comes in with its sign already attached.
     */
    private void initStuarts(ViewHolder viewHolder, @DrawableRes int drawable, String text, @ColorRes int color, String amount){
        viewHolder.iconIv.setImageDrawable(mContext.getDrawable(drawable));
        viewHolder.title.setText(text);
        viewHolder.title.setTextColor(mContext.getResources().getColor(color));
        viewHolder.amount.setTextColor(mContext.getResources().getColor(color));
        viewHolder.amount.setText(amount);
    }

    @Override
    public void convert(@NonNull ViewHolder viewHolder, CityWalletDetailPageRequestBean.RecordBean.ListBean bean) {
        // Only codes 13, 15 and 19 are credits, and only 7, 17, 18 and 36 are debits. For example,
        // type 18 gets the withdrawal icon, c_e6001a, and "- " before the formatted happenAmount.
        switch (bean.getBusinessType()){
            case 13:
            case 15:
            case 19:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        bean.getBusinessName(), R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                viewHolder.time.setText(DateUtil.formatDateTimeString(bean.getHappenTime()));
                viewHolder.setText(R.id.balance, AppUtils.formatCentsString(bean.getBalanceAmount()));
                break;
            case 7:
            case 17:
            case 18:
            case 36:
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        bean.getBusinessName(), R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                viewHolder.time.setText(DateUtil.formatDateTimeString(bean.getHappenTime()));
                viewHolder.setText(R.id.balance, AppUtils.formatCentsString(bean.getBalanceAmount()));
                break;
            default:
                // Other codes blank the label and amount but still show the time and balance, like
                // the two styled branches.
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "", R.color.c_3e505a,
                        "");
                viewHolder.time.setText(DateUtil.formatDateTimeString(bean.getHappenTime()));
                viewHolder.setText(R.id.balance, AppUtils.formatCentsString(bean.getBalanceAmount()));
                break;
        }
    }

    /**
     * Caches the icon, title, time and amount views. The balance view is set by id through
     * setText.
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
