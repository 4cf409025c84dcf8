/*
 * A settings row with a switch box, built like the plain settings row. It inflates with data
 * binding, reads text and a visibility flag from the SettingLayout attributes, and applies them in
 * refresh. Taps on the first text are routed to the companion handleClick, together with this
 * view.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.CustomSettingSwitchBoxLayoutBinding

class CustomSettingSwitchLayoutView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {

  var bind: CustomSettingSwitchBoxLayoutBinding? = null
  var content: String? = ""
  private var visible = true

  var listener: SwitchChangeListener?
    get() = null
    set(value) {}



  init {
    bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_setting_switch_box_layout, this, true)
    val arr = context.obtainStyledAttributes(attributeSet, R.styleable.SettingLayout)
    content = arr.getString(0)
    visible = arr.getBoolean(1, true)
    refresh()
    bind?.firstText?.setOnClickListener { view -> CustomSettingSwitchLayoutView.handleClick(this, view) }
  }

  companion object {

    @Suppress("UNUSED_PARAMETER")
    fun handleClick(switchView: CustomSettingSwitchLayoutView, view: View) {
    }
  }

  @SuppressLint("SetTextI18n")
  fun refresh() {
    if (bind != null) {
      bind?.secondText?.text = content
      // Here the flag controls titleText rather than firstText, so the same attribute hides a
      // different view than it does in the plain settings row.
      bind?.titleText?.visibility = if(visible) VISIBLE else GONE
    }
  }



  interface SwitchChangeListener {

  }
}
