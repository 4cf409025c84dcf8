/*
 * Binds each order row of the current-orders list: `convert` resets the parts of a recycled row
 * that it always sets, then fills the badges, status text and times, source and tag labels, the
 * from and to addresses, and the price. Visibility is decided mostly from three item fields:
 * `expressStatus`, `orderCreationType` and `appointmentType`. A user setting from `UserSession`
 * controls whether the elapsed time is shown. `ViewHolder` looks up the row's views once, so that
 * `convert` can reach them directly on each bind.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;
import app.util.DateUtil;
import app.util.DensityHelper;
import app.util.OrderTextFormatter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.listener.ItemSelectionListener;
import com.bradaro.worker.view.MySeekBar2;

import image.ImageLoader;

import app.session.UserSession;

/**
 * List adapter built on `BaseQuickAdapter` with the `list_new_orders_item` layout. It keeps the
 * selection listener that was passed in.
 */
public class OrdersAdapter extends BaseQuickAdapter<OrderListBean, OrdersAdapter.ViewHolder> {
    ItemSelectionListener mListener;
    boolean isLoadImg = true;

    public OrdersAdapter(ItemSelectionListener listener) {
        super(R.layout.list_new_orders_item);
        mListener = listener;
    }

    public void enableEdit(boolean isTrue) {
    }

