/*
 * A settings row with a switch image, whose title comes from XML and whose optional tip text comes
 * from the settingItemView attributes. The switch image and tip label stay unset until updateState
 * is called. After that, updateState is the only place that changes isOpen and both views, and the
 * row handles no clicks itself.
 */
package com.bradaro.worker.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ViewSettingItemSwitchBinding

class SettingItemSwitchView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    var isOpen = false
    /**
     * A non-empty tip replaces both the on and off labels, so it shows the same text in either
     * state.
     */
    var tipText :String ?= null

    var bind: ViewSettingItemSwitchBinding? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.settingItemView)
        val title = array.getString(0)
        tipText = array.getString(1)

        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_setting_item_switch,
            this,
            true
        )
        bind?.tvName?.text = title
        array.recycle()
    }




    /**
     * With no tipText, true shows the on image with "已开启" and false shows the off image with
     * "已关闭". With tipText "x", both states show "x".
     */
    fun updateState(open: Boolean) {
        this.isOpen = open
        if (this.isOpen){
            bind?.ivSwitch?.setImageResource(R.mipmap.setting_switch_on)
            bind?.tvTip?.text = if (TextUtils.isEmpty(tipText)) "已开启" else tipText
        }else{
            bind?.ivSwitch?.setImageResource(R.mipmap.setting_switch_off)
            bind?.tvTip?.text = if (TextUtils.isEmpty(tipText)) "已关闭" else tipText
        }

    }

}
