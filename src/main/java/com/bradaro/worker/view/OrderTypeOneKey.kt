/*
 * Fills the one-key order card with the pickup side only: the from-address, its joined detail and
 * extra, the formatted fromLocation, and a click on g that opens a map dialog for that location.
 * When the binding or the order is null, setValue returns and leaves the views untouched.
 */
package com.bradaro.worker.view

import app.location.AmapLocationManager
import app.util.OrderItemBinder
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewGrabbingTypeOneKeyListBinding

class OrderTypeOneKey @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs) {
    var bind: ViewGrabbingTypeOneKeyListBinding? = null

    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_grabbing_type_one_key_list, this, true
        )
    }

    @SuppressLint("SetTextI18n")
    fun setValue(content: OrderListBean?) {
        if (bind == null) return
        if (content == null) return

        if (!TextUtils.isEmpty(content.fromAddress)) {
            bind!!.e.text = content.fromAddress
        } else {
            bind!!.e.text = ""
        }

        // For example, detail "Gate 2" with an empty extra gives "Gate 2", and two empty parts
        // give blank text.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(content.fromAddressDetail)) {
            sb.append(content.fromAddressDetail)
        }

        if (!TextUtils.isEmpty(content.fromAddressExtra)) {
            sb.append(content.fromAddressExtra)
        }
        bind!!.d.text = if (TextUtils.isEmpty(sb)) "" else sb
        bind!!.b.text = "${OrderItemBinder.formatLocation(content.fromLocation)}"

        // Each call replaces the previous listener, so the dialog uses the order from the latest
        // setValue.
        bind?.g?.setOnClickListener {
            AmapLocationManager.getInstance2().showMapDialog(content.fromLocation, content.fromAddress, this.context)
        }
    }
}
