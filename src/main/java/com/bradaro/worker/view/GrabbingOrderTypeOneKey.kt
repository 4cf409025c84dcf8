/*
 * Shows one order's pickup side in an inflated list-item layout: the pickup address, its detail
 * text, the formatted pickup location, and a tap target that opens a map dialog. Two setValue
 * overloads fill the same views identically from a list entry or a detail bean, and do nothing if
 * either the bean or the binding is null.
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
import com.bradaro.worker.databinding.ViewGrabbingTypeOneKeyListBinding
import app.location.AmapLocationManager
import app.util.OrderItemBinder

class GrabbingOrderTypeOneKey : RelativeLayout {
    var bind: ViewGrabbingTypeOneKeyListBinding? = null

    /**
     * The inflated layout is attached to this view, and its binding is kept for setValue.
     */
    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_grabbing_type_one_key_list, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setValue(bean: WorkerWaitTakePageRequestBean.ListBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.e.text = bean.fromAddress
            } else {
                bind!!.e.text = ""
            }
            // fromAddressDetail and fromAddressExtra are joined without a separator; if both are
            // empty, d is set to empty text rather than left unchanged.
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                builder!!.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                builder?.append(bean.fromAddressExtra)
            }
            bind!!.d.text = if (!TextUtils.isEmpty(builder)) builder else ""
            // Only the pickup location is formatted here; no destination field is read.
            bind!!.b.text = OrderItemBinder.formatLocation(bean.fromLocation).toString()
            // Replaced on every call; the map dialog gets the pickup coordinates and address
            // captured from this bean.
            bind!!.g.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
        }
    }

    /**
     * Mirrors the list overload field for field.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.e.text = bean.fromAddress
            } else {
                bind!!.e.text = ""
            }
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                builder!!.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                builder?.append(bean.fromAddressExtra)
            }
            bind!!.d.text = if (!TextUtils.isEmpty(builder)) builder else ""
            bind!!.b.text = OrderItemBinder.formatLocation(bean.fromLocation).toString()
            bind!!.g.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
        }
    }

}
