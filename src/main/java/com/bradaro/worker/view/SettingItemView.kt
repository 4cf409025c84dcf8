/*
 * Inflates a setting row into itself and fills it from two XML string attributes: a name, and a
 * value that is hidden when missing or empty.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ViewSettingItemArrowBinding

class SettingItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var bind: ViewSettingItemArrowBinding? = null

    init {
        // Indexes 0 and 1 must follow the attribute order in the styleable; the array is recycled
        // only after both reads.
        val tp = context.obtainStyledAttributes(attrs,R.styleable.settingItemView)
        val title = tp.getString(0)
        val value = tp.getString(1)

        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_setting_item_arrow,this,true)
        bind?.tvName?.text = title
        if (value.isNullOrEmpty()){
            bind?.tvValue?.visibility = GONE
        }else{
            bind?.tvValue?.visibility = VISIBLE
            bind?.tvValue?.text = value
        }
        tp.recycle()
    }

}
