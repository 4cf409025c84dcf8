/*
 * Shows orders waiting to be taken and lets the worker grab one, either by dragging a slider to
 * its end or by tapping a button, depending on the worker's take-order setting. convert wires each
 * row's touch, slider and click handlers first. While the order's countDownTime lies in the
 * future, it locks grabbing, shows the remaining seconds and records the row in needRefresh.
 * Completed slides and enabled taps report the order number and a header-adjusted position to
 * OnGrabbingOrderListener. Data replacement, removal and full refresh share one lock.
 */
package com.bradaro.worker.adapter;

import app.session.UserSession;
import app.util.AppUtils;
import app.util.DateUtil;
import app.util.OrderItemBinder;
import app.util.PriceSpans;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.OrderCreationType;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.bradaro.worker.view.FlexTagLayout;
import com.bradaro.worker.view.MySeekBar2;

import java.util.List;

public class GrabbingAdapterNew extends BaseQuickAdapter<WorkerWaitTakePageRequestBean.ListBean, GrabbingAdapterNew.ViewHolder> {
    /**
     * Serialises setNewData, remove and notifyAllData against each other; convert runs without it.
     */
    private final Object mLock = new Object();
    private final OnGrabbingOrderListener onGrabbingOrderListener;
    /**
     * Slider maximum. The fade threshold derives from it (100 / 2.5 = 40), but onProgressChanged
     * tests completion against the literal 100, so both must change together.
     */
    private final int seekBarMax = 100;
    /**
     * Maps layout position to item for rows still counting down. convert adds a row while its
     * countDownTime is ahead and removes it once that time has passed, and the setter can swap in
     * another map.
     */
    private SparseArray<WorkerWaitTakePageRequestBean.ListBean> needRefresh = new SparseArray<>();

    /**
     * Starts with no data; rows arrive through setNewData.
     */
    public GrabbingAdapterNew(OnGrabbingOrderListener onGrabbingOrderListener) {
        super(R.layout.app_item_z_new_grabbing);
        this.onGrabbingOrderListener = onGrabbingOrderListener;
    }

    /**
     * Turns a layout position into a data index by subtracting header rows. With one header,
     * layout position 3 gives 2, and positions inside the header area fall back to 0.
     */
    private int getClickPosition(ViewHolder helper) {
        int clickPosition = 0;
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            clickPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        return clickPosition;
    }

    public SparseArray<WorkerWaitTakePageRequestBean.ListBean> getNeedRefresh() {
        return needRefresh;
    }

