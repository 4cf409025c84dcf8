/*
 * Binds each waiting order to a card with a slide-to-grab bar and a tap button. Both controls
 * report the order number and its data index through OnGrabbingOrderListener. While an order's
 * countdown time is still ahead of the clock, the card is dimmed, its labels show the whole
 * seconds left, and its layout position is stored in needRefresh. Once that time has passed, the
 * controls are enabled and the entry is removed. The worker's take-order option picks whether the
 * slider or the button is shown, and setNewData, remove and notifyAllData share one lock.
 */
package com.bradaro.worker.adapter;

import app.session.UserSession;
import app.util.OrderTextFormatter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.bradaro.worker.listener.ProgressResetListener;
import com.bradaro.worker.view.FlexTagLayout;
import com.bradaro.worker.view.GrabbingOrderTypeHelpBuy;
import com.bradaro.worker.view.GrabbingOrderTypeOneKey;
import com.bradaro.worker.view.GrabbingOrderTypeOrdinary;
import com.bradaro.worker.view.GrabbingOrderTypePhoto;
import com.bradaro.worker.view.GrabbingViewTopLayout;
import com.bradaro.worker.view.MySeekBar2;

import java.util.List;

public class GrabbingOrderAdapter extends BaseQuickAdapter<WorkerWaitTakePageRequestBean.ListBean, GrabbingOrderAdapter.ViewHolder> {

    /**
     * Held by setNewData, remove and notifyAllData, so those three never run at the same time;
     * convert does not take it.
     */
    private final Object mLock = new Object();
    private final OnGrabbingOrderListener onGrabbingOrderListener;
    /**
     * Full range of the grab bar. The label fade covers the first 40% of it, and reaching exactly
     * 100 fires a grab.
     */
    private final int seekBarMax = 100;
    //记录需要刷新的item
    private SparseArray<WorkerWaitTakePageRequestBean.ListBean> needRefresh = new SparseArray<>();

    public GrabbingOrderAdapter(OnGrabbingOrderListener onGrabbingOrderListener) {
        super(R.layout.item_grabbing_order);
        this.onGrabbingOrderListener = onGrabbingOrderListener;
    }

    /**
     * Returns the field itself, not a copy, so the caller and convert's put and remove calls act
     * on one map keyed by layout position.
     */
    public SparseArray<WorkerWaitTakePageRequestBean.ListBean> getNeedRefresh() {
        return needRefresh;
    }

