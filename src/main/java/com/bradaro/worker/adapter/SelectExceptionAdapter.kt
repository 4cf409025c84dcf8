/*
 * Lists reason strings with a divider under every row but the last. Only the row equal to
 * selectText shows imgSelect, and setSelect stores the choice and rebinds every row.
 */
package com.bradaro.worker.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R

class SelectExceptionAdapter  (layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, data)   {
    var selectText: String = ""
    fun setSelect(selectText: String) {
        this.selectText = selectText
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder == null || item == null) return
        holder.setText(R.id.tvName, item)
        // Matching is by text, so equal strings in data are all checked together.
        holder.setGone(R.id.imgSelect, selectText == item)
        holder.setGone(R.id.line, holder.layoutPosition != data.size-1)
    }
}
