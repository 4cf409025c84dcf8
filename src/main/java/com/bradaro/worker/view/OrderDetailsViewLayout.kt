/*
 * Shows an order's details in a RelativeLayout that inflates its own data-binding layout and fills
 * it from an ExpressOrderAppDetailRequestBean. setValue stores the order, then sets up the top
 * layout, the help-buy images, one of four type-specific layouts, income, the source order,
 * remark, overflow price list and product list. It finishes with refreshTime. refreshTime and the
 * order-time dialog read the stored order later, and the distance setters forward progress to
 * whichever type layout setValue made visible.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradaro.worker.R
import com.bradaro.worker.activity.OtherGoodsInfoActivity
import com.bradaro.worker.adapter.ExpressOrderOverflowListCalculatePriceAdapter
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.bean.OrderProcessBean
import com.bradaro.worker.databinding.ViewOrderDetailsLayoutBinding
import com.bradaro.worker.view.dialog.DialogForOrderTime
import ext.ViewClickHelper
import image.ImageLoader
import app.util.AppUtils
import app.util.DateUtil
import app.util.DensityHelper
import app.util.IntentRouter
import app.util.OrderTextFormatter
import kotlin.math.abs

class OrderDetailsViewLayout(
    context: Context,
    attrs: AttributeSet?,
) :
    RelativeLayout(context, attrs) {
    /**
     * Filled in init. Every method returns early or does nothing when it is null.
     */
    var bind: ViewOrderDetailsLayoutBinding? = null
    /**
     * Null until setValue runs, so refreshTime and the order-time dialog do nothing before the
     * first bind.
     */
    var item: ExpressOrderAppDetailRequestBean? = null

    /**
     * Always updates the top layout, then updates the price of the first visible layout, checked
     * in the order ordinary, one-key, photo. When typeFourLayout is the shown layout, only the top
     * layout changes.
     */
    fun showPickupDistance(progress: Float) {
        bind?.topLayout?.setDistance(progress)
        when {
            bind?.ordinaryLayout?.isVisible == true -> {
                bind?.ordinaryLayout?.showAmount(progress)
            }
            bind?.oneKeyLayout?.isVisible == true -> {
                bind?.oneKeyLayout?.showPrice(progress)
            }
            bind?.photoLayout?.isVisible == true -> {
                bind?.photoLayout?.showAmount(progress)
            }
        }
    }

    /**
     * Unlike showPickupDistance, this leaves the type-specific price layouts untouched.
     */
    fun showDeliveryDistance(progress: Float) {
        bind?.topLayout?.setDistance(progress)
    }

    /**
     * Chooses the countdown text from expressStatus. WAIT_TAKE hides it. PICKING and WAIT_PICKUP
     * use the pick-up countdown, or a queue time for creation type 4 while PICKING. Every other
     * status uses the delivery countdown. setValue calls this last; callers can also call it to
     * refresh the text without rebinding.
     */
    fun refreshTime() {
        Log.e("fsdfs", "bbbbttt")
        val binding = bind ?: return
        val order = item ?: return
        Log.e("fsdfs", "bbbb")
        when (order.expressStatus) {
            "WAIT_TAKE" -> binding.tvTimeDown.isGone = true
            "PICKING" -> {
                // A countdownTimeFlag other than 1 hides the timer in every status branch.
                if (1 == order.countdownTimeFlag) {
                    // Creation type 4 shows time already spent at the shop, built from
                    // timePicking, instead of a countdown.
                    if (order.orderCreationType == 4) {
                        val views = order.timePicking
                        if (views.isNullOrEmpty()) {
                            binding.tvTimeDown.isGone = true
                        } else {
                            binding.tvTimeDown.isVisible = true
                            var timePicking = views.toLong()
                            // Help-buy orders show the time elapsed since arriving at the shop
                            if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type && order.expressStatus == "PICKING") {
                                timePicking =
                                    abs((System.currentTimeMillis() - timePicking).toDouble()).toLong()
                            } else {
                                timePicking *= 1000
                            }
                            // When the value is not positive, the view stays visible with whatever
                            // text it already held.
                            if (timePicking > 0) {
                                binding.tvTimeDown.text =
                                    "已到店排队： " + DateUtil.formatHmsShort(
                                        abs(timePicking.toDouble()).toLong(),
                                    )
                            }
                        }
                    } else {
                        // Other creation types count down pickUpCountdownTime. Help-buy orders get
                        // a different title.
                        binding.tvTimeDown.isVisible = true
                        setCountdownText(
                            binding.tvTimeDown,
                            order.pickUpCountdownTime,
                            if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                                "帮买到店倒计时"
                            } else {
                                "取单倒计时"
                            },
                        )
                    }
                } else {
                    binding.tvTimeDown.isGone = true
                }
            }
            "WAIT_PICKUP" -> {
                // Same countdown and titles as the non-type-4 PICKING case.
                if (1 == order.countdownTimeFlag) {
                    binding.tvTimeDown.isVisible = true
                    setCountdownText(
                        binding.tvTimeDown,
                        order.pickUpCountdownTime,
                        if (order.orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                            "帮买到店倒计时"
                        } else {
                            "取单倒计时"
                        },
                    )
                    binding.tvTimeDown.isVisible = true
                } else {
                    binding.tvTimeDown.isGone = true
                }
            }
            else -> {
                // Covers every status not named above, using distributionCountdownTime.
                if (1 == order.countdownTimeFlag) {
                    binding.tvTimeDown.isVisible = true
                    setCountdownText(binding.tvTimeDown, order.distributionCountdownTime, "送达")
                    binding.tvTimeDown.isVisible = true
                } else {
                    binding.tvTimeDown.isGone = true
                }
            }
        }
    }

    /**
     * Runs after the property initializers declared above it, so the null assignment to bind
     * cannot overwrite the inflated binding. The layout is attached to this view.
     */
    init {
        bind =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_order_details_layout, this, true)
    }

    /**
     * The target screen receives the order number under the "params" extra.
     */
    private fun openOtherGoodsInfo(item: ExpressOrderAppDetailRequestBean) {
        val intent = Intent(context, OtherGoodsInfoActivity::class.java)
        intent.putExtra("params", item.orderNo)
        context.startActivity(intent)
    }

    // countdownTime is in seconds; a non-positive value means the order is overdue
    @SuppressLint("SetTextI18n")
    private fun setCountdownText(
        tvTimeDown: TextView,
        countdownTime: String,
        title: String,
    ) {
        // An empty or null value returns without touching the text, so earlier text stays.
        if (TextUtils.isEmpty(countdownTime)) return
        // Seconds become milliseconds. "125" gives 125000, shown with the title, and "-30" gives
        // -30000, shown as the overdue prefix with 30000. Zero also takes the overdue branch.
        val countdown = countdownTime.toLong() * 1000
        if (countdown > 0) {
            tvTimeDown.text = title + "：" + DateUtil.formatHmsShort(
                abs(countdown.toDouble()).toLong(),
            )
        } else {
            tvTimeDown.text = "超时 " + DateUtil.formatHmsShort(
                abs(countdown.toDouble()).toLong(),
            )
        }
    }

    /**
     * Entries are added in the order pickup, arrival, accept, pay, create, and only for non-empty
     * fields. The dialog still opens with an empty list when none are set. Creation type 4 uses
     * different titles for the first two entries.
     */
    private fun showOrderTimeDialog() {
        val order = item ?: return
        val list = ArrayList<OrderProcessBean>()
        if (!TextUtils.isEmpty(order.timePickup)) {
            val title = if (order.orderCreationType == 4) {
                "购买时间"
            } else {
                "取单时间"
            }
            list.add(OrderProcessBean(title, order.timePickup.toLong()))
        }
        if (!TextUtils.isEmpty(order.timePicking)) {
            val title = if (order.orderCreationType == 4) {
                "到店时间"
            } else {
                "到位时间"
            }
            list.add(OrderProcessBean(title, order.timePicking.toLong()))
        }
        if (!TextUtils.isEmpty(order.timeTake)) {
            list.add(OrderProcessBean("接单时间", order.timeTake.toLong()))
        }
        if (!TextUtils.isEmpty(order.timePay)) {
            list.add(OrderProcessBean("支付时间", order.timePay.toLong()))
        }
        if (!TextUtils.isEmpty(order.timeCreateOrder)) {
            list.add(OrderProcessBean("创建时间", order.timeCreateOrder.toLong()))
        }
        DialogForOrderTime(list, context).show()
    }

    /**
     * Listeners are set again on every call, replacing the earlier ones, so clicks always act on
     * the latest order.
     */
    @SuppressLint("SetTextI18n")
    fun setValue(item: ExpressOrderAppDetailRequestBean) {
        // The order is stored before the binding check, so refreshTime and the time dialog can
        // use it later.
        this.item = item
        val binding = bind ?: return
        binding.topLayout.setValue(item)
        binding.orderTimeButton.setOnClickListener { showOrderTimeDialog() }
        binding.timeTextView.setOnClickListener { showOrderTimeDialog() }
        // TextUtils.isEmpty also treats null as empty, so the images group appears only when the
        // help-buy detail exists and has bill images.
        if (item.expressOrderHelpBuyDetailDt == null || TextUtils.isEmpty(item.expressOrderHelpBuyDetailDt.billImages)) {
            binding.helpBuyImagesGroup.isVisible = false
        } else {
            binding.helpBuyImagesGroup.isVisible = true
            binding.productCostText.text =
                AppUtils.formatCentsString(item.expressOrderHelpBuyDetailDt.productCost) + "元"
            // The last argument is 4 multiplied by DensityHelper.scale and truncated, so a scale
            // of 2.5 gives 10.
            ImageLoader.getInstance().load(
                context,
                item.expressOrderHelpBuyDetailDt.shopImages,
                binding.shopImageView,
                R.drawable.icon_order_default_bg,
                (DensityHelper.scale * 4f).toInt(),
            )
            ImageLoader.getInstance().load(
                context,
                item.expressOrderHelpBuyDetailDt.productImages,
                binding.productImageView,
                R.drawable.icon_order_default_bg,
                (DensityHelper.scale * 4f).toInt(),
            )
            ImageLoader.getInstance().load(
                context,
                item.expressOrderHelpBuyDetailDt.billImages,
                binding.billImageView,
                R.drawable.icon_order_default_bg,
                (DensityHelper.scale * 4f).toInt(),
            )

            // Each thumbnail opens its own image field of the order captured in this call.
            binding.shopImageView.setOnClickListener {
                IntentRouter.openImageOrder(item.expressOrderHelpBuyDetailDt.shopImages, context)
            }
            binding.productImageView.setOnClickListener {
                IntentRouter.openImageOrder(item.expressOrderHelpBuyDetailDt.productImages, context)
            }
            binding.billImageView.setOnClickListener {
                IntentRouter.openImageOrder(item.expressOrderHelpBuyDetailDt.billImages, context)
            }
        }

        // Results 1 to 4 show exactly one of the four type layouts and bind only that one. Any
        // other result leaves visibility as it was, and showPickupDistance depends on this
        // visibility.
        when (OrderTextFormatter.resolveOrderType(item.orderCreationType, item.helpBuyType)) {
            1 -> {
                binding.ordinaryLayout.isVisible = true
                binding.ordinaryLayout.setValue(item)
                binding.photoLayout.isVisible = false
                binding.oneKeyLayout.isVisible = false
                binding.typeFourLayout.isVisible = false
            }
            2 -> {
                binding.ordinaryLayout.isVisible = false
                binding.photoLayout.isVisible = true
                binding.photoLayout.setValue(item)
                binding.oneKeyLayout.isVisible = false
                binding.typeFourLayout.isVisible = false
            }
            3 -> {
                binding.ordinaryLayout.isVisible = false
                binding.photoLayout.isVisible = false
                binding.oneKeyLayout.isVisible = true
                binding.oneKeyLayout.setValue(item)
                binding.typeFourLayout.isVisible = false
            }
            4 -> {
                binding.ordinaryLayout.isVisible = false
                binding.photoLayout.isVisible = false
                binding.oneKeyLayout.isVisible = false
                binding.typeFourLayout.isVisible = true
                binding.typeFourLayout.setValue(item)
            }
        }

        binding.tagView.setTagData(item)

        // Creation types 2 and 3 hide the income fields and show noIncomeView. All other types
        // show the income.
        if (item.orderCreationType == 2 || item.orderCreationType == 3) {
            updateIncomeVisibility(false, item)
        } else {
            updateIncomeVisibility(true, item)
        }
        // Shown only when both fields are present. Platform "X" with sequence "12" gives "X  #12".
        // Otherwise the text is cleared and hidden.
        if (!TextUtils.isEmpty(item.sourceOrderPlatform) && !TextUtils.isEmpty(item.sourceOrderSeq)) {
            binding.sourcePlatformText.text = item.sourceOrderPlatform + "  #" + item.sourceOrderSeq
            binding.sourceOrderContainer.isVisible = true
            binding.sourcePlatformText.isVisible = true
        } else {
            binding.sourcePlatformText.text = ""
            binding.sourceOrderContainer.isVisible = false
            binding.sourcePlatformText.isVisible = false
        }

        binding.orderNoText.text = item.orderNo
        // Copies the label's text at click time, which is the order number set just above.
        binding.orderNoCopyButton.setOnClickListener {
            AppUtils.copyToClipboardWithToast(context, binding.orderNoText.text.toString())
        }

        val remark = OrderTextFormatter.buildCustomerNote(
            item.orderCreationType,
            item.customerNote,
            item.orderRequirement,
            item.helpBuyPrices,
        )
        // The formatter combines the note fields by creation type. An empty result hides the
        // remark.
        if (!TextUtils.isEmpty(remark)) {
            binding.remarkText.isVisible = true
            binding.remarkText.text = remark
        } else {
            binding.remarkText.isVisible = false
        }

        // A new adapter and layout manager on each call replace the list rather than add to it.
        val adapter = ExpressOrderOverflowListCalculatePriceAdapter()
        adapter.addData(OrderTextFormatter.buildOverflowList(item))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // The row and the arrow open the same goods screen. The arrow's click goes through
        // ViewClickHelper.
        if (!TextUtils.isEmpty(item.productList)) {
            binding.productListLayout.isVisible = true
            binding.ivSeeProduct.isVisible = true
            binding.productListLayout.setOnClickListener { openOtherGoodsInfo(item) }
            ViewClickHelper.setOnClick(binding.ivSeeProduct) { openOtherGoodsInfo(item) }
        } else {
            binding.productListLayout.isVisible = false
            binding.ivSeeProduct.isVisible = false
        }
        refreshTime()
    }

    /**
     * If formatting workerIncomeTotalFee throws NumberFormatException, the income text is cleared
     * instead of the exception escaping.
     */
    @SuppressLint("SetTextI18n")
    private fun updateIncomeVisibility(showIncome: Boolean, item: ExpressOrderAppDetailRequestBean) {
        val binding = bind ?: return
        if (showIncome) {
            binding.incomeText.isVisible = true
            binding.incomeLabel.isVisible = true
            binding.noIncomeView.isVisible = false
            if (!TextUtils.isEmpty(item.workerIncomeTotalFee)) {
                try {
                    binding.incomeText.text =
                        "¥" + AppUtils.formatCentsString(item.workerIncomeTotalFee)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    binding.incomeText.text = ""
                }
            } else {
                binding.incomeText.text = ""
            }
        } else {
            binding.incomeText.isVisible = false
            binding.incomeLabel.isVisible = false
            binding.noIncomeView.isVisible = true
        }
    }
}
