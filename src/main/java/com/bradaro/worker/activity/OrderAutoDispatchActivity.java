/*
 * Shows an order that was dispatched to the worker automatically and lets them accept or refuse it
 * before a deadline runs out. afterViewsReady reads the order number and compel flag from the
 * Intent and asks ExpressOrderPresenter for the order, and showOrderDetail then fills the header,
 * the content view for the order type, the tags, the styling and the refusal tip. Unless the order
 * is forced (compelFlag 1), a RejectCountdown closes the screen when time runs out. The screen
 * also closes on a matching FinishEvent, on presenter failures, or when OrderAutoGrabbingActivity
 * returns RESULT_OK. Session's dispatch-showing flag is true from onCreate until onDestroy.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.DensityHelper;
import app.util.LiveDataBus;
import app.util.OrderTextFormatter;
import app.util.RejectCountdown;
import app.util.RoutePlanManager;
import app.util.Session;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.EventCheck;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.FinishEvent;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.databinding.ActivityAutoDispatchOrderListBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import worker.view.ExpressOrderView;

import app.session.UserSession;

import app.presenter.ExpressOrderPresenter;

public class OrderAutoDispatchActivity extends ProductBaseActivity<ActivityAutoDispatchOrderListBinding> implements ExpressOrderView {

    public ExpressOrderPresenter presenter;
    public String orderNo;
    /**
     * Wall-clock deadline in milliseconds. It stays null until showOrderDetail sets it, and
     * startCountDown unboxes it, so the countdown must not start before then.
     */
    public Long endTime;
    public AutoDispatchOrderBean orderBean;
    public ExpressOrderAppDetailRequestBean orderDetail;
    /**
     * A value of 1 marks a forced order: no accept or refuse buttons and no countdown. Any other
     * value gives the normal accept or refuse flow.
     */
    public int compelFlag;
    public RejectCountdown countDownTimer;

    @Override
    public int getDefaultRequestCode() {
        // The EventBus registration made here is undone in onDestroy; it is what lets
        // finishActivity receive FinishEvent.
        EventBus.getDefault().register(this);
        return R.layout.activity_auto_dispatch_order_list;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        presenter = new ExpressOrderPresenter(this);
        presenter.setView(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // When the extra is missing this defaults to 2, so the screen falls back to the non-forced
        // flow.
        compelFlag = getIntent().getIntExtra("compelFlag", 2);
        // With no order number nothing is requested, and the loading view stays up, because only
        // showOrderDetail hides it.
        if (!TextUtils.isEmpty(orderNo)) {
            presenter.autoDispatchOrder(orderNo, compelFlag + "");
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onExpired() {
        finish();
    }

    @Override
    public void onRefused(String message, int type) {
        finish();
    }

    @Override
    public void showOrderDetail(AutoDispatchOrderBean bean) {
        // Only an order whose isOpen is exactly 1 is shown; any other value closes the screen
        // before any field is stored.
        if (bean.getIsOpen() != 1) {
            finish();
            return;
        }

        binding.loadingView.setVisibility(View.GONE);

        endTime = bean.getEndTime();
        orderBean = bean;
        orderDetail = bean.getOrderDetail();

        // The fields above are already set when a missing current location closes the screen here,
        // so onDestroy still runs with the order data in place.
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) {
            finish();
            return;
        }

        ExpressOrderAppDetailRequestBean bean1 = bean.getOrderDetail();
        binding.orderHeaderView.setValue(bean1);
        // the order type decides which content view is shown
        switch (OrderTextFormatter.INSTANCE.resolveOrderType(bean1.getOrderCreationType(), bean1.getHelpBuyType())) {
            case 1:
                binding.expressContentView.setVisibility(View.VISIBLE);
                binding.expressContentView.setValue(bean1);
                binding.purchaseContentView.setVisibility(View.GONE);
                binding.provideContentView.setVisibility(View.GONE);
                binding.requestContentView.setVisibility(View.GONE);
                break;
            case 2:
                binding.expressContentView.setVisibility(View.GONE);
                binding.purchaseContentView.setVisibility(View.VISIBLE);
                binding.purchaseContentView.setValue(bean1);
                binding.provideContentView.setVisibility(View.GONE);
                binding.requestContentView.setVisibility(View.GONE);
                break;
            case 3:
                binding.expressContentView.setVisibility(View.GONE);
                binding.purchaseContentView.setVisibility(View.GONE);
                binding.provideContentView.setVisibility(View.VISIBLE);
                binding.provideContentView.setValue(bean1);
                binding.requestContentView.setVisibility(View.GONE);
                break;
            case 4:
                binding.expressContentView.setVisibility(View.GONE);
                binding.purchaseContentView.setVisibility(View.GONE);
                binding.provideContentView.setVisibility(View.GONE);
                binding.requestContentView.setVisibility(View.VISIBLE);
                binding.requestContentView.setValue(bean1);
                break;
        }
        binding.tagView.setTagData(bean1);
        // Appointment type 1 gets the "now" icon and the auto-dispatch countdown styling, and
        // every other type gets the appointment styling. compelIcon uses icon_now in both cases.
        if (bean1.getAppointmentType() == 1) {
            binding.appointmentIcon.setBackgroundResource(R.drawable.icon_now);
            binding.compelIcon.setBackgroundResource(R.drawable.icon_now);
            binding.countdownView.setBackgroundResource(R.drawable.bg_order_state_auto_dispatch);
            binding.countdownView.setTextColor(getResources().getColor(R.color.font24));
        } else {
            binding.appointmentIcon.setBackgroundResource(R.drawable.icon_appointment);
            binding.compelIcon.setBackgroundResource(R.drawable.icon_now);
            binding.countdownView.setBackgroundResource(R.drawable.bg_appointment_state_auto_dispatch);
            binding.countdownView.setTextColor(getResources().getColor(R.color.font25));
        }

        // The normal flow shows the action buttons and starts the deadline. The forced flow hides
        // the buttons, shows the compel icon and only posts EventCheck("1").
        if (compelFlag != 1) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.compelIcon.setVisibility(View.GONE);
            startCountDown();
            String amoutsMsg = "";
            String firstHeader = "";
            String amountMsgLastStr = "";
            // While free refusals remain, the count left is shown: refuseTimes 5 and useTimes 2
            // give "3" followed by a one-character unit. Otherwise refuseAmount is passed to
            // AppUtils.formatCents and shown as the charge.
            if (orderBean.getRefuseTimes() > orderBean.getUseTimes()) {
                amoutsMsg = (orderBean.getRefuseTimes() - orderBean.getUseTimes()) + "";
                firstHeader = "剩余免费拒单次数：";
                amountMsgLastStr = "次";
            } else {
                amoutsMsg = AppUtils.formatCents(orderBean.getRefuseAmount());
                firstHeader = "免费拒单次数已用完。拒单扣款：";
                amountMsgLastStr = "元";
            }
            String msg = firstHeader + amoutsMsg + amountMsgLastStr;
            Spannable spanText = new SpannableStringBuilder(msg);
            // AbsoluteSizeSpan takes pixels, so 16 is multiplied by the DensityHelper scale; a
            // scale of 3 gives 48 px.
            AbsoluteSizeSpan msgSizeSpan = new AbsoluteSizeSpan((int) (DensityHelper.getScale() * 16));
            // The span runs from the end of the header up to, but not including, the last
            // character, so only the number is enlarged. For a 9-character header plus "3" and a
            // unit, it covers index 9.
            spanText.setSpan(msgSizeSpan, firstHeader.length(), msg.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            binding.refuseTipView.setText(spanText);
        } else {
            binding.actionLayout.setVisibility(View.GONE);
            binding.compelIcon.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new EventCheck("1"));
        }
    }

    public void clickIKnow(View view) {
        finish();
    }

    public final void startCountDown() {
        // A deadline that has already passed closes the screen at once instead of starting a
        // timer.
        if (System.currentTimeMillis() >= endTime) {
            finish();
            return;
        }
        // The remaining time subtracts the session's time offset from the deadline: an endTime
        // 30000 ms ahead with an offset of 2000 gives 28000 ms, which ticks down in 1000 ms steps.
        // The timer's onFinished closes the screen.
        countDownTimer = new RejectCountdown(binding.countdownView, endTime - UserSession.INSTANCE.getInstance().getTimeOffset() - System.currentTimeMillis(), 1000, new RejectCountdown.Callback() {
            @Override
            public void onFinished() {
                finish();
            }
        });

        countDownTimer.start();
    }

    public void expressOrder(View view) {
        presenter.takeOrder(orderNo);
    }

    @Override
    public void onFailure(String message, int code) {
        finish();
    }

    /**
     * Back is swallowed, so the screen can only close through accept, refuse, the timer, events or
     * the buttons that call finish.
     */
    @Override
    public void onBackPressed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {
        // Any screen showing the same order number closes when a FinishEvent for that order is
        // posted.
        if (event.orderNo.equals(orderNo)) {
            finish();
        }
    }

    @Override
    public void onAccepted(String message) {
        // After acceptance, the other listeners are notified (EventCheck, route plan reload,
        // WAIT_PICKUP set to true), the order's detail screen is opened, and this one is closed.
        showToast("接单成功");
        EventBus.getDefault().post(new EventCheck("1"));
        RoutePlanManager.INSTANCE.loadOrderStatus();
        LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        Intent intent = new Intent(this, OrderTabDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRouteLoaded(List<RouteLineBean> data) {

    }

    public void goDetail(View view) {
        // A forced order goes straight to the order detail screen. Otherwise the full order bean
        // is handed to OrderAutoGrabbingActivity, which reports RESULT_OK when it closes after an
        // outcome.
        if (compelFlag == 1) {
            final Intent intent = new Intent(this, OrderTabDetailsActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
            finish();
        } else {
            final Intent intent = new Intent(this, OrderAutoGrabbingActivity.class);
            intent.putExtra("orderBean", orderBean);
            startActivityForResult(intent, 999);
        }
    }

    public void refuseOrder(View view) {
        presenter.confirmOrderPickup(orderNo);
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns RESULT_OK closes this screen
        // too.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already true while the base class builds
        // the view.
        Session.Companion.getInstance().setDispatchShowing(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Session.Companion.getInstance().setDispatchShowing(false);
        // Cancelling the timer stops onFinished from calling finish on an activity that is already
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
