/*
 * Fills the top section of an order card from either a list-row bean or an order-detail bean, each
 * through its own setValue overload with matching steps. Each setValue picks the order-state
 * styling from appointmentType, writes the time line, rebuilds the flexbox of fee chips through
 * addAmountItem, then shows or hides the income views through the matching updateIncomeView
 * overload. addAmountItem and setValue share isShowHideFlex: setValue clears it, each added chip
 * sets it, and setValue reads it afterwards to decide whether the flexbox is visible. All view
 * access goes through bind, filled once in init.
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
import com.google.android.flexbox.FlexboxLayout
import com.bradaro.worker.R
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean.ListBean
import com.bradaro.worker.databinding.ViewGrabbingOrderItemTopBinding

class GrabbingViewTopLayout(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {
    /**
     * Binding for the inflated layout; assigned in init and null-checked with let in every method
     * that touches views.
     */
    var bind: ViewGrabbingOrderItemTopBinding? = null
    var item: ListBean? = null
    /**
     * True once at least one fee chip has been added since setValue last reset it, so it is only
     * meaningful right after a setValue pass.
     */
    var isShowHideFlex = false

    /**
     * Adds a fee chip only when amount parses as a whole number above zero. Empty, null, zero or
     * non-integer values add nothing and leave isShowHideFlex untouched; for example "12.5"
     * becomes null through toIntOrNull, then 0, so it is skipped. For "150" the chip text is
     * amountTile, then AppUtils.formatCentsString("150"), then the currency suffix.
     */
    @SuppressLint("SetTextI18n")
    fun addAmountItem(flexBoxLayout: FlexboxLayout, amountTile: String, amount: String?) {
        if (!TextUtils.isEmpty(amount) && (amount?.toIntOrNull() ?: 0) > 0) {
            isShowHideFlex = true
            val costInsuranceRecord: View =
                LayoutInflater.from(context).inflate(R.layout.item_costinsurance_record, null)
            val tvFeeTitle: TextView = costInsuranceRecord.findViewById<TextView>(R.id.tvFeeTitle)!!
            tvFeeTitle.text = amountTile + AppUtils.formatCentsString(
                amount
            ) + "元"
            flexBoxLayout.addView(costInsuranceRecord)
        }
    }

    /**
     * When isShow is true, shows the income title and value and hides focusToUpload; when false,
     * does the reverse. A blank workerIncomeTotalFee, or one that makes formatCentsString throw
     * NumberFormatException, leaves the value text empty rather than stale.
     */
    fun updateIncomeView(isShow: Boolean, bean: ExpressOrderAppDetailRequestBean) {
        bind?.let {
            if (isShow) {
                it.tvOrderIncomeValue.setVisibility(VISIBLE)
                //获取预估收入
                it.tvOrderIncomeTitle.setVisibility(VISIBLE)
                it.focusToUpload.setVisibility(GONE)
                if (!TextUtils.isEmpty(bean.workerIncomeTotalFee)) {
                    try {
                        it.tvOrderIncomeValue.text = AppUtils.formatCentsString(
                            bean.workerIncomeTotalFee
                        )
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        it.tvOrderIncomeValue.text = ""
                    }
                } else {
                    it.tvOrderIncomeValue.text = ""
                }
            } else {
                it.focusToUpload.setVisibility(VISIBLE)
                it.tvOrderIncomeValue.setVisibility(GONE)
                it.tvOrderIncomeTitle.setVisibility(GONE)
            }
        }
    }

    /**
     * Same visibility and text logic as the detail-bean overload, but it reads
     * workerIncomeTotalFee from a list row.
     */
    fun updateIncomeView(isShow: Boolean, bean: ListBean) {
        bind?.let {
            if (isShow) {
                it.tvOrderIncomeValue.setVisibility(VISIBLE)
                //获取预估收入
                it.tvOrderIncomeTitle.setVisibility(VISIBLE)
                it.focusToUpload.setVisibility(GONE)
                if (!TextUtils.isEmpty(bean.workerIncomeTotalFee)) {
                    try {
                        it.tvOrderIncomeValue.text = AppUtils.formatCentsString(
                            bean.workerIncomeTotalFee
                        )
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        it.tvOrderIncomeValue.text = ""
                    }
                } else {
                    it.tvOrderIncomeValue.text = ""
                }
            } else {
                it.focusToUpload.setVisibility(VISIBLE)
                it.tvOrderIncomeValue.setVisibility(GONE)
                it.tvOrderIncomeTitle.setVisibility(GONE)
            }
        }
    }


    /**
     * Property initializers and init blocks run in textual order, so bind's null initializer above
     * runs first and this assignment wins. The layout is attached directly to this RelativeLayout.
     */
    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_grabbing_order_item_top, this, true
        )
    }

    /**
     * A null bean is ignored, leaving the previous bean's content on screen. appointmentType 2
     * selects the hot icon and the ff6e50 background; any other value selects the cold icon and
     * the 269eff background.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ListBean?) {
        if (bean == null) {
            return
        }
        bind?.let {
            it.ivOrderIdentity.setBackgroundResource(
                if (2 == bean.appointmentType) R.mipmap.ic_worker_express_hot else R.mipmap.ic_worker_express_cold
            )
            it.tvOrderState.setBackgroundResource(
                if (2 == bean.appointmentType) R.mipmap.shape_bg_corner_6_color_ff6e50 else R.mipmap.shape_bg_corner_6_color_269eff
            )

            // The time line has three cases. Type 2 with a limit that is neither empty nor "0"
            // gets the time-limit text. Failing that, type 1 with a non-empty appointmentTime gets
            // booking text. Anything else gets the fixed prompt. For example, type 2 with limit
            // "0" fails both tests and ends on the fixed prompt.
            if (!TextUtils.isEmpty(bean.distributionLimitTime) && "0" != bean.distributionLimitTime && 2 == bean.appointmentType) {
                var timeLimit: String = bean.distributionLimitTime
                TextStyler.setTimeLimitText(it.tvOrderTime, timeLimit)
            } else {
                if (!TextUtils.isEmpty(bean.appointmentTime) && 1 == bean.appointmentType) {
                    // appointmentTime must be a whole-number string, because toLong throws
                    // otherwise and nothing here catches it. orderCreationType 4 switches the
                    // booking label to the in-store purchase wording.
                    val bookTime =
                        DateUtil.formatSchedule(bean.appointmentTime.toLong(), 0, "")
                    val bookType =
                        if (bean.orderCreationType == 4) "到店购买" else "取单"
                    TextStyler.setBookingText(it.tvOrderTime, bookTime, bookType)
                } else {
                    it.tvOrderTime.text = "请尽快送达"
                }
            }
            // The flag and the chips are reset before rebuilding, so nothing from a previously
            // bound bean stays visible. The five calls below then set the flag again if any amount
            // is positive, and chips appear in call order.
            isShowHideFlex = false
            it.flexBoxLayout.removeAllViews()
            addAmountItem(
                it.flexBoxLayout,
                "含准时取单",
                bean.pickupRewardAmount
            )
            addAmountItem(
                it.flexBoxLayout,
                "含准时送达",
                bean.receivedRewardAmount
            )
            addAmountItem(
                it.flexBoxLayout,
                "含溢价",
                bean.workerIncludeOverflowAmount
            )
            addAmountItem(
                it.flexBoxLayout,
                "含小费",
                bean.workerIncomeTotalTipFee
            )
            addAmountItem(
                it.flexBoxLayout,
                "含转单",
                bean.transferAmount
            )
            it.flexBoxLayout.setVisibility(if (this@GrabbingViewTopLayout.isShowHideFlex) VISIBLE else GONE)
            // Creation types 2 and 3 hide the income and show focusToUpload; every other type
            // shows the income.
            if (bean.orderCreationType == 2 || bean.orderCreationType == 3) {
                updateIncomeView(false, bean)
            } else {
                //默认显示
                updateIncomeView(true, bean)
            }
        }
    }

    /**
     * Detail-screen counterpart of the list overload. It also sets the state label from
     * appointmentType (2 gives the real-time label, anything else the booking label), but it
     * leaves ivOrderIdentity as it is.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        if (bean == null) {
            return
        }
        bind?.let {
            it.tvOrderState.setBackgroundResource(
                if (2 == bean.appointmentType) R.mipmap.shape_bg_corner_6_color_ff6e50 else R.mipmap.shape_bg_corner_6_color_269eff
            )
            it.tvOrderState.text = if (2 == bean.appointmentType) "实时" else "预约"
            if (!TextUtils.isEmpty(bean.distributionLimitTime) && "0" != bean.distributionLimitTime && 2 == bean.appointmentType) {
                var timeLimit: String = bean.distributionLimitTime
                TextStyler.setTimeLimitText(it.tvOrderTime, timeLimit)
            } else {
                if (!TextUtils.isEmpty(bean.appointmentTime) && 1 == bean.appointmentType) {
                    val bookTime =
                        DateUtil.formatSchedule(bean.appointmentTime.toLong(), 0, "")
                    val bookType =
                        if (bean.orderCreationType == 4) "到店购买" else "取单"
                    TextStyler.setBookingText(it.tvOrderTime, bookTime, bookType)
                } else {
                    it.tvOrderTime.text = "请尽快送达"

                }
            }

            // A CANCELED order hides the fee flexbox and both income views without rebuilding
            // chips or changing focusToUpload. Any other status follows the same chip and income
            // steps as the list overload.
            if (bean.expressStatus == "CANCELED" || bean.expressStatus == "CANCELED") {
                it.flexBoxLayout.setVisibility(GONE)
                it.tvOrderIncomeValue.setVisibility(GONE)
                it.tvOrderIncomeTitle.setVisibility(GONE)
            } else {
                isShowHideFlex = false
                it.flexBoxLayout.removeAllViews()
                addAmountItem(
                    it.flexBoxLayout,
                    "含准时取单",
                    bean.pickupRewardAmount
                )
                addAmountItem(
                    it.flexBoxLayout,
                    "含准时送达",
                    bean.receivedRewardAmount
                )
                addAmountItem(
                    it.flexBoxLayout,
                    "含溢价",
                    bean.workerIncludeOverflowAmount
                )
                addAmountItem(
                    it.flexBoxLayout,
                    "含小费",
                    bean.workerIncomeTotalTipFee
                )
                addAmountItem(
                    it.flexBoxLayout,
                    "含转单",
                    bean.transferAmount
                )
                it.flexBoxLayout.setVisibility(if (this@GrabbingViewTopLayout.isShowHideFlex) VISIBLE else GONE)
                if (bean.orderCreationType == 2 || bean.orderCreationType == 3) {
                    updateIncomeView(false, bean)
                } else {
                    //默认显示
                    updateIncomeView(true, bean)
                }
            }
        }
    }
}
