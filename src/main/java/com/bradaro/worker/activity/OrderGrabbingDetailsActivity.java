/*
 * Shows one order's details to a worker and lets them take it, by slider or button depending on
 * the worker's take-order setting. afterViewsReady asks OrderTakePresenter2 for the detail.
 * onOrderDetailLoaded then fills the view, styles the controls and arms a countdown that keeps
 * grabbing disabled. It also plans a route from the pickup point to the worker's position, whose
 * length arrives in the AMap route callbacks. Grab attempts go through the presenter's takeOrder
 * and come back through onGrabSuccess or onGrabError, while orderDetail is the shared state read
 * by the countdown, the route planner and setGrabEnabled.
 */
package com.bradaro.worker.activity;

import worker.view.OrderTakeView;
import app.dialog.DialogFactory;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.presenter.OrderTakePresenter2;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.session.UserSession;
import app.util.AppUtils;
import app.util.LiveDataBus;
import app.util.RoutePlanManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.FinishEvent;
import com.bradaro.worker.bean.GrabbingEvent;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityOrderGrabbingDetailsBinding;
import com.bradaro.worker.listener.ProgressResetListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.MySeekBar2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 订单抢单详情页
 */
public class OrderGrabbingDetailsActivity extends ProductBaseActivity<ActivityOrderGrabbingDetailsBinding> implements OrderTakeView, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener {
    public OrderTakePresenter2 orderPresenter;
    public String orderNo;
    public RouteSearch routeSearch;
    public LatLng startLatLng;
    /**
     * Last slider position reported by the seek bar, from 0 up to maxProgress.
     */
    public int progress;
    public ExpressOrderAppDetailRequestBean orderDetail;
    public LatLng currentLatLng;
    /**
     * Handle of the one-second countdown timer, held so that updateGrabButton and onDestroy can
     * stop it.
     */
    public Disposable countdownDisposable;
    /**
     * Slider value that counts as a completed swipe; onProgressChanged compares against it to fire
     * takeOrder.
     */
    public int maxProgress = 100;

