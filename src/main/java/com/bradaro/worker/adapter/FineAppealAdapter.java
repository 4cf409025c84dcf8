/*
 * Binds one fine-appeal row of app_item_z_fine_count_new from a FineAppealBean. The penalty base
 * type picks the category label, text colour and background through StatusStyles. describeStatus
 * decides whether a notice explaining why no appeal is possible is shown. appealStatus picks which
 * one of three time rows is visible and sets the status label, and the amounts and order number
 * are filled last. Rows are recycled, so each branch sets the visibility of its views explicitly.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;
import app.util.DateUtil;
import app.util.StatusStyles;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.FineAppealBean;

import java.util.List;

public class FineAppealAdapter extends BaseQuickAdapter<FineAppealBean, BaseViewHolder> {

    /**
     * A null list is allowed; BaseQuickAdapter then starts with an empty list.
     */
    public FineAppealAdapter(@Nullable List<FineAppealBean> data) {
        super(R.layout.app_item_z_fine_count_new, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FineAppealBean item) {
        // Makes tv_order_count a child-click target for the adapter's item-child click listener;
        // it can only be tapped while visible, which the next statement ties to isHoldOrder.
        helper.addOnClickListener(R.id.tv_order_count);
        // BaseViewHolder.setGone shows the view for true and sets it GONE for false. The priority
        // icon and order-count link therefore appear only when isHoldOrder is exactly "1"; null or
        // any other value hides them.
        helper.setText(R.id.tvFineCategory, StatusStyles.labelFor(item.getPenaltyBaseType()))
                .setGone(R.id.imgPriority, "1".equals(item.getIsHoldOrder()))
                .setGone(R.id.tv_order_count, "1".equals(item.getIsHoldOrder()))
                .setTextColor(R.id.tvFineCategory, StatusStyles.colorFor(mContext, item.getPenaltyBaseType()))
                .setBackgroundRes(R.id.tvFineCategory, StatusStyles.iconFor(item.getPenaltyBaseType()));
        // describeStatus "1", "2" and "3" each show tvNoneAppeal with its own message, grey for
        // "1" and red for the two limit cases; any other value, null included, hides the notice.
        if ("1".equals(item.getDescribeStatus())) {
            helper.setGone(R.id.tvNoneAppeal, true).setText(R.id.tvNoneAppeal, "申诉通道关闭")
                    .setTextColor(R.id.tvNoneAppeal, mContext.getResources().getColor(R.color.app_color_878b99));
        } else {
            if ("2".equals(item.getDescribeStatus())) {
                helper.setGone(R.id.tvNoneAppeal, true).setText(R.id.tvNoneAppeal, "申诉时间已达上限")
                        .setTextColor(R.id.tvNoneAppeal, mContext.getResources().getColor(R.color.app_color_ff5353));
            } else {
                if ("3".equals(item.getDescribeStatus())) {
                    helper.setGone(R.id.tvNoneAppeal, true).setText(R.id.tvNoneAppeal, "申诉次数已达上限")
                            .setTextColor(R.id.tvNoneAppeal, mContext.getResources().getColor(R.color.app_color_ff5353));
                } else {
                    helper.setGone(R.id.tvNoneAppeal, false);
                }
            }
        }

        // appealStatus leaves one time row visible. 1 shows the tvShenSuTime pair with createTime
        // and a blue in-progress status. 2 shows the tvLjsTime pair with updateTime and a red
        // rejected status. 3 shows the tvSuDianTime pair with updateTime and a green success
        // status.
        switch (item.getAppealStatus()) {

            case 1:
                helper.setGone(R.id.tvShenSuTime, true)
                        .setGone(R.id.tvShenSuTime2, true)
                        .setGone(R.id.tvSuDianTime, false)
                        .setGone(R.id.tvSuDianTime2, false)
                        .setGone(R.id.tvLjsTime, false)
                        .setGone(R.id.tvLjsTime2, false)
                        .setText(R.id.tvShenSuTime2, DateUtil.formatDateTimeString(item.getCreateTime()))
                        .setText(R.id.tvStatus, "申诉中")
                        .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.app_color_4ab3ff));

                break;
            case 2:
                helper.setGone(R.id.tvShenSuTime, false)
                        .setGone(R.id.tvShenSuTime2, false)
                        .setGone(R.id.tvSuDianTime, false)
                        .setGone(R.id.tvSuDianTime2, false)
                        .setGone(R.id.tvLjsTime, true)
                        .setGone(R.id.tvLjsTime2, true)
                        .setText(R.id.tvLjsTime2, DateUtil.formatDateTimeString(item.getUpdateTime()))
                        .setText(R.id.tvStatus, "已驳回")
                        .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.app_color_ff5353));

                break;
            case 3:
                helper.setGone(R.id.tvShenSuTime, false)
                        .setGone(R.id.tvShenSuTime2, false)
                        .setGone(R.id.tvSuDianTime, true)
                        .setGone(R.id.tvSuDianTime2, true)
                        .setGone(R.id.tvLjsTime, false)
                        .setGone(R.id.tvLjsTime2, false)
                        .setText(R.id.tvSuDianTime2, DateUtil.formatDateTimeString(item.getUpdateTime()))
                        .setText(R.id.tvStatus, "申诉成功")
                        .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.app_color_75c117));

                break;

        }

        // Penalty and surplus amounts pass through AppUtils.formatCentsString and get the yuan
        // suffix; the order number is shown as given.
        helper.setText(R.id.tvKFMoney, AppUtils.formatCentsString(item.getPenaltyAmount()) + "元")
                .setText(R.id.tvZTKFMoney, AppUtils.formatCentsString(item.getSurplusAmount()) + "元")
                .setText(R.id.tvOderNumber, item.getOrderNo());
        //判断退款金额是否为0；
        if(!TextUtils.isEmpty(item.getReturnAmount()) && Double.parseDouble(item.getReturnAmount())!=0){
            // returnAmount must be empty or numeric, because Double.parseDouble throws on anything
            // else. "0" or "0.00" parse to zero and hide the refund views, while "150" shows both
            // with the formatted amount.
            helper.setGone(R.id.tv_refund_amount, true)
                    .setGone(R.id.ll_show_refund_amount, true)
                    .setText(R.id.tv_refund_amount, AppUtils.formatCentsString(item.getReturnAmount()) + "元");
        }else{
            // Hiding both views keeps a recycled row from showing the previous item's refund.
            helper.setGone(R.id.tv_refund_amount, false)
                    .setGone(R.id.ll_show_refund_amount, false);
        }

    }
}