    /**
     * Called for every bind of a possibly recycled row, so each view it uses must be set on every
     * path or it keeps the previous item's state. `getExpressStatus()` must be non-null, because
     * both the string switch and the later `equals` calls dereference it.
     */
    @SuppressLint({"SetTextI18n", "ResourceAsColor", "ClickableViewAccessibility"})
    @Override
    public void convert(ViewHolder helper, OrderListBean item) {

        //一对多角标
        if (item.getOrderOneToMany() == 0) {
            // `setGone(id, false)` makes a view GONE and `true` makes it VISIBLE. The badge is
            // hidden when `orderOneToMany` is 0. A value of 1 uses the first background. Any other
            // nonzero value uses the second background. Both nonzero cases show the description
            // text.
            helper.setGone(R.id.id_one_to_many, false);
        } else {
            if (item.getOrderOneToMany() == 1) {
                helper.setGone(R.id.id_one_to_many, true);
                helper.setBackgroundRes(R.id.id_one_to_many, R.drawable.shape_one_to_many_bg);
                helper.setText(R.id.id_one_to_many, item.getOrderOneToManyDesc());
            } else {
                helper.setGone(R.id.id_one_to_many, true);
                helper.setBackgroundRes(R.id.id_one_to_many, R.drawable.shape_one_to_many_bg2);
                helper.setText(R.id.id_one_to_many, item.getOrderOneToManyDesc());
            }
        }

        // 隐藏勾选框和取消时间
        helper.setGone(R.id.checkbox, false)
                .setGone(R.id.tv_time_cancel, false);

        // 根据签到动作切换入场和进度条，默认都不显示
        if (item.getSignAction() == 2) {
            // A `signAction` of 2 shows only the seek bar, 4 shows only the check-in view, and any
            // other value hides both.
            helper.setGone(R.id.v_check_in, false)
                    .setGone(R.id.v_order_seek_bar, true);
        } else if (item.getSignAction() == 4) {
            helper.setGone(R.id.v_check_in, true)
                    .setGone(R.id.v_order_seek_bar, false);
        } else {
            helper.setGone(R.id.v_check_in, false)
                    .setGone(R.id.v_order_seek_bar, false);
        }

        OrderTextFormatter.INSTANCE.applyType(item.getOrderCreationType(), helper.tvOrderType);

        // These resets clear timer text, colours and the background that a recycled row may still
        // carry.
        helper.downTimerText.setText("");
        // The spacer is shown only for the row at layout position 0.
        helper.setGone(R.id.down_count_timer_space, helper.getLayoutPosition() == 0);
        helper.downTimerText.setTextColor(mContext.getResources().getColor(R.color.c_eec069));
        helper.timeCreateOrderBg.setVisibility(View.GONE);
        helper.timeCreateOrder.setTextColor(mContext.getResources().getColor(R.color.color_9CA5B3));

        // 图片和进度按钮点击事件
        helper.addOnClickListener(R.id.order_img, R.id.click_order_seek);

        // 师傅消耗时间显示开关，状态不为2时显示
        boolean isDisplayTime = false;
        // Elapsed time is shown only when user info exists and its display status is not 2. If
        // user info is null, the flag stays false.
        if (UserSession.INSTANCE.getInstance().getUserInfo() != null
                && UserSession.INSTANCE.getInstance().getUserInfo().getAppTimeConsumingDisplayStatus() != 2) {
            isDisplayTime = true;
        }

        // Only RECEIVED and CANCELED fill these views. For any other status, the pay status, time
        // text, total-time, activity badge and customer note views are cleared or hidden.
        switch (item.getExpressStatus()) {
            case "RECEIVED":
                helper.payStatus.setText("已完成 ");
                helper.timeCreateOrder.setPadding(0, 0, 0, 0);
                // The total time appears only for orders whose `appointmentType` is not 1 and that
                // have both pay and complete timestamps. Even then, it is visible only if
                // `isDisplayTime` is true. A non-numeric timestamp makes `Long.parseLong` throw
                // `NumberFormatException`, and that exception leaves `convert`.
                if (item.getAppointmentType() != 1 && !TextUtils.isEmpty(item.getTimePay()) && !TextUtils.isEmpty(item.getTimeComplete())) {
                    helper.setGone(R.id.tv_total_time, isDisplayTime).setText(R.id.tv_total_time, "发出耗时：" + DateUtil.formatDuration(Long.parseLong(item.getTimePay()), Long.parseLong(item.getTimeComplete())));
                } else {
                    helper.setGone(R.id.tv_total_time, false);
                }
                // The activity badge shows only when `isActivityOrder` is exactly "1". A null
                // value simply hides it.
                helper.setGone(R.id.id_wait_for_activity, "1".equals(item.getIsActivityOrder()))
                        .setGone(R.id.tv_time_of_acceptance, false);

                helper.payStatus.setTextColor(mContext.getResources().getColor(R.color.color_A3A7B0));
                if (!TextUtils.isEmpty(item.getTimeComplete())) {
                    helper.timeCreateOrder.setText(DateUtil.formatSchedule(Long.parseLong(item.getTimeComplete()), 0L, ""));
                } else {
                    helper.timeCreateOrder.setText("");
                }
                helper.customerNote.setVisibility(View.GONE);
                break;
            case "CANCELED":
                helper.payStatus.setText("已取消");
                helper.timeCreateOrder.setPadding(0, 0, 0, 0);
                helper.setGone(R.id.tv_total_time, false);
                helper.payStatus.setTextColor(mContext.getResources().getColor(R.color.color_A3A7B0));
                // A cancelled order shows its cancel time in the time view. If there is no cancel
                // time, the view is blanked.
                if (!TextUtils.isEmpty(item.getTimeCancel())) {
                    helper.timeCreateOrder.setText(DateUtil.formatSchedule(Long.parseLong(item.getTimeCancel()), 0L, ""));
                } else {
                    helper.timeCreateOrder.setText("");
                }
                helper.setGone(R.id.id_wait_for_activity, false)
                        .setGone(R.id.tv_time_of_acceptance, false);
                helper.customerNote.setVisibility(View.GONE);
                break;
            default:
                helper.payStatus.setText("");
                helper.timeCreateOrder.setText("");
                helper.setGone(R.id.tv_total_time, false)
                        .setGone(R.id.id_wait_for_activity, false);
                helper.customerNote.setVisibility(View.GONE);
                break;
        }

        // 预约方式
        helper.appointmentTimeText.setText(2 == item.getAppointmentType() ? "实时" : "预约");
        helper.appointmentTimeText.setBackgroundResource(2 == item.getAppointmentType()
                ? R.drawable.bg_reservation_instant
                : R.drawable.bg_reservation);

        // The source-order branch runs for creation type 1, or for any status other than RECEIVED.
        // Only RECEIVED orders of another type reach the else branch. There, type 2 shows the
        // signature tag and type 3 shows the good-reputation tag. For example, a RECEIVED type-3
        // order shows only the good-reputation tag and clears the source fields.
        if (item.getOrderCreationType() == 1 || !item.getExpressStatus().equals("RECEIVED")) {
            // The source line is shown only when both the platform and the sequence are present.
            // All three order tags are hidden on both paths.
            if (TextUtils.isEmpty(item.getSourceOrderPlatform()) || TextUtils.isEmpty(item.getSourceOrderSeq())) {
                helper.sourceOrderNo.setText("");
                helper.sourceOrderPlatform.setText("");
                helper.sourceOrderText.setVisibility(View.GONE);
                helper.setGone(R.id.tv_signature_order_tag, false);
                helper.setGone(R.id.tv_good_reputation_order_tag, false);
                helper.setGone(R.id.tv_activity_order_tag, false);
            } else {
                helper.sourceOrderNo.setText(item.getSourceOrderSeq());
                helper.sourceOrderPlatform.setText(item.getSourceOrderPlatform());
                helper.sourceOrderText.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_signature_order_tag, false);
                helper.setGone(R.id.tv_good_reputation_order_tag, false);
                helper.setGone(R.id.tv_activity_order_tag, false);
            }
        } else {
            helper.setGone(R.id.tv_signature_order_tag, item.getOrderCreationType() == 2);
            helper.setGone(R.id.tv_good_reputation_order_tag, item.getOrderCreationType() == 3);
            helper.setGone(R.id.tv_activity_order_tag, false);
            helper.sourceOrderNo.setText("");
            helper.sourceOrderPlatform.setText("");
            helper.sourceOrderText.setVisibility(View.GONE);
        }

