/*
 * Shows a photo order's pickup address, distance, order photo and a map shortcut for the pickup
 * point, inflated from XML into this RelativeLayout. setValue fills the bound views from an
 * ExpressOrderAppDetailRequestBean, starts the photo load and wires taps on the photo and the map
 * icon. showAmount can later replace the distance text. Unlike the ordinary layout, this view has
 * no drop-off address or mileage.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.bradaro.worker.R
import com.bradaro.worker.activity.DocumentsImageOrderActivity
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.databinding.ViewGrabbingTypePhotoListBinding
import image.ImageLoader
import app.location.AmapLocationManager
import app.util.DensityHelper
import app.util.OrderItemBinder.formatLocation
import util.formatFloat

class OrderDetailsTypePhoto(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    var bind: ViewGrabbingTypePhotoListBinding?

    init {
        val inflate = LayoutInflater.from(context)
        bind = DataBindingUtil.inflate(
            inflate,
            R.layout.view_grabbing_type_photo_list,
            this,
            true
        )
    }


    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        // A null bean returns before touching any view, so the previous order's values and
        // listeners stay on screen.
        if (bean == null) return
        bind?.let {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                it.tvFrom.text = bean.fromAddress
            } else {
                it.tvFrom.text = ""
            }
            val stringBuilder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                stringBuilder.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                stringBuilder.append(bean.fromAddressExtra)
            }
            // Detail then extra, joined with no separator and cleared when both are empty.
            it.tvFromDetails.text = if (TextUtils.isEmpty(stringBuilder)) "" else stringBuilder

            it.tvDistance.text = formatLocation(bean.fromLocation)
            // The last argument is 4 multiplied by DensityHelper.getScale() and truncated to Int,
            // so a scale of 2.75 gives 11.
            ImageLoader.getInstance().load(
                context,
                bean.photoOrderImg,
                it.ivOrder,
                R.mipmap.default_img_icon,
                (4 * DensityHelper.getScale()).toInt()
            )
            it.ivOrder.setOnClickListener {
                val intent =
                    Intent(context, DocumentsImageOrderActivity::class.java)
                intent.putExtra("save", true)
                // Starting an activity from a context that is not an Activity throws without this
                // flag, and the view's context is not guaranteed to be one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The same URL that was loaded above is passed under "imageUrl", together with
                // "save" set to true.
                intent.putExtra("imageUrl", bean.photoOrderImg)
                context.startActivity(intent)
            }
            it.ivMapFrom.setOnClickListener {
                AmapLocationManager.getInstance2()
                    .showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showAmount(floatValue: Float) {
        // Replaces whatever setValue put in tvDistance, after passing the float through
        // formatFloat.
        bind?.tvDistance?.text = floatValue.formatFloat().toString()
    }

}
