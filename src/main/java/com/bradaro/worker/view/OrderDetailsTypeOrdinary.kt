/*
 * Shows one ordinary order's pickup and drop-off addresses, distance, route mileage and map
 * shortcuts inside a RelativeLayout built from XML. The constructor inflates the data-binding
 * layout into this view. setValue then copies an ExpressOrderAppDetailRequestBean into the bound
 * views and wires both map icons. showAmount can later replace the distance text, so whichever of
 * the two runs last decides what tvDistance shows.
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
import com.bradaro.worker.databinding.ViewGrabbingTypeOrdinaryListBinding
import app.location.AmapLocationManager
import app.util.OrderItemBinder.formatLocation
import util.formatFloat

class OrderDetailsTypeOrdinary(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    /**
     * Null only if inflation yields no binding; every use goes through a safe call, so setValue
     * and showAmount then do nothing.
     */
    var bind: ViewGrabbingTypeOrdinaryListBinding?

    init {
        val inflate = LayoutInflater.from(context)
        // Passing this as parent with attach set to true adds the layout's views as children of
        // this RelativeLayout instead of returning a detached tree.
        bind = DataBindingUtil.inflate(
            inflate,
            R.layout.view_grabbing_type_ordinary_list,
            this,
            true
        )
    }

    @SuppressLint("SetTextI18n")
    fun setValue(item: ExpressOrderAppDetailRequestBean) {
        bind?.let {
            // TextUtils.isEmpty treats null and "" alike, so a missing address clears the text
            // rather than leaving a value from an earlier order.
            if (!TextUtils.isEmpty(item.fromAddress)) {
                it.tvFrom.text = item.fromAddress
            } else {
                it.tvFrom.text = ""
            }
            val stringBuilder = StringBuilder()
            // Detail and extra are joined with no separator, so "Block A" plus "Room 3" shows
            // "Block ARoom 3"; if both are empty the field is cleared.
            if (!TextUtils.isEmpty(item.fromAddressDetail)) {
                stringBuilder.append(item.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(item.fromAddressExtra)) {
                stringBuilder.append(item.fromAddressExtra)
            }
            it.tvFromDetails.text = if (TextUtils.isEmpty(stringBuilder)) "" else stringBuilder

            if (!TextUtils.isEmpty(item.toAddress)) {
                it.tvTo.text = item.toAddress
            } else {
                it.tvTo.text = ""
            }
            val stringBuilder2 = StringBuilder()
            if (!TextUtils.isEmpty(item.toAddressDetail)) {
                stringBuilder2.append(item.toAddressDetail)
            }
            if (!TextUtils.isEmpty(item.toAddressExtra)) {
                stringBuilder2.append(item.toAddressExtra)
            }
            it.tvToDetails.text = if (TextUtils.isEmpty(stringBuilder2)) "" else stringBuilder2
            // showAmount overwrites this text if it is called afterwards.
            it.tvDistance.text = formatLocation(item.fromLocation).toString()
            if (!TextUtils.isEmpty(item.planRouteMileageNum)) {
                it.tvTripMiles.text = item.planRouteMileageNum.toString()
            } else {
                it.tvTripMiles.text = ""
            }
            // The listeners capture this item, and calling setValue again replaces them, so the
            // dialogs follow the latest order bound.
            it.ivMapFrom.setOnClickListener {
                AmapLocationManager.getInstance2()
                    .showMapDialog(item.fromLocation, item.fromAddress, context)
            }
            it.ivMapTo.setOnClickListener {
                AmapLocationManager.getInstance2()
                    .showMapDialog(item.toLocation, item.toAddress, context)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showAmount(floatValue: Float) {
        // Replaces whatever setValue put in tvDistance, after passing the float through
        // formatFloat.
        bind?.tvDistance?.text = floatValue.formatFloat().toString()
    }

}
