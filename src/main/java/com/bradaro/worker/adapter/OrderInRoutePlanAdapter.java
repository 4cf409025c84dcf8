/*
 * Binds each in-progress order into a list row with a swipe-to-confirm slider, a detail panel
 * chosen by order type, source-order info, tags and the worker's income. convert wires the slider
 * listeners, which report the row's position to the ItemSelectionListener when the slide completes
 * and publish "canScroll" on LiveDataBus while the thumb is dragged. It then fills the text,
 * panels and tags, and finishes with getFromDistance. getFromDistance picks button texts from the
 * express status and enables the slider through setSeekBarEnable only when the worker's location
 * from UserSession lies within the order's range radius of its target coordinate. ViewHolder
 * caches the views these steps touch.
 */
package com.bradaro.worker.adapter;

import app.session.UserSession;
import app.util.AppUtils;
import app.util.LiveDataBus;
import app.util.OrderTextFormatter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderCreationType;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.listener.ItemSelectionListener;
import com.bradaro.worker.view.FlexTagLayout;
import com.bradaro.worker.view.MySeekBar2;
import com.bradaro.worker.view.OrderPlanViewTopLayout;
import com.bradaro.worker.view.OrderTypeHelpBuy;
import com.bradaro.worker.view.OrderTypeOneKey;
import com.bradaro.worker.view.OrderTypeOrdinary;
import com.bradaro.worker.view.OrderTypePhoto;

public class OrderInRoutePlanAdapter extends BaseQuickAdapter<OrderListBean, OrderInRoutePlanAdapter.ViewHolder> {
    /**
     * Receives the row's layout position when the slider reaches its end or the seek-up callback
     * fires.
     */
    ItemSelectionListener mListener;
    boolean isLoadImg = true;

    public OrderInRoutePlanAdapter(ItemSelectionListener listner) {
        super(R.layout.item_inroute_order);
        this.mListener = listner;
    }



