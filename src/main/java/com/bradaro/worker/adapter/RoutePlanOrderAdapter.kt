/*
 * Binds each stop of a planned route, either a pickup or a drop-off of one order, into a list row
 * with address, contact, timer text, order tags and a confirm control. convert drives the row: it
 * picks slider or button from the worker's takeOrderOptType, wires the touch and seek callbacks,
 * fills the side chosen by actType, then calls initTimerByStatus and getFromDistance.
 * getFromDistance compares the current location from UserSession with the stop's coordinate and
 * enables or dims the control through setSeekBarEnable. That method leaves a tag on tvWaitWork
 * which the button's click listener reads later. A completed action is reported to mListener with
 * the row's layout position.
 */
package com.bradaro.worker.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.session.UserSession
import app.util.AppUtils
import app.util.DateUtil
import app.util.LiveDataBus
import app.util.OrderTextFormatter
import app.util.TextStyler
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradaro.worker.R
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.bean.RoutePlanOrderResultBean
import com.bradaro.worker.bean.WorkerInfoBean
import com.bradaro.worker.listener.ItemSelectionListener
import com.bradaro.worker.view.FlexTagLayout
import com.bradaro.worker.view.MySeekBar2
import kotlin.math.abs

/**
 * 路径规划
 */
class RoutePlanOrderAdapter : BaseQuickAdapter<RoutePlanOrderResultBean, BaseViewHolder> {
    /**
     * Receives the layout position of a row whose slider reaches the end or whose enabled button
     * is tapped.
     */
    var mListener: ItemSelectionListener? = null

    constructor(layoutResId: Int, data: MutableList<RoutePlanOrderResultBean>) : super(
        layoutResId,
        data
    )


    /**
     * Sets the action label and decides whether the confirm control is usable. Type 1 is a pickup,
     * whose target coordinate is fromLocation; type 2 is a drop-off, whose target is toLocation.
     */
    private fun getFromDistance( holder: BaseViewHolder, po: OrderListBean, type: Int) {
        var name: String = ""
        var bean: WorkerInfoBean? = UserSession.getInstance().workerInfo
        var flag = bean?.takeOrderOptType

        // The pickup label is 取单拍照 only when pickupProveFlag is the string "1"; otherwise it is
        // 确认取单.
        val pickingName = if ("1" == po.pickupProveFlag) "取单拍照" else "确认取单"
        when (type) {
            1 -> {
                // Only WAIT_PICKUP and PICKING set a target. Any other status leaves name empty,
                // which disables the control below.
                if ("WAIT_PICKUP" == po.expressStatus) {
                    holder.setText(R.id.tv_sb_start, "确认到位").setText(R.id.tvWaitWork, "确认到位")
                    name = po.fromLocation
                } else if ("PICKING" == po.expressStatus) {
                    holder.setText(R.id.tv_sb_start, pickingName).setText(R.id.tvWaitWork, pickingName)
                    name = po.fromLocation
                }
            }
            2 -> {
                holder.setText(
                    R.id.tvWaitWork,
                    if (po.distributionProveFlag == 1) "拍照送达" else "确认送达"
                )
                    .setText(
                        R.id.tv_sb_start,
                        if (po.distributionProveFlag != 1) "确认送达" else "拍照送达"
                    )
                // A drop-off is only checked against distance while the order is in DISTRIBUTION;
                // in any earlier status the control stays disabled.
                if (po.expressStatus != "DISTRIBUTION") {
                    setSeekBarEnable(holder, false)
                    return
                }
                //配送中取收单地坐标
                name = po.toLocation
            }
        }
        // With no target coordinate (unknown status or empty location) the slider is disabled.
        if (TextUtils.isEmpty(name)) {
            setSeekBarEnable(holder, false)
            return
        }
        // Without a current location from UserSession no distance can be measured, so the control
        // is disabled.
        if (UserSession.getInstance().getLocation() == null) {
            setSeekBarEnable(holder, false)
            return
        }
        val startPosition: LatLng? = UserSession.getInstance().getLocation()

        // The location string is longitude then latitude, separated by a comma. For example
        // "116.4,39.9" yields LatLng(39.9, 116.4). Trailing empty parts are dropped.
        var stringList = name.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        var strings  = stringList.toTypedArray()

        // With fewer than two parts no coordinate can be built, and the method returns without
        // calling setSeekBarEnable.
        if (strings.size < 2) {
            return
        }
        val endPosition = LatLng(java.lang.Double.parseDouble(strings[1]), java.lang.Double.parseDouble(strings[0]))
        // Straight-line distance in metres between the worker and the stop.
        val distance: Float = AMapUtils.calculateLineDistance(startPosition, endPosition)
        // rangeRadius is in kilometres and compared against metres: a radius of 1.5 allows up to
        // 1500 m, so a courier 1600 m away gets a disabled slider. An empty radius has no limit.
        setSeekBarEnable(
            holder,
            TextUtils.isEmpty(po.rangeRadius) || po.rangeRadius.toFloat() * 1000 >= distance
        )
    }


