/*
 * Lists SMS templates for sending, marks one row as selected through selectPosition, and tags
 * default templates in their text view.
 */
package com.bradaro.worker.adapter

import app.util.AppUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.SmartInfoBean
import com.bradaro.worker.view.TagTextView

class SmartSmsSendAdapter(layoutResId: Int, data: MutableList<SmartInfoBean>, private var unit: String) : BaseQuickAdapter<SmartInfoBean, BaseViewHolder>(layoutResId, data) {

    /**
     * -1 means nothing is selected yet. Setting this value and rebinding moves the highlight.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder?, item: SmartInfoBean) {
        holder?.run {
            addOnClickListener(R.id.item_smart_sms_select)
            // A bound default item claims the selection only while nothing is selected, so a
            // choice already made is never replaced by the default here.
            if (selectPosition == -1 && item.isDefault == 1) {
                selectPosition = layoutPosition
            }
            setText(R.id.item_smart_sms_price, AppUtils.formatCentsString(item.smsPrice) + "元/" + unit)
                    .getView<ImageView>(R.id.item_smart_sms_select).isSelected = selectPosition == layoutPosition
            val tagTextView = getView<TagTextView>(R.id.item_smart_sms_info)
            if (item.isDefault == 1) {
                tagTextView.setTagText(item.smsTemplateContent, "默认")
            } else {
                tagTextView.text = item.smsTemplateContent
            }
        }
    }
}
