/*
 * Fills one row of the in-progress order list. The row has an action slider, or a tap button when
 * the worker's setting asks for one, plus the note, one of four order-type panels, source-order
 * info, tags, income and a distance check. convert sets up the slider listeners first. It then
 * binds the order fields and finally calls getFromDistance. getFromDistance picks the action
 * labels from the express status and passes the result of a range check to setSeekBarEnable. While
 * the slider is dragged it publishes "canScroll" false on LiveDataBus, and it publishes true when
 * the drag ends.
 */
package com.bradaro.worker.adapter;

import app.util.LiveDataBus;
import app.util.AppUtils;
import app.util.OrderTextFormatter;
import app.session.UserSession;
import com.bradaro.worker.R;
import com.bradaro.worker.listener.ItemSelectionListener;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.bean.OrderCreationType;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.view.FlexTagLayout;
import com.bradaro.worker.view.MySeekBar2;
import com.bradaro.worker.view.OrderTypeHelpBuy;
import com.bradaro.worker.view.OrderTypeOneKey;
import com.bradaro.worker.view.OrderTypeOrdinary;
import com.bradaro.worker.view.OrderTypePhoto;
import com.bradaro.worker.view.OrderViewTopLayout;

public class OrdersInProgressAdapter extends BaseQuickAdapter<OrderListBean, OrdersInProgressAdapter.ViewHolder> {
    boolean isLoadImg = true;

    /**
     * Called without a null check, so the constructor argument must not be null. It gets
     * onItemSelected when an action completes and onItemUnselected when the worker is within 50 m
     * of a pickup.
     */
    ItemSelectionListener mListener;

