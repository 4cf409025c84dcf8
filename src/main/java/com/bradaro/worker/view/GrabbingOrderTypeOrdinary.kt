/*
 * Shows both ends of an ordinary order in an inflated list-item layout: the pickup and destination
 * addresses with their detail lines, the formatted pickup location, the planned route mileage, and
 * taps that open map dialogs for either end. The list-entry overload also shows k and makes it
 * start OrderGrabbingNavActivity for the order; the detail overload leaves k's visibility and
 * click untouched. Both overloads do nothing when the bean or the binding is null.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.activity.OrderGrabbingNavActivity
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import com.bradaro.worker.databinding.ViewGrabbingTypeOrdinaryListBinding
import app.location.AmapLocationManager
import app.util.OrderItemBinder

class GrabbingOrderTypeOrdinary : RelativeLayout {
    var bind: ViewGrabbingTypeOrdinaryListBinding? = null

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_grabbing_type_ordinary_list, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setValue(bean: WorkerWaitTakePageRequestBean.ListBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.g.text = bean.fromAddress
            } else {
                bind!!.g.text = ""
            }
            // Pickup detail lines are concatenated without a separator, and f is cleared when both
            // are empty.
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                builder!!.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                builder?.append(bean.fromAddressExtra)
            }
            bind!!.f.text = if (!TextUtils.isEmpty(builder)) builder else ""
            // Set on each list bind; the detail overload never changes it, so k keeps whatever
            // visibility the layout or an earlier call gave it.
            bind!!.k.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(bean.toAddress)) {
                bind!!.o.text = bean.toAddress
            } else {
                bind!!.o.text = ""
            }
            // A fresh builder is needed here; reusing the first would prefix the destination
            // detail with the pickup text.
            builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.toAddressDetail)) {
                builder!!.append(bean.toAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.toAddressExtra)) {
                builder?.append(bean.toAddressExtra)
            }
            bind!!.n.text = if (!TextUtils.isEmpty(builder)) builder else ""
            // Only the pickup location is formatted; no destination location is shown as text.
            bind!!.b.text = OrderItemBinder.formatLocation(bean.fromLocation).toString()
            // planRouteMileageNum is passed to TextUtils.isEmpty, so it is a CharSequence; its
            // text is shown as is, with no unit added here.
            if (!TextUtils.isEmpty(bean.planRouteMileageNum)) {
                bind!!.c.text = bean.planRouteMileageNum.toString()
            } else {
                bind!!.c.text = ""
            }

            // i opens the pickup map and j the destination map, each with the coordinates and
            // address captured from this bean.
            bind!!.i.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
            bind!!.j.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.toLocation, bean.toAddress, context)
            }
            // Launches OrderGrabbingNavActivity from the view's own context, with extras orderNo
            // and fromList=true.
            bind!!.k.setOnClickListener { view ->
                val intent = Intent(context, OrderGrabbingNavActivity::class.java)
                intent.putExtra("orderNo", bean.orderNo)
                intent.putExtra("fromList", true)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Detail-bean overload: no navigation click is set on k.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        if (null != bean && null != bind) {
            // An empty fromAddress clears g, like the other text fields.
            bind!!.g.text = if (!TextUtils.isEmpty(bean.fromAddress)) bean.fromAddress else ""
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                builder!!.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                builder?.append(bean.fromAddressExtra)
            }
            bind!!.f.text = if (!TextUtils.isEmpty(builder)) builder else ""

            if (!TextUtils.isEmpty(bean.toAddress)) {
                bind!!.o.text = bean.toAddress
            } else {
                bind!!.o.text = ""
            }
            // Reset before the destination lines, as in the list overload.
            builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.toAddressDetail)) {
                builder!!.append(bean.toAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.toAddressExtra)) {
                builder?.append(bean.toAddressExtra)
            }
            bind!!.n.text = if (!TextUtils.isEmpty(builder)) builder else ""
            bind!!.b.text = OrderItemBinder.formatLocation(bean.fromLocation).toString()
            if (!TextUtils.isEmpty(bean.planRouteMileageNum)) {
                bind!!.c.text = bean.planRouteMileageNum.toString()
            } else {
                bind!!.c.text = ""
            }
            // The two map taps are the only listeners this overload sets.
            bind!!.i.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
            bind!!.j.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.toLocation, bean.toAddress, context)
            }
        }
    }

}