    /**
     * Full refresh under mLock; the grab handlers also call it when the bound item is null.
     */
    public void notifyAllData() {
        synchronized (mLock) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void remove(int position) {
        synchronized (mLock) {
            super.remove(position);
        }
    }

    public void setNeedRefresh(SparseArray<WorkerWaitTakePageRequestBean.ListBean> needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void setNewData(@Nullable List<WorkerWaitTakePageRequestBean.ListBean> data) {
        synchronized (mLock) {
            super.setNewData(data);
        }
    }

    /**
     * Switches a row between its grabbable and locked looks. The tag on click_grabbing ("1"
     * enabled, "0" locked) is what the tap handler checks before grabbing. Both branches reset the
     * slider to 0, so a recycled row never starts part-way.
     */
    public void setSeekBarEnable(ViewHolder helper, boolean isCanClick) {
        if (isCanClick) {
            helper.seekBar.setClickable(true);
            helper.seekBar.setEnabled(true);
            helper.seekBar.setSelected(true);
            helper.seekBar.setFocusable(true);
            helper.getView(R.id.click_grabbing).setTag("1");
            helper.seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.seekbar_blue_round));
            helper.seekBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_new_grabbing_seek_bar_progress));
            helper.seekBar.setSplitTrack(false);
            helper.seekBar.setThumbOffset(0);
            helper.seekBar.setProgress(0);
            helper.seekBarText.setTextColor(mContext.getResources().getColor(R.color.app_color_4ab3ff));
            helper.setBackgroundRes(R.id.click_grabbing, R.drawable.bg_new_grabbing_seek_bar_progress);
            helper.setTextColor(R.id.click_grabbing, mContext.getResources().getColor(R.color.app_color_4ab3ff));
        } else {
            helper.seekBar.setClickable(false);
            helper.seekBar.setEnabled(false);
            helper.seekBar.setSelected(false);
            helper.seekBar.setFocusable(false);
            helper.seekBar.setThumb(mContext.getResources().getDrawable(R.drawable.seekbar_grey_round));
            helper.seekBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.bg_new_grabbing_seek_bar_progress_disable));
            helper.seekBar.setSplitTrack(false);
            helper.seekBar.setThumbOffset(0);
            helper.getView(R.id.click_grabbing).setTag("0");
            helper.seekBar.setProgress(0);
            helper.seekBarText.setTextColor(mContext.getResources().getColor(R.color.app_color_c7c7c7));
            helper.setBackgroundRes(R.id.click_grabbing, R.drawable.bg_new_grabbing_seek_bar_progress_disable);
            helper.setTextColor(R.id.click_grabbing, mContext.getResources().getColor(R.color.app_color_c7c7c7));
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void convert(ViewHolder helper, WorkerWaitTakePageRequestBean.ListBean item) {
        try {
            helper.getView(R.id.slide_grabbing).setOnTouchListener((view, motionEvent) -> {
                helper.seekBar.onTouchEvent(motionEvent);
                return true;
            });
            // Labels are reset here before the countdown check below may replace them with a
            // seconds suffix.
            helper.seekBar.setMax(seekBarMax);
            helper.setText(R.id.seekBarText, "抢单");
            helper.setText(R.id.click_grabbing, "抢单");
            //点击事件区域扩大
            helper.getView(R.id.slide_grabbing).setOnTouchListener((view, event) -> {
                //获取到SeekBar的框
                Rect seekRect = new Rect();
                // Touches anywhere on slide_grabbing drive the seek bar. Events more than 500 px
                // above or below its hit rect are not consumed; the rest are rebuilt with y at the
                // bar's vertical centre and x clamped to the bar's width. With a rect at left 40
                // and width 600, a touch at x 20 becomes 0 and one at x 700 becomes 600.
                helper.seekBar.getHitRect(seekRect);
                //如果y没在上下扩张范围内，不拦截该事件
                if (event.getY() < (seekRect.top - 500) || event.getY() > (seekRect.bottom + 500)) {
                    return false;
                }
                float height = (float) (seekRect.top + (seekRect.height() / 2));
                float x = event.getX() - seekRect.left;
                if (x < 0) {
                    x = 0;
                } else if (x > seekRect.width()) {
                    x = seekRect.width();
                }
                //再次封装成MotionEvent，重新根据X坐标定位
                MotionEvent ev = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, height, event.getMetaState());
                // Whether the touch is consumed depends on how the seek bar handles the rebuilt
                // event.
                boolean result = helper.seekBar.onTouchEvent(ev);
                return result;
            });
            helper.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                @SuppressLint("SetTextI18n")
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Over the first 40 units of travel the label fades linearly. Progress 20
                    // gives 20 / 40 = 0.5, so alpha is 0.5, and progress 0 restores alpha 1, which
                    // is how the reset on release brings the label back.
                    if (progress <= seekBarMax / 2.5) {
                        float mProgress = (float) progress / (seekBarMax / 2.5f);
                        float alpha = 1 - mProgress;
                        helper.seekBarText.setAlpha(alpha);
                    }
                    // Reaching 100 fires a grab whether or not the change came from the user; a
                    // null item instead triggers a full refresh.
                    if (progress == 100) {
                        if (item == null) {
                            notifyAllData();
                        } else {
                            onGrabbingOrderListener.setOnGrabbingOrder(item.getOrderNo(), getClickPosition(helper));
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the thumb always snaps it back to 0, so a drag that stops short of
                    // the end grabs nothing.
                    helper.seekBar.setProgress(0);
                }
            });
            helper.setOnClickListener(R.id.click_grabbing, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag read here is written by setSeekBarEnable. Taps on a locked ("0") or
                    // untagged button do nothing.
                    if (item == null) {
                        notifyAllData();
                    } else {
                        if (v.getTag() != null && "1".equals(v.getTag().toString())) {
                            onGrabbingOrderListener.setOnGrabbingOrder(item.getOrderNo(), getClickPosition(helper)
                            );
                        }
                    }
                }
            });
            // topView is another child-click target for the adapter's item-child click listener.
            helper.addOnClickListener(R.id.topView);

            // countDownTime is compared with System.currentTimeMillis, so it is epoch
            // milliseconds. A null or past value means grabbing is open now.
            if (item.getCountDownTime() != null && item.getCountDownTime() > System.currentTimeMillis()) {
                needRefresh.put(helper.getLayoutPosition(), item);
                long diff = item.getCountDownTime() - System.currentTimeMillis();
                // Whole seconds are truncated, and a result of 0 is raised to 1 so a still-locked
                // row never reads 0s. 2500 ms shows 2s and 400 ms shows 1s.
                long l = diff / 1000;
                if (l == 0) {
                    l = 1;
                }
                helper.setText(R.id.seekBarText, "抢单（" + l + "s）");
                helper.setText(R.id.click_grabbing, "抢单（" + l + "s）");
                setSeekBarEnable(helper, false);
            } else {
                helper.setText(R.id.seekBarText, "抢单");
                helper.setText(R.id.click_grabbing, "抢单");
                needRefresh.remove(helper.getLayoutPosition());
                setSeekBarEnable(helper, true);
            }
            // takeOrderOptType 2 shows the tap button; any other value, or no worker info, shows
            // the slider.
            WorkerInfoBean st = UserSession.INSTANCE.getInstance().getWorkerInfo();
            if (st != null && st.getTakeOrderOptType() == 2) {
                helper.clickGrabbing.setVisibility(View.VISIBLE);
                helper.slideGrabbing.setVisibility(View.GONE);
            } else {
                helper.clickGrabbing.setVisibility(View.GONE);
                helper.slideGrabbing.setVisibility(View.VISIBLE);
            }
            FlexTagLayout tagLayout = helper.getView(R.id.ll_tip);
            tagLayout.setTagData(item);
            // The transferred marker shows when either isTransfer or existFaceToFaceTransfer is
            // "1".
            helper.setGone(R.id.tv_transferred, ("1".equals(item.getIsTransfer())) || ("1".equals(item.getExistFaceToFaceTransfer())));
            // appointmentType 2 gets the real-time label and background; every other value gets
            // the booking style.
            helper.appointmentTimeText.setText(2 == item.getAppointmentType() ? "实时" : "预约");
            helper.appointmentTimeText.setBackgroundResource(2 == item.getAppointmentType() ? R.drawable.app_shape_orger_realtime : R.drawable.app_shape_orger_booking);
            // Same-day orders (appointmentType 2) with a non-zero limit show "N分钟内送达"; otherwise
            // appointmentTime is read as a numeric epoch value, and a non-numeric value shows empty.
            if (!TextUtils.isEmpty(item.getDistributionLimitTime()) && !"0".equals(item.getDistributionLimitTime()) && 2 == item.getAppointmentType()) {
                helper.appointmentTime.setText(item.getDistributionLimitTime() + "分钟内送达");
            } else if (!TextUtils.isEmpty(item.getAppointmentTime())) {
                try {
                    helper.appointmentTime.setText(DateUtil.formatSchedule(Long.parseLong(item.getAppointmentTime()), 0, ""));
                } catch (NumberFormatException nfe) {
                    helper.appointmentTime.setText("");
                }
            } else {
                helper.appointmentTime.setText("");
            }
            // The view held as fromAddressDetail receives getFromAddress. The view held as
            // fromAddress receives the detail, with the extra text appended when present.
            if (!TextUtils.isEmpty(item.getFromAddress())) {
                helper.fromAddressDetail.setText(item.getFromAddress());
            } else {
                helper.fromAddressDetail.setText("");
            }
            if (!TextUtils.isEmpty(item.getFromAddressDetail())) {
                helper.fromAddress.setText(TextUtils.isEmpty(item.getFromAddressExtra()) ? item.getFromAddressDetail() : item.getFromAddressDetail() + item.getFromAddressExtra());
            } else {
                helper.fromAddress.setText("");
            }
            // Plain concatenation: goodsInfo "A" with weight "3" reads "A/3kg".
            helper.goodsInfo.setText(item.getGoodsInfo() + "/" + item.getGoodsWeight() + "kg");
            PriceSpans.Impl priceSpans = PriceSpans.DEFAULT;
            SpannableStringBuilder incomeSb = priceSpans.buildIncomeSpan(item);
            // The income span is shown only when it is non-empty and the creation type is
            // NormalOrder, QrCodeOrder or 4.
            if (incomeSb.length() > 0 &&
                    (item.getOrderCreationType() == OrderCreationType.NormalOrder.getType() ||
                            item.getOrderCreationType() == OrderCreationType.QrCodeOrder.getType() ||
                            item.getOrderCreationType() == 4)) {
                helper.setGone(R.id.feeValue, true)
                        .setText(R.id.feeValue, incomeSb);
            } else {
                // The deposit views hidden here are decided again by the next block, which looks
                // only at depositSb, so a non-empty deposit span still shows them.
                helper.setGone(R.id.feeValue, false);
                helper.setGone(R.id.depositLabel, false)
                        .setGone(R.id.depositValue, false);
            }

            // The pickup and received reward amounts build the deposit span; an empty span hides
            // both deposit views.
            SpannableStringBuilder depositSb = priceSpans.buildDepositSpan(item.getPickupRewardAmount(), item.getReceivedRewardAmount());
            if (depositSb.length() > 0) {
                helper.setGone(R.id.depositLabel, true)
                        .setGone(R.id.depositValue, true)
                        .setText(R.id.depositValue, depositSb);
            } else {
                helper.setGone(R.id.depositLabel, false)
                        .setGone(R.id.depositValue, false);
            }
            // Type-4 orders always show the note, even with an empty customer note, because of the
            // estimated-price line; that line is left out when helpBuyPrices is not an integer
            // cent string.
            if (item.getOrderCreationType() == 4 || !TextUtils.isEmpty(item.getCustomerNote())) {
                helper.customerNote.setVisibility(View.VISIBLE);
                StringBuilder customerNote = new StringBuilder();
                customerNote.append("备注：").append(item.getCustomerNote());
                // 跑腿帮买需要显示预估费用
                if (item.getOrderCreationType() == 4) {
                    try {
                        // helpBuyPrices is parsed as an integer and formatted by
                        // AppUtils.formatCents before the yuan text is appended.
                        String helpBuyPrice = AppUtils.formatCents(Integer.parseInt(item.getHelpBuyPrices()));
                        customerNote.append("\n").append("【预估商品费用】").append(helpBuyPrice).append("元，实际费用以购买为准并且与用户线下结算");
                    } catch (NumberFormatException nfe) {
                        // No estimated-price line without a numeric price.
                    }
                }
                helper.customerNote.setText(customerNote);
            } else {
                helper.customerNote.setVisibility(View.GONE);
            }

            // 订单信息绑定
            OrderItemBinder.bind(helper, item, mContext);
        } catch (Exception e) {
            // A failure anywhere above is logged with its stack trace and ends binding for this
            // row, so views not yet set keep what a recycled holder showed before.
            Log.e("fdsfsdfds", String.valueOf(e.getMessage()), e);
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views once per inflated layout. BaseQuickAdapter builds this subclass
     * reflectively from the adapter's second type argument.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final TextView appointmentTime;
        private final TextView appointmentTimeText;
        private final TextView fromAddress;
        private final TextView fromAddressDetail;
        private final TextView goodsInfo;
        private final TextView customerNote;
        private final MySeekBar2 seekBar;
        private final TextView seekBarText;
        /**
         * Only one of these two containers is visible at a time, chosen in convert from the
         * worker's take-order setting.
         */
        private final ConstraintLayout clickGrabbing;
        private final ConstraintLayout slideGrabbing;

        public ViewHolder(View view) {
            super(view);
            this.appointmentTime = (TextView) view.findViewById(R.id.appointment_time);
            this.appointmentTimeText = (TextView) view.findViewById(R.id.appointment_time_text);
            this.fromAddress = (TextView) view.findViewById(R.id.from_address);
            this.fromAddressDetail = (TextView) view.findViewById(R.id.from_address_detail);
            this.goodsInfo = (TextView) view.findViewById(R.id.goods_info);
            this.customerNote = (TextView) view.findViewById(R.id.customer_note);
            this.seekBar = (MySeekBar2) view.findViewById(R.id.seekBar);
            this.seekBarText = (TextView) view.findViewById(R.id.seekBarText);
            this.clickGrabbing = (ConstraintLayout) view.findViewById(R.id.click_grabbing_layout);
            this.slideGrabbing = (ConstraintLayout) view.findViewById(R.id.slide_grabbing);
        }


    }

    /**
     * Receives the order number and header-adjusted position of a grab, from either a completed
     * slide or an enabled tap.
     */
    public interface OnGrabbingOrderListener {
        void setOnGrabbingOrder(String orderNo, int position);
    }
}
