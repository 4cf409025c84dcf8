/*
 * Lists SMS templates with their price per typeUnit and a default marker, and registers each row's
 * select icon as a child click target.
 */
package com.bradaro.worker.adapter

import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.SmartInfoBean

class SmartSmsAdapter(layoutResId: Int, data: MutableList<SmartInfoBean>, var typeUnit: String) : BaseQuickAdapter<SmartInfoBean, BaseViewHolder>(layoutResId, data) {

    var defaultPosition = 0

    override fun convert(holder: BaseViewHolder?, item: SmartInfoBean) {
        holder?.run {
            addOnClickListener(R.id.item_smart_sms_select)
            setText(R.id.item_smart_sms_info, item.smsTemplateContent)
                    .setText(R.id.item_smart_sms_price, AppUtils.formatCentsString(item.smsPrice) + "元/" + typeUnit)
                    .setImageResource(R.id.item_smart_sms_select, if (item.isDefault == 1) R.mipmap.dark_select else R.mipmap.dark_no_select)
                    .setText(R.id.item_smart_default, if (item.isDefault == 1) "默认" else "设为默认")
            // defaultPosition keeps the layoutPosition of the most recently bound default item. It
            // is only written during binding and never reset, so it stays 0 until such a row is
            // bound.
            if (item.isDefault == 1) {
                defaultPosition = layoutPosition
            }
        }
    }
}
