/*
 * Fills the block for photo orders. It sets from-address text the same way the one-key view does,
 * then loads a thumbnail from photoOrderImg that opens DocumentsImageOrderActivity when tapped.
 * Two setValue overloads, one for list-row beans and one for detail beans, repeat the same steps.
 * Each call replaces the thumbnail's click listener, so a tap always opens the URL from the most
 * recently bound bean.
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
import app.util.DensityHelper
import com.bradaro.worker.R
import com.bradaro.worker.activity.DocumentsImageOrderActivity
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewOrderHistoryTypePhotoBinding
import image.ImageLoader

/**
 * 文件
 */
class OrderHistoryItemTypePhoto(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Set in init; the inflated layout is attached as this view's child.
     */
    var bind: ViewOrderHistoryTypePhotoBinding? = null

    init {
        val fromContext = LayoutInflater.from(context)
        bind =
            DataBindingUtil.inflate(fromContext, R.layout.view_order_history_type_photo, this, true)
    }

    /**
     * 文件类型 显示
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: OrderListBean?) {
        // On a null bean or binding, the previous text, image and click listener all stay in
        // place.
        if (bean == null || bind == null) return
        if (!TextUtils.isEmpty(bean.fromAddress)) {
            bind!!.tvFromAddress.text = bean.fromAddress
        } else {
            bind!!.tvFromAddress.text = ""
        }
        val stringBuilder = StringBuilder()
        // The parts are joined with no separator, and the label is cleared when both are empty.
        if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
            stringBuilder.append(bean.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
            stringBuilder.append(bean.fromAddressExtra)
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            bind!!.tvFromAddressDetail.text = stringBuilder
        } else {
            bind!!.tvFromAddressDetail.text = ""
        }
        // The image is loaded with img_placeholder and a last argument of 4 times
        // DensityHelper.getScale(), truncated to Int. For example, a scale of 3.0 gives 12, and a
        // scale of 2.75 gives 11.
        ImageLoader.getInstance()
                .load(
                        context, bean.photoOrderImg,
                        bind!!.ivPhoto, R.drawable.img_placeholder,
                        (4 * DensityHelper.getScale()).toInt()
                )

        // The lambda captures this bean, so it uses this bean's photoOrderImg until a later
        // setValue call sets a new listener.
        bind!!.ivPhoto.setOnClickListener {
            val intent = Intent(context, DocumentsImageOrderActivity::class.java)
            intent.putExtra("save", true)
            // context may be a non-Activity context. Starting an activity from one without
            // FLAG_ACTIVITY_NEW_TASK throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("imageUrl", bean.photoOrderImg)
            context.startActivity(intent)
        }
    }
    /**
     * 文件类型 显示
     */
    @SuppressLint("SetTextI18n")
    fun setValue(bean: ExpressOrderAppDetailRequestBean?) {
        // This overload repeats the OrderListBean version for the detail bean, including the click
        // listener.
        if (bean == null || bind == null) return
        if (!TextUtils.isEmpty(bean.fromAddress)) {
            bind!!.tvFromAddress.text = bean.fromAddress
        } else {
            bind!!.tvFromAddress.text = ""
        }
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(bean.fromAddressDetail)) {
            stringBuilder.append(bean.fromAddressDetail)
        }
        if (!TextUtils.isEmpty(bean.fromAddressExtra)) {
            stringBuilder.append(bean.fromAddressExtra)
        }
        if (!TextUtils.isEmpty(stringBuilder)) {
            bind!!.tvFromAddressDetail.text = stringBuilder
        } else {
            bind!!.tvFromAddressDetail.text = ""
        }
        // Same load call and size argument as the list-row overload.
        ImageLoader.getInstance()
                .load(
                        context, bean.photoOrderImg,
                        bind!!.ivPhoto, R.drawable.img_placeholder,
                        (4 * DensityHelper.getScale()).toInt()
                )

        // This replaces any listener set by either overload, so the last call wins.
        bind!!.ivPhoto.setOnClickListener {
            val intent = Intent(context, DocumentsImageOrderActivity::class.java)
            intent.putExtra("save", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("imageUrl", bean.photoOrderImg)
            context.startActivity(intent)
        }
    }

}
