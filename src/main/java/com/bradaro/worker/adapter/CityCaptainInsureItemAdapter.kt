/*
 * Binds each insurance-deduction arrears record into a list row showing its amount and date; rows
 * with a null holder or item are left unbound.
 */
package com.bradaro.worker.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.CityCaptainInsureArrearsBean.CityCaptainInsureArrearsRecordResp
import app.util.AppUtils

class CityCaptainInsureItemAdapter(layoutResId: Int, data: List<CityCaptainInsureArrearsRecordResp?>) : BaseQuickAdapter<CityCaptainInsureArrearsRecordResp?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: CityCaptainInsureArrearsRecordResp?) {
        if (helper != null && item != null) {
                // The deduction amount is widened to Long and passed through AppUtils.formatCents,
                // and "元" is appended to the result.
                helper.setText(R.id.tv_debt_amount, AppUtils.formatCents(item.getInsureDeductionAmount().toLong())+"元")
                .setText(R.id.tv_date, item.getInsureDeductionDateStr())
        }
    }

}