        // 帮买订单只显示取货地址
        if (item.getOrderCreationType() == 4 && item.getHelpBuyType() == 1) {
            helper.fromAddress.setText(item.getFromAddress());
            helper.fromAddressDetail.setVisibility(View.GONE);
        } else {
            StringBuilder fromAddress = new StringBuilder();
            if (!TextUtils.isEmpty(item.getFromAddressDetail())) {
                fromAddress.append(item.getFromAddressDetail());
            }
            if (!TextUtils.isEmpty(item.getFromAddressExtra())) {
                fromAddress.append(item.getFromAddressExtra());
            }
            helper.fromAddress.setText(TextUtils.isEmpty(fromAddress) ? "" : fromAddress);
            helper.fromAddressDetail.setVisibility(View.VISIBLE);
            helper.fromAddressDetail.setText(TextUtils.isEmpty(item.getFromAddress()) ? "" : item.getFromAddress());
        }
        // The go-shopping view is shown only for creation type 4.
        helper.setGone(R.id.order_go_shopping, item.getOrderCreationType() == 4);

        // `&&` binds tighter than `||`. The else branch therefore runs only for creation types 2
        // and 3 that are not RECEIVED.
        if (item.getOrderCreationType() != 2 && item.getOrderCreationType() != 3
                || item.getExpressStatus().equals("RECEIVED")) {
            helper.setGone(R.id.iv_tv_time_of_huafei, true)
                    .setGone(R.id.iv_grab_order_flag, false)
                    .setGone(R.id.huafei_cancle, false)
                    .setGone(R.id.iv_good_reputation_flag, false)
                    .setVisible(R.id.grabbing_order_price, true)
                    .setVisible(R.id.grabbing_order_price_tag, true);
            // Despite the variable's name, this builder assembles the to-address line, from the
            // detail and then the extra.
            StringBuilder fromAddress = new StringBuilder();
            if (!TextUtils.isEmpty(item.getToAddressDetail())) {
                fromAddress.append(item.getToAddressDetail());
            }
            if (!TextUtils.isEmpty(item.getToAddressExtra())) {
                fromAddress.append(item.getToAddressExtra());
            }
            helper.toAddress.setText(TextUtils.isEmpty(fromAddress) ? "" : fromAddress);
            helper.toAddressDetail.setText(TextUtils.isEmpty(item.getToAddress()) ? "" : item.getToAddress());
        } else {
            helper.setGone(R.id.iv_tv_time_of_huafei, false)
                    .setGone(R.id.iv_grab_order_flag, item.getOrderCreationType() == 2);
            helper.setGone(R.id.iv_good_reputation_flag, item.getOrderCreationType() == 3);
            // Within the type 2 or 3 branch, a CANCELED order keeps its price visible with the
            // cancel income. Any other status shows the `huafei_cancle` view and makes the price
            // and its tag INVISIBLE, so they still take up space.
            if (item.getExpressStatus().equals("CANCELED")) {
                helper.setGone(R.id.huafei_cancle, false)
                        .setVisible(R.id.grabbing_order_price, true)
                        .setVisible(R.id.grabbing_order_price_tag, true)
                        .setText(R.id.grabbing_order_price, AppUtils.formatCentsString(item.getCancelWorkerIncomeAmount()));
            } else {
                helper.setGone(R.id.huafei_cancle, true)
                        .setVisible(R.id.grabbing_order_price, false)
                        .setVisible(R.id.grabbing_order_price_tag, false);
            }
            // Only creation type 2 loads a photo into `order_img`. The last argument is 4
            // multiplied by the density scale from `DensityHelper`.
            if (item.getOrderCreationType() == 2) {
                ImageLoader.getInstance().load(mContext,
                        item.getPhotoOrderImg(),
                        helper.getView(R.id.order_img),
                        R.drawable.order_photo_default,
                        (int) (4 * DensityHelper.getScale()));
            }
        }
        //服务费用
        if (item.getExpressStatus().equals("CANCELED")) {
            // For CANCELED orders, the price is set to the cancel income, the same text the type 2
            // or 3 branch already wrote. Otherwise the worker income total is used. If it fails to
            // parse, the exception is printed and the view keeps whatever text it held before.
            helper.grabbingOrderPrice.setText(AppUtils.formatCentsString(item.getCancelWorkerIncomeAmount()));
        } else if (!TextUtils.isEmpty(item.getWorkerIncomeTotalFee()))
            try {
                helper.grabbingOrderPrice.setText(AppUtils.formatCentsString(item.getWorkerIncomeTotalFee()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        else {
            helper.grabbingOrderPrice.setText("");
        }

        //隐藏动态下浮和小费
        helper.tipsPrice.setVisibility(View.GONE);
        // The tip views are hidden on every bind, whatever the item holds.
        helper.tipsPriceTitle.setVisibility(View.GONE);
        helper.tipsPriceText.setVisibility(View.GONE);

        // 隐藏距离相关视图
        getFromDistance(helper, item);

    }

    /**
     * Hides the seek text, the staging-fee background and `click_order_seek` without reading the
     * item. `click_order_seek` keeps the child click registration made earlier in `convert`, but
     * is gone.
     */
    private void getFromDistance(ViewHolder helper, OrderListBean item) {
        helper.setGone(R.id.seek_bar_text, false)
                .setGone(R.id.tv_staging_fee_bg, false)
                .setGone(R.id.click_order_seek, false);
    }

    /**
     * Holds the views `convert` uses directly, found once when the row is created. The fields are
     * private, but the enclosing adapter can still read them because this is a nested class.
     */
    public static class ViewHolder extends BaseViewHolder {

        private final MySeekBar2 seekBar;
        private final TextView payStatus;
        private final TextView seekBarText;
        private final TextView fromAddress;
        private final TextView toAddress;
        private final TextView customerNote;
        private final TextView grabbingOrderPrice;
        private final TextView timeCreateOrder;
        private final TextView tipsPrice;
        private final TextView tipsPriceTitle;
        private final TextView tipsPriceText;
        private final TextView fromAddressDetail;
        private final TextView toAddressDetail;
        private final TextView sourceOrderPlatform;
        private final TextView sourceOrderText;
        private final TextView sourceOrderNo;
        private final TextView appointmentTimeText;
        private final TextView downTimerText;
        private final TextView timeCreateOrderBg;
        private final TextView clickOrderSeek;

        public ViewHolder(View itemView) {
            super(itemView);
            seekBar = itemView.findViewById(R.id.loadingview);
            payStatus = itemView.findViewById(R.id.pay_status);
            seekBarText = itemView.findViewById(R.id.seek_bar_text);
            fromAddress = itemView.findViewById(R.id.tv_from_address);
            fromAddressDetail = itemView.findViewById(R.id.tv_from_address_detail);
            toAddress = itemView.findViewById(R.id.tv_to_address);
            toAddressDetail = itemView.findViewById(R.id.tv_to_address_detail);
            customerNote = itemView.findViewById(R.id.customer_note);

            grabbingOrderPrice = itemView.findViewById(R.id.grabbing_order_price);
            timeCreateOrder = itemView.findViewById(R.id.time_create_order);
            tipsPrice = itemView.findViewById(R.id.tips_price);
            tipsPriceTitle = itemView.findViewById(R.id.tips_price_title);
            tipsPriceText = itemView.findViewById(R.id.tips_price_text);
            sourceOrderPlatform = itemView.findViewById(R.id.id_source_order_platform);
            sourceOrderText = itemView.findViewById(R.id.id_source_order_text);
            sourceOrderNo = itemView.findViewById(R.id.id_source_order_no);
            appointmentTimeText = itemView.findViewById(R.id.appointment_time_text);
            downTimerText = itemView.findViewById(R.id.down_count_timer_text);
            timeCreateOrderBg = itemView.findViewById(R.id.time_create_order_bg);
            clickOrderSeek = itemView.findViewById(R.id.click_order_seek);
            tvOrderType = itemView.findViewById(R.id.tv_order_type);

        }

        /**
         * Assigned in the constructor above. `OrderTextFormatter.applyType` writes the order type
         * into it.
         */
        private TextView tvOrderType;
    }
}