    /**
     * Enables or dims the bar and button of one card, and in both states puts progress back to 0.
     * The tag on tv_bt is "1" when enabled and "0" when not, and the button's click handler
     * reports a grab only when it reads "1".
     */
    public void setSeekBarEnable(ViewHolder viewHolder, boolean canMove, boolean isClickable) {
        if (isClickable) {
            viewHolder.seekBar.setClickable(true);
            viewHolder.seekBar.setEnabled(true);
            viewHolder.seekBar.setSelected(true);
            viewHolder.seekBar.setFocusable(true);
            viewHolder.getView(R.id.tv_bt).setTag("1");

            viewHolder.seekBar.setSplitTrack(false);
            viewHolder.seekBar.setThumbOffset(0);
            viewHolder.seekBar.setProgress(0);
            viewHolder.seekBar.setAlpha(1f);
            viewHolder.seekBarText.setAlpha(1f);
            viewHolder.getView(R.id.tv_bt).setAlpha(1f);
        } else {
            viewHolder.seekBar.setClickable(false);
            viewHolder.seekBar.setEnabled(false);
            viewHolder.seekBar.setSelected(false);
            viewHolder.seekBar.setFocusable(false);
            // Half alpha marks the disabled state on the bar, its label and the button.
            viewHolder.seekBar.setAlpha(0.5f);
            viewHolder.seekBarText.setAlpha(0.5f);
            viewHolder.getView(R.id.tv_bt).setAlpha(0.5f);

            viewHolder.seekBar.setSplitTrack(false);
            viewHolder.seekBar.setThumbOffset(0);
            viewHolder.getView(R.id.tv_bt).setTag("0");
            viewHolder.seekBar.setProgress(0);
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    @Override
    public void convert(ViewHolder helper, WorkerWaitTakePageRequestBean.ListBean item) {

        // Any exception while binding is logged and swallowed, so the card keeps whatever was set
        // before the failure.
        try {


            /**
             * 加了这个括起来的可以点住移动
             */
            helper.getView(R.id.slide_graping).setOnTouchListener((view, event) -> {
                helper.seekBar.onTouchEvent(event);
                return true;
            });


            //seekBar
            helper.seekBar.setMax(seekBarMax);
            helper.setText(R.id.seekBar_text, "滑动抢单");
            helper.setText(R.id.tv_bt, "抢单");

            // Replaces the listener set above, since a view holds one touch listener. Touches up
            // to 500 px above or below the bar are fed into it: x is made relative to the bar's
            // left edge and clamped to its width, and y is pinned to its vertical middle. With the
            // bar at left 40 and width 600, a touch at x 20 becomes 0 and one at x 700 becomes
            // 600.
            helper.getView(R.id.slide_graping).setOnTouchListener((v, event) -> {
                Rect seekBarRect = new Rect();
                helper.seekBar.getHitRect(seekBarRect);

                if (event.getY() >= seekBarRect.top - 500 && event.getY() <= seekBarRect.bottom + 500) {
                    float y = seekBarRect.top + seekBarRect.height() / 2;
                    float x = event.getX() - seekBarRect.left;
                    if (x < 0) {
                        x = 0;
                    } else if (x > seekBarRect.width()) {
                        x = seekBarRect.width();
                    }

                    // The new event keeps the original down time, event time, action and meta
                    // state, so the bar follows the gesture as if it were touched directly.
                    MotionEvent me = MotionEvent.obtain(event.getDownTime()
                            , event.getEventTime()
                            , event.getAction()
                            , x
                            , y
                            , event.getMetaState());
                    return helper.seekBar.onTouchEvent(me);
                }
                // Touches outside the band are left unhandled.
                return false;
            });


            helper.seekBar.setOnSeekBarChangeListener(new ProgressResetListener(item.getAppointmentType() != 1) {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    super.onProgressChanged(seekBar, progress, fromUser);
                    // Fades the label over the first 40 steps: progress 20 gives alpha 1 - 20/40 =
                    // 0.5, and progress 40 gives 0. Above 40 the alpha is not updated.
                    if (progress <= seekBarMax * 0.4) {
                        helper.seekBarText.setAlpha(1.0f - (progress / (seekBarMax * 0.4f)));
                    }
                    // Only a full slide to 100 grabs. With no item, the whole list is redrawn
                    // instead.
                    if (progress == seekBarMax) {
                        if (item == null) {
                            notifyAllData();
                        } else {
                            // Like the other two paths, the second argument is the list position.
                            onGrabbingOrderListener.setOnGrabbingOrder(item.getOrderNo(), getClickPosition(helper));
                        }
                    }

                }
            });

            // Takes the same grab-or-refresh path as a full slide, driven by the bar's own
            // callback.
            helper.seekBar.setSeekUpListener(new MySeekBar2.SeekUpListener() {
                @Override
                public void seekToMin() {
                    if (item == null) {
                        notifyAllData();
                    } else {
                        onGrabbingOrderListener.setOnGrabbingOrder(item.getOrderNo(), getClickPosition(helper));
                    }
                }
            }, true);

            helper.setOnClickListener(R.id.tv_bt, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == null) {
                        notifyAllData();
                    } else {
                        // The tag written by setSeekBarEnable gates the tap, so a dimmed card's
                        // button does nothing.
                        if (v.getTag() != null) {
                            if ("1".equals(v.getTag().toString())) {
                                onGrabbingOrderListener.setOnGrabbingOrder(item.getOrderNo(), getClickPosition(helper));
                            }
                        }
                    }
                }
            });

            // Appointment type 1 picks the green thumb with the plain progress drawable. Any other
            // type picks the plain thumb with the green progress drawable, and the button
            // background follows the progress drawable.
            boolean isShiJian = item.getAppointmentType() != 1;
            helper.seekBar.setThumb(mContext.getResources().getDrawable(isShiJian ? R.drawable.slide_icon : R.drawable.slide_icon_green));
            helper.seekBar.setProgressDrawable(mContext.getResources().getDrawable(isShiJian ? R.drawable.my_seekbar_progress_green : R.drawable.my_seekbar_progress));
            helper.setBackgroundRes(R.id.tv_bt, isShiJian ? R.drawable.my_seekbar_progress_green : R.drawable.my_seekbar_progress);

