/*
 * A toolbar that reads its title, background, bold flag, left icon and title color from the
 * CusTitle attributes and applies them in refresh. The title and right text setters write straight
 * to their views, but the other fields only take effect on the next refresh call. Left and right
 * taps go to the companion handlers. With no listener set, the left handler finishes the hosting
 * Activity, while the right handler does nothing.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ToolbarLayoutBinding

class CustomTitleBarView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {

  var bind: ToolbarLayoutBinding? = null
  var title: String? = ""
    set(value) {
      field = value
      bind?.titleTextView?.text = field
    }

  var rightText: String? = ""
    set(value) {
      field = value
      bind?.rightTextView?.text = field
    }
  var bgColor = com.bradaro.worker.R.color.app_highlight_color
  var bold = false

  var leftIcon = com.bradaro.worker.R.drawable.back_from_icon
  var titleColor = com.bradaro.worker.R.color.white_color

  var leftListener: LeftClickListener? = null
  var rightListener: RightClickListener? = null



  init {
    bind = DataBindingUtil.inflate(LayoutInflater.from(context), com.bradaro.worker.R.layout.toolbar_layout, this, true)
    val arr = context.obtainStyledAttributes(attributeSet, R.styleable.CusTitle)
    // Assigning title here already fires its setter, which writes plain text. refresh then
    // rewrites that text, in bold if the flag is set.
    title = arr.getString(1)
    bgColor = arr.getResourceId(0, com.bradaro.worker.R.color.app_highlight_color)
    bold = arr.getBoolean(2, false)
    leftIcon = arr.getResourceId(3, com.bradaro.worker.R.drawable.back_from_icon)
    // The fallback color here differs from the field's initial value, so an XML view without this
    // attribute gets the app title text color rather than white.
    titleColor = arr.getResourceId(5, com.bradaro.worker.R.color.app_title_text_color)
    refresh()




  }

  companion object {

    fun onLeftClick(titleBarView: CustomTitleBarView, view: View) {
      if (titleBarView.leftListener == null) {
        (titleBarView.context as Activity).finish()
      } else {
        titleBarView.leftListener?.onClick()
      }
    }



    fun onRightClick(titleBarView: CustomTitleBarView, view: View) {
      titleBarView.rightListener?.onClick()
    }
  }

  @SuppressLint("SetTextI18n")
  fun refresh() {
    if (bind == null) {
      return
    }
    // With bold set but a null title, the title text is left as it was.
    if(bold){
      val currentTitle = title
      if (currentTitle != null) {
        val span = StyleSpan(Typeface.BOLD)
        val spanTitle = SpannableString(currentTitle)
        // The span covers the whole title, from index 0 to its length.
        spanTitle.setSpan(span, 0, currentTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bind?.titleTextView?.text = spanTitle
      }
    }else{
      bind?.titleTextView?.text = title
    }

    bind?.leftIconView?.setImageResource(leftIcon)
    bind?.titleBarLayout?.setBackgroundResource(bgColor)
    bind?.titleTextView?.setTextColor(context.resources.getColor(titleColor))

    // Click listeners are attached again on every refresh, each replacing the previous one.
    bind?.leftIconView?.setOnClickListener { view -> onLeftClick(this, view) }
    bind?.rightTextView?.setOnClickListener { view -> onRightClick(this,view) }

  }

  interface LeftClickListener {
    fun onClick()
  }

  interface RightClickListener {
    fun onClick()
  }
}