    public OrdersInProgressAdapter(ItemSelectionListener listener) {
        super(R.layout.item_orders_in_progress);
        mListener = listener;
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor", "ClickableViewAccessibility"})
    @Override
    public void convert(ViewHolder helper, OrderListBean data) {
        // BaseQuickAdapter sends taps on these ids to the item child click listener the caller
        // registers, and the caller tells them apart by view id.
        helper.addOnClickListener(R.id.order_item_layout, R.id.click_order_seek, R.id.open_order_location_view, R.id.tel, R.id.image_url);
        // A maximum of 100 makes progress a percentage, and the completion check below compares
        // against exactly 100.
        helper.seekBar.setMax(100);
        helper.seekBar.setSeekUpListener(new MySeekBar2.SeekUpListener() {
            @Override
            public void seekToMin() {
                // The position is read when the callback fires, not when the row was bound, so it
                // stays correct after items move.
                mListener.onItemSelected(helper.getLayoutPosition());
            }
        }, false);

        helper.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean chanage) {
                // This fades the label out over the first 40 steps. At progress 0 alpha is 1, at
                // 20 it is 0.5 and at 40 it is 0. Above 40 the alpha keeps its last value.
                if (progress < 41) {
                    float tranAlpha = progress / 40.0f;
                    helper.seekBarText.setAlpha(1 - tranAlpha);
                }

                // Scrolling is released before the listener hears about the completed action.
                if (progress == 100) {
                    LiveDataBus.get().with("canScroll").setValue(true);
                    mListener.onItemSelected(helper.getLayoutPosition());
                }
                if (seekBar.getProgress() == 0) {
                    LiveDataBus.get().with("canScroll").setValue(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // List scrolling is paused so that a horizontal drag is not taken as a scroll
                // gesture.
                LiveDataBus.get().with("canScroll").setValue(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Every release snaps the slider back to 0, so an action completes only when
                // progress reaches 100 during the drag.
                helper.seekBar.setProgress(0);
                LiveDataBus.get().with("canScroll").setValue(true);
            }
        });
        // Any appointmentType other than 1 gets the appointment thumb and track. Type 1 gets the
        // normal ones.
        boolean isAppointment = data.getAppointmentType() != 1;
        helper.seekBar.setThumb(mContext.getResources().getDrawable(isAppointment ? R.mipmap.slider_order_bg : R.mipmap.slider_order_normal_bg));
        helper.seekBar.setProgressDrawable(mContext.getResources().getDrawable(isAppointment ? R.drawable.shape_seekbar_process_appointment_bg : R.drawable.shape_seekbar_process_normal_bg));

        OrderTextFormatter formatter = OrderTextFormatter.INSTANCE;
        // 订单备注
        StringBuilder customerNote = formatter.buildCustomerNote(
                data.getOrderCreationType(),
                data.getCustomerNote(),
                data.getOrderRequirement(),
                data.getHelpBuyPrices()
        );
        // TextUtils.isEmpty treats null as empty, so a missing note hides the view instead of
        // showing blank space.
        if (!TextUtils.isEmpty(customerNote)) {
            helper.customerNote.setVisibility(View.VISIBLE);
            helper.customerNote.setText(customerNote);
        } else {
            helper.customerNote.setVisibility(View.GONE);
        }
        OrderViewTopLayout otvl = (OrderViewTopLayout) helper.getView(R.id.order_top_layout);
        OrderTypeOrdinary orderTypeOrdinary = (OrderTypeOrdinary) helper.getView(R.id.order_type_ordinary);
        OrderTypePhoto orderTypePhoto = (OrderTypePhoto) helper.getView(R.id.order_type_photo);
        OrderTypeOneKey orderTypeOneKey = (OrderTypeOneKey) helper.getView(R.id.order_type_one);
        OrderTypeHelpBuy orderTypeHelpBuy = (OrderTypeHelpBuy) helper.getView(R.id.order_type_hb);
        otvl.setValue(data);
        // resolveOrderType folds the creation type and the help-buy type into 1 to 4. Any other
        // value matches no case, and the panels then keep the visibility left from whichever order
        // this recycled row showed before.
        int orderType = formatter.resolveOrderType(data.getOrderCreationType(), data.getHelpBuyType());

        switch (orderType) {
            // Form orders show the waybill row and the grabbing price. In this library setGone(id,
            // false) means VISIBLE.
            case 1: //表单订单
                //order_waybill_numbers_layout 运单号
                orderTypeOrdinary.setVisibility(View.VISIBLE);
                orderTypeOrdinary.setValue(data);
                orderTypePhoto.setVisibility(View.GONE);
                orderTypeOneKey.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.GONE);
                helper.setGone(R.id.order_waybill_numbers_layout, false)//运单号
                        .setVisible(R.id.tv_grabbing_price, true)
                        .setVisible(R.id.ll_grabbing_price_layout, true);
                break;
            // Photo orders hide the waybill row with GONE. The price views use setVisible(false),
            // which makes them INVISIBLE, so they still take up space.
            case 2: //拍照订单
                orderTypePhoto.setVisibility(View.VISIBLE);
                orderTypePhoto.setValue(data);
                orderTypeOrdinary.setVisibility(View.GONE);
                orderTypeOneKey.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.GONE);
                helper.setGone(R.id.order_waybill_numbers_layout, true)
                        .setVisible(R.id.tv_grabbing_price, false)
                        .setVisible(R.id.ll_grabbing_price_layout, false);
                break;
            // One-key orders get the same waybill and price handling as photo orders.
            case 3: //一键下单
                orderTypeOneKey.setVisibility(View.VISIBLE);
                orderTypeOneKey.setValue(data);
                orderTypeOrdinary.setVisibility(View.GONE);
                orderTypePhoto.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.GONE);
                helper.setGone(R.id.order_waybill_numbers_layout, true)
                        .setVisible(R.id.tv_grabbing_price, false)
                        .setVisible(R.id.ll_grabbing_price_layout, false);
                break;
            // Help-buy orders show the waybill row and the price, just as form orders do.
            case 4: //帮买订单
                orderTypeOrdinary.setVisibility(View.GONE);
                orderTypePhoto.setVisibility(View.GONE);
                orderTypeOneKey.setVisibility(View.GONE);
                orderTypeHelpBuy.setVisibility(View.VISIBLE);
                orderTypeHelpBuy.setValue(data);
                helper.setGone(R.id.order_waybill_numbers_layout, false)
                        .setVisible(R.id.tv_grabbing_price, true)
                        .setVisible(R.id.ll_grabbing_price_layout, true);
                break;
        }

        // Camera and batch orders never show source-order info. Every other order needs both the
        // platform and the sequence, otherwise the block is hidden.
        if (data.getOrderCreationType() == OrderCreationType.CameraOrder.getType() || data.getOrderCreationType() == OrderCreationType.BatchOrder.getType()) {
            // The texts are cleared as well, so a recycled row does not keep the previous order's
            // values.
            helper.sourceOrderNo.setText("");
            helper.sourceOrderPlatform.setText("");
            helper.sourceOrderText.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(data.getSourceOrderPlatform()) && !TextUtils.isEmpty(data.getSourceOrderSeq())) {
                helper.sourceOrderNo.setText(data.getSourceOrderSeq());
                helper.sourceOrderPlatform.setText(data.getSourceOrderPlatform());
                helper.sourceOrderText.setVisibility(View.VISIBLE);
            } else {
                helper.sourceOrderNo.setText("");
                helper.sourceOrderPlatform.setText("");
                helper.sourceOrderText.setVisibility(View.GONE);
            }
        }

        (( FlexTagLayout ) helper.getView(R.id.order_flex_layout)).setTagData(data);


        // If formatting throws NumberFormatException, the exception is only printed, and the price
        // view keeps whatever text it showed last.
        if (!TextUtils.isEmpty(data.getWorkerIncomeTotalFee())) {
            try {
                helper.grabbingOrderPrice.setText(AppUtils.formatCentsString(data.getWorkerIncomeTotalFee()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            helper.grabbingOrderPrice.setText("");
        }

        // Called last because it decides which action controls show, what they say and whether the
        // slider is enabled.
        getFromDistance(helper, data);
    }

    public void enableEdit(boolean editAble) {
    }

    /**
     * Both branches reset progress and thumb offset. Enabled means full opacity and tag "1" on the
     * tap button. Disabled means half opacity and tag "0". setProgress(0) runs the change listener
     * only if progress was not already 0, and that listener then publishes canScroll true.
     */
    public void setSeekBarEnable(ViewHolder helper, boolean isEnable, boolean isAppointment) {
        if (isEnable) {
            helper.seekBar.setClickable(true);
            helper.seekBar.setEnabled(true);
            helper.seekBar.setSelected(true);
            helper.seekBar.setFocusable(true);
            helper.clickOrderSeek.setTag("1");

            helper.seekBar.setAlpha(1);
            helper.seekBarText.setAlpha(1);
            helper.clickOrderSeek.setAlpha(1);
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
     * BaseQuickAdapter builds this holder by reflection from the adapter's generic type, so it
     * must stay a public static class with a single View constructor.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView grabbingOrderPrice;
        private final TextView clickOrderSeek, seekBarText;
        private final TextView customerNote;
        private final TextView sourceOrderPlatform;
        private final TextView sourceOrderText;
        private final TextView sourceOrderNo;
        /**
         * The slider is close_order_seek, and clickOrderSeek below is the tap-button alternative
         * to it.
         */
        private final MySeekBar2 seekBar;


        public ViewHolder(View view) {
            super(view);
            seekBar = (MySeekBar2) view.findViewById(R.id.close_order_seek);
            seekBarText = (TextView) view.findViewById(R.id.order_slide_text);
            customerNote = (TextView) view.findViewById(R.id.order_customer_note);
            grabbingOrderPrice = (TextView) view.findViewById(R.id.tv_grabbing_price);
            sourceOrderPlatform = (TextView) view.findViewById(R.id.order_source_order_platform);
            sourceOrderText = (TextView) view.findViewById(R.id.order_source_order_text);
            sourceOrderNo = (TextView) view.findViewById(R.id.order_source_order_no);

            clickOrderSeek = (TextView) view.findViewById(R.id.click_order_seek);

        }
    }

    private void getFromDistance(ViewHolder helper, OrderListBean data) {
        WorkerInfoBean workerInfoBean = UserSession.INSTANCE.getInstance().getWorkerInfo();
        boolean listSelectTake = false;
        // Take-order option 2 switches the row to the tap button. A null worker profile keeps the
        // slider.
        if (workerInfoBean != null && workerInfoBean.getTakeOrderOptType() == 2) {
            listSelectTake = true;
        }
        // Help-buy is detected straight from creation type 4 here, not through resolveOrderType.
        boolean isHelpBuy = data.getOrderCreationType() == 4;

        String sliderText;
        // Pickup proof flag "1" turns the pickup label into a take-photo prompt.
        if ("1".equals(data.getPickupProveFlag())) {
            sliderText = "取单拍照";
        } else {
            sliderText = "确认取单";
        }

        helper.setGone(R.id.brand_layout, isHelpBuy);

        String status = data.getExpressStatus();
        String currentOrderDistance = "";
        // A switch on a null String throws NullPointerException, so every bound order needs an
        // express status.
        switch (status) {
            // Each status case below shows the slider with its label, or the tap button, depending
            // on listSelectTake. For a help-buy order of help-buy type 1 the target is the
            // to-location, otherwise it is the from-location.
            case "WAIT_PICKUP":
                //等待上门
                helper
                        .setGone(R.id.order_slide_text, !listSelectTake)
                        .setGone(R.id.close_order_seek, !listSelectTake)
                        .setGone(R.id.click_order_seek, listSelectTake)
                        .setText(R.id.click_order_seek, isHelpBuy ? "确认到店" : "确认到位")
                        .setText(R.id.order_slide_text, isHelpBuy ? "确认到店" : "确认到位");
                //帮买收货地址
                currentOrderDistance = isHelpBuy && data.getHelpBuyType() == 1 ? data.getToLocation() : data.getFromLocation();
                break;
            // Picking reuses the same target choice. The label is "confirm purchase" for help-buy
            // orders and otherwise comes from the pickup proof flag.
            case "PICKING":
                helper.setGone(R.id.order_slide_text, !listSelectTake)
                        .setGone(R.id.close_order_seek, !listSelectTake)
                        .setGone(R.id.click_order_seek, listSelectTake)
                        .setText(R.id.click_order_seek, isHelpBuy ? "确认购买" : sliderText)
                        .setText(R.id.order_slide_text, isHelpBuy ? "确认购买" : sliderText);
                //开始接单
                //帮买收货地址
                currentOrderDistance = isHelpBuy && data.getHelpBuyType() == 1 ? data.getToLocation() : data.getFromLocation();
                break;
            // With no destination address there is no distance check. The slider is enabled only
            // if a current location is known and is not exactly (0, 0).
            case "DISTRIBUTION":
                //开始配送
                helper
                        .setGone(R.id.order_slide_text, !listSelectTake)
                        .setGone(R.id.close_order_seek, !listSelectTake)
                        .setGone(R.id.click_order_seek, listSelectTake)
                        .setText(R.id.order_slide_text, data.getDistributionProveFlag() == 1 ? "拍照送达" : "确认送达")
                        .setText(R.id.click_order_seek, data.getDistributionProveFlag() == 1 ? "拍照送达" : "确认送达");
                currentOrderDistance = data.getToLocation();
                if (!data.isHaveToAddr()) {
                    boolean isAppointment = data.getAppointmentType() == 1;
                    LatLng latLng = UserSession.INSTANCE.getInstance().getLatLng();
                    setSeekBarEnable(helper, latLng != null && (latLng.latitude != 0 || latLng.longitude != 0), isAppointment);
                    return;
                }
                break;
            // Unknown statuses hide all three action views and leave the slider's enabled state as
            // it was.
            default:
                helper.setGone(R.id.order_slide_text, false).setGone(R.id.close_order_seek, false).setGone(R.id.click_order_seek, false);
                return;
        }

        // With an empty target and a destination address, the method stops here and the slider
        // keeps its previous state.
        if (TextUtils.isEmpty(currentOrderDistance) && data.isHaveToAddr()) {
            return;
        }
        boolean isAppointment = data.getAppointmentType() == 1;
        //当前位置为空
        if (UserSession.INSTANCE.getInstance().getLatLng() == null) {
            setSeekBarEnable(helper, false, isAppointment);
            return;
        }

        LatLng mCurrentLatLng = UserSession.INSTANCE.getInstance().getLatLng();
        // Location strings are "longitude,latitude". For example "116.40,39.90" becomes
        // LatLng(39.90, 116.40). Non-numeric parts throw an uncaught NumberFormatException.
        String to[] = currentOrderDistance.split(",");
        // An empty or malformed target, such as "" splitting into one part, leaves the slider
        // state untouched.
        if (to.length < 2) {
            return;
        }
        // calculateLineDistance returns the straight-line distance in metres.
        float distanceMetre = AMapUtils.calculateLineDistance(mCurrentLatLng, new LatLng(Double.parseDouble(to[1]), Double.parseDouble(to[0])));

        // This runs on every bind, so a worker within 50 m of the pickup triggers onItemUnselected
        // again each time the row is rebound.
        if (data.getExpressStatus().equals("WAIT_PICKUP") && data.isHaveFromAddr()) {
            if (distanceMetre <= 50) {
                mListener.onItemUnselected(helper.getLayoutPosition());
            }
        }

        // The range radius is in kilometres: "0.5" allows up to 500 m. An empty radius has no
        // limit; a non-numeric one throws.
        setSeekBarEnable(helper, TextUtils.isEmpty(data.getRangeRadius()) || Float.parseFloat(data.getRangeRadius()) * 1000 >= distanceMetre, isAppointment);
    }
}
