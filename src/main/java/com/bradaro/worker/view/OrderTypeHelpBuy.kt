/*
 * Fills the help-buy order card with the from-address, the destination address and its joined
 * detail and extra, and the text of formatLocation(toLocation). It also sets a click on f that
 * opens a map dialog for the destination. setValue returns early when the binding or the order is
 * null. Empty address fields clear their views, so nothing from a previous order is left behind.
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
import com.bradaro.worker.databinding.ViewGrabbingTypeHelpBuyListBinding

class OrderTypeHelpBuy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs) {
    var bind: ViewGrabbingTypeHelpBuyListBinding? = null

    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_grabbing_type_help_buy_list, this, true
        )
    }

    @SuppressLint("SetTextI18n")
    fun setValue(content: OrderListBean?) {
        if (bind == null) return
        if (content == null) return
        if (!TextUtils.isEmpty(content.fromAddress)) {
            bind!!.c.text = content.fromAddress
        } else {
            bind!!.c.text = ""
        }

        if (!TextUtils.isEmpty(content.toAddress)) {
            bind!!.k.text = content.toAddress
        } else {
            bind!!.k.text = ""
        }

        // Detail and extra are joined with no separator, and empty parts are skipped. An empty
        // result sets j to blank.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(content.toAddressDetail)) {
            sb.append(content.toAddressDetail)
        }

        if (!TextUtils.isEmpty(content.toAddressExtra)) {
            sb.append(content.toAddressExtra)
        }
        bind!!.j.text = if (TextUtils.isEmpty(sb)) "" else sb
        bind!!.a.text = OrderItemBinder.formatLocation(content.toLocation).toString() + ""

        // The listener captures this content, so each setValue call replaces it with one tied to
        // the latest order.
        bind!!.f.setOnClickListener {
            AmapLocationManager.getInstance2()
                .showMapDialog(content.toLocation, content.toAddress, context)
        }
    }
}
