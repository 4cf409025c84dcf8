/*
 * Fills a row of order tags from one of three order models: an order-list item, a wait-take list
 * item or an express-order detail. setTagData checks the runtime type of its argument and passes
 * it to bindWaitTakeItem, bindOrder or bindExpressDetail. Each binder sets the same child views on
 * the binding: the elapsed-time label, the creation-type tags, goods name and weight, the
 * one-to-many badge and the sign-action tags. Goods text goes through bindGoodsInfo or
 * bindGoodsType. The elapsed-time label also depends on the worker settings in UserSession, and
 * the wait-take path adds a route score from RoutePlanManager.
 */
package com.bradaro.worker.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.session.UserSession
import app.util.DateUtil
import app.util.RoutePlanManager
import util.myLet
import com.google.android.flexbox.FlexboxLayout
import com.bradaro.worker.R
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean
import com.bradaro.worker.bean.OrderCreationType
import com.bradaro.worker.bean.OrderListBean
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean
import com.bradaro.worker.databinding.ViewFlexTagBinding

class FlexTagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : FlexboxLayout(context, attrs) {

    /**
     * The tag layout is inflated with attachToRoot true, so its views become children of this
     * FlexboxLayout while the object is being constructed. Every binder starts with bind?., so
     * each one does nothing if this binding is ever null.
     */
    var bind: ViewFlexTagBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_flex_tag, this, true)

    /**
    设置货名称
     */
    fun bindGoodsType(
        goodsType: String?,
        tvGoodsType: TextView,
        tvGoodsWeight: TextView
    ) {
        // A null or empty goodsType hides the name view. The weight view is hidden on every call,
        // so this path never shows a weight even if one was shown before.
        if (TextUtils.isEmpty(goodsType)) {
            tvGoodsType.visibility = View.GONE
        } else {
            tvGoodsType.visibility = View.VISIBLE
            tvGoodsType.text = goodsType
        }
        tvGoodsWeight.visibility = View.GONE
    }

    /**
     * 设置货名和重量
     */
    fun bindGoodsInfo(
        goodsType: String?,
        tvGoodsType: TextView,
        tvGoodsWeight: TextView,
        weight: String?
    ) {
        // Both views get their visibility set on every call, so a reused row keeps nothing from
        // its last item. A null or empty name hides the name view. Otherwise each comma becomes a
        // space, so "Fruit,Fragile" shows as "Fruit Fragile".
        if (TextUtils.isEmpty(goodsType)) {
            tvGoodsType.visibility = View.GONE
        } else {
            if (!TextUtils.isEmpty(goodsType)) {
                if (goodsType?.contains(",") == true) {
                    tvGoodsType.visibility = View.VISIBLE
                    tvGoodsType.text = goodsType.replace(",", " ")
                } else {
                    tvGoodsType.visibility = View.VISIBLE
                    tvGoodsType.text = goodsType
                }
            } else {
                tvGoodsType.visibility = View.VISIBLE
                tvGoodsType.text = goodsType
            }
        }
        // The weight string is shown as given with "kg" appended, so "2.5" displays as "2.5kg". It
        // is not parsed. A null or empty weight hides the view.
        if (TextUtils.isEmpty(weight)) {
            tvGoodsWeight.visibility = View.GONE
        } else {
            tvGoodsWeight.visibility = View.VISIBLE
            tvGoodsWeight.text = "${weight}kg"
        }
    }

    /**
     * 设置代办订单的数据
     */
    @SuppressLint("SetTextI18n")
    fun bindOrder(orderListBean: OrderListBean) {
        // The block uses the binding as its receiver, which is why the views are reached through
        // this.
        bind?.myLet {
            // A received or canceled order never shows the elapsed time. This status check runs
            // before the appointment-type rule, so it overrides it.
            if (orderListBean.expressStatus == "RECEIVED" || orderListBean.expressStatus == "CANCELED"
                || orderListBean.expressStatus == "CANCELED"
            ) {
                this.tvTimeConsuming.visibility = View.GONE
            } else if (2 == orderListBean.appointmentType && !TextUtils.isEmpty(orderListBean.timePay) && orderListBean.timePay.toLong() > 0) {
                // The elapsed time shows only for appointmentType 2 with a positive timePay, and
                // only when the worker's appTimeConsumingDisplayStatus is 3. Any other case hides
                // it, including a missing workerInfo. UserSession.getInstance() is evaluated twice
                // here.
                if (UserSession.getInstance().workerInfo != null && UserSession.getInstance().workerInfo?.appTimeConsumingDisplayStatus == 3) {
                    this.tvTimeConsuming.visibility = View.VISIBLE
                    // timePay is parsed with toLong() both for the positive check and for
                    // formatting, so it must be a digit string. The isEmpty check keeps out only
                    // null and empty values, and any other text makes toLong() throw.
                    this.tvTimeConsuming.text = "发出耗时：${DateUtil.formatElapsedSinceNow(orderListBean.timePay.toLong())}"
                } else {
                    this.tvTimeConsuming.visibility = View.GONE
                }

            } else {
                this.tvTimeConsuming.visibility = View.GONE
            }
            // The creation type selects at most one of the three tags, and normal and QR-code
            // orders show none. Every branch sets all three tags and refreshes the goods views, so
            // a recycled row never keeps a tag from its previous order. An unknown type falls
            // through to the last branch with all tags hidden and the goods still shown.
            if (orderListBean.orderCreationType == OrderCreationType.NormalOrder.type || orderListBean.orderCreationType == OrderCreationType.QrCodeOrder.type) {
                //常规订单和扫码自建订单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    orderListBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    orderListBean.goodsWeight
                )
            } else if (orderListBean.orderCreationType == OrderCreationType.CameraOrder.type) {
                //相机照片下单
                this.tagCameraOrder.visibility = View.VISIBLE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    orderListBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    orderListBean.goodsWeight
                )

            } else if (orderListBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                //批量下单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.VISIBLE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    orderListBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    orderListBean.goodsWeight
                )

            } else if (orderListBean.orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                //帮买订单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.VISIBLE
                bindGoodsInfo(
                    orderListBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    orderListBean.goodsWeight
                )

            } else {
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    orderListBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    orderListBean.goodsWeight
                )
            }
            // In bindExpressDetail an unmatched creation type leaves the tag and
            // goods views as they were. When the view is reused for another item, the old values
            // stay on screen.
            if (orderListBean.orderOneToMany == 0) {
                // A count of 0 hides the badge. Any other value shows "1对N" on the orange rounded
                // background, so 3 displays as "1对3". The background is set again on each bind.
                this.tvOneToMany.visibility = View.GONE
            } else {
                this.tvOneToMany.visibility = View.VISIBLE
                this.tvOneToMany.setBackgroundResource(R.drawable.shape_corner_r3_ff9600)
                this.tvOneToMany.text = "1对${orderListBean.orderOneToMany}"
            }
            // A signAction of 2 or 4 shows its own tag and hides the other. Any other value hides
            // both, so at most one sign-action tag is ever visible.
            if (orderListBean.signAction == 2) {
                this.tagSignAction4.visibility = View.GONE
                this.tagSignAction2.visibility = View.VISIBLE
            } else if (orderListBean.signAction == 4) {
                this.tagSignAction4.visibility = View.VISIBLE
                this.tagSignAction2.visibility = View.GONE
            } else {
                this.tagSignAction4.visibility = View.GONE
                this.tagSignAction2.visibility = View.GONE
            }
        }
    }

    /**
     * 设置代接单的数据
     */
    @SuppressLint("SetTextI18n")
    fun bindWaitTakeItem(listBean: WorkerWaitTakePageRequestBean.ListBean) {
        bind?.myLet {
            // This is the same elapsed-time rule as in bindOrder. Received or canceled items hide
            // the label, and it shows only for appointment type 2 with a positive timePay and
            // display status 3.
            if (listBean.expressStatus == "RECEIVED" || listBean.expressStatus == "CANCELED") {
                this.tvTimeConsuming.visibility = View.GONE
            } else if (2 == listBean.appointmentType && !TextUtils.isEmpty(listBean.timePay) && listBean.timePay.toLong() > 0) {
                if (UserSession.getInstance().workerInfo != null && UserSession.getInstance().workerInfo?.appTimeConsumingDisplayStatus == 3) {
                    this.tvTimeConsuming.visibility = View.VISIBLE
                    this.tvTimeConsuming.text =
                        "发出耗时：${DateUtil.formatElapsedSinceNow(listBean.timePay.toLong())}"
                } else {
                    this.tvTimeConsuming.visibility = View.GONE
                }
            } else {
                this.tvTimeConsuming.visibility = View.GONE
            }

            //向上取整到5的倍数
            var orderNoScore = RoutePlanManager.getScore(listBean.orderNo)
            // The route score is rounded up to the next multiple of 5 using integer division. For
            // 42, the remainder is 2, so 42 / 5 = 8 and (8 + 1) * 5 = 45. For 45, the remainder is
            // 0 and the score stays 45.
            val remainder = orderNoScore % 5
            if (remainder != 0) {
                orderNoScore = (orderNoScore / 5 + 1) * 5
            }

            // The label appears only when wayfinding is enabled and the rounded score reaches
            // RoutePlanManager.maxOrders. Because the rounded value is compared, a raw score of 42
            // passes a threshold of 45 and displays as "顺路度:45%".
            if (orderNoScore >= RoutePlanManager.maxOrders && RoutePlanManager.wayfindEnabled) {
                this.tvRouteMatch.text = "顺路度:$orderNoScore%"
                this.tvRouteMatch.visibility = View.VISIBLE
            } else {
                this.tvRouteMatch.visibility = View.GONE
            }

            // The creation-type handling matches bindOrder except for the fallback. Here an
            // unmatched type shows goodsMes through bindGoodsType, which shows only a name and
            // hides the weight, instead of goodsInfo and goodsWeight.
            if (listBean.orderCreationType == OrderCreationType.NormalOrder.type || listBean.orderCreationType == OrderCreationType.QrCodeOrder.type) {
                //常规订单和扫码自建订单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    listBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    listBean.goodsWeight
                )
            } else if (listBean.orderCreationType == OrderCreationType.CameraOrder.type) {
                //相机照片下单
                this.tagCameraOrder.visibility = View.VISIBLE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    listBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    listBean.goodsWeight
                )

            } else if (listBean.orderCreationType == OrderCreationType.BatchOrder.type) {
                //批量下单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.VISIBLE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    listBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    listBean.goodsWeight
                )
            } else if (listBean.orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                //帮买订单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.VISIBLE
                bindGoodsInfo(
                    listBean.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    listBean.goodsWeight
                )
            } else {
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsType(
                    listBean.goodsMes,
                    this.tvGoodsType, this.tvGoodsWidget
                )
            }

            // The one-to-many badge follows the same rule as in bindOrder: 0 hides it, and any
            // other count N shows "1对N".
            if (listBean.orderOneToMany == 0) {
                this.tvOneToMany.visibility = View.GONE
            } else {
                this.tvOneToMany.visibility = View.VISIBLE
                this.tvOneToMany.setBackgroundResource(R.drawable.shape_corner_r3_ff9600)
                this.tvOneToMany.text = "1对${listBean.orderOneToMany}"
            }
            // Wait-take items always hide both sign-action tags, whatever the data contains, so a
            // reused row never keeps one from an order-list or detail bind.
            this.tagSignAction4.visibility = View.GONE
            this.tagSignAction2.visibility = View.GONE
        }
    }

    /**
     * 设置订单详情的数据
     */
    @SuppressLint("SetTextI18n")
    fun bindExpressDetail(item: ExpressOrderAppDetailRequestBean) {
        bind?.myLet {
            // This status and appointment check is the same one used by the other two binders.
            // Only the source object differs.
            if (item.expressStatus == "RECEIVED" || item.expressStatus == "CANCELED") {
                this.tvTimeConsuming.visibility = View.GONE
            } else if (2 == item.appointmentType && !TextUtils.isEmpty(item.timePay) && item.timePay.toLong() > 0) {
                if (UserSession.getInstance().workerInfo != null && UserSession.getInstance().workerInfo?.appTimeConsumingDisplayStatus == 3) {
                    this.tvTimeConsuming.visibility = View.VISIBLE
                    this.tvTimeConsuming.text =
                        "发出耗时：${DateUtil.formatElapsedSinceNow(item.timePay.toLong())}"
                } else {
                    this.tvTimeConsuming.visibility = View.GONE
                }
            } else {
                this.tvTimeConsuming.visibility = View.GONE
            }
            // Each matched branch sets all three creation-type tags together with the goods name
            // and weight, using the same mapping as bindOrder.
            if (item.orderCreationType == OrderCreationType.NormalOrder.type || item.orderCreationType == OrderCreationType.QrCodeOrder.type) {
                //常规订单和扫码自建订单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    item.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    item.goodsWeight
                )
            } else if (item.orderCreationType == OrderCreationType.CameraOrder.type) {
                //相机照片下单
                this.tagCameraOrder.visibility = View.VISIBLE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    item.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    item.goodsWeight
                )
            } else if (item.orderCreationType == OrderCreationType.BatchOrder.type) {
                //批量下单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.VISIBLE
                this.tagHelpBuyOrder.visibility = View.GONE
                bindGoodsInfo(
                    item.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    item.goodsWeight
                )
            } else if (item.orderCreationType == OrderCreationType.HelpBuyOrder.type) {
                //帮买订单
                this.tagCameraOrder.visibility = View.GONE
                this.tagBatchOrder.visibility = View.GONE
                this.tagHelpBuyOrder.visibility = View.VISIBLE
                bindGoodsInfo(
                    item.goodsInfo,
                    this.tvGoodsType,
                    this.tvGoodsWidget,
                    item.goodsWeight
                )
            }

            // The badge rule matches the list binders: 0 hides the badge, and any other count N
            // shows "1对N" on the orange background.
            if (item.orderOneToMany == 0) {
                this.tvOneToMany.visibility = View.GONE
            } else {
                this.tvOneToMany.visibility = View.VISIBLE
                this.tvOneToMany.setBackgroundResource(R.drawable.shape_corner_r3_ff9600)
                this.tvOneToMany.text = "1对${item.orderOneToMany}"
            }


            // The sign-action tags follow the same rule as bindOrder. 2 and 4 each show one tag,
            // and every other value hides both.
            if (item.signAction == 2) {
                this.tagSignAction4.visibility = View.GONE
                this.tagSignAction2.visibility = View.VISIBLE
            } else if (item.signAction == 4) {
                this.tagSignAction4.visibility = View.VISIBLE
                this.tagSignAction2.visibility = View.GONE
            } else {
                this.tagSignAction4.visibility = View.GONE
                this.tagSignAction2.visibility = View.GONE
            }
        }
    }


    /**
     * The type parameter does not take part in the dispatch. Only the runtime class of data is
     * checked, in the order wait-take item, order-list item, then express detail. Null or any
     * other type matches no branch, and the views keep whatever they showed before.
     */
    fun <T> setTagData(data: T) {
        if (data is WorkerWaitTakePageRequestBean.ListBean) {
            bindWaitTakeItem(data)
        } else if (data is OrderListBean) {
            bindOrder(data)
        } else if (data is ExpressOrderAppDetailRequestBean) {
            bindExpressDetail(data)
        }

    }
}
