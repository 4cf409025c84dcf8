/*
 * Shows the delivery side of a help-buy order. setValue copies toAddress, joins toAddressDetail
 * with toAddressExtra, shows the formatted toLocation, and wires the navigation icon to open a map
 * dialog for that point. A null item returns at once and leaves the earlier text in place.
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
import app.util.OrderItemBinder
import com.bradaro.worker.R
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.databinding.ViewGrabbingTypeHelpBuyListBinding

class OrderDetailsTypeHelpBuy : RelativeLayout {

    var bind: ViewGrabbingTypeHelpBuyListBinding? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_grabbing_type_help_buy_list, this, true)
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
            if (!TextUtils.isEmpty(item.toAddress)) {
                binding.tvToAddress.setText(item.toAddress)
            } else {
                binding.tvToAddress.setText("")
            }
            // Detail and extra are joined with no separator, so "Block 2" and "Room 5" show as
            // "Block 2Room 5"; when both are empty the text is blank.
            val stringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(item.toAddressDetail)) {
                stringBuilder.append(item.toAddressDetail)
            }
            if (!TextUtils.isEmpty(item.toAddressExtra)) {
                stringBuilder.append(item.toAddressExtra)
            }
            binding.tvToAddressDetail.setText(if (!TextUtils.isEmpty(stringBuilder)) stringBuilder else "")
            binding.tvDistance.setText(OrderItemBinder.formatLocation(item.toLocation).toString())
            // The listener captures this item, and each setValue call replaces it with the newer
            // one.
            binding.ivNavigation.setOnClickListener {
                AmapLocationManager.getInstance2().showMapDialog(item.toLocation, item.toAddress, context)
            }
        }
    }
}
