/*
 * Binds one appeal-record row from a FineRecordAppealBean into the same layout that
 * FineAppealAdapter uses. The category label, colour and background come from the type passed to
 * the constructor, not from the item, so every row of one adapter shares that styling.
 * appealStatus chooses the visible time row and the status label, using appealTime and auditTime,
 * and the no-appeal notice is always hidden.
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
import com.bradaro.worker.bean.FineRecordAppealBean;

import java.util.List;

public class FineAppealRecordAdapter extends BaseQuickAdapter<FineRecordAppealBean, BaseViewHolder> {
    /**
     * Category key handed to StatusStyles for every row; it is fixed when the adapter is built.
     */
    int type;

    public FineAppealRecordAdapter(@Nullable List<FineRecordAppealBean> data, int type) {
        super(R.layout.app_item_z_fine_count_new, data);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, FineRecordAppealBean item) {
        helper.addOnClickListener(R.id.tv_order_count);
        // tvNoneAppeal is hidden on every row. The priority icon and the tv_order_count link still
        // appear only when isHoldOrder is "1".
        helper.setText(R.id.tvFineCategory, StatusStyles.labelFor(type))
                .setGone(R.id.imgPriority, "1".equals(item.getIsHoldOrder()))
                .setGone(R.id.tvNoneAppeal, false)
                .setGone(R.id.tv_order_count, "1".equals(item.getIsHoldOrder()))
                .setTextColor(R.id.tvFineCategory, StatusStyles.colorFor(mContext, type))
                .setBackgroundRes(R.id.tvFineCategory, StatusStyles.iconFor(type));

        // Status 1 shows appealTime in the tvShenSuTime pair. Status 2 (rejected, red) shows
        // auditTime in the tvLjsTime pair, and status 3 (success, green) shows it in the
        // tvSuDianTime pair.
        switch (item.getAppealStatus()) {

            case 1:
                helper.setGone(R.id.tvShenSuTime, true)
                        .setGone(R.id.tvShenSuTime2, true)
                        .setGone(R.id.tvSuDianTime, false)
                        .setGone(R.id.tvSuDianTime2, false)
                        .setGone(R.id.tvLjsTime, false)
                        .setGone(R.id.tvLjsTime2, false)
                        .setText(R.id.tvShenSuTime2, DateUtil.formatDateTimeString(item.getAppealTime()))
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
                        .setText(R.id.tvLjsTime2, DateUtil.formatDateTimeString(item.getAuditTime()))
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
                        .setText(R.id.tvSuDianTime2, DateUtil.formatDateTimeString(item.getAuditTime()))
                        .setText(R.id.tvStatus, "申诉成功")
                        .setTextColor(R.id.tvStatus, mContext.getResources().getColor(R.color.app_color_75c117));

                break;

        }

        // Amounts are formatted by AppUtils.formatCentsString with the yuan suffix; the order
        // number is shown unchanged.
        helper.setText(R.id.tvKFMoney, AppUtils.formatCentsString(item.getPenaltyAmount()) + "元")
                .setText(R.id.tvZTKFMoney, AppUtils.formatCentsString(item.getSurplusAmount()) + "元")
                .setText(R.id.tvOderNumber, item.getOrderNo());
        //判断退款金额是否为0；
        if(!TextUtils.isEmpty(item.getReturnAmount()) && Double.parseDouble(item.getReturnAmount())!=0){
            // Reached only when returnAmount is non-empty and parses to a non-zero number, for
            // example "150"; "0.00" falls to the hiding branch, and a non-numeric string makes
            // Double.parseDouble throw.
            helper.setGone(R.id.tv_refund_amount, true)
                    .setGone(R.id.ll_show_refund_amount, true)
                    .setText(R.id.tv_refund_amount, AppUtils.formatCentsString(item.getReturnAmount()) + "元");
        }else{
            // Explicit hiding keeps a recycled row from keeping an earlier refund.
            helper.setGone(R.id.tv_refund_amount, false)
                    .setGone(R.id.ll_show_refund_amount, false);
        }
    }
}
