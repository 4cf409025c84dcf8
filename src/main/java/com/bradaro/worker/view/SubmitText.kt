/*
 * A centered text button whose look and clickability follow an integer status, set from an XML
 * attribute on inflation or later through applyStatus.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.bradaro.worker.R

class SubmitText : AppCompatTextView{

    /**
     * Holds the last value passed to applyStatus, so callers can read the current state back.
     */
    var status : Int = 0

    constructor(context: Context, attrs: AttributeSet) : super(context,attrs) {
        val tp = context.obtainStyledAttributes(attrs, R.styleable.SubmitText)

        val status = tp.getInteger(0,0)
        applyStatus(status)
    }

    /**
     * Status 1 gives a red, opaque, clickable button; 2 gives a translucent red background with
     * main-color text, opaque but not clickable; any other value, including the default 0, gives a
     * gray, half-transparent button that is not clickable.
     */
    fun applyStatus(status : Int){
        this.status = status
        when(status){
            //可点击
            1->{
                setBackgroundResource(R.drawable.btn_bg_red)
                setTextColor(resources.getColor(R.color.color_white))
                this.alpha = 1f
                this.isClickable = true
            }
            2->{
                setBackgroundResource(R.drawable.btn_bg_red_transparent)
                setTextColor(resources.getColor(R.color.color_main))
                this.alpha = 1f
                this.isClickable = false

            }
            //无法点击
            else->{
                setBackgroundResource(R.drawable.btn_bg_gray)
                setTextColor(resources.getColor(R.color.color_gray_999))
                this.alpha = 0.5f
                this.isClickable = false
            }

        }
        gravity = Gravity.CENTER
    }
}
