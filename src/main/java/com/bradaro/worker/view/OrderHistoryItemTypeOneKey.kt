/*
 * Fills the pickup-address block of a one-key order. One setValue overload takes list-row beans
 * and one takes detail beans, and both run identical steps. Only from-side fields are read:
 * fromAddress goes to its own label, and fromAddressDetail and fromAddressExtra are joined into
 * the detail label. Any missing part is written as an empty string.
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
import com.bradaro.worker.databinding.ViewOrderHistoryTypeOneKeyBinding

class OrderHistoryItemTypeOneKey(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * Set in init; the inflated layout is attached as this view's child.
     */
    var bind: ViewOrderHistoryTypeOneKeyBinding? = null

    init {
        val fromContext = LayoutInflater.from(context)
        bind =
            DataBindingUtil.inflate(fromContext, R.layout.view_order_history_type_one_key, this, true)
    }

    /**
     * 一键类型 显示
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: OrderListBean?) {
        // With no bean or no binding, the labels keep their previous text.
        if (bean == null || bind == null) return
        if (!TextUtils.isEmpty(bean.fromAddress)) {
            bind!!.tvFromAddress.text = bean.fromAddress
        } else {
            bind!!.tvFromAddress.text = ""
        }
        val stringBuilder = StringBuilder()
        // The two parts are joined with no separator. For example, "Gate A" and "Floor 2" give
        // "Gate AFloor 2".
        if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
            stringBuilder.append(bean.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
            stringBuilder.append(bean.fromAddressExtra)
        }
        // The label is cleared only when both parts were null or empty.
        if (!TextUtils.isEmpty(stringBuilder)) {
            bind!!.tvFromAddressDetail.text = stringBuilder
        } else {
            bind!!.tvFromAddressDetail.text = ""
        }

    }
    /**
     * 一键类型 显示
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        // This repeats the OrderListBean overload for the detail bean. Edits to one overload do
        // not reach the other.
        if (bean == null || bind == null) return
        if (!TextUtils.isEmpty(bean.fromAddress)) {
            bind!!.tvFromAddress.text = bean.fromAddress
        } else {
            bind!!.tvFromAddress.text = ""
        }
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
            stringBuilder.append(bean.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
            stringBuilder.append(bean.fromAddressExtra)
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            bind!!.tvFromAddressDetail.text = stringBuilder
        } else {
            bind!!.tvFromAddressDetail.text = ""
        }

    }
}
