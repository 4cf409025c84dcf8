/*
 * Photo slot view that shows a placeholder image and tips from XML attributes until a URL is
 * loaded, then shows the photo. The type attribute decides whether the upload tip or the retry
 * view appears beside the photo. Retry clicks are forwarded to onRetryListener when one is set.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.util.DensityHelper
import com.bradaro.worker.R
import com.bradaro.worker.databinding.CustomViewCarPhotoContentBinding
import image.ImageLoader

class CarPhotoContentLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    var url: String? = null
    var status: Int = 0
    var type = 0
    var bind: CustomViewCarPhotoContentBinding? = null

    var onRetryListener: OnRetryListener? = null

    init {
        val styleable = context.obtainStyledAttributes(attributeSet, R.styleable.view_car_photo)
        // Attributes are read by index: 2 placeholder image (white by default), 0 and 3 tip texts,
        // 1 reset visibility, 4 type.
        val defaultId = styleable.getResourceId(2, R.color.white)
        val defaultTip = styleable.getString(0)
        val uploadTip = styleable.getString(3)
        val canReset = styleable.getBoolean(1, false)
        type = styleable.getInt(4, 0)
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_view_car_photo_content, this, true)
        bind?.ivDefault?.setImageResource(defaultId)
        bind?.tvDefaultTip?.text = defaultTip
        bind?.tvUploadTip?.text = uploadTip
        bind?.viewReset?.visibility = if (canReset) View.VISIBLE else View.GONE
        bind?.viewRetry?.setOnClickListener {
            onRetryListener?.onRetry()
        }
    }

    /**
     * Null or empty URLs are ignored, keeping any earlier URL and view state.
     */
    fun loadUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            this.url = url
            refreshView()
        }
    }

    fun refreshView() {
        if (url == null) {
            return
        }
        bind?.layoutDefault?.visibility = View.GONE
        bind?.ivPhoto?.visibility = View.VISIBLE
        bind?.let {
            // Last argument is 4 times DensityHelper.scale, e.g. 12 at a scale of 3.
            ImageLoader.getInstance().load(context, url, it.ivPhoto, R.drawable.img_defalut, (DensityHelper.scale * 4).toInt())
        }
        // Type 1 hides the tip but keeps its space, 2 removes it and shows retry, anything else
        // shows the tip.
        when (type) {
            1 -> {
                bind?.tvUploadTip?.visibility = View.INVISIBLE
                bind?.viewRetry?.visibility = View.GONE
            }
            2->{
                bind?.tvUploadTip?.visibility = View.GONE
                bind?.viewRetry?.visibility = View.VISIBLE
            }
            else -> {
                bind?.tvUploadTip?.visibility = View.VISIBLE
                bind?.viewRetry?.visibility = View.GONE
            }
        }
    }

    interface OnRetryListener {
        fun onRetry()
    }
}
