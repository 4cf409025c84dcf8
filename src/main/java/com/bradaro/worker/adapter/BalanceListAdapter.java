/*
 * Renders wallet ledger entries. Each entry's businessType becomes an icon, a label, a colour and
 * a signed amount, and then the time and balance amount are filled in. Types 1 to 10 have fixed
 * labels written in the switch. The grouped codes below take their label from the entry's
 * businessTypeName. Credits and debits differ only in icon, colour resource and the "+ " or "- "
 * prefix, all applied through initStuarts, and unlisted types end up with a blank label and
 * amount.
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
import com.bradaro.worker.bean.WorkerWalletDetailPageRequestBean;

public class BalanceListAdapter extends BaseQuickAdapter<WorkerWalletDetailPageRequestBean.RecordBean.ListBean, BalanceListAdapter.ViewHolder> {

    public BalanceListAdapter() {
        super(R.layout.item_balance_list);
    }

    /**
     * Applies one entry's look in a single call. One colour resource tints both the label and the
     * amount, so the two always match. The amount arrives already signed and formatted, and an
     * empty string leaves the amount view blank.
     */
    private void initStuarts(ViewHolder viewHolder, @DrawableRes int drawable, String text, @ColorRes int color, String amount){
        viewHolder.iconIv.setImageDrawable(mContext.getDrawable(drawable));
        viewHolder.title.setText(text);
        viewHolder.title.setTextColor(mContext.getResources().getColor(color));
        viewHolder.amount.setTextColor(mContext.getResources().getColor(color));
        viewHolder.amount.setText(amount);
    }

    @Override
    public void convert(@NonNull ViewHolder viewHolder, WorkerWalletDetailPageRequestBean.RecordBean.ListBean bean) {
        // The sign comes from the type, not from happenAmount, which is printed after the prefix
        // exactly as formatCentsString returns it. For example, type 2 draws the withdrawal icon
        // with label 余额提现, colour c_e6001a and "- " before the amount, while type 4 draws the
        // income icon with c_3e505a and "+ ".
        switch (bean.getBusinessType()){
            case 1://订单收入
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "订单收入", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 2://余额提现
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "余额提现", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 3://在线惩罚
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "在线惩罚", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 4://提现退回
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "提现退回", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 5://在线奖励
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "在线奖励", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 6://系统奖励
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "系统奖励", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 7://系统惩罚
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "系统惩罚", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 8://惩罚退回
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "惩罚退回", R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 9://平台服务费
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "平台服务费", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            case 10://转单付费
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        "转单付费", R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            // income types labelled with the server-provided name
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 18:
            case 19:
            case 22:
            case 24:
            case 33:
            case 34:
            case 40:
                // Styled exactly like type 1, with only the label source differing, so a new
                // income code needs just another case label above.
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        bean.getBusinessTypeName(), R.color.c_3e505a,
                        "+ " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            // expense types labelled with the server-provided name
            case 16:
            case 17:
            case 20:
            case 21:
            case 23:
            case 25:
            case 26:
            case 27:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 41:
            case 42:
                // Styled exactly like type 2, so a new expense code needs just another case label
                // above.
                initStuarts(viewHolder,
                        R.drawable.ft_icon_balance_withdrawal_white,
                        bean.getBusinessTypeName(), R.color.c_e6001a,
                        "- " + AppUtils.formatCentsString(bean.getHappenAmount()));
                break;
            default:
                // Unlisted codes still overwrite the icon, label, colour and amount, with empty
                // label and amount, so a reused holder does not show an earlier entry's values.
                initStuarts(viewHolder,
                        R.drawable.ft_icon_order_income_white,
                        "", R.color.c_3e505a,
                        "");
                break;
        }
        // Set after the switch so every type, unlisted ones included, shows its time (via
        // DateUtil.formatDateMinute) and its balance amount.
        viewHolder.time.setText(DateUtil.formatDateMinute(bean.getHappenTime()));
        viewHolder.setText(R.id.balance, AppUtils.formatCentsString(bean.getBalanceAmount()));
    }

    /**
     * Caches the four views whose content depends on the type. The balance view is reached through
     * setText by id instead.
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