    /**
     * Writes a countdown or overtime label. For a help-buy order in PICKING, orderTime is a
     * millisecond time point and the label shows text1 with |now − orderTime|. Otherwise orderTime
     * is in seconds: 90 becomes 90000 ms and is shown after text1, while −30 becomes −30000 and is
     * shown as 超时： with 30000 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun initTimer(view: TextView, bean: OrderListBean, orderTime: Long, text1: String) {
        var orderTime = orderTime
        if (bean.orderCreationType == OrderCreationType.HelpBuyOrder.getType() && "PICKING" == bean.expressStatus) {
            orderTime = abs(System.currentTimeMillis() - orderTime)
        } else {
            orderTime = orderTime * 1000 //剩余的毫秒数
        }
        if (orderTime > 0) {
            view.text = text1 + DateUtil.formatHmsShort(abs(orderTime))
        } else {
            view.text = "超时：" + DateUtil.formatHmsShort(abs(orderTime))
        }
    }

    /**
     * Fills tv_timer for the stop. The timer starts hidden. For a pickup it stays hidden once the
     * order is in DISTRIBUTION, and for a drop-off it is shown only in DISTRIBUTION.
     */
    private fun initTimerByStatus(
        holder: BaseViewHolder,
        type: Int,
        bean: OrderListBean
    ) {
        holder.setGone(R.id.tv_timer, false)
        val tvTimer = holder.getView<TextView>(R.id.tv_timer)
        when (type) {
            1 -> {
                //配送中时是送达倒计时  对于取单中  它是显示的反的倒计时
                if (bean.expressStatus == "DISTRIBUTION") {
                    return
                }
                // countdownTimeFlag 1 means a live countdown from getPickDownTime. Any other value
                // falls back to a fixed hint chosen by appointmentType.
                if (1 == bean.countdownTimeFlag) {
                    holder.setGone(R.id.tv_timer, true)
                    initTimer(tvTimer, bean, bean.getPickDownTime().toLong(), "取单倒计时：")
                } else {//1：有倒计时   取单倒计时  2后者
                    holder.setGone(R.id.tv_timer, true)
                    // appointmentType 1 shows the deadline parsed from getAppointmentTime as a
                    // Long, and 2 shows a hurry hint. Any other type, or an empty time, clears the
                    // text.
                    if (bean.appointmentType == 1) {//有预约时间情况的获取
                        if (!TextUtils.isEmpty(bean.getAppointmentTime())) {
                            val schedule = bean.getAppointmentTime()
                            holder.setText(
                                R.id.tv_timer,
                                "请在" + DateUtil.formatSchedule(schedule.toLong(), 0, "") + "前取单"
                            )
                        } else {
                            holder.setText(
                                R.id.tv_timer,
                                ""
                            )
                        }
                    } else if (bean.appointmentType == 2) {//无预约时间情况的获取
                        holder.setText(
                            R.id.tv_timer,
                            "请尽快到达取单地"
                        )
                    } else {
                        holder.setText(
                            R.id.tv_timer,
                            ""
                        )
                    }
                }
            }
            2 -> {
                if (bean.expressStatus == "DISTRIBUTION") { //配送中时是送达倒计时  对于取单中  ，它是显示的反的倒计时
                    holder.setGone(R.id.tv_timer, true)
                    // The live delivery countdown takes distributionDownTime in seconds. Without
                    // the flag, a non-empty timePickup shows a hurry hint; otherwise the text is
                    // cleared.
                    if (1 == bean.countdownTimeFlag) {//1：有倒计时
                        val orderTime = bean.distributionDownTime.toLong()
                        initTimer(tvTimer, bean, orderTime, "送达倒计时：")
                    } else {
                        if(!TextUtils.isEmpty(bean.timePickup)){
                            holder.setText(
                                R.id.tv_timer,
                                "请尽快送达收单地"
                            )
                        }else{
                            holder.setText(
                                R.id.tv_timer,
                                ""
                            )
                        }
                    }
                } else {
                    holder.setGone(R.id.tv_timer, false)
                }
            }
        }
    }

