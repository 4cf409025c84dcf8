/*
 * Fills the top header of an order-details screen from an ExpressOrderAppDetailRequestBean. The
 * init block inflates the bound layout into this view. After that, setValue picks the header and
 * tag backgrounds from appointmentType and hands the time label to showPickupText, which chooses
 * its wording from expressStatus. setDistance works apart from setValue and can be called before
 * or after it to show or hide the distance label.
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
import androidx.databinding.DataBindingUtil
import app.util.AppUtils
import app.util.DateUtil
import app.util.TextStyler
import com.bradaro.worker.R
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.databinding.ViewOrderDetailsTopBinding

//该类布局 作用 记录状态
class OrderDetailsViewTopLayout(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * Set once in init; every method checks it with ?. or a null test before touching any view.
     */
    var bind: ViewOrderDetailsTopBinding? = null
    /**
     * Holds the last non-null bean given to setValue; a null argument leaves it unchanged.
     */
    var item: ExpressOrderAppDetailRequestBean? = null


    init {
        val fromContext = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this RelativeLayout's child and
        // needs no addView.
        bind = DataBindingUtil.inflate(fromContext, R.layout.view_order_details_top, this, true)
    }


    fun setDistance(distance: Float) {
        // 距离大于0时 顶部显示 距离文字
        if (distance > 0) {
            bind?.firstTextView?.visibility = View.VISIBLE
            bind?.firstTextView?.text = "距您" + AppUtils.formatFloat(distance) + "公里"
        } else {
            // A zero, negative or NaN distance lands here, because each of those fails the > 0
            // test; INVISIBLE keeps the label's space in the layout.
            bind?.firstTextView?.visibility = View.INVISIBLE
        }

    }

    /***
     * 格式化 送单倒计时
     */
    @SuppressLint("SetTextI18n")
    fun showPickupText(textView: TextView, bean: ExpressOrderAppDetailRequestBean) {
        // The wording depends on expressStatus. Any status not listed below, null included, falls
        // to the else branch and gets the generic deliver-soon text.
        when (bean.expressStatus) {
            "PICKING", "WAIT_PICKUP" -> if (1 == bean.countdownTimeFlag) {
                // With countdownTimeFlag 1, pickUpCountdownTimeStamp must be non-null and numeric,
                // or !! or toLong throws. The suffix is the shop-purchase phrase for help-buy
                // orders and the pick-up phrase for every other creation type.
                textView.text = DateUtil.formatTimeOrDate(bean.pickUpCountdownTimeStamp!!.toLong()) + "前" + if (bean.orderCreationType != OrderCreationType.HelpBuyOrder.type) "取单" else "到店购买"
            } else {
                if (bean.appointmentType == 1) {
                    //取单-预约
                    if (!TextUtils.isEmpty(bean.appointmentTime)) {
                        // This branch formats appointmentTime, which must parse as a Long here.
                        textView.text =
                            DateUtil.formatTimeOrDate(bean.appointmentTime!!.toLong()) + "前" + if (bean.orderCreationType != OrderCreationType.HelpBuyOrder.type) "取单" else "到店购买"
                    } else {
                        // appointmentType 1 with an empty or null appointmentTime falls back to
                        // the plain as-soon-as-possible prompt.
                        textView.text =
                            if (bean.orderCreationType != OrderCreationType.HelpBuyOrder.type) "请尽快取单" else "请尽快到店购买"
                    }
                } else {
                    textView.text =
                        if (bean.orderCreationType != OrderCreationType.HelpBuyOrder.type) "请尽快取单" else "请尽快到店购买"
                }
            }
            "DISTRIBUTION" -> {
                if (1 == bean.countdownTimeFlag) {
                    // With countdownTimeFlag 1, distributionCountdownTimeStamp must be non-null
                    // and parse as a Long, or this line throws.
                    textView.text =
                        DateUtil.formatTimeOrDate(bean.distributionCountdownTimeStamp!!.toLong()) + "前送达"
                } else {
                    textView.text = "请尽快送达收单地"
                }
            }
            "WAIT_TAKE" -> if (TextUtils.isEmpty(bean.distributionLimitTime) || "0" == bean.distributionLimitTime || 2 != bean.appointmentType) {
                // The time-limit path in the outer else runs only when appointmentType is 2 and
                // distributionLimitTime is neither empty nor "0". For example, appointmentType 2
                // with a limit of "0" reaches here, fails the == 1 test, and shows the
                // deliver-soon text.
                if (!TextUtils.isEmpty(bean.appointmentTime) && 1 == bean.appointmentType) {//配送准时达预约
                    // Unlike the pickup branches, this one formats appointmentTime with
                    // formatSchedule and passes 0L and an empty string as the other two arguments.
                    textView.text =
                        DateUtil.formatSchedule(
                            bean.appointmentTime!!.toLong(),
                            0L,
                            ""
                        ) + "前" + if (bean.orderCreationType != OrderCreationType.HelpBuyOrder.type) "取单" else "到店购买"
                } else {
                    textView.text = "请尽快送达"
                }
            } else {
                //配送准时达
                TextStyler.setTimeLimitText(textView, bean.distributionLimitTime)
            }
            else -> textView.text = "请尽快送达"
        }
    }

    /**
     * 设置订单详情顶部 背景和时间文字
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        // A null bean returns at once, leaving item and every view as it was.
        if (bean != null) {
            item = bean
        } else {
            return
        }
        //加急单要换颜色
        if (bind != null) {
            // appointmentType 2 selects the yellow tag and the urgent header background; any other
            // value, null included, gets the white tag and the normal header.
            bind!!.thirdTextView.setBackgroundResource(if (2 == bean.appointmentType) R.mipmap.btn_bg_yellow_20dp else R.mipmap.btn_bg_white_20dp)
            bind!!.topLayout.setBackgroundResource(
                if (2 == bean.appointmentType) R.mipmap.bg_order_top_urgent else R.mipmap.bg_order_top_normal
            )
            // The time label is only written when the binding exists, so setDistance's label and
            // this one are set on separate paths.
            showPickupText(bind!!.tvOrderTime, bean)
        }
    }
}
