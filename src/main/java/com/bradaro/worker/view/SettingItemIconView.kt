/*
 * A settings row that reads an icon and a title from the settingMenuItemView attributes and puts
 * them into its inflated layout.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ViewSettingItemBinding

class SettingItemIconView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    var bind: ViewSettingItemBinding? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.settingMenuItemView)
        // A missing icon attribute yields resource id 0.
        val iconId = array.getResourceId(0, 0)
        val title = array.getString(1)

        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_setting_item,
            this,
            true
        )
        bind?.ivIcon?.setImageResource(iconId)
        bind?.tvTitle?.text = title
        // The TypedArray is released only after both values have been read from it.
        array.recycle()
    }
}
