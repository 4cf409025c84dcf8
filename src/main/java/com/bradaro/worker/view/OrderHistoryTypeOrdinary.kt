/*
 * Fills a three-part address block from either an OrderListBean or an
 * ExpressOrderAppDetailRequestBean. The init block inflates view_order_history_type_ordinary into
 * this RelativeLayout and keeps the binding in bind. Both setValue overloads read the same six
 * address fields and write the same three views, a, f and e, so a change to one overload has to be
 * made to the other as well. Each call does nothing when the bean or the binding is null.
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
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewOrderHistoryTypeOrdinaryBinding

class OrderHistoryTypeOrdinary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    RelativeLayout(context, attrs) {
    /**
     * Assigned in init. It is nullable, so each setter checks it before touching any view.
     */
    var bind: ViewOrderHistoryTypeOrdinaryBinding? = null

    init {
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_order_history_type_ordinary, this, true
        )
    }


    @SuppressLint("SetTextI18n")
    fun setValue(data: OrderListBean?) {
        if (null == data || null == bind) return
        // Detail and extra are joined with no separator, and empty parts are skipped. For example,
        // detail "B3" and extra "R5" give "B3R5", and two empty parts leave a blank.
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(data.fromAddressDetail)) {
            sb.append(data.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(data.fromAddressExtra)) {
            sb.append(data.fromAddressExtra)
        }
        bind!!.a.text = if (TextUtils.isEmpty(sb)) "" else sb
        // An empty or null toAddress clears f, so text left from an earlier call does not remain.
        if (!TextUtils.isEmpty(data.toAddress)) {
            bind!!.f.text = data.toAddress
        } else {
            bind!!.f.text = ""
        }
        // The to-side is built by the same rule as sb.
        val sb1 = StringBuilder()
        if (!TextUtils.isEmpty(data.toAddressDetail)) {
            sb1.append(data.toAddressDetail)
        }
        if (!TextUtils.isEmpty(data.toAddressExtra)) {
            sb1.append(data.toAddressExtra)
        }
        bind!!.e.text = if (TextUtils.isEmpty(sb1)) "" else sb1
    }

    @SuppressLint("SetTextI18n")
    fun setValue(data: ExpressOrderAppDetailRequestBean?) {
        // Takes the same steps as the OrderListBean overload, applied to the request bean's fields
        // of the same names.
        if (null == data || null == bind) return
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(data.fromAddressDetail)) {
            sb.append(data.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(data.fromAddressExtra)) {
            sb.append(data.fromAddressExtra)
        }
        bind!!.a.text = if (TextUtils.isEmpty(sb)) "" else sb
        if (!TextUtils.isEmpty(data.toAddress)) {
            bind!!.f.text = data.toAddress
        } else {
            bind!!.f.text = ""
        }
        val sb1 = StringBuilder()
        if (!TextUtils.isEmpty(data.toAddressDetail)) {
            sb1.append(data.toAddressDetail)
        }
        if (!TextUtils.isEmpty(data.toAddressExtra)) {
            sb1.append(data.toAddressExtra)
        }
        bind!!.e.text = if (TextUtils.isEmpty(sb1)) "" else sb1
    }
}
