/*
 * Single-choice list of reason strings: selectItem holds the chosen position, or -1 for none, and
 * a row's check image is selected only when its position matches.
 */
package com.bradaro.worker.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R

class ProsecutionReasonAdapter(layoutResId:Int,data: MutableList<String> ) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId,data) {
    private var selectItem = -1

    @SuppressLint("NotifyDataSetChanged")
    public fun setSelectItem(select: Int){
        selectItem = select
        notifyDataSetChanged()
    }

    fun getSelectItem(): Int {
        return selectItem
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            // Compares with layoutPosition, so with selectItem 2 only the third row shows the
            // chosen state.
            helper.getView<ImageView>(R.id.iv_chosen).isSelected = helper.layoutPosition == selectItem
            helper.setText(R.id.tv_reason, item)
        }
    }
}
