/*
 * Inflates a bound layout holding an image and a title, fills both from the homeMenuItemView XML
 * attributes, and lets setImg swap the image later.
 */
package com.bradaro.worker.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.databinding.ViewHomeTakeItemBinding

class HomeTakeItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    var bind: ViewHomeTakeItemBinding? = null

    init {
        val attributes: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.homeMenuItemView)
        // A missing image attribute yields resource id 0 and a missing title yields null; both are
        // passed to the views unchanged.
        var imageId = attributes.getResourceId(0, 0) //序号0表示第一个自定义属性
        var title = attributes.getString(1) //序号代表自定义属性在values下attrs文件的次序
        bind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_home_take_item, this, true
        )
        bind?.let {
            it.ivTakeIv.setImageResource(imageId)
            it.tvTakeTv.text = title
        }
        // Recycled only after both values are read, since a TypedArray must not be used after
        // recycle.
        attributes.recycle()
    }

    fun setImg(imgRes: Int) {
        bind?.let {
            it.ivTakeIv?.let { it1 -> it1.setImageResource(imgRes) }
        }

    }
}