            GrabbingViewTopLayout topLayout = helper.getView(R.id.grabbing_view_top_layout);
            GrabbingOrderTypeOrdinary ordinary = helper.getView(R.id.grabbing_order_type_ordinary);
            GrabbingOrderTypePhoto photo = helper.getView(R.id.grabbing_order_type_photo);
            GrabbingOrderTypeOneKey oneKey = helper.getView(R.id.grabbing_order_type_one_key);
            GrabbingOrderTypeHelpBuy helpBuy = helper.getView(R.id.grabbing_order_type_help_buy);
            topLayout.setValue(item);
            //根据订单类型加载不同视图
            OrderTextFormatter formatter = OrderTextFormatter.INSTANCE;
            // Values 1 to 4 each show one order-detail view and hide the other three. Any other
            // value changes none of them, so a reused card keeps its earlier visibility.
            int orderViewType = formatter.resolveOrderType(item.getOrderCreationType(), item.getHelpBuyType());
            if (orderViewType == 1) {
                ordinary.setVisibility(View.VISIBLE);
                ordinary.setValue(item);
                photo.setVisibility(View.GONE);
                oneKey.setVisibility(View.GONE);
                helpBuy.setVisibility(View.GONE);
            } else if (orderViewType == 2) {
                ordinary.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                photo.setValue(item);
                oneKey.setVisibility(View.GONE);
                helpBuy.setVisibility(View.GONE);
            } else if (orderViewType == 3) {
                ordinary.setVisibility(View.GONE);
                photo.setVisibility(View.GONE);
                oneKey.setVisibility(View.VISIBLE);
                oneKey.setValue(item);
                helpBuy.setVisibility(View.GONE);
            } else if (orderViewType == 4) {
                ordinary.setVisibility(View.GONE);
                photo.setVisibility(View.GONE);
                oneKey.setVisibility(View.GONE);
                helpBuy.setVisibility(View.VISIBLE);
                helpBuy.setValue(item);
            }
            // getCountDownTime is compared with System.currentTimeMillis, so it is an epoch time
            // in milliseconds.
            if (item.getCountDownTime() != null && item.getCountDownTime() > System.currentTimeMillis()) {
                // Keyed by layout position, so header rows shift the keys.
                needRefresh.put(helper.getLayoutPosition(), item);
                // Whole seconds left, rounded down: 2500 ms gives 2, and 800 ms gives 0, which is
                // raised to 1 so a locked card never reads 0s.
                long time = (item.getCountDownTime() - System.currentTimeMillis()) / 1000;
                if (time == 0) {
                    time = 1;
                }
                helper.setText(R.id.seekBar_text, "滑动抢单（" + time + "s）");
                helper.setText(R.id.tv_bt, "抢单（" + time + "s）");
                setSeekBarEnable(helper, item.getAppointmentType() == 1, false);
            } else {
                helper.setText(R.id.seekBar_text, "抢单");
                helper.setText(R.id.tv_bt, "抢单");
                // Dropping the position stops the card from being treated as pending once its
                // countdown is over.
                needRefresh.remove(helper.getLayoutPosition());
                setSeekBarEnable(helper, item.getAppointmentType() == 1, true);
            }
            WorkerInfoBean workerInfoBean = UserSession.INSTANCE.getInstance().getWorkerInfo();
            // In this library setGone(id, true) makes the view visible. Option 2 therefore shows
            // only the tap button, and every other case, including missing worker info, shows only
            // the slider.
            if (workerInfoBean != null && workerInfoBean.getTakeOrderOptType() == 2) {
                helper.setGone(R.id.tv_bt, true);
                helper.slideGrabbing.setVisibility(View.GONE);
            } else {
                helper.setGone(R.id.tv_bt, false);
                helper.slideGrabbing.setVisibility(View.VISIBLE);
            }
            //加载订单不同标签
            ((FlexTagLayout) helper.getView(R.id.tag_order_grabbing)).setTagData(item);
            // The returned text is shown only when it is non-empty; otherwise the note row is
            // hidden.
            StringBuilder check = formatter.buildCustomerNote(
                    item.getOrderCreationType(),
                    item.getCustomerNote(),
                    item.getOrderRequirement(),
                    item.getHelpBuyPrices()
            );
            if (!TextUtils.isEmpty(check)) {
                helper.customerNote.setVisibility(View.VISIBLE);
                helper.customerNote.setText(check);
            } else {
                helper.customerNote.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("fsfs", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }


    }

    /**
     * Turns a layout position into a data index by removing header rows: with one header, layout
     * position 3 gives 2. Positions inside the header area give 0.
     */
    private int getClickPosition(ViewHolder helper) {
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            return helper.getLayoutPosition() - getHeaderLayoutCount();
        } else {
            return 0;
        }
    }

    /**
     * Adds the header count to turn a data index into a layout position.
     */
    public void itemChanged(int position) {
        // Any exception is printed and not rethrown to the caller.
        try {
            notifyItemChanged(position + getHeaderLayoutCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNeedRefresh(SparseArray<WorkerWaitTakePageRequestBean.ListBean> needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Receives the order number and data index of the card being grabbed.
     */
    public interface OnGrabbingOrderListener {
        void setOnGrabbingOrder(String orderId, int position);
    }

    @Override
    public void setNewData(@Nullable List<WorkerWaitTakePageRequestBean.ListBean> newData) {
        synchronized (mLock) {
            super.setNewData(newData);
        }
    }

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


    /**
     * Built by the adapter from each inflated item view. The constructor looks up the controls
     * once, so convert reaches them without repeated lookups.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final MySeekBar2 seekBar;
        /**
         * 显示备注(激情抢单)
         */
        private final TextView customerNote;
        private final TextView seekBarText;
        /**
         * Container that takes the touches forwarded to the bar; it is hidden when only the tap
         * button is used.
         */
        private final RelativeLayout slideGrabbing;

        public ViewHolder(View view) {
            super(view);
            customerNote = view.findViewById(R.id.customer_note);
            seekBar = view.findViewById(R.id.seekBar);
            seekBarText = view.findViewById(R.id.seekBar_text);
            slideGrabbing = view.findViewById(R.id.slide_graping);
        }


    }

}
