/*
 * A custom RelativeLayout that inflates its data-binding layout and fills it from an
 * OrderListBean: the pickup address, a joined address-detail line, a formatted pickup location and
 * an order photo. setValue is exposed as a data-binding attribute, so a layout can pass the order
 * bean straight in. Tapping the photo opens a full-image screen with the photo URL, and tapping
 * the navigation view opens a map dialog for the pickup location and address.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.DataBindingUtil
import image.ImageLoader
import app.location.AmapLocationManager
import app.util.DensityHelper
import app.util.OrderItemBinder
import com.bradaro.worker.R
import com.bradaro.worker.activity.DocumentsImageOrderActivity
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.databinding.ViewGrabbingTypePhotoListBinding

@BindingMethods(
    BindingMethod(type = OrderTypePhoto::class, attribute = "setValue", method = "setValue"),
)
class OrderTypePhoto : RelativeLayout {
    var bind: ViewGrabbingTypePhotoListBinding?

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        // attachToParent is true, so the inflated layout becomes a child of this view, and its
        // binding is kept in bind for setValue to use.
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_grabbing_type_photo_list, this, true)
    }


    @SuppressLint("SetTextI18n")
    @JvmName("setValue")
    fun setValue(streamBean: OrderListBean?) {
        // A null bean returns early, so the views keep whatever the previous bean put in them.
        if (streamBean == null) return
        bind?.run {
            // 设置地址
            if (!TextUtils.isEmpty(streamBean.fromAddress)) {
                addressTxv.text = streamBean.fromAddress
            } else {
                // The address is cleared explicitly so that a reused view does not keep the
                // previous order's address.
                addressTxv.text = ""
            }

            // 设置详细地址
            addressInfoTxv.text = run {
                // The detail and the extra text are joined with no separator. For example, "Block
                // 3" and "Room 5" become "Block 3Room 5". If both are empty, the field gets an
                // empty string.
                val stringBuilder = StringBuilder()
                if (!TextUtils.isEmpty(streamBean.fromAddressDetail)) {
                    stringBuilder.append(streamBean.fromAddressDetail)
                }
                if (!TextUtils.isEmpty(streamBean.fromAddressExtra)) {
                    stringBuilder.append(streamBean.fromAddressExtra)
                }
                if (!TextUtils.isEmpty(stringBuilder)) return@run stringBuilder
                return@run ""
            }

            // 根据取单位置显示
            detailsTypeTxv.text = OrderItemBinder.formatLocation(streamBean.fromLocation).toString()

            //加载订单图片
            ImageLoader.getInstance().load(
                context,
                streamBean.photoOrderImg,
                decIcon,
                R.drawable.order_icon,
                (4 * DensityHelper.getScale()).toInt()
            )

            // 设置原图和导航
            decIcon.setOnClickListener {
                //打开原图
                val intent = Intent(context, DocumentsImageOrderActivity::class.java)
                intent.putExtra("save", true)
                // This flag lets startActivity work even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(
                    "imageUrl", streamBean.photoOrderImg
                )
                context.startActivity(intent)
            }
            homeNavigation.setOnClickListener {
                //打开导航
                AmapLocationManager.getInstance2().showMapDialog(streamBean.fromLocation, streamBean.fromAddress, context)
            }
        }
    }

}
