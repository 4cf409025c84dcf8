/*
 * Shows a photo order's pickup side in an inflated list-item layout: the pickup address, its
 * detail text, the formatted pickup location and the order photo. Tapping the photo opens
 * DocumentsImageOrderActivity with the image URL, and tapping g opens a map dialog for the pickup
 * point. The list-entry and detail overloads are identical, and both do nothing if the bean or the
 * binding is null.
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
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import com.bradaro.worker.databinding.ViewGrabbingTypePhotoListBinding
import image.ImageLoader
import app.location.AmapLocationManager
import app.util.DensityHelper
import app.util.OrderItemBinder

class GrabbingOrderTypePhoto : RelativeLayout {
    var bind: ViewGrabbingTypePhotoListBinding? = null

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_grabbing_type_photo_list, this, true)
    }

    @SuppressLint("SetTextI18n")
    fun setValue(bean: WorkerWaitTakePageRequestBean.ListBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.d.text = bean.fromAddress
            } else {
                bind!!.d.text = ""
            }
            // Detail and extra text are joined with no separator; if both are empty, c is cleared.
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                builder!!.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                builder?.append(bean.fromAddressExtra)
            }
            bind!!.c.text = if (!TextUtils.isEmpty(builder)) builder else ""
            bind!!.a.text = OrderItemBinder.formatLocation(bean.fromLocation).toString()
            // Loads photoOrderImg into f and passes order_pay_default as a drawable resource; the
            // last argument is 4 times DensityHelper.getScale() truncated to Int, e.g. a scale of
            // 2.75 gives 11.
            ImageLoader.getInstance().load(context, bean.photoOrderImg, bind!!.f, R.drawable.order_pay_default, (4 * DensityHelper.getScale()).toInt())
            // Replaced on every bind; the intent carries imageUrl and save=true, and
            // FLAG_ACTIVITY_NEW_TASK lets it start even when context is not an Activity.
            bind!!.f.setOnClickListener { view ->
                val intent = Intent(context, DocumentsImageOrderActivity::class.java)
                intent.putExtra("save", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("imageUrl", bean.photoOrderImg)
                context.startActivity(intent)
            }
            // The map dialog uses the pickup coordinates and address captured from this bean.
            bind!!.g.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
        }
    }

    /**
     * Same mapping as the list overload, including the image load and both click listeners.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        if (null != bean && null != bind) {
            if (!TextUtils.isEmpty(bean.fromAddress)) {
                bind!!.d.text = bean.fromAddress
            } else {
                bind!!.d.text = ""
            }
            var builder = StringBuilder()
            if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
                builder!!.append(bean.fromAddressDetail)
            }
            if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
                builder?.append(bean.fromAddressExtra)
            }
            bind!!.c.text = if (!TextUtils.isEmpty(builder)) builder else ""
            bind!!.a.text = OrderItemBinder.formatLocation(bean.fromLocation).toString()
            // photoOrderImg is not checked here; whatever it holds goes straight to ImageLoader
            // and to the intent extra.
            ImageLoader.getInstance().load(context, bean.photoOrderImg, bind!!.f, R.drawable.order_pay_default, (4 * DensityHelper.getScale()).toInt())
            bind!!.f.setOnClickListener { view ->
                val intent = Intent(context, DocumentsImageOrderActivity::class.java)
                intent.putExtra("save", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("imageUrl", bean.photoOrderImg)
                context.startActivity(intent)
            }
            bind!!.g.setOnClickListener { view ->
                AmapLocationManager.getInstance2().showMapDialog(bean.fromLocation, bean.fromAddress, context)
            }
        }
    }
}
