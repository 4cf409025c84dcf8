/*
 * Lists strings in tvContent and shows imgFlag only on a row whose text equals selectText.
 * setSelect replaces that text and rebinds all rows, and null items are skipped.
 */
package com.bradaro.worker.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R

class  SelectIndexExceptionAdapter  (layoutResId: Int, data: MutableList<String?>) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, data)  {
    var selectText: String = ""
    fun setSelect(selectText: String) {
        this.selectText = selectText
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder == null || item == null) return
        holder.setText(R.id.tvContent, item)
        // Matching is by text, so rows with equal strings are flagged together.
        holder.setGone(R.id.imgFlag, selectText == item)
    }
}
