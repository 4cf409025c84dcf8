/*
 * A payment-method row whose method is fixed at construction from the payMethod styleable
 * attribute, which also sets its icon and label. The parent pushes the current selection through
 * setSelPayMethod and the enabled state through setIsCanSel, both also bindable as attributes. A
 * radio tap reports the row's method to the listener only when selection is allowed and the method
 * differs from the current one. The row never marks itself selected; it waits for the parent to
 * call setSelPayMethod back.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.bean.PayMethod
import com.bradaro.worker.databinding.CustomPayItemViewBinding
import com.bradaro.worker.listener.PaymentPageListener

@BindingMethods(
    BindingMethod(
        type = PayItemView::class,
        attribute = "onPaymentPageListener",
        method = "setOnPaymentPageListener"
    ),
    BindingMethod(
        type = PayItemView::class,
        attribute = "setSelPayMethod",
        method = "setSelPayMethod"
    ),
    BindingMethod(
        type = PayItemView::class,
        attribute = "setIsCanSel",
        method = "setIsCanSel"
    ),

    )
class PayItemView : RelativeLayout {
    /**
     * Stays PayMethod.Null when the attribute is missing or holds an unrecognised code.
     */
    var payMethod = PayMethod.Null
    var bind: CustomPayItemViewBinding? = null
    var onPaymentPageListener: PaymentPageListener? = null
    /**
     * The last selection pushed by the parent, compared on tap to suppress redundant callbacks.
     */
    var curPayMethod = PayMethod.Null
    var canSel = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayView)
        val methodCode = typedArray.getInt(R.styleable.PayView_payMethod, PayMethod.Null.method)
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.custom_pay_item_view,
            this,
            true
        )
        bind?.run {
            // Unrecognised codes fall to the empty branch, which leaves the layout's default icon
            // and label.
            when (methodCode) {
                PayMethod.WxPay.method -> {
                    payMethod = PayMethod.WxPay
                    imageView.setImageResource(R.mipmap.pay_wx)
                    tvPayName.text = "微信支付"
                }

                PayMethod.Alipay.method -> {
                    payMethod = PayMethod.Alipay
                    imageView.setImageResource(R.mipmap.pay_ali)
                    tvPayName.text = "支付宝支付"

                }

                PayMethod.BalancePay.method -> {
                    payMethod = PayMethod.BalancePay
                    imageView.setImageResource(R.mipmap.ic_balance_yellow)
                    tvPayName.text = "余额支付"
                }

                else -> {}
            }
        }

        // The TypedArray is recycled only after its value has been read into methodCode.
        typedArray.recycle()
        bindClickListener()
    }

    fun bindClickListener() {
        bind?.radio?.setOnClickListener {
            if (!canSel) return@setOnClickListener
            // Tapping the row that is already selected does nothing. Otherwise only the listener
            // is told, and the radio's selected state changes later through setSelPayMethod.
            if (curPayMethod == payMethod) return@setOnClickListener
            onPaymentPageListener?.onPayMethodSelected(payMethod)
        }
    }


    /**
     * Updates both the radio's enabled and clickable state and the flag that the click handler
     * checks.
     */
    fun setIsCanSel(canSel: Boolean) {
        bind?.radio?.isEnabled = canSel
        bind?.radio?.isClickable = canSel
        this.canSel = canSel
    }

    fun setSelPayMethod(selPayMethod: PayMethod) {
        curPayMethod = selPayMethod
        // Every row receives the same selected method, so only the row or rows whose payMethod
        // equals it show as selected.
        bind?.radio?.isSelected = selPayMethod == payMethod
    }
}
