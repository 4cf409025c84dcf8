/*
 * Renders city payment records. Each row shows the settled amount with its labels, the creation
 * time, a status line coloured by paymentStatus, and a remark that appears only when present.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;
import app.util.DateUtil;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.CityPaymentDetailPageRequestBean;

public class CityPaymentListAdapter extends BaseQuickAdapter<CityPaymentDetailPageRequestBean.ListBean, BaseViewHolder> {

    public CityPaymentListAdapter() {
        super(R.layout.item_city_payment);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CityPaymentDetailPageRequestBean.ListBean item) {
        baseViewHolder
                .setText(R.id.settleAmount,"打款金额："+ AppUtils.formatCentsString(item.getSettleAmount())+"元")
                .setText(R.id.createTime, DateUtil.formatDateTimeString(item.getPaymentCreateTime()));
        // paymentStatus is compared as a string, so only exactly "2" counts as paid, shown as 打款成功
        // in c_01c08b. Null, other codes and strings such as "02" all show 打款中 in c_3e505a.
        if ("2".equals(item.getPaymentStatus())) {
            baseViewHolder.setTextColor(R.id.paymentStatus,mContext.getResources().getColor(R.color.c_01c08b))
                    .setText(R.id.paymentStatus,"打款成功");
        } else {
            baseViewHolder.setTextColor(R.id.paymentStatus,mContext.getResources().getColor(R.color.c_3e505a))
                    .setText(R.id.paymentStatus,"打款中");
        }
        // The remark text is always set, but its view is visible only when getExamineRemark is
        // non-empty.
        baseViewHolder.setText(R.id.examineRemark,"备注："+item.getExamineRemark())
        .setGone(R.id.examineRemark,!TextUtils.isEmpty(item.getExamineRemark()));
    }
}
