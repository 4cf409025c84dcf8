/*
 * Fills a finished-order detail panel from one ExpressOrderAppDetailRequestBean. setValue is the
 * entry point. It stores the bean in item, then sets the flag colours, status text, optional
 * help-buy and photo image rows, and one of four address sub-views chosen by the resolved order
 * type. It goes on to the income, source order, remark, price list, product link and contact row,
 * wiring click listeners as it goes. The time and phone listeners call showOrderTimeDialog and
 * showPhoneDialog, which read item instead of a captured bean, so both use the bean that setValue
 * stored last.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.setOnViewClick
import image.ImageLoader
import app.util.AppUtils
import app.util.DensityHelper
import app.util.IntentRouter
import app.util.OrderTextFormatter
import com.bradaro.worker.R
import com.bradaro.worker.activity.OtherGoodsInfoActivity
import com.bradaro.worker.adapter.ExpressOrderOverflowListCalculatePriceAdapter
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.OrderProcessBean
import com.bradaro.worker.databinding.ViewOrderDetailsDoneLayoutBinding
import com.bradaro.worker.view.dialog.DialogForOrderTime

class OrderDetailsDoneViewLayout : RelativeLayout {

    /**
     * Filled by the constructor with attachToRoot true, so the inflated layout becomes a child of
     * this view; setValue and updateIncomeVisibility reach views only through bind?.let, so a null
     * bind makes them do nothing.
     */
    var bind: ViewOrderDetailsDoneLayoutBinding? = null
    /**
     * The bean last passed to setValue; while it is still null, showOrderTimeDialog does nothing
     * and showPhoneDialog hands null to showExpressPhones.
     */
    var item: ExpressOrderAppDetailRequestBean? = null

    /**
     * The only constructor takes an AttributeSet, so this view is built by layout inflation or
     * with explicit attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_order_details_done_layout, this, true)
    }

    /**
     * 控制收益金额的显示和隐藏
     */
    @SuppressLint("SetTextI18n")
    fun updateIncomeVisibility(isShowKey: Boolean, expressOrderAppDetailRequestBean: ExpressOrderAppDetailRequestBean) {
        bind?.let { binding ->
            if (isShowKey) {
                binding.tvIncome.visibility = View.VISIBLE
                binding.tvIncomeTitle.visibility = View.VISIBLE
                binding.llNoIncome.visibility = View.GONE
                // An empty fee leaves the text blank. A non-empty fee goes through
                // AppUtils.formatCentsString and is prefixed with ¥. If that formatting throws
                // NumberFormatException, the text is blanked and the panel keeps going.
                if (!TextUtils.isEmpty(expressOrderAppDetailRequestBean.workerIncomeTotalFee)) {
                    try {
                        val incomeCents = AppUtils.formatCentsString(expressOrderAppDetailRequestBean.workerIncomeTotalFee)
                        binding.tvIncome.text = "¥$incomeCents"
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        binding.tvIncome.text = ""
                    }
                } else {
                    binding.tvIncome.text = ""
                }
            } else {
                binding.tvIncome.visibility = View.GONE
                binding.tvIncomeTitle.visibility = View.GONE
                binding.llNoIncome.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Opens OtherGoodsInfoActivity with the order number under the "params" extra, so the
     * receiving activity must read that same key.
     */
    fun openGoodsInfo(expressOrderAppDetailRequestBean: ExpressOrderAppDetailRequestBean) {
        val intent = Intent(context, OtherGoodsInfoActivity::class.java)
        intent.putExtra("params", expressOrderAppDetailRequestBean.orderNo)
        context.startActivity(intent)
    }

    /**
     * Builds the timeline from item's timestamp fields in this fixed order: cancel, complete,
     * pickup, picking, take, pay, create. Empty fields are skipped, so an order with only timeTake
     * and timeCreateOrder yields two entries. Each non-empty field is parsed with toLong, so it
     * must hold digits only.
     */
    fun showOrderTimeDialog() {
        item?.let {
            val orderTimeList = mutableListOf<OrderProcessBean>()
            if (!TextUtils.isEmpty(it.timeCancel)) {
                orderTimeList.add(OrderProcessBean("取消时间", it.timeCancel.toLong()))
            }
            if (!TextUtils.isEmpty(it.timeComplete)) {
                // signAction 2 and 4 each pick their own label; any other value falls back to the
                // default completion label.
                val tip = when (it.signAction) {
                    2 -> "后台签收时间"
                    4 -> "付费签收时间"
                    else -> "完成时间"
                }
                orderTimeList.add(OrderProcessBean(tip, it.timeComplete.toLong()))
            }
            if (!TextUtils.isEmpty(it.timePickup)) {
                // orderCreationType 4 swaps the labels of both the pickup and the picking entries;
                // every other type keeps the default pair.
                val tip = if (it.orderCreationType == 4) "购买时间" else "取单时间"
                orderTimeList.add(OrderProcessBean(tip, it.timePickup.toLong()))
            }
            if (!TextUtils.isEmpty(it.timePicking)) {
                val tip = if (it.orderCreationType == 4) "到店时间" else "到位时间"
                orderTimeList.add(OrderProcessBean(tip, it.timePicking.toLong()))
            }
            if (!TextUtils.isEmpty(it.timeTake)) {
                orderTimeList.add(OrderProcessBean("接单时间", it.timeTake.toLong()))
            }
            if (!TextUtils.isEmpty(it.timePay)) {
                orderTimeList.add(OrderProcessBean("支付时间", it.timePay.toLong()))
            }
            if (!TextUtils.isEmpty(it.timeCreateOrder)) {
                orderTimeList.add(OrderProcessBean("创建时间", it.timeCreateOrder.toLong()))
            }
            // The dialog receives the list in insertion order, cancel first and creation last.
            val dialogForOrderTime = DialogForOrderTime(orderTimeList, context)
            dialogForOrderTime.show()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setValue(expressOrderAppDetailRequestBean: ExpressOrderAppDetailRequestBean) {
        // Stored first so that the time and phone dialogs, opened later from listeners, read this
        // bean.
        this.item = expressOrderAppDetailRequestBean
        // appointmentType 2 selects the red flag and the yellow badge background; any other value,
        // including 0, selects gray and blue.
        bind?.let { binding ->
            binding.viewPredetermineFlag.setBackgroundResource(
                if (2 == expressOrderAppDetailRequestBean.appointmentType)
                    R.drawable.ic_flag_predetermine_red else R.drawable.ic_flag_predetermine_gray
            )
            binding.viewVipImage.setBackgroundResource(
                if (2 == expressOrderAppDetailRequestBean.appointmentType)
                    R.drawable.bg_vip_image_yellow else R.drawable.bg_vip_image_blue
            )
            if (expressOrderAppDetailRequestBean.expressStatus == "RECEIVED") {
                binding.tvOrderStatus.text = "已完成"
            } else {
                binding.tvOrderStatus.text = "已取消"
            }

            // The time text and its icon open the same dialog, which reads item at click time and
            // not when the listener is set.
            binding.tvOrderTime.setOnClickListener { showOrderTimeDialog() }
            binding.ivOrderTime.setOnClickListener { showOrderTimeDialog() }

            // The help-buy block needs a non-null help-buy detail and a non-empty billImages; shop
            // and product images are then loaded even if their own fields are empty.
            if (expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt != null &&
                !TextUtils.isEmpty(expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.billImages)
            ) {
                binding.llHelpBuyImages.visibility = View.VISIBLE
                binding.tvProductCost.text =
                    AppUtils.formatCentsString(
                        expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.productCost
                    ) + "元"

                // Every ImageLoader call in this method gets the same size, 4 ×
                // DensityHelper.getScale() truncated to Int; at a scale of 3.0 that is 12.
                val shopSize = (4 * DensityHelper.getScale()).toInt()
                ImageLoader.getInstance().load(
                    context,
                    expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.shopImages,
                    binding.ivShopImage,
                    R.drawable.ic_shop,
                    shopSize
                )
                val productSize = (4 * DensityHelper.getScale()).toInt()
                ImageLoader.getInstance().load(
                    context,
                    expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.productImages,
                    binding.ivProductImage,
                    R.drawable.ic_shop,
                    productSize
                )
                val billSize = (4 * DensityHelper.getScale()).toInt()
                ImageLoader.getInstance().load(
                    context,
                    expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.billImages,
                    binding.ivBillImage,
                    R.drawable.ic_shop,
                    billSize
                )
                // Each thumbnail opens its own image string through IntentRouter.openImageOrder,
                // captured from this call's bean.
                binding.ivShopImage.setOnClickListener {
                    IntentRouter.openImageOrder(
                        expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.shopImages,
                        context
                    )
                }
                binding.ivProductImage.setOnClickListener {
                    IntentRouter.openImageOrder(
                        expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.productImages,
                        context
                    )
                }
                binding.ivBillImage.setOnClickListener {
                    IntentRouter.openImageOrder(
                        expressOrderAppDetailRequestBean.expressOrderHelpBuyDetailDt.billImages,
                        context
                    )
                }
            } else {
                binding.llHelpBuyImages.visibility = View.GONE
            }

            // Set by any of the three photo rows below that has an image. llOrderImages is shown
            // only when at least one row did, so an order with no photos hides the whole
            // container.
            var isNeedShowParent = false
            if (TextUtils.isEmpty(expressOrderAppDetailRequestBean.photoOrderImg)) {
                binding.llPhotoOrder.visibility = View.GONE
            } else {
                isNeedShowParent = true
                binding.llPhotoOrder.visibility = View.VISIBLE
                val photoOrderSize = (4 * DensityHelper.getScale()).toInt()
                ImageLoader.getInstance().load(
                    context,
                    expressOrderAppDetailRequestBean.photoOrderImg,
                    binding.ivPhotoOrder,
                    R.drawable.ic_shop,
                    photoOrderSize
                )
                binding.ivPhotoOrder.setOnClickListener {
                    IntentRouter.openImageOrder(expressOrderAppDetailRequestBean.photoOrderImg, context)
                }
            }
            if (TextUtils.isEmpty(expressOrderAppDetailRequestBean.pickupGoodsImg)) {
                binding.llPickupGoods.visibility = View.GONE
            } else {
                isNeedShowParent = true
                binding.llPickupGoods.visibility = View.VISIBLE
                val pickupSize = (4 * DensityHelper.getScale()).toInt()
                ImageLoader.getInstance().load(
                    context,
                    expressOrderAppDetailRequestBean.pickupGoodsImg,
                    binding.ivPickupGoods,
                    R.drawable.ic_shop,
                    pickupSize
                )
                binding.ivPickupGoods.setOnClickListener {
                    IntentRouter.openImageOrder(expressOrderAppDetailRequestBean.pickupGoodsImg, context)
                }
            }
            if (TextUtils.isEmpty(expressOrderAppDetailRequestBean.goodsImg)) {
                binding.llGoods.visibility = View.GONE
            } else {
                isNeedShowParent = true
                binding.llGoods.visibility = View.VISIBLE
                val goodsSize = (4 * DensityHelper.getScale()).toInt()
                ImageLoader.getInstance().load(
                    context,
                    expressOrderAppDetailRequestBean.goodsImg,
                    binding.ivGoods,
                    R.drawable.ic_shop,
                    goodsSize
                )
                binding.ivGoods.setOnClickListener {
                    IntentRouter.openImageOrder(expressOrderAppDetailRequestBean.goodsImg, context)
                }
            }
            binding.llOrderImages.visibility = if (isNeedShowParent) View.VISIBLE else View.GONE

            // The type comes from the creation and help-buy types alone, as in the other order
            // lists; the status text above treats everything but "RECEIVED" as cancelled.
            val orderType = OrderTextFormatter.resolveOrderType(
                expressOrderAppDetailRequestBean.orderCreationType,
                expressOrderAppDetailRequestBean.helpBuyType
            )
            // Only the address view matching the resolved order type is shown
            when (orderType) {
                // A resolved type outside 1–4 matches no branch, so all four sub-views keep the
                // visibility the previous call left. Each branch calls setValue only on the view
                // it makes visible.
                1 -> {
                    binding.layoutOrderType1.visibility = View.VISIBLE
                    binding.layoutOrderType1.setValue(expressOrderAppDetailRequestBean)
                    binding.layoutOrderType2.visibility = View.GONE
                    binding.layoutOrderType3.visibility = View.GONE
                    binding.layoutOrderType4.visibility = View.GONE
                }
                2 -> {
                    binding.layoutOrderType1.visibility = View.GONE
                    binding.layoutOrderType2.visibility = View.VISIBLE
                    binding.layoutOrderType2.setValue(expressOrderAppDetailRequestBean)
                    binding.layoutOrderType3.visibility = View.GONE
                    binding.layoutOrderType4.visibility = View.GONE
                }
                3 -> {
                    binding.layoutOrderType1.visibility = View.GONE
                    binding.layoutOrderType2.visibility = View.GONE
                    binding.layoutOrderType3.visibility = View.VISIBLE
                    binding.layoutOrderType3.setValue(expressOrderAppDetailRequestBean)
                    binding.layoutOrderType4.visibility = View.GONE
                }
                4 -> {
                    binding.layoutOrderType1.visibility = View.GONE
                    binding.layoutOrderType2.visibility = View.GONE
                    binding.layoutOrderType3.visibility = View.GONE
                    binding.layoutOrderType4.visibility = View.VISIBLE
                    binding.layoutOrderType4.setValue(expressOrderAppDetailRequestBean)
                }
            }

            binding.viewOrderTags.setTagData(expressOrderAppDetailRequestBean)

            // isShowKey is true at this point, so setValue always drives updateIncomeVisibility
            // down its visible-income path.
            var isShowKey = true
            updateIncomeVisibility(isShowKey, expressOrderAppDetailRequestBean)

            // The source row appears only when platform and sequence are both non-empty; platform
            // "P" with sequence "7" shows "P  #7", with two spaces before the hash.
            if (!TextUtils.isEmpty(expressOrderAppDetailRequestBean.sourceOrderPlatform) &&
                !TextUtils.isEmpty(expressOrderAppDetailRequestBean.sourceOrderSeq)
            ) {
                binding.tvSourceOrder.text = expressOrderAppDetailRequestBean.sourceOrderPlatform + "  #" +
                    expressOrderAppDetailRequestBean.sourceOrderSeq
                binding.tvSourceOrderLabel.visibility = View.VISIBLE
                binding.tvSourceOrder.visibility = View.VISIBLE
            } else {
                binding.tvSourceOrder.text = ""
                binding.tvSourceOrderLabel.visibility = View.GONE
                binding.tvSourceOrder.visibility = View.GONE
            }

            binding.tvOrderNo.text = expressOrderAppDetailRequestBean.orderNo
            // Reads tvOrderNo at click time, so it copies the number from the latest setValue.
            binding.tvCopyOrderNo.setOnClickListener {
                AppUtils.copyToClipboardWithToast(context, binding.tvOrderNo.text.toString())
            }

            // buildCustomerNote combines the note, requirement and help-buy prices for the
            // creation type; an empty result hides the remark row.
            val stringBuilder = OrderTextFormatter.buildCustomerNote(
                expressOrderAppDetailRequestBean.orderCreationType,
                expressOrderAppDetailRequestBean.customerNote,
                expressOrderAppDetailRequestBean.orderRequirement,
                expressOrderAppDetailRequestBean.helpBuyPrices
            )
            if (!TextUtils.isEmpty(stringBuilder)) {
                binding.tvRemark.visibility = View.VISIBLE
                binding.tvRemark.text = stringBuilder
            } else {
                binding.tvRemark.visibility = View.GONE
            }

            // A new adapter and layout manager are set on every call, so repeated setValue calls
            // replace the price rows and do not append to the earlier adapter.
            val listCalculatePriceAdapter = ExpressOrderOverflowListCalculatePriceAdapter()
            listCalculatePriceAdapter.addData(OrderTextFormatter.buildOverflowList(expressOrderAppDetailRequestBean))
            binding.rvPriceList.setLayoutManager(LinearLayoutManager(context))
            binding.rvPriceList.setAdapter(listCalculatePriceAdapter)

            // The text and the icon both open the goods page; the icon uses setOnViewClick and the
            // text a plain click listener.
            if (!TextUtils.isEmpty(expressOrderAppDetailRequestBean.productList)) {
                binding.tvSeeProduct.visibility = View.VISIBLE
                binding.ivSeeProduct.visibility = View.VISIBLE
                binding.tvSeeProduct.setOnClickListener { openGoodsInfo(expressOrderAppDetailRequestBean) }
                binding.ivSeeProduct.setOnViewClick { openGoodsInfo(expressOrderAppDetailRequestBean) }
            } else {
                binding.tvSeeProduct.visibility = View.GONE
                binding.ivSeeProduct.visibility = View.GONE
            }

            // The contact row appears only for a "RECEIVED" order where fromPhone or toPhone is
            // non-empty; any other status hides it even when phones exist.
            if ((TextUtils.isEmpty(expressOrderAppDetailRequestBean.fromPhone) &&
                    TextUtils.isEmpty(expressOrderAppDetailRequestBean.toPhone)) ||
                expressOrderAppDetailRequestBean.expressStatus != "RECEIVED"
            ) {
                binding.llContactPhone.visibility = View.GONE
            } else {
                binding.llContactPhone.visibility = View.VISIBLE
                binding.tvContactPhone.setOnClickListener { showPhoneDialog() }
            }
        }
    }

    /**
     * Casts context to Activity, so this view must be hosted with an Activity context or the cast
     * throws ClassCastException. The dialog is shown before showExpressPhones fills it from item.
     */
    fun showPhoneDialog() {
        val dialogForPhoneList = DialogForPhoneList(context as Activity)
        dialogForPhoneList.show()
        dialogForPhoneList.showExpressPhones(item)
    }

}
