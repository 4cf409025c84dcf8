/*
 * Lists vehicle type names with a divider under every row but the last, and checks the row
 * matching the worker's vehicleType.
 */
package com.bradaro.worker.adapter

import android.widget.ImageView
import app.session.UserSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R

class SelectCarAdapter   (layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String?, BaseViewHolder>(layoutResId, data)  {

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder == null || item == null) return
        holder.setText(R.id.itemName, item)
        holder.setGone(R.id.line, holder.layoutPosition != data.size - 1)
        val index = UserSession.getInstance().workerInfo?.vehicleType ?: 0
        // vehicleType indexes into data, with 9 mapped to position 7 and a missing value to 0. For
        // example, 9 checks the row whose text equals data[7].
        holder.getView<ImageView>(R.id.imgFlag).isSelected = item == data.get(if (index == 9) 7 else index)
    }
}
