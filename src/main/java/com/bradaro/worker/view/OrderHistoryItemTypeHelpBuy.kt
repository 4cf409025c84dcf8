/*
 * Fills the address block of a help-buy order from either a list-row bean or a detail bean. The
 * two setValue overloads run the same steps on different bean types. Each sets the from and to
 * addresses and joins toAddressDetail and toAddressExtra into one detail line. Any missing part is
 * written as an empty string, so a reused view never keeps text from an earlier bean.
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
import com.bradaro.worker.databinding.ViewOrderHistoryTypeHelpBuyBinding

class OrderHistoryItemTypeHelpBuy(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    /**
     * Set in init, with the inflated layout attached as this view's child.
     */
    var bind: ViewOrderHistoryTypeHelpBuyBinding? = null

    init {
        val fromContext = LayoutInflater.from(context)
        bind =
            DataBindingUtil.inflate(fromContext, R.layout.view_order_history_type_help_buy, this, true)
    }

    /**
     * 帮我买类型 显示
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: OrderListBean?) {
        // With no bean or no binding, the labels keep their old text.
        if (bean == null || bind == null) return
        if (!TextUtils.isEmpty(bean.fromAddress)) {
            // TextUtils.isEmpty treats null and "" alike, so either one clears the label in the
            // else branch.
            bind!!.tvFromAddress.text = bean.fromAddress
        } else {
            bind!!.tvFromAddress.text = ""
        }
        if (!TextUtils.isEmpty(bean.toAddress)) {
            bind!!.tvToAddress.text = bean.toAddress
        } else {
            bind!!.tvToAddress.text = ""
        }
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(bean.toAddressDetail)) {
            // Detail and extra are appended with no separator. For example, "Building 3" and "Room
            // 201" become "Building 3Room 201".
            stringBuilder.append(bean.toAddressDetail)
        }
        if (!TextUtils.isEmpty(bean.toAddressExtra)) {
            stringBuilder.append(bean.toAddressExtra)
        }
        // The builder is empty only when both parts were missing; the label is then cleared.
        if (!TextUtils.isEmpty(stringBuilder)) {
            bind!!.tvToAddressDetail.text = stringBuilder
        } else {
            bind!!.tvToAddressDetail.text = ""
        }
    }
    /**
     * 帮我买类型 显示
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        // This overload mirrors the OrderListBean one field by field. A change to either overload
        // is not carried over to the other.
        if (bean == null || bind == null) return
        if (!TextUtils.isEmpty(bean.fromAddress)) {
            bind!!.tvFromAddress.text = bean.fromAddress
        } else {
            bind!!.tvFromAddress.text = ""
        }
        if (!TextUtils.isEmpty(bean.toAddress)) {
            bind!!.tvToAddress.text = bean.toAddress
        } else {
            bind!!.tvToAddress.text = ""
        }
        val stringBuilder = StringBuilder()
        // The same concatenation with no separator as the list-row overload.
        if (!TextUtils.isEmpty(bean.toAddressDetail)) {
            stringBuilder.append(bean.toAddressDetail)
        }
        if (!TextUtils.isEmpty(bean.toAddressExtra)) {
            stringBuilder.append(bean.toAddressExtra)
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            bind!!.tvToAddressDetail.text = stringBuilder
        } else {
            bind!!.tvToAddressDetail.text = ""
        }
    }
}