    /**
     * Switches slider and button between usable and dimmed, and both states reset progress and
     * thumb offset to 0. Enabled writes tag "1" on tvWaitWork and full alpha; disabled writes "0"
     * and alpha 0.5. The tvWaitWork click listener in convert acts only on "1".
     */
    fun setSeekBarEnable(helper: BaseViewHolder, flag: Boolean) {
        val seekBar = helper.getView<MySeekBar2>(R.id.sb_start)
        val tipTV = helper.getView<TextView>(R.id.tv_sb_start)
        val tvWaitWork = helper.getView<TextView>(R.id.tvWaitWork)
        if (flag) {
            seekBar.isClickable = true
            seekBar.isEnabled = true
            seekBar.isSelected = true
            seekBar.isFocusable = true
            tvWaitWork.tag = "1"
            seekBar.splitTrack = false
            seekBar.setThumbOffset(0)
            seekBar.progress = 0
            tvWaitWork.alpha = 1f
            tipTV.alpha = 1f
            seekBar.alpha = 1f
        } else {
            seekBar.isClickable = false
            seekBar.isEnabled = false
            seekBar.isSelected = false
            seekBar.isFocusable = false
            tvWaitWork.tag = "0"
            seekBar.splitTrack = false
            seekBar.setThumbOffset(0)
            seekBar.progress = 0
            tvWaitWork.alpha = 0.5f
            tipTV.alpha = 0.5f
            seekBar.alpha = 0.5f
        }
    }

