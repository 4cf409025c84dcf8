/*
 * Draws the header of an order plan card: a background chosen by appointment type, a stage label,
 * a 1-based index and a status line. bindItem is the entry point. It sends the status line to
 * showStatus, which picks text by expressStatus, countdown flag, appointment type and creation
 * type. showStatus hands the timed cases to showCountdown. Any status other than WAIT_PICKUP,
 * PICKING or DISTRIBUTION leaves the status line unchanged. The item field is not read by these
 * methods.
 */
package com.bradaro.worker.view

import app.util.DateUtil
import app.util.TextStyler
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewOrderPlanItemTopBinding
import kotlin.math.abs

class OrderPlanViewTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs) {
    var item: OrderListBean? = null
    var bind: ViewOrderPlanItemTopBinding? = null

    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_order_plan_item_top, this, true
        )
    }

    @SuppressLint("SetTextI18n")
    fun showStatus(tvCountdown: TextView, item: OrderListBean) {
        // For each status, countdownTimeFlag == 1 is checked first, then the appointment cases,
        // then a fallback prompt. Help-buy orders get wording about the shop in place of wording
        // about the pickup place.
        when (item.expressStatus) {
            "WAIT_PICKUP" -> if (1 == item.countdownTimeFlag) {
                showCountdown(
                    tvCountdown, item, item.pickDownTime.toLong(),
                    if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) "购买倒计时：" else "取单倒计时："
                )
            } else if (item.appointmentType == 1) {
                if (!TextUtils.isEmpty(item.appointmentTime)) {
                    tvCountdown.text = "请在" + DateUtil.formatSchedule(
                        item.appointmentTime.toLong(),
                        0,
                        ""
                    ) + if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) "前到店购买" else "前取单"
                } else {
                    tvCountdown.text = if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) "请尽快到店购买" else "请尽快到达取单地"
                }
            } else {
                tvCountdown.text = if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) "请尽快到店购买" else "请尽快到达取单地"
            }
            "PICKING" -> if (1 == item.countdownTimeFlag) {
                // For creation type 4, the line shows a queue time from timePicking in place of a
                // countdown. An empty timePicking shows a fixed prompt and returns early.
                if (item.orderCreationType == 4) {
                    if (TextUtils.isEmpty(item.timePicking)) {
                        tvCountdown.text = "请尽快完成购买"
                        return
                    }
                    val startTime = item.timePicking.toLong()
                    val currCount: Long =
                        if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type && item.expressStatus == "PICKING") {
                            abs((System.currentTimeMillis() - startTime).toDouble()).toLong();
                        } else {
                            startTime * 1000
                        }
                    // A result of zero or less writes nothing, so the previous text stays.
                    if (currCount > 0) {
                        tvCountdown.text = "已到店排队： " + DateUtil.formatHmsShort(
                            abs(currCount.toDouble()).toLong()
                        )
                    }
                } else {
                    showCountdown(
                        tvCountdown,
                        item,
                        if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) item.timePicking.toLong() else item.pickDownTime.toLong(),
                        if (item.orderCreationType != 4) "取单倒计时：" else "购买倒计时："
                    )
                }
            } else {
                // Without the countdown flag, the line is cleared in two cases: appointmentType 1
                // with no appointment time, and any appointment type other than 1 or 2.
                if (item.appointmentType == 1) {
                    if (!TextUtils.isEmpty(item.appointmentTime)) {
                        tvCountdown.text = "请在" + DateUtil.formatSchedule(
                            item.appointmentTime.toLong(),
                            0,
                            ""
                        ) + if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) "前购买" else "前取单"
                    } else {
                        tvCountdown.text = ""
                    }
                } else if (item.appointmentType == 2) {
                    tvCountdown.text = if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) "请尽快到店" else "请尽快到达取单地"
                } else {
                    tvCountdown.text = ""
                }
            }
            "DISTRIBUTION" -> if (1 == item.countdownTimeFlag) {
                showCountdown(
                    tvCountdown,
                    item,
                    item.distributionDownTime.toLong(),
                    "送达倒计时："
                )
            } else {
                tvCountdown.text = "请尽快送达收单地"
            }
        }
    }

    /**
     * Turns startTime into milliseconds, then writes txt plus the duration, or the overdue prefix
     * when the value is zero or negative. For a help-buy order in PICKING, startTime is subtracted
     * from the current epoch milliseconds and the absolute difference is used. Otherwise it is
     * multiplied by 1000. For example, startTime 90 gives 90000 and writes txt +
     * formatHmsShort(90000), while -30 gives -30000 and writes the overdue prefix with
     * formatHmsShort(30000).
     */
    @SuppressLint("SetTextI18n")
    fun showCountdown(
        tvCountdown: TextView,
        item: OrderListBean,
        startTime: Long,
        txt: String
    ) {
        val millis =
            if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type && item.expressStatus == "PICKING") {
                abs((System.currentTimeMillis() - startTime).toDouble()).toLong();
            } else {
                startTime * 1000
            }
        if (millis > 0) {
            tvCountdown.text = (txt + DateUtil.formatHmsShort(abs(millis.toDouble()).toLong()))
        } else {
            tvCountdown.text = ("超时：" + DateUtil.formatHmsShort(abs(millis.toDouble()).toLong()))
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(item: OrderListBean?, position: Int) {
        if (null == item || bind == null) return
        // appointmentType 2 selects the yellow background, and every other value selects the
        // default one.
        bind!!.c.setBackgroundResource(if (2 == item.appointmentType) R.mipmap.shape_order_top_bac_yellow else R.mipmap.shape_order_top_bac)
        // WAIT_PICKUP and PICKING share one label. Every other status, including unknown ones,
        // gets the other label.
        if (item.expressStatus == "WAIT_PICKUP" || item.expressStatus == "PICKING") {
            bind!!.b.text = "待取单"
        } else {
            bind!!.b.text = "配送中"
        }

        // position is 0-based, so the first row shows index 1.
        bind!!.a.text = TextStyler.buildOrderIndexText(position + 1)
        showStatus(bind!!.d, item)
    }

}
