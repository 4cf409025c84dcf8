/*
 * A settings row that inflates its layout with data binding and reads its text and a visibility
 * flag from the SettingLayout styled attributes in XML. refresh pushes both into the bound views.
 * A caller that changes content afterwards must call refresh again for the new text to show.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.CustomSettingContentLayoutBinding

class CustomSettingLayoutView(context: Context, attributeSet: AttributeSet?) : RelativeLayout(context, attributeSet) {

  var bind: CustomSettingContentLayoutBinding? = null
  var content: String? = ""
  private var visible = true

  init {
    bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_setting_content_layout, this, true)
    val arr = context.obtainStyledAttributes(attributeSet, R.styleable.SettingLayout)
    content = arr.getString(0)
    visible = arr.getBoolean(1, true)
    refresh()
  }

  @SuppressLint("SetTextI18n")
  fun refresh() {
    if (bind != null) {
      bind?.secondText?.text = content
      bind?.firstText?.visibility = if(visible) VISIBLE else GONE
    }
  }
}
