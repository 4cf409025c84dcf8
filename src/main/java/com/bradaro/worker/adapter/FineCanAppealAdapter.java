/*
 * Binds one penalty row that can still be appealed or paid, using the app_item_z_fine_can_we_count
 * layout. The int passed to the constructor changes behaviour: only 0 allows the priority icon and
 * order-count link, and 2 relabels the action button as a payment action. The action button
 * appears only while a non-zero surplus remains, and the refund row only for a non-zero return
 * amount.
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
import com.bradaro.worker.bean.FineCanAppealBean;

import java.util.List;

public class FineCanAppealAdapter extends BaseQuickAdapter<FineCanAppealBean, BaseViewHolder> {
    /**
     * Mode from the constructor. 0 shows hold-order markers and 2 labels the action as payment;
     * other values get the appeal label and no markers.
     */
    int type;

    public FineCanAppealAdapter(int aFineAppealFrom, @Nullable List<FineCanAppealBean> data) {
        super(R.layout.app_item_z_fine_can_we_count, data);
        this.type = aFineAppealFrom;
    }

    @Override
    public void convert(BaseViewHolder helper, FineCanAppealBean item) {
        // Both the action button and the order-count link are child-click targets, and the
        // child-click callback receives the clicked view, whose id tells the two apart.
        helper.addOnClickListener(R.id.go_to_can_appeal);
        helper.addOnClickListener(R.id.tv_order_count);

        helper.setText(R.id.tvFineCategory, StatusStyles.labelFor(item.getPenaltyBaseType()))
                .setGone(R.id.imgPriority, "1".equals(item.getIsHoldOrder()) && type==0)
                .setGone(R.id.tv_order_count, "1".equals(item.getIsHoldOrder()) && type==0)
                .setTextColor(R.id.tvFineCategory, StatusStyles.colorFor(mContext, item.getPenaltyBaseType()))
                .setBackgroundRes(R.id.tvFineCategory, StatusStyles.iconFor(item.getPenaltyBaseType()));

        helper.setText(R.id.tvKFMoney, AppUtils.formatCentsString(item.getPenaltyAmount()) + "元")
                .setText(R.id.tvFaKFTime, DateUtil.formatDateTimeString(item.getPenaltyTime()))
                .setText(R.id.tvZTKFMoney, AppUtils.formatCentsString(item.getSurplusAmount()) + "元")

                .setText(R.id.tvOderNumber, item.getOrderNo());


        // An empty surplus, or one that parses to zero such as "0.00", hides the action button. A
        // non-numeric surplus makes Double.parseDouble throw.
        if (TextUtils.isEmpty(item.getSurplusAmount())||Double.parseDouble(item.getSurplusAmount())==0){
            helper.setGone(R.id.go_to_can_appeal, false);
        }else{
            helper.setGone(R.id.go_to_can_appeal, true)
                    .setText(R.id.go_to_can_appeal, type == 2 ? "去支付" : "去申诉");

        }

        if(!TextUtils.isEmpty(item.getReturnAmount()) && Double.parseDouble(item.getReturnAmount())!=0){
            helper.setGone(R.id.tv_refund_amount, true)
                    .setGone(R.id.ll_show_refund_amount, true)
                    .setText(R.id.tv_refund_amount, AppUtils.formatCentsString(item.getReturnAmount()) + "元");
        }else{
            helper.setGone(R.id.tv_refund_amount, false)
                    .setGone(R.id.ll_show_refund_amount, false);
        }

    }
}