    override fun convert(
        holder: BaseViewHolder?,
        bean: RoutePlanOrderResultBean?
    ) {
        if (holder == null || bean == null) return
        // Taps on imgCall and cl_content go to the adapter's child-click listener rather than
        // being handled here.
        holder.addOnClickListener(R.id.imgCall, R.id.cl_content)

        val seekBar = holder.getView<MySeekBar2>(R.id.sb_start)
        val tipTV = holder.getView<TextView>(R.id.tv_sb_start)
        // Progress is a percentage, and reaching 100 counts as completing the action.
        seekBar.max = 100

        //将触摸事件按seekBar的坐标转发给seekBar
        holder.getView<View>(R.id.fl_sb_start).setOnTouchListener { v, event ->
            val seekRect = Rect()
            seekBar.getHitRect(seekRect)
            // Touches within 500 px above or below the slider's hit rect are forwarded and all
            // others return false. x is made relative to the slider and clamped to its width, and
            // y is pinned to the rect's middle. With left 40 and width 600, a touch at x 20
            // becomes 0 and one at x 700 becomes 600.
            if (event.y >= seekRect.top - 500 && event.y <= seekRect.bottom + 500) {
                //超出x轴范围后进行处理
                val y: Float = (seekRect.top + seekRect.height() / 2).toFloat()
                var x: Float = event.x - seekRect.left
                x = if (x < 0) 0f else if (x > seekRect.width()) seekRect.width()
                    .toFloat() else x
                val newEvent: MotionEvent = MotionEvent.obtain(
                    event.downTime, event.eventTime, event.action,
                    x, y, event.metaState
                )
                // The slider's own return value becomes the listener's result, so the frame
                // consumes the event only when the slider does.
                seekBar.onTouchEvent(newEvent)
            } else {
                false
            }
        }
        holder.setOnClickListener(
            R.id.tvWaitWork
        ) { v: View ->
            if (bean == null) {
                //刷新列表
                this@RoutePlanOrderAdapter.notifyDataSetChanged()
                return@setOnClickListener
            }
            // Only a button enabled by setSeekBarEnable, with tag "1", reports the row.
            if (v.getTag() != null && "1" == v.getTag().toString()) {
                mListener?.onItemSelected(holder.layoutPosition)
            }
        }


        //显示seekbar 还是 显示按钮
        var userSettingsLimit: WorkerInfoBean? = UserSession.getInstance().workerInfo
        // takeOrderOptType 2 shows the tvWaitWork button and hides the slider frame. Any other
        // value, or missing worker info, shows the slider instead.
        if (userSettingsLimit != null) {
            var flag = userSettingsLimit.takeOrderOptType
            if (flag == 2) { //按钮
                holder.setGone(R.id.tvWaitWork, true)
                    .setGone(R.id.fl_sb_start, false)
            } else {
                holder.setGone(R.id.tvWaitWork, false)
                    .setGone(R.id.fl_sb_start, true)
            }
        } else {
            holder.setGone(R.id.tvWaitWork, false)
                .setGone(R.id.fl_sb_start, true)
        }

        // The seek-up callback also reports the row's position to mListener.
        seekBar.setSeekUpListener(MySeekBar2.SeekUpListener {
            mListener!!.onItemSelected(holder.layoutPosition)
        }, false)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The hint text fades as the thumb moves: progress 20 gives alpha 1 − 20/40 = 0.5,
                // and 40 gives 0. Above 40 the alpha is not updated.
                if (progress < 41) {
                    tipTV.alpha = 1 - (progress / 40.0f)
                }
                if (progress == 100) {
                    // canScroll is set false when a drag starts. It is set back to true at 100, at
                    // 0 and when the drag stops.
                    LiveDataBus.get().with("canScroll").setValue(true)
                    mListener?.onItemSelected(holder.layoutPosition)
                }
                if (seekBar.progress == 0) {
                    LiveDataBus.get().with("canScroll").setValue(true)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                LiveDataBus.get().with("canScroll").setValue(false)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Releasing always snaps the thumb back to the start, even after a partial drag.
                seekBar.progress = 0
                LiveDataBus.get().with("canScroll").setValue(true)
            }
        })

        // An appointmentType other than 1 selects the blue thumb and seekbar_complete22 for both
        // slider and button. Type 1 selects the green thumb and seekbar_complete11.
        var isAppointment = bean.order.appointmentType != 1

        seekBar.thumb = mContext.resources.getDrawable(if (isAppointment) R.drawable.routeplanner_drag_blue else R.drawable.routeplanner_drag_green)
        seekBar.progressDrawable = mContext.resources.getDrawable(if (isAppointment) R.drawable.seekbar_complete22 else R.drawable.seekbar_complete11)
        holder.setBackgroundRes(
            R.id.tvWaitWork,
            if (isAppointment) R.drawable.seekbar_complete22 else R.drawable.seekbar_complete11
        )
        // actType 1 fills the pickup side, showing tv_endAddress and hiding tv_startAddress. Any
        // other actType is treated as a drop-off.
        if (bean.actType == 1) { //1取单
            if (!TextUtils.isEmpty(bean.order.fromPhone)) {
                val sb = StringBuilder()
                // The contact line is 取单人：尾号 plus AppUtils.takeLastFour of the phone, followed by
                // " | " and fromNameStart when fromName is non-empty. With no phone the line is
                // hidden.
                sb.append("取单人：尾号")
                sb.append(AppUtils.takeLastFour(bean.order.fromPhone))
                if (!TextUtils.isEmpty(bean.order.fromName)) {
                    sb.append(" | ")
                    sb.append(bean.order.fromNameStart)
                }
                holder.setText(R.id.tv_address_person_new, sb)
                    .setGone(R.id.tv_address_person_new, true)
            } else {
                holder.setGone(R.id.tv_address_person_new, false)
            }
            holder.setGone(R.id.tv_endAddress, true)
                .setGone(R.id.tv_startAddress, false)
            val tvStartAddress = holder.getView<TextView>(R.id.tv_order_tag_pick)
            // The step label numbers stops from 1 by layout position. It marks every
            // appointmentType other than 2 as 预约.
            TextStyler.setStepText(
                tvStartAddress,
                "顺序" + (holder.layoutPosition + 1) + "：",
                "取",
                (holder.layoutPosition + 1).toString(),
                if (bean.order.appointmentType != 2) "预约" else "实时"
            )
            // The detail and extra address parts are joined with no separator, and either may be
            // empty.
            val fromAddress = java.lang.StringBuilder()
            if (!TextUtils.isEmpty(bean.order.fromAddressDetail)) {
                fromAddress.append(bean.order.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.order.fromAddressExtra)) {
                fromAddress.append(bean.order.fromAddressExtra)
            }
            holder
                .setImageResource(R.id.iv_address, R.mipmap.routeplanner_qudan)
                .setText(
                    R.id.tv_address,
                    if (TextUtils.isEmpty(fromAddress)) "" else fromAddress
                )
                .setText(
                    R.id.tv_address_person_start,
                    if (TextUtils.isEmpty(bean.order.fromAddress)) "" else bean.order.fromAddress
                )
        } else { //2送单
            // Same layout as the pickup branch, using the to-side phone, name, addresses, the 收
            // step label and the drop-off icon.
            if (!TextUtils.isEmpty(bean.order.toPhone)) {
                val sb = StringBuilder()
                sb.append("收单人：尾号")
                sb.append(AppUtils.takeLastFour(bean.order.toPhone))
                if (!TextUtils.isEmpty(bean.order.toName)) {
                    sb.append(" | ")
                    sb.append(bean.order.toNameStart)
                }
                holder.setText(R.id.tv_address_person_new, sb)
                    .setGone(R.id.tv_address_person_new, true)
            } else {
                holder.setGone(R.id.tv_address_person_new, false)
            }
            holder.setGone(R.id.tv_endAddress, false)
                .setGone(R.id.tv_startAddress, true)
            val tvStartAddress = holder.getView<TextView>(R.id.tv_order_tag_receive)
            TextStyler.setStepText(
                tvStartAddress,
                "顺序" + (holder.layoutPosition + 1) + "：",
                "收",
                (holder.layoutPosition + 1).toString(),
                if (bean.order.appointmentType != 2) "预约" else "实时"
            )
            val fromAddress = java.lang.StringBuilder()
            if (!TextUtils.isEmpty(bean.order.toAddressDetail)) {
                fromAddress.append(bean.order.toAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.order.toAddressExtra)) {
                fromAddress.append(bean.order.toAddressExtra)
            }
            holder
                .setImageResource(R.id.iv_address, R.mipmap.routeplanner_songdan)
                .setText(
                    R.id.tv_address,
                    if (TextUtils.isEmpty(fromAddress)) "" else fromAddress
                )
                .setText(
                    R.id.tv_address_person_start,
                    if (TextUtils.isEmpty(bean.order.toAddress)) "" else bean.order.toAddress
                )
        }
        // Because rows are reused, every bind resets the timer first and then the slider labels
        // and enabled state through getFromDistance.
        initTimerByStatus(
            holder,
            bean.actType,
            bean.order
        )
        getFromDistance(
            holder,
            bean.order,
            bean.actType
        )

        var tagLayout = holder.getView<FlexTagLayout>(R.id.flexTagLayout)
        tagLayout.setTagData(bean!!.order)
        // The note is built from creation type, customer note, requirement and help-buy prices,
        // and bigWeight is shown only when the note is non-empty.
        var typeName = OrderTextFormatter.buildCustomerNote(
            bean!!.order!!.orderCreationType,
            bean!!.order.customerNote,
            bean.order.orderRequirement,
            bean.order.helpBuyPrices
        )
        if (!TextUtils.isEmpty(typeName)) {
            holder.setGone(R.id.bigWeight, true).setText(R.id.bigWeight, typeName)
        } else {
            holder.setGone(R.id.bigWeight, false)
        }
    }
}