    @Override
    public int getDefaultRequestCode() {
        // Registers for EventBus here, before the layout is used; onDestroy unregisters, so the
        // finishActivity subscriber is live for the activity's lifetime.
        EventBus.getDefault().register(this);
        return R.layout.activity_order_grabbing_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        orderPresenter = new OrderTakePresenter2(this);
        orderPresenter.setView(this);
        // Without an orderNo extra no detail is requested, so onOrderDetailLoaded never runs and
        // orderDetail stays null.
        orderNo = getIntent().getStringExtra("orderNo");
        if (!TextUtils.isEmpty(orderNo)) {
            orderPresenter.loadOrderDetail(orderNo);
        }
        WorkerInfoBean workerInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        // Take-order option type 2 shows the plain button; any other value, or no worker info,
        // shows the slide-to-grab layout instead.
        if (workerInfo != null && workerInfo.getTakeOrderOptType() == 2) {
            binding.grabButton.setVisibility(View.VISIBLE);
            binding.slideLayout.setVisibility(View.GONE);
        } else {
            binding.grabButton.setVisibility(View.GONE);
            binding.slideLayout.setVisibility(View.VISIBLE);
        }
        binding.grabSeekBar.setMax(maxProgress);
        binding.grabSeekBar.setOnSeekBarChangeListener(new ProgressResetListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void onProgressChanged(SeekBar seekBar, int process, boolean isUser) {
                progress = process;
                // The hint fades linearly over the first 40 steps: progress 20 gives alpha 1 -
                // 20/40 = 0.5, and 40 gives 0. Beyond that the last alpha set is kept.
                if (progress < 41) {
                    binding.slideTipText.setAlpha(1 - (progress / 40f));
                }

                // Only a swipe that reaches exactly maxProgress, 100, sends the take-order
                // request.
                if (progress == maxProgress) {
                    orderPresenter.takeOrder(orderNo);
                }
            }
        });
        binding.grabSeekBar.setSeekUpListener(new MySeekBar2.SeekUpListener() {
            @Override
            public void seekToMin() {
                orderPresenter.takeOrder(orderNo);
            }
        }, true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onOrderDetailLoaded(ExpressOrderAppDetailRequestBean detailRequestBean) {
        // A null detail leaves the page as it was, with no countdown and no route planning.
        if (detailRequestBean == null) return;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.orderDetail = detailRequestBean;
        binding.orderInfoView.setValue(detailRequestBean);
        // The route section is shown only when the order has both a from-address and a to-address.
        if (detailRequestBean.isHaveToAddr() && detailRequestBean.isHaveFromAddr()) {
            binding.routeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.routeLayout.setVisibility(View.GONE);
        }
        // Any appointment type other than 1 gets the red slider, thumb and button styling; type 1
        // gets the primary styling.
        if (1 != detailRequestBean.getAppointmentType()) {
            binding.grabSeekBar.setProgressDrawable(getDrawable(R.drawable.bg_order_take_red_progress));
            binding.grabButton.setBackground(getDrawable(R.drawable.bg_order_take_red_progress));
            binding.grabSeekBar.setThumb(getDrawable(R.drawable.ic_order_take_red));
            binding.grabSeekBar.setThumbOffset(0);
        } else {
            binding.grabSeekBar.setThumb(getDrawable(R.drawable.ic_order_take_primary));
            binding.grabSeekBar.setProgressDrawable(getDrawable(R.drawable.bg_order_take_progress));
            binding.grabButton.setBackground(getDrawable(R.drawable.bg_order_take_progress));
            binding.grabSeekBar.setThumbOffset(0);
        }
        try {
            // Values above 999 are treated as a remaining duration in milliseconds and turned into
            // an absolute deadline. For example, 15000 at time T gives a deadline of T + 15000, so
            // about 15 s of disabled grabbing.
            if(orderDetail.getSnatchOrdersCountdownTimeEnd() != null && orderDetail.getSnatchOrdersCountdownTimeEnd() > 999L){
                orderDetail.setCountDownTime(System.currentTimeMillis() + orderDetail.getSnatchOrdersCountdownTimeEnd());
            }
            // Runs even without a countdown, so the controls get their enabled text and state from
            // the current deadline.
            updateGrabButton();
            if (orderDetail.getSnatchOrdersCountdownTimeEnd() != null && orderDetail.getSnatchOrdersCountdownTimeEnd() > 999L) {
                startCountdown();
            }
            //进入此页面，进行路线规划
            planRoute();
        } catch (Exception e) {
            // Also catches the AMapException declared by planRoute and any number-parsing failure
            // from the pickup coordinates, so a bad location never ends the detail display.
            e.printStackTrace();
        }
    }

    /**
     * 规划路线
     */
    public final void planRoute() throws AMapException {
        // fromLocation is read as "longitude,latitude": index 1 becomes the latitude and index 0
        // the longitude. A value with fewer than two parts returns at once and leaves the distance
        // untouched.
        if (orderDetail.isHaveFromAddr()) {
            String fromLocation = orderDetail.getFromLocation();
            String[] split = fromLocation.split(",");
            if (split.length < 2) return;
            startLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        }
        // If the session has no position now, an earlier value of currentLatLng, if any, is kept.
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() != null) {
            currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        }
        if (startLatLng != null && currentLatLng != null) {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
            // The route runs from the pickup point to the worker's current position; its length is
            // delivered asynchronously to the matching on...RouteSearched callback.
            final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startLatLng.latitude, startLatLng.longitude), new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude));
            if ("DRIVE".equals(orderDetail.getTravelModeStr())) {
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
                routeSearch.calculateDriveRouteAsyn(query);
            } else if ("WALK".equals(orderDetail.getTravelModeStr())) {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault);
                routeSearch.calculateWalkRouteAsyn(query);
            } else {
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
                routeSearch.calculateRideRouteAsyn(query);
            }
        } else {
            // With either end unknown, the distance is shown as 0 rather than left blank.
            binding.orderInfoView.setDistance(0);
        }
    }

    @Override
    public void onRouteLinesLoaded(List<RouteLineBean> routeLineBeans) {

    }

    @Override
    public void onLoadOrderFailed(String message, int serviceOrderStatus) {
        // Status 1408 closes the page and posts a GrabbingEvent for this order, so listeners
        // elsewhere can react. Other statuses leave the page open.
        if (1408 == serviceOrderStatus) {
            EventBus.getDefault().post(new GrabbingEvent(orderNo));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {
        // Finishes only when the event names the order shown here; events for other orders are
        // ignored.
        if (event.orderNo.equals(orderNo)) {
            finish();
        }
    }

    public void goNav(View view) {
        Intent intent = new Intent(this, OrderGrabbingNavActivity.class);
        // Hands the loaded order detail to the navigation screen under the key "order".
        intent.putExtra("order", orderDetail);
        startActivity(intent);
    }

    @Override
    public void onStatusIdle() {

    }

    @Override
    public void showGrabPermissionDialog(String warnSettingFlag, String warnMoney) {
        // Flag "1" shows the balance shortfall with the required amount and a pay action; any
        // other flag shows the real-name prompt with no amount.
        if ("1".equals(warnSettingFlag)) {
            DialogFactory.getInstance().showPaymentDialog(this, warnMoney, "您的余额不足，无法参与\n保险，参与保险后才能抢单。", "去支付");
        } else {
            DialogFactory.getInstance().showPaymentDialog(this, "", "您未实名认证，未参与\n保险，参与保险后才能抢单。", "去实名");
        }
    }

    @Override
    public void openSignAgreement() {
        openActivity(SignAgreementTipDialogActivity.class);
    }

    /**
     * 更新抢单进度条文字
     */
    public final void updateGrabButton() {
        if (orderDetail.getCountDownTime() != null && orderDetail.getCountDownTime() > System.currentTimeMillis()) {
            // Integer division truncates, so 14600 ms left shows "14s". A remainder under one
            // second would give 0, which is raised to 1 so the label never reads "0s" while
            // grabbing is still locked.
            long tc = (orderDetail.getCountDownTime() - System.currentTimeMillis()) / 1000L;
            if (tc == 0) tc = 1;
            binding.slideTipText.setText("抢单（" + tc + "s）");
            binding.grabButton.setText("抢单（" + tc + "s）");
            setGrabEnabled(false);
        } else {
            // Once the deadline passes, or there is none, the controls are enabled and the timer
            // is stopped. Later ticks therefore stop too.
            binding.slideTipText.setText("滑动抢单");
            binding.grabButton.setText("抢单");
            setGrabEnabled(true);
            disposeCountdown();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // Only a result code of 1000 with a path list is used. The first path's distance is
        // divided by 1000, so 2500 becomes 2.5.
        if (i == 1000 && driveRouteResult != null && driveRouteResult.getPaths() != null) {
            float distance = ((DrivePath) driveRouteResult.getPaths().get(0)).getDistance() / 1000f;
            binding.orderInfoView.setDistance(distance);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        if (i == 1000 && rideRouteResult != null && rideRouteResult.getPaths() != null) {
            float distance = ((RidePath) rideRouteResult.getPaths().get(0)).getDistance() / 1000f;
            binding.orderInfoView.setDistance(distance);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        if (i == 1000 && walkRouteResult != null && walkRouteResult.getPaths() != null) {
            float distance = ((WalkPath) walkRouteResult.getPaths().get(0)).getDistance() / 1000f;
            binding.orderInfoView.setDistance(distance);
        }
    }

    /**
     * 点击了抢单按钮图标
     */
    public void onClickGrabbingTextClick(View view) {
        // Rapid repeated taps are dropped so that one tap sends a single take-order request.
        if (AppUtils.isFastClick()) {
            return;
        }
        orderPresenter.takeOrder(orderNo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps it from ticking into the views of a destroyed page.
        disposeCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            DistanceItem item = distanceResult.getDistanceResults().get(0);
            float distance = item.getDistance() / 1000f;
            // A zero distance is skipped so it does not overwrite a value already shown.
            if (distance != 0) {
                binding.orderInfoView.setDistance(distance);
            }
        }
    }


    @Override
    public void onGrabError(String orderNo, int error) {
        // Error 1403 offers a deposit top-up dialog; its onStop callback opens
        // DepositAmountActivity.
        if (1403 == error) {
            DialogMessageBean bean = buildDialogMessage("保证金不足", "当前账号保证金不足\n无法进行接单，请先充值保证金。", "去充值");
            DialogFactory.getInstance().showMessageDialog(this, bean, new StartStopListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    openActivity(DepositAmountActivity.class);
                }
            });
        } else if (1409 == error) {
            // Passes this method's orderNo parameter, not the field, under the key "phoneNo".
            Intent intent = new Intent(this, OrderTakeMaxActivity.class);
            intent.putExtra("phoneNo", orderNo);
            startActivity(intent);
        } else if(1408 == error){
            // Uses the field this.orderNo, because the parameter of the same name hides it.
            EventBus.getDefault().post(new GrabbingEvent(this.orderNo));
            finish();
        }
    }

    /**
     * Builds the two-button dialog content: a fixed cancel label on the left, and the given action
     * on the right in the grab-order yellow.
     */
    public final DialogMessageBean buildDialogMessage(String title, String message, String rightText) {
        DialogMessageBean bean = new DialogMessageBean();
        bean.setLeftText("取消");
        bean.setRightText(rightText);
        bean.setTitle(title);
        bean.setRightColor(getResources().getColor(R.color.color_grab_order_yellow));
        bean.setMessage(message);
        return bean;
    }

    @Override
    public void onGrabSuccess(String orderStatus) {
        showToast("接单成功");
        // Refreshes the order status before moving on, then leaves for the order tab page.
        RoutePlanManager.INSTANCE.loadOrderStatus();
        openOrderTabDetails(orderStatus);
    }

    @SuppressLint("WrongConstant")
    public final void setGrabEnabled(boolean enabled) {
        // Does nothing until both the view binding and the order detail exist, so calls made
        // before the detail loads have no effect.
        if (null == binding || null == orderDetail) return;

        if (enabled) {

            binding.grabSeekBar.setClickable(true);
            binding.grabSeekBar.setClickable(true);
            binding.grabButton.setClickable(true);
            binding.grabButton.setClickable(true);
            binding.grabSeekBar.setEnabled(true);
            binding.grabSeekBar.setEnabled(true);
            binding.grabSeekBar.setSelected(true);
            binding.grabSeekBar.setFocusable(true);
            binding.grabSeekBar.setSplitTrack(false);
            binding.grabSeekBar.setAlpha(1.0f);
            binding.slideTipText.setAlpha(1.0f);
            binding.grabButton.setAlpha(1.0f);
            // Both branches put the slider back to 0, so a swipe that reached the end does not
            // stay at the trigger position.
            binding.grabSeekBar.setProgress(0);
        } else {

            binding.grabSeekBar.setClickable(false);
            binding.grabSeekBar.setEnabled(false);
            binding.grabButton.setClickable(false);
            binding.grabButton.setClickable(false);
            binding.grabSeekBar.setSelected(false);
            binding.grabSeekBar.setFocusable(false);
            binding.grabSeekBar.setSplitTrack(false);
            binding.grabSeekBar.setProgress(0);
            // A disabled state is shown by dimming the slider, hint and button to half opacity.
            binding.grabSeekBar.setAlpha(0.5f);
            binding.slideTipText.setAlpha(0.5f);
            binding.grabButton.setAlpha(0.5f);
        }
    }

    /**
     * The first tick arrives one second after subscribing. Until then, the text set by the earlier
     * updateGrabButton call stays on screen.
     */
    public final void startCountdown() {
        // The timer emits once every second; each emission refreshes the text, and
        // updateGrabButton disposes this subscription when the deadline passes.
        countdownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long time) throws Exception {
                // A missing detail or binding also stops the timer, in addition to the deadline
                // check in updateGrabButton.
                if (orderDetail == null || binding == null) {
                    disposeCountdown();
                }
                updateGrabButton();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the timer stream are only printed; the countdown then stops
                // emitting.
                throwable.printStackTrace();
            }
        });
    }

    public final void disposeCountdown() {
        // Can be called any number of times; a null or already disposed handle is a no-op.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    public final void openOrderTabDetails(String orderStatus) {
        // Status "3" raises the DISTRIBUTION flag on LiveDataBus; any other status raises
        // WAIT_PICKUP.
        if ("3".equals(orderStatus)) {
            LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        } else {
            LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        }
        Intent intent = new Intent(this, OrderTabDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        // Finishes this page and then posts a GrabbingEvent for the taken order, after the tab
        // details page has been started.
        this.finish();
        EventBus.getDefault().post(new GrabbingEvent(orderNo));
    }
}
