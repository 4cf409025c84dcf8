/*
 * Binds each row of the order-history list. `convert` builds the customer note and fills the
 * shared top layout. It then shows exactly one of four type-specific layouts, chosen by the type
 * that `OrderTextFormatter` resolves from the creation type and help-buy type. Finally it fills
 * the tag layout, the order number, the source platform label and the price. `ViewHolder` caches
 * three text views, and the rest are fetched through `getView`.
 */
package com.bradaro.worker.adapter;

import app.util.AppUtils;
import app.util.OrderTextFormatter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderCreationType;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.view.FlexTagLayout;
import com.bradaro.worker.view.OrderHistoryItemTopLayout;
import com.bradaro.worker.view.OrderHistoryItemTypeHelpBuy;
import com.bradaro.worker.view.OrderHistoryItemTypeOneKey;
import com.bradaro.worker.view.OrderHistoryItemTypePhoto;
import com.bradaro.worker.view.OrderHistoryTypeOrdinary;

public class OrdersHistoryAdapter extends BaseQuickAdapter<OrderListBean, OrdersHistoryAdapter.ViewHolder> {

    public OrdersHistoryAdapter() {
        super(R.layout.list_history_orders_item);
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor", "ClickableViewAccessibility"})
    @Override
    public void convert(ViewHolder helper, OrderListBean item) {

        // A tap on the navigation icon is reported through the adapter's child-click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.iv_navigation);
        // The note combines the creation type, the customer note, the requirement and the help-buy
        // prices. An empty or null result hides the note view.
        StringBuilder orderNote = OrderTextFormatter.INSTANCE.buildCustomerNote(
                item.getOrderCreationType(),
                item.getCustomerNote(),
                item.getOrderRequirement(),
                item.getHelpBuyPrices()
        );
        if (!TextUtils.isEmpty(orderNote)) {
            helper.customerNote.setVisibility(View.VISIBLE);
            helper.customerNote.setText(orderNote);
        } else {
            helper.customerNote.setVisibility(View.GONE);
        }

        OrderHistoryItemTopLayout topLayout = helper.getView(R.id.v_top_layout);

        OrderHistoryTypeOrdinary typeOrdinary = helper.getView(R.id.v_type_ordinary);
        OrderHistoryItemTypePhoto typePhoto = helper.getView(R.id.v_type_photo);
        OrderHistoryItemTypeOneKey typeOneKey = helper.getView(R.id.v_type_one_key);
        OrderHistoryItemTypeHelpBuy typeHelpBuy = helper.getView(R.id.v_type_help_buy);

        topLayout.setValue(item);
        // resolveOrderType maps to 1 through 4. Any other result leaves all four type layouts with
        // their recycled visibility.
        switch (OrderTextFormatter.INSTANCE.resolveOrderType(
                item.getOrderCreationType(),
                item.getHelpBuyType())) {
            // Each case makes one layout VISIBLE and calls `setValue` only on that one. The other
            // three are set GONE and keep their previous data.
            case 1:
                typeOrdinary.setVisibility(View.VISIBLE);
                typeOrdinary.setValue(item);
                typePhoto.setVisibility(View.GONE);
                typeOneKey.setVisibility(View.GONE);
                typeHelpBuy.setVisibility(View.GONE);
                break;
            case 2:
                typeOrdinary.setVisibility(View.GONE);
                typePhoto.setVisibility(View.VISIBLE);
                typePhoto.setValue(item);
                typeOneKey.setVisibility(View.GONE);
                typeHelpBuy.setVisibility(View.GONE);
                break;
            case 3:
                typeOrdinary.setVisibility(View.GONE);
                typePhoto.setVisibility(View.GONE);
                typeOneKey.setVisibility(View.VISIBLE);
                typeOneKey.setValue(item);
                typeHelpBuy.setVisibility(View.GONE);
                break;
            case 4:
                typeOrdinary.setVisibility(View.GONE);
                typePhoto.setVisibility(View.GONE);
                typeOneKey.setVisibility(View.GONE);
                typeHelpBuy.setVisibility(View.VISIBLE);
                typeHelpBuy.setValue(item);
                break;
        }

        FlexTagLayout v_tag_layout = helper.getView(R.id.v_tag_layout);
        v_tag_layout.setTagData(item);

        helper.setText(R.id.tv_order_number, "订单编号:" + item.getOrderNo());
        // Camera and batch orders never show the platform label. Other types show it only when
        // both the platform and the sequence are present. For example, platform "X" and sequence
        // "12" give "订单标识:X#12".
        if (item.getOrderCreationType() != OrderCreationType.CameraOrder.getType() && item.getOrderCreationType() != OrderCreationType.BatchOrder.getType()) {
            // 显示订单来源平台标识
            if (TextUtils.isEmpty(item.getSourceOrderPlatform()) || TextUtils.isEmpty(item.getSourceOrderSeq())) {
                helper.sourceOrderPlatform.setText("");
                helper.sourceOrderPlatform.setVisibility(View.GONE);
            } else {
                helper.sourceOrderPlatform.setText("订单标识:" + item.getSourceOrderPlatform() + "#" + item.getSourceOrderSeq());
                helper.sourceOrderPlatform.setVisibility(View.VISIBLE);
            }
        } else {
            helper.sourceOrderPlatform.setVisibility(View.GONE);
        }
        // A `NumberFormatException` from the cents formatter is printed and swallowed, so the
        // price view keeps the text of the item it showed before. An empty fee blanks it.
        if (!TextUtils.isEmpty(item.getWorkerIncomeTotalFee())) {
            try {
                helper.orderPrice.setText(AppUtils.formatCentsString(item.getWorkerIncomeTotalFee()));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            helper.orderPrice.setText("");
        }
    }

    /**
     * Caches only the note, price and platform views. Every other view is looked up through
     * `getView` on each bind.
     */
    public static class ViewHolder extends BaseViewHolder {

        private final TextView customerNote;
        private final TextView orderPrice;
        private final TextView sourceOrderPlatform;

        public ViewHolder(View itemView) {
            super(itemView);
            customerNote = itemView.findViewById(R.id.customer_note);
            orderPrice = itemView.findViewById(R.id.tv_order_price);
            sourceOrderPlatform = itemView.findViewById(R.id.id_source_order_platform);
        }
    }
}
