/*
 * Shows one order's addresses in an inflated list-item layout, with the pickup address in c and
 * the destination address, destination detail and formatted destination location in k, j and a. A
 * tap on f opens a map dialog for the destination. Both setValue overloads fill the same views the
 * same way, one from a list entry and one from an order detail bean. Nothing happens when the bean
 * or the binding is null, so whatever was shown before stays on screen.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import com.bradaro.worker.databinding.ViewGrabbingTypeHelpBuyListBinding
import app.location.AmapLocationManager
import app.util.OrderItemBinder

class GrabbingOrderTypeHelpBuy : RelativeLayout {
    /**
     * Public and nullable; while it is null, both setValue overloads do nothing.
     */
    var bind: ViewGrabbingTypeHelpBuyListBinding? = null

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        // Inflates with attachToParent true, so the layout's root becomes a child of this
        // RelativeLayout.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_grabbing_type_help_buy_list, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setValue(bean: WorkerWaitTakePageRequestBean.ListBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.c.text = bean.fromAddress
            } else {
                bind!!.c.text = ""
            }
            if (!TextUtils.isEmpty(bean.toAddress)) {
                bind!!.k.text = bean.toAddress
            } else {
                bind!!.k.text = ""
            }
            // Detail and extra are joined with no separator, e.g. "Building 3" and "Room 201" give
            // "Building 3Room 201"; if both are empty, j is cleared rather than left unchanged.
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.toAddressDetail)) {
                builder!!.append(bean.toAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.toAddressExtra)) {
                builder?.append(bean.toAddressExtra)
            }
            bind!!.j.text = if (!TextUtils.isEmpty(builder)) builder else ""
            bind!!.a.text = OrderItemBinder.formatLocation(bean.toLocation).toString()
            // Each call replaces the previous listener; the lambda captures this bean, so taps use
            // its toLocation and toAddress.
            bind!!.f.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.toLocation, bean.toAddress, context)
            }
        }
    }

    /**
     * Same mapping as the list overload, read from the detail bean's identically named fields.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.c.text = bean.fromAddress
            } else {
                bind!!.c.text = ""
            }
            if (!TextUtils.isEmpty(bean.toAddress)) {
                bind!!.k.text = bean.toAddress
            } else {
                bind!!.k.text = ""
            }
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.toAddressDetail)) {
                builder!!.append(bean.toAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.toAddressExtra)) {
                builder?.append(bean.toAddressExtra)
            }
            bind!!.j.text = if (!TextUtils.isEmpty(builder)) builder else ""
            bind!!.a.text = OrderItemBinder.formatLocation(bean.toLocation).toString()
            bind!!.f.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.toLocation, bean.toAddress, context)
            }
        }
    }

}
