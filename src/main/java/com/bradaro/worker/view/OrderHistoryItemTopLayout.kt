/*
 * Draws the header of an order-history row. The init block inflates the bound layout, and setValue
 * sets the backgrounds from appointmentType, then a status label and a formatted completion or
 * cancellation time. Only "RECEIVED" counts as completed; every other expressStatus, null
 * included, is shown as cancelled.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.util.DateUtil
import com.bradaro.worker.R
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewOrderHistoryItemTopBinding

class OrderHistoryItemTopLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    var bind: ViewOrderHistoryItemTopBinding? = null
    var item: OrderListBean? = null

    init {
        val fromContext = LayoutInflater.from(context)
        bind =
            DataBindingUtil.inflate(fromContext, R.layout.view_order_history_item_top, this, true)
    }

    /**
     * status :
     * RECEIVED 显示已完成
     * 其他 显示已取消
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: OrderListBean?) {
        // A null bean or binding returns without touching anything, so the row keeps whatever it
        // showed before.
        if (bean == null || bind == null) return
        // This uses the same appointmentType 2 rule as the details header: yellow tag and urgent
        // background for 2, white and normal for all other values.
        bind!!.tvTag.setBackgroundResource(if (2 == bean.appointmentType) R.mipmap.btn_bg_yellow_20dp else R.mipmap.btn_bg_white_20dp)
        bind!!.topLayout.setBackgroundResource(if (2 == bean.appointmentType) R.mipmap.bg_order_top_urgent else R.mipmap.bg_order_top_normal)
        val isReceived = "RECEIVED" == bean.expressStatus
        if (isReceived) {
            bind!!.tvStatus.text = "已完成"
            // A null or empty timeComplete clears the time label. Any other value must parse as a
            // Long, or toLong throws.
            if (bean.timeComplete == null || bean.timeComplete!!.isEmpty()) {
                bind!!.tvTime.text = ""
            } else
                bind!!.tvTime.text = DateUtil.formatSchedule(bean.timeComplete.toString().toLong(), 0, "")
        } else {
            bind!!.tvStatus.text = "已取消"
            // timeCancel follows the same rule as timeComplete: empty clears the label, and
            // anything else must be numeric.
            if (bean.timeCancel == null || bean.timeCancel!!.isEmpty()) {
                bind!!.tvTime.text = ""
            } else
                bind!!.tvTime.text = DateUtil.formatSchedule(bean.timeCancel.toString().toLong(), 0, "")

        }
    }
}
