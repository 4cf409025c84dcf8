/*
 * Fills the ordinary order card with both the pickup and drop-off sides, a status icon, the route
 * mileage and three click targets. DISTRIBUTION gets one icon, and every other status gets the
 * other. i and j open map dialogs for the from and to locations. k is made visible and starts
 * OrderTabDetailsNavActivity with the order number and isFromList set to true. setValue returns
 * early when the binding or the order is null.
 */
package com.bradaro.worker.view

import app.location.AmapLocationManager
import app.util.OrderItemBinder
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
import com.bradaro.worker.activity.OrderTabDetailsNavActivity
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewGrabbingTypeOrdinaryListBinding

class OrderTypeOrdinary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs) {
    var bind: ViewGrabbingTypeOrdinaryListBinding? = null


    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_grabbing_type_ordinary_list, this, true
        )
    }

    @SuppressLint("SetTextI18n")
    fun setValue(data: OrderListBean?) {
        if (bind == null) return
        if (data == null) return
        if (data.expressStatus == "DISTRIBUTION") {
            bind!!.h.setImageResource(R.mipmap.my_order)
        } else {
            bind!!.h.setImageResource(R.mipmap.order_get)
        }
        if (!TextUtils.isEmpty(data.fromAddress)) {
            bind!!.g.text = data.fromAddress
        } else {
            bind!!.g.text = ""
        }

        // Detail comes first, then extra, joined with no separator and with empty parts skipped.
        // The same rule builds sb2 for the drop-off side.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(data.fromAddressDetail)) {
            sb.append(data.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(data.fromAddressExtra)) {
            sb.append(data.fromAddressExtra)
        }
        bind!!.f.text = if (TextUtils.isEmpty(sb)) "" else sb

        if (!TextUtils.isEmpty(data.toAddress)) {
            bind!!.o.text = data.toAddress
        } else {
            bind!!.o.text = ""
        }

        val sb2 = StringBuilder()
        if (!TextUtils.isEmpty(data.toAddressDetail)) {
            sb2.append(data.toAddressDetail)
        }
        if (!TextUtils.isEmpty(data.toAddressExtra)) {
            sb2.append(data.toAddressExtra)
        }
        bind!!.n.text = if (TextUtils.isEmpty(sb2)) "" else sb2
        // The distance text is computed from fromLocation, not toLocation.
        bind!!.b.text = OrderItemBinder.formatLocation(data.fromLocation).toString() + ""

        // An empty or null mileage clears c, so a value from an earlier setValue call is not left
        // behind.
        if (!TextUtils.isEmpty(data.planRouteMileageNum)) {
            bind!!.c.text = data.planRouteMileageNum.toString()
        } else {
            bind!!.c.text = ""
        }

        // All three listeners capture data, so each call rebinds them to the latest order.
        bind?.i?.setOnClickListener {
            AmapLocationManager.getInstance2().showMapDialog(data.fromLocation, data.fromAddress, context)
        }

        bind?.j?.setOnClickListener {
            AmapLocationManager.getInstance2().showMapDialog(data.toLocation, data.toAddress, context)
        }

        bind?.k?.setVisibility(View.VISIBLE)

        bind?.k?.setOnClickListener {
            var intent = Intent(context, OrderTabDetailsNavActivity::class.java)
            intent.putExtra("orderNo", data.orderNo)
            intent.putExtra("isFromList", true)
            context.startActivity(intent)
        }
    }
}
