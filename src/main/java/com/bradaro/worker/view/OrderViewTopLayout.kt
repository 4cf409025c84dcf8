/*
 * Fills the header strip of an order item: background styles chosen by appointmentType, a status
 * title, a service-time badge and a timer line. setValue is the data-binding entry point. It sets
 * the styles and the title, then calls updateStatusText. That method picks the badge text from the
 * appointment type, then picks the timer text from expressStatus and countdownTimeFlag. It hands
 * live countdowns to setCountdownText, which turns a numeric string into "label：h:m:s" or a
 * timeout label.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.DataBindingUtil
import app.util.DateUtil
import com.bradaro.worker.R
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewOrderItemTopBinding
import kotlin.math.abs

@BindingMethods(
    BindingMethod(type = OrderViewTopLayout::class, attribute = "setValue", method = "setValue"),
)
class OrderViewTopLayout : RelativeLayout {

    var bind: ViewOrderItemTopBinding?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_order_item_top, this, true)
    }

    var item: OrderListBean? = null


    /**
     * Converts seconds to milliseconds and shows the label with the formatted time when the result
     * is positive, otherwise the timeout label with the magnitude. For example, "90" gives 90000
     * ms and "label：" plus formatHms(90000), while "-30" gives -30000 and "超时：" plus
     * formatHms(30000). An empty string changes nothing. Non-numeric text makes toLong throw
     * NumberFormatException.
     */
    @SuppressLint("SetTextI18n")
    fun setCountdownText(
        tvTimer: TextView, item: OrderListBean, seconds: String, text: String
    ) {
        if (TextUtils.isEmpty(seconds)) return
        var millis = seconds.toLong() * 1000
        // For help-buy orders in PICKING, the value is read as a millisecond timestamp and
        // subtracted from now. The absolute difference is kept, so the result is never negative,
        // and the timeout branch is reached only when the difference is exactly zero.
        if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type && item.expressStatus == "PICKING") { //帮买单取单中按时间戳计算
            millis = abs((System.currentTimeMillis() - seconds.toLong()).toDouble()).toLong()
        }

        if (millis > 0) {
            tvTimer.text = "$text：${DateUtil.formatHms(abs(millis.toDouble()).toLong())}"
        } else {
            tvTimer.text = "超时：${DateUtil.formatHms(abs(millis.toDouble()).toLong())}"
        }

    }

    /**
     * Runs in two independent stages. First, the cvServiceIcon badge shows either the scheduled
     * appointment time (appointmentType 1) or the delivery deadline, or it is hidden when that
     * value is empty. Second, the timer text is chosen by expressStatus.
     */
    fun updateStatusText(tvTimer: TextView, order: OrderListBean) {
        //预约 时间计算
        if (order.appointmentType == 1) {
            // The emptiness check guards the !! below, but a non-numeric appointmentTime would
            // still throw in toLong.
            if (!TextUtils.isEmpty(order.appointmentTime)) {
                bind?.cvServiceIcon?.visibility = View.VISIBLE
                bind?.cvServiceIcon?.let {
                    it.text = DateUtil.formatSchedule(
                        order.appointmentTime!!.toLong(), 0, ""
                    )
                }
            } else {
                bind?.cvServiceIcon?.visibility = View.GONE

            }
        } else {//及时
            if (!TextUtils.isEmpty(order.distributionCountdownTimeStamp)) {
                bind?.cvServiceIcon?.visibility = View.VISIBLE
                bind?.cvServiceIcon?.text =
                    DateUtil.formatClockFromString(order.distributionCountdownTimeStamp) + "前送达"
            } else {
                bind?.cvServiceIcon?.visibility = View.GONE
            }

        }

        // Any status other than these three leaves the timer text as it was.
        when (order.expressStatus) {
            "PICKING" -> {// 取件中的显示
                // A countdownTimeFlag of 1 selects a live countdown, and any other value selects
                // the fixed prompt texts.
                if (1 == order.countdownTimeFlag) {

                    // orderCreationType 4 gets a fixed prompt instead of a countdown. This check
                    // runs before the help-buy choice below.
                    if (order.orderCreationType == 4) {
                        tvTimer.text = "请尽快完成购买"
                    } else {
                        //取单倒计时
                        val countdownTime = when (order.orderCreationType) {
                            // Help-buy orders count down from timePicking, which setCountdownText
                            // treats as a timestamp in this status. Other types use
                            // pickUpCountdownTime.
                            OrderCreationType.HelpBuyOrder.type -> order.timePicking
                            else -> order.pickUpCountdownTime
                        }
                        setCountdownText(tvTimer, order, countdownTime, "取单倒计时")
                    }

                } else {
                    // appointmentType 1 shows the scheduled time, 2 shows an urgency prompt, and
                    // any other value empties the timer.
                    if (order.appointmentType == 1) {//预约上门/预约到店
                        if (!TextUtils.isEmpty(order.appointmentTime)) {
                            tvTimer.text =
                                "预约" + DateUtil.formatSchedule(
                                    order.appointmentTime!!.toLong(), 0, ""
                                ) + if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) "前到店购买" else "前取单"
                        } else {
                            tvTimer.text = ""
                        }

                    } else if (order.appointmentType == 2) { // 立即单
                        tvTimer.text =
                            if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) "请尽快完成购买" else "请尽快到达取单地"
                    } else {
                        tvTimer.text = ""
                    }
                }


            }

            "WAIT_PICKUP" -> { // 待取单状态
                //取单倒计时
                if (1 == order.countdownTimeFlag) {
                    // In WAIT_PICKUP, every order type counts down from pickUpCountdownTime, and
                    // only the label depends on help-buy.
                    setCountdownText(
                        tvTimer,
                        order,
                        order.pickUpCountdownTime,
                        if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) "帮买到店倒计时" else "取单倒计时"
                    )

                } else {
                    if (order.appointmentType == 1) {//预约上门/预约到店
                        if (!TextUtils.isEmpty(order.appointmentTime)) {
                            tvTimer.text =
                                "预约" + DateUtil.formatSchedule(
                                    order.appointmentTime!!.toLong(), 0, ""
                                ) + if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) "前到店购买" else "前取单"
                        } else {
                            // Unlike PICKING, a scheduled order with no appointment time here
                            // falls back to the urgency prompt instead of an empty timer.
                            tvTimer.text =
                                if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) "请尽快完成购买" else "请尽快到达取单地"
                        }

                    } else {//立即单
                        tvTimer.text =
                            if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) "请尽快完成购买" else "请尽快到达取单地"
                    }
                }


            }

            "DISTRIBUTION" -> { // 配送中状态 倒计时显示配送时间
                if (1 == order.countdownTimeFlag) {
                    setCountdownText(tvTimer, order, order.distributionCountdownTime, "送达倒计时")
                } else {
                    tvTimer.text = "请尽快送达收单地"
                }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun setValue(item: OrderListBean?) {
        // A null item returns early and leaves the previous header content in place.
        if (item == null) return
        bind?.run {
            //设置样式
            topPriority.setBackgroundResource(
                if (2 == item.appointmentType) R.mipmap.bg_ff9115_top_left_radius else R.mipmap.bg_ff514a_top_left_radius
            )
            // appointmentType 2 picks the yellow backgrounds, and every other value, including 1,
            // picks the red ones.
            viewTopRoot.setBackgroundResource(
                if (2 == item.appointmentType) R.mipmap.bg_top_infos_yellow else R.mipmap.bg_top_infos_red
            )
            //状态
            tvPriorityTitle.text =
                if (item.expressStatus == "PICKING" || item.expressStatus == "WAIT_PICKUP") "待取单" else "配送中"
            //配送时间
            updateStatusText(tvTimer, item)
        }

    }
}
