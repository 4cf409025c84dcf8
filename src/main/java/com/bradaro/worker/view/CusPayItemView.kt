/*
 * Pay method row whose title, tip, icon and discount badge come from XML attributes. Clicks reach
 * clickPayItem only while canClick is true. Selection lives in the selected state of ivSelect,
 * which callers set and read through this view.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ViewPayItemBinding

class CusPayItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {
    var bind: ViewPayItemBinding? = null
    var clickPayItem: PayItemClickListener? = null
    private var canClick = true

    /**
     * False when the binding is null.
     */
    fun getIsSelect(): Boolean {
        return bind?.ivSelect?.isSelected ?: false
    }

    init {
        val styleable = context.obtainStyledAttributes(attributeSet, R.styleable.PayItemView)
        val title = styleable.getString(2)
        val tipContent = styleable.getString(3)
        val drawable = styleable.getResourceId(1, 0)
        // Index 0 set to true hides the discount view; the icon at index 1 defaults to resource 0.
        val nonSupportDiscount = styleable.getBoolean(0, false)
        bind =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pay_item, this, true)
        bind?.tvTitle?.text = title
        bind?.tvTipContent?.text = tipContent
        bind?.ivIcon?.setImageResource(drawable)
        if (nonSupportDiscount) {
            bind?.viewDiscount?.visibility = View.GONE
        }
        // Clicking does not change selection itself; the listener must call setToSelect.
        bind?.layoutItem?.setOnClickListener {
            if (canClick) {
                clickPayItem?.onClick()
            }
        }
        styleable.recycle()
    }

    fun setCanClick(canClick: Boolean) {
        this.canClick = canClick
    }

    /**
     * Enables or disables ivSelect without touching whether it is selected.
     */
    fun setCanSelect(canSelect: Boolean) {
        bind?.ivSelect?.isEnabled = canSelect
    }

    fun setToSelect(select: Boolean) {
        bind?.ivSelect?.isSelected = select
    }

    fun setTipContent(str: String) {
        bind?.tvTipContent?.text = str
    }

    interface PayItemClickListener {
        fun onClick()
    }
}