    @Override
    @SuppressLint({"SetTextI18n", "ResourceAsColor", "ClickableViewAccessibility"})
    public void convert(final ViewHolder helper, final OrderListBean bean) {
        // Registers these children so the adapter's child-click listener gets taps on the route,
        // state and action views.
        helper.addOnClickListener(R.id.dist_show_route, R.id.task_state, R.id.tv_order_action);
        // A max of 100 makes the progress == 100 check below mean "slid all the way".
        helper.seekBar.setMax(100);
        helper.seekBar.setSeekUpListener(new MySeekBar2.SeekUpListener() {
            @Override
            public void seekToMin() {
                // A second path to selection, separate from reaching progress 100 in
                // onProgressChanged.
                mListener.onItemSelected(helper.getLayoutPosition());
            }
        }, false);
        helper.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fades the label as the thumb moves: progress 0 gives alpha 1, 20 gives 0.5 and
                // 40 gives 0; above 40 the alpha keeps its last set value.
                if (progress < 41) {
                    helper.seekBarText.setAlpha(1 - (float) progress / 40);
                }
                // Full slide re-allows scrolling before reporting the selection, so the list is
                // not left locked after the callback.
                if (progress == 100) {
                    LiveDataBus.get().with("canScroll").setValue(Boolean.TRUE);
                    mListener.onItemSelected(helper.getLayoutPosition());
                }
                if (seekBar.getProgress() == 0) {
                    LiveDataBus.get().with("canScroll").setValue(Boolean.TRUE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Publishes false on "canScroll" for the whole drag; true is published again on
                // release, at 100, or at 0.
                LiveDataBus.get().with("canScroll").setValue(Boolean.FALSE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing always snaps back to 0, so a selection only happens if progress
                // reached 100 during the drag.
                helper.seekBar.setProgress(0);
                LiveDataBus.get().with("canScroll").setValue(Boolean.TRUE);
            }
        });

        // Any appointment type other than 1 gets the help-buy thumb, track and state background;
        // type 1 gets the take-order set.
        boolean isHelpBuy = bean.getAppointmentType() != 1;
        helper.seekBar.setThumb(mContext.getResources().getDrawable(isHelpBuy ? R.drawable.thumb_helpbuy : R.drawable.thumb_takeorder));
        helper.seekBar.setProgressDrawable(mContext.getResources().getDrawable(isHelpBuy ? R.drawable.seekbar_progress_drawable : R.drawable.seekbar_progress_drawable_takeorder));
        helper.setBackgroundRes(R.id.task_state, isHelpBuy ? R.drawable.seekbar_progress_drawable : R.drawable.seekbar_progress_drawable_takeorder);


        OrderTextFormatter formatter = OrderTextFormatter.INSTANCE;
        // The note combines creation type, customer note, requirement and help-buy prices; an
        // empty result hides the view instead of showing a blank line.
        StringBuilder sb = formatter.buildCustomerNote(bean.getOrderCreationType(), bean.getCustomerNote(), bean.getOrderRequirement(), bean.getHelpBuyPrices());
        if (!TextUtils.isEmpty(sb)) {
            helper.customerNote.setVisibility(View.VISIBLE);
            helper.customerNote.setText(sb);
        } else {
            helper.customerNote.setVisibility(View.GONE);
        }

        OrderPlanViewTopLayout orderTypeTopLayout = helper.getView(R.id.layout_top);
        OrderTypeOrdinary orderTypeOrdinary = helper.getView(R.id.layout_ordinary);
        OrderTypePhoto orderTypePhoto = helper.getView(R.id.layout_photo);
        OrderTypeOneKey orderTypeOneKey = helper.getView(R.id.layout_onekey);
        OrderTypeHelpBuy orderTypeHelpBuy = helper.getView(R.id.layout_hepbuy);

        orderTypeTopLayout.bindItem(bean,helper.getLayoutPosition());
        // resolveOrderType yields 1 to 4, selecting the ordinary, photo, one-key or help-buy
        // panel; exactly one becomes visible and only that one is given the bean. Cases 1 and 4
        // show the pay status and price label, while cases 2 and 3 hide them. For any other value,
        // none of these views change, so a recycled row keeps its earlier panel.
        int reSource=formatter.resolveOrderType(bean.getOrderCreationType(),bean.getHelpBuyType());
        switch (reSource){
            case 1:
                orderTypeOrdinary.setVisibility(View.VISIBLE);
                orderTypeOrdinary.setValue(bean);
                orderTypePhoto.setVisibility(View.GONE);
                orderTypeOneKey.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.GONE);
                helper.setGone(R.id.pay_status, true)
                        .setVisible(R.id.grabbing_order_price, true)
                        .setVisible(R.id.price_label, true);
                break;
            case 2:
                orderTypeOrdinary.setVisibility(View.GONE);
                orderTypePhoto.setVisibility(View.VISIBLE);
                orderTypePhoto.setValue(bean);
                orderTypeOneKey.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.GONE);
                helper.setGone(R.id.pay_status, false)
                        .setVisible(R.id.grabbing_order_price, false)
                        .setVisible(R.id.price_label, false);
                break;
            case 3:
                orderTypeOrdinary.setVisibility(View.GONE);
                orderTypePhoto.setVisibility(View.GONE);
                orderTypeOneKey.setVisibility(View.VISIBLE);
                orderTypeOneKey.setValue(bean);
                orderTypeHelpBuy.setVisibility(View.GONE);
                helper.setGone(R.id.pay_status, false)
                        .setVisible(R.id.grabbing_order_price, false)
                        .setVisible(R.id.price_label, false);
                break;
            case 4:
                orderTypeOrdinary.setVisibility(View.GONE);
                orderTypePhoto.setVisibility(View.GONE);
                orderTypeOneKey.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.VISIBLE);
                orderTypeHelpBuy.setValue(bean);
                helper.setGone(R.id.pay_status, true)
                        .setVisible(R.id.grabbing_order_price, true)
                        .setVisible(R.id.price_label, true);
                break;
        }

        // Camera and batch orders never show source info; other orders show it only when both
        // platform and sequence are non-empty. The texts are cleared in the hidden branches so a
        // recycled row does not carry old values.
        if (bean.getOrderCreationType() == OrderCreationType.CameraOrder.getType() || bean.getOrderCreationType() == OrderCreationType.BatchOrder.getType()){
            helper.sourceOrderNo.setText("");
            helper.sourceOrderPlatform.setText("");
            helper.sourceOrderText.setVisibility(View.GONE);
        }
        else {
            if (!TextUtils.isEmpty(bean.getSourceOrderPlatform())&&!TextUtils.isEmpty(bean.getSourceOrderSeq())) {
                helper.sourceOrderNo.setText(bean.getSourceOrderSeq());
                helper.sourceOrderPlatform.setText(bean.getSourceOrderPlatform());
                helper.sourceOrderText.setVisibility(View.VISIBLE);
            }else {
                helper.sourceOrderNo.setText("");
                helper.sourceOrderPlatform.setText("");
                helper.sourceOrderText.setVisibility(View.GONE);
            }
        }

        FlexTagLayout flexTagLayout = (FlexTagLayout) helper.getView(R.id.ll_order_list_tag);
        flexTagLayout.setTagData(bean);

        // The fee is a cents string formatted for display; if it fails to parse, the stack trace
        // is printed and the previous text stays in place.
        if (!TextUtils.isEmpty(bean.getWorkerIncomeTotalFee())) {
            try {
                helper.grabbingOrderPrice.setText(AppUtils.formatCentsString(bean.getWorkerIncomeTotalFee()));
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        } else {
            helper.grabbingOrderPrice.setText("");
        }

        // Runs last because it may overwrite slider state and the left_btn text set up above.
        getFromDistance(helper, bean);

    }


    // Sets the action buttons for the order state and enables the slider only within the order's range radius
    private void getFromDistance(ViewHolder helper, OrderListBean item) {
        WorkerInfoBean workerInfoBean = UserSession.INSTANCE.getInstance().getWorkerInfo();
        // Take-order option type 2 shows the plain task_state button in place of the slider and
        // its label; missing worker info counts as not type 2.
        boolean isTakeOpt2 = workerInfoBean != null && workerInfoBean.getTakeOrderOptType() == 2;
        // Here help-buy means creation type 4, whereas convert styles the slider from appointment
        // type.
        boolean isHelpBuy = item.getOrderCreationType() == 4;
        // A pickup proof flag of "1" asks for a pickup photo instead of a plain confirmation.
        String orderPick = "1".equals(item.getPickupProveFlag()) ? "取单拍照" : "确认取单";
        helper.setGone(R.id.helpbuy_tag,isHelpBuy);
        String toAddress;
        switch (item.getExpressStatus()) {
            case "WAIT_PICKUP":
                // setGone(id, true) shows a view, so option type 2 shows only task_state and every
                // other type shows the slider and its label.
                helper.setGone(R.id.left_btn, !isTakeOpt2)
                        .setGone(R.id.seekBar_order, !isTakeOpt2)
                        .setGone(R.id.task_state, isTakeOpt2)
                        .setText(R.id.task_state, isHelpBuy ? "确认到店" : "确认到位")
                        .setText(R.id.left_btn, isHelpBuy ? "确认到店" : "确认到位");
                // Before delivery the target is the pickup location, except for help-buy orders
                // with help-buy type 1, which target the delivery location.
                if (!isHelpBuy || item.getHelpBuyType() != 1) {
                    toAddress = item.getFromLocation();
                } else {
                    toAddress = item.getToLocation();
                }
                break;
            case "PICKING":
                helper.setGone(R.id.left_btn, !isTakeOpt2)
                        .setGone(R.id.seekBar_order, !isTakeOpt2)
                        .setGone(R.id.task_state, isTakeOpt2)
                        .setText(R.id.task_state, isHelpBuy ? "确认购买" : orderPick)
                        .setText(R.id.left_btn, isHelpBuy ? "确认购买" : orderPick);
                if (!isHelpBuy || item.getHelpBuyType() != 1) {
                    toAddress = item.getFromLocation();
                } else {
                    toAddress = item.getToLocation();
                }
                break;
            case "DISTRIBUTION":
                helper.setGone(R.id.left_btn, !isTakeOpt2)
                        .setGone(R.id.seekBar_order, !isTakeOpt2)
                        .setGone(R.id.task_state, isTakeOpt2)
                        .setText(R.id.task_state, item.getDistributionProveFlag() == 1 ? "拍照送达" : "确认送达")
                        .setText(R.id.left_btn, item.getDistributionProveFlag() != 1 ? "确认送达" : "拍照送达");
                toAddress = item.getToLocation();
                // With no delivery address there is no distance check: the slider is enabled
                // whenever a location is known and is not exactly (0, 0).
                if (!item.isHaveToAddr()) {
                    LatLng location = UserSession.INSTANCE.getInstance().getLocation();
                    if (location != null && (location.latitude != 0 || location.longitude != 0)) {
                        setSeekBarEnable(helper, true, item.getAppointmentType() == 1);
                    } else {
                        setSeekBarEnable(helper, false, item.getAppointmentType() == 1);
                    }
                    return;
                }
                break;
            default:
                // Unknown statuses hide all three controls and return without touching the
                // slider's enabled state.
                helper.setGone(R.id.left_btn, false)
                        .setGone(R.id.seekBar_order, false)
                        .setGone(R.id.task_state, false);
                return;
        }

        // An empty target on an order that has a delivery address leaves the slider state
        // unchanged.
        if (TextUtils.isEmpty(toAddress) && item.isHaveToAddr()) {
            return;
        }
        if (UserSession.INSTANCE.getInstance().getLocation() == null) {
            setSeekBarEnable(helper, false, item.getAppointmentType() == 1);
            return;
        }

        LatLng cur = UserSession.INSTANCE.getInstance().getLocation();

        // The target string is "longitude,latitude", so "116.4,39.9" becomes LatLng(39.9, 116.4);
        // fewer than two parts returns without changing the slider.
        String[] mPosition = toAddress.split(",");
        if (mPosition.length < 2) {
            return;
        }
        LatLng des;
        float rangeDistance;
        try {
            des = new LatLng(Double.parseDouble(mPosition[1]), Double.parseDouble(mPosition[0]));
            // The radius is in kilometres and is turned into metres, e.g. "1.5" gives 1500. A null
            // radius throws NullPointerException from parseFloat, which is caught below along with
            // bad numbers and disables the slider.
            rangeDistance = Float.parseFloat(item.getRangeRadius()) * 1000;//区域半径
        } catch (NumberFormatException | NullPointerException e) {
            setSeekBarEnable(helper, false, item.getAppointmentType() == 1);
            return;
        }
        // Straight-line distance in metres; the bound is inclusive, so 1200 m against a 1500 m
        // radius enables the slider.
        float distance = AMapUtils.calculateLineDistance(cur, des);
        if (rangeDistance >= distance) {
            setSeekBarEnable(helper, true, item.getAppointmentType() == 1);
        } else {
            setSeekBarEnable(helper, false, item.getAppointmentType() == 1);
        }
    }

    public void enableEdit(boolean enable) {
    }

    /**
     * Both branches reset progress to 0 and set the same track options, so a rebound row always
     * starts at the left. Enabled means full opacity and a "1" tag on task_state, and disabled
     * means half opacity and "0"; the tag lets click handling read the state.
     */
    public void setSeekBarEnable(ViewHolder helper, boolean enable, boolean isMainTask) {
        if (enable) {
            helper.seekBar.setClickable(true);
            helper.seekBar.setEnabled(true);
            helper.seekBar.setSelected(true);
            helper.seekBar.setFocusable(true);
            helper.clickOrderSeek.setTag("1");
            helper.seekBar.setAlpha(1.0f);
            helper.seekBarText.setAlpha(1.0f);
            helper.clickOrderSeek.setAlpha(1.0f);
            helper.seekBar.setSplitTrack(false);
            helper.seekBar.setThumbOffset(0);
            helper.seekBar.setProgress(0);

        } else {
            helper.seekBar.setClickable(false);
            helper.seekBar.setEnabled(false);
            helper.seekBar.setSelected(false);
            helper.seekBar.setFocusable(false);
            helper.clickOrderSeek.setTag("0");
            helper.seekBar.setAlpha(0.5f);
            helper.seekBarText.setAlpha(0.5f);
            helper.clickOrderSeek.setAlpha(0.5f);
            helper.seekBar.setSplitTrack(false);
            helper.seekBar.setThumbOffset(0);
            helper.seekBar.setProgress(0);
        }
    }


    /**
     * seekBarText is the left_btn label that fades during sliding, and clickOrderSeek is the
     * task_state button that carries the enable tag.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final MySeekBar2 seekBar;
        private final TextView seekBarText;
        private final TextView customerNote;
        private final TextView grabbingOrderPrice;
        private final TextView sourceOrderPlatform;
        private final TextView sourceOrderText;
        private final TextView sourceOrderNo;
        private final TextView clickOrderSeek;

        public ViewHolder(View view) {
            super(view);
            seekBar = view.findViewById(R.id.seekBar_order);
            seekBarText = view.findViewById(R.id.left_btn);
            customerNote = view.findViewById(R.id.customer_note);
            grabbingOrderPrice = view.findViewById(R.id.grabbing_order_price);
            sourceOrderPlatform = view.findViewById(R.id.source_order_platform);
            sourceOrderText = view.findViewById(R.id.source_order_text);
            sourceOrderNo = view.findViewById(R.id.source_order_no);
            clickOrderSeek = view.findViewById(R.id.task_state);
        }

    }
}
