/*
 * Shows the pickup side of a one-key order, reading fromAddress, fromAddressDetail,
 * fromAddressExtra and fromLocation, the same way the help-buy view reads the to-fields. setValue
 * fills the address and location text and binds navigation. showPrice writes a formatted amount
 * into that same tvDistance view, so whichever of the two runs last decides what it shows.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.location.AmapLocationManager
import app.util.AppUtils
import app.util.OrderItemBinder
import com.bradaro.worker.R
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.databinding.ViewGrabbingTypeOneKeyListBinding

class OrderDetailsTypeOneKey : RelativeLayout {

    var bind: ViewGrabbingTypeOneKeyListBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_grabbing_type_one_key_list, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun showPrice(yuan: Float) {
        // Does nothing while bind is null.
        bind?.tvDistance?.let { it.text = AppUtils.formatFloat(yuan).toString() }
    }

    @SuppressLint("SetTextI18n")
    fun setValue(item: ExpressOrderAppDetailRequestBean?) {
        if (item == null) return
        bind?.let { binding ->
            if (!TextUtils.isEmpty(item.fromAddress)) {
                binding.tvFromAddress.setText(item.fromAddress)
            } else {
                binding.tvFromAddress.setText("")
            }
            // Detail and extra are appended back to back; if both are empty the detail text is
            // blank.
            val stringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(item.fromAddressDetail)) {
                stringBuilder.append(item.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(item.fromAddressExtra)) {
                stringBuilder.append(item.fromAddressExtra)
            }
            binding.tvFromAddressDetail.setText(if (!TextUtils.isEmpty(stringBuilder)) stringBuilder else "")
            binding.tvDistance.setText(OrderItemBinder.formatLocation(item.fromLocation).toString())
            // Passes fromLocation and fromAddress captured from this item; a later setValue
            // replaces the listener.
            binding.ivNavigation.setOnClickListener {
                AmapLocationManager.getInstance2().showMapDialog(item.fromLocation, item.fromAddress, context)
            }
        }
    }
}
