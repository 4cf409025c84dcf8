/*
 * Shows one order for a worker to grab: loads its details from the intent or through
 * OrderTakePresenter2, then draws the pickup and delivery markers and the two planned route legs
 * on the AMap map, and fills the address rows. A grab countdown held in orderDetail locks the grab
 * controls until it expires, with an RxJava tick refreshing the label each second. Reaching the
 * end of binding.h, the seekToMin callback or the click handler each call presenter.takeOrder. The
 * presenter answers through the OrderTakeView callbacks: success opens the order detail screen,
 * while error codes open a dialog or another screen or close this one. Distance and minutes come
 * from onRouteLinesLoaded or from the AMap route-search callbacks, and updateDistanceText renders
 * them.
 */
package com.bradaro.worker.activity;

import app.presenter.OrderTakePresenter2;
import app.util.AppUtils;
import app.util.DensityHelper;
import app.util.LiveDataBus;
import app.util.RoutePlanManager;
import app.dialog.DialogFactory;
import app.location.AmapLocationManager;
import app.location.LocationTracker;
import app.location.LocationUpdateListener;
import app.session.UserSession;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.FinishEvent;
import com.bradaro.worker.bean.GrabbingEvent;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityMapNavBinding;
import com.bradaro.worker.listener.ProgressResetListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.MySeekBar2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import worker.view.OrderTakeView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderGrabbingNavActivity extends ProductBaseActivity<ActivityMapNavBinding>
        implements OrderTakeView, RouteSearch.OnRouteSearchListener,
        DistanceSearch.OnDistanceSearchListener, LocationUpdateListener {


    /**
     * Set only in onOrderDetailLoaded and null until then, which is why setButtonsEnabled and the
     * countdown tick check it.
     */
    public ExpressOrderAppDetailRequestBean orderDetail;

    public OrderTakePresenter2 presenter;

    /**
     * 第一段路线预计耗时（分钟）
     */
    public int planRouteMinutes;
    /**
     * Kilometres of the first leg; written with planRouteMinutes by the route callbacks and shown
     * by updateDistanceText.
     */
    public float distanceKm;

    /**
     * Current position captured when route planning starts; it is the first point sent to the
     * planner.
     */
    public LatLng userLatLng;
    public LatLng toLatLng;
    /**
     * Overwritten both by each location update (with the session position) and by requestRoutePlan
     * (with the parsed pickup point).
     */
    public LatLng startLatLng;
    /**
     * Starts as the intent extra and is replaced by the loaded order's own number once details
     * arrive.
     */
    public String orderNo;

    /**
     * Last progress value reported by binding.h.
     */
    public int progress;
    /**
     * Used as binding.h's maximum, so progress == maxProgress means the drag reached the end.
     */
    public int maxProgress = 100;
    public AMap aMap;

    /**
     * 订单倒计时
     */
    public Disposable countdownSubscription;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();

        // The presenter must exist before either branch below, since both lead into calls on it.
        presenter = new OrderTakePresenter2(this);
        presenter.setView(this);

        orderNo = getIntent().getStringExtra("orderNo");
        // With "fromList" the order is fetched by number and arrives later in onOrderDetailLoaded;
        // otherwise the serialized order from the intent is applied at once.
        if (getIntent().getBooleanExtra("fromList", false)) {
            presenter.loadOrderDetail(orderNo);
        } else {
            ExpressOrderAppDetailRequestBean orderBean = (ExpressOrderAppDetailRequestBean) getIntent().getSerializableExtra("order");
            onOrderDetailLoaded(orderBean);
        }
        LocationTracker.getInstance().setTrackListener(this);

        WorkerInfoBean workInfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        // Exactly one of binding.b and binding.j is shown, chosen by takeOrderOptType; a missing
        // worker profile takes the else branch.
        if (workInfo!=null && workInfo.getTakeOrderOptType() == 2){
            binding.b.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.GONE);
        }else{
            binding.b.setVisibility(View.GONE);
            binding.j.setVisibility(View.VISIBLE);
        }


        binding.h.setMax(maxProgress);

        binding.h.setOnSeekBarChangeListener(new ProgressResetListener() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                OrderGrabbingNavActivity.this.progress = progress;
                // Fades binding.i over the first 40 steps: progress 20 gives alpha 1 - 20/40 =
                // 0.5, and from 40 on it stays at 0.
                if (progress<41){
                    binding.i.setAlpha(1-((float)progress/(40f)));
                }
                if (progress == maxProgress) {
                    // Reaching the maximum is itself a grab request, separate from the seekToMin
                    // callback below.
                    presenter.takeOrder(orderNo);
                }
            }
        });

        binding.h.setSeekUpListener(new MySeekBar2.SeekUpListener() {
            @Override
            public void seekToMin() {
                // Also requests the grab when binding.h reports seekToMin.
                presenter.takeOrder(orderNo);
            }
        }, true);

        LocationTracker.getInstance().setPointListener(this);
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // aMap is taken from binding.a here and used later by addMarkers to move the camera.
        aMap = binding.a.getMap();
        binding.a.onCreate(savedInstanceState);
        final UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        aMap.setCustomMapStyle(
                new CustomMapStyleOptions()
                        .setEnable(true)
                        .setStyleData(AmapLocationManager.readStyleData(this))
                        .setStyleExtraData(AmapLocationManager.readStyleExtraData(this)));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates are requested every 2000 ms, with the bitmap from R.mipmap.car as the
        // location icon.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(
                BitmapDescriptorFactory.fromResource(R.mipmap.car).getBitmap()));

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_map_nav;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onOrderDetailLoaded(ExpressOrderAppDetailRequestBean orderNo) {
        // A null order leaves the screen unfilled, with no error shown.
        if (orderNo == null) {
            return;
        }
        this.orderNo = orderNo.getOrderNo();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.orderDetail = orderNo;
        // Any appointment type other than 1 gets the red drawables and the icon_prese thumb; type
        // 1 gets the green set.
        if (1 != orderNo.getAppointmentType()) {
            binding.h.setProgressDrawable(getDrawable(R.drawable.red_progress_default));
            binding.b.setBackground(getDrawable(R.drawable.red_progress_default));
            binding.h.setThumb(getDrawable(R.drawable.icon_prese));
        } else {
            binding.h.setThumb(getDrawable(R.drawable.icon_toright2));
            binding.h.setProgressDrawable(getDrawable(R.drawable.green_progress_default));
            binding.b.setBackground(getDrawable(R.drawable.green_progress_default));
        }
        binding.h.setThumbOffset(0);

        //设置起点地址
        if (!TextUtils.isEmpty(orderDetail.getFromLocation())) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(this.orderDetail.getFromAddressDetail())) {
                sb.append(this.orderDetail.getFromAddressDetail());
            }
            if (!TextUtils.isEmpty(this.orderDetail.getFromAddressExtra())) {
                sb.append(this.orderDetail.getFromAddressExtra());
            }
            binding.f.setTitle(TextUtils.isEmpty(sb) ? "" : sb.toString());
        } else {
            binding.f.setTitle("当前位置到取单点");
        }

        if (!TextUtils.isEmpty(this.orderDetail.getToLocation())) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(this.orderDetail.getToAddressDetail())) {
                sb.append(this.orderDetail.getToAddressDetail());
            }
            if (!TextUtils.isEmpty(this.orderDetail.getToAddressExtra())) {
                sb.append(this.orderDetail.getToAddressExtra());
            }
            binding.g.setTitle(TextUtils.isEmpty(sb) ? "" : sb.toString());
        } else {
            binding.g.setTitle("当前位置到收单点");
        }
        // Delivery distance and time stay "-" because they are only computed after pickup.
        binding.g.setTip("(取单完成后计算)");
        binding.g.setRouteInfo("-", "-", this.orderDetail.getToLocation(), this.orderDetail.getToAddress());
        binding.k.setText(this.orderDetail.getPlanRouteMileageNum());
        // With no planned minutes, binding.m, binding.d and binding.n are all hidden rather than
        // showing an empty value.
        if (TextUtils.isEmpty(orderDetail.getPlanRouteMinuteNum())) {
            binding.m.setVisibility(View.GONE);
            binding.d.setVisibility(View.GONE);
            binding.n.setVisibility(View.GONE);
        } else {
            binding.m.setVisibility(View.VISIBLE);
            binding.d.setVisibility(View.VISIBLE);
            binding.n.setVisibility(View.VISIBLE);
            binding.m.setText(this.orderDetail.getPlanRouteMinuteNum());
        }
        try {
            // The end value is treated as remaining milliseconds from now: 5000 gives a deadline 5
            // s away. Values of 999 or less set no new deadline, so any earlier countDownTime
            // decides the state.
            if (orderDetail.getSnatchOrdersCountdownTimeEnd() != null && orderDetail.getSnatchOrdersCountdownTimeEnd() > 999L) {
                orderDetail.setCountDownTime(System.currentTimeMillis() + orderDetail.getSnatchOrdersCountdownTimeEnd());
            }
            // Run once now so the controls show the right state before the first one-second tick.
            refreshCountdown();
            if (orderDetail.getSnatchOrdersCountdownTimeEnd() != null && orderDetail.getSnatchOrdersCountdownTimeEnd() > 999L) {
                startCountdown();
            }

            // Route planning sits in the try, so a bad coordinate string is printed and skipped
            // while addMarkers below still runs.
            requestRoutePlan();
        } catch (Exception e) {
            e.printStackTrace();
        }
        addMarkers();
    }

    @Override
    public void onLoadOrderFailed(String code, int type) {
        // Only type 1408 is handled: it broadcasts the order number and closes the screen. Other
        // types are ignored.
        if (type == 1408) {
            EventBus.getDefault().post(new GrabbingEvent(orderNo));
            finish();
        }
    }

    @Override
    public void onRouteLinesLoaded(List<RouteLineBean> routeLineBeans) {
        if (routeLineBeans != null) {
            // Exactly two legs are expected, worker to pickup and then pickup onward; any other
            // count closes the screen after a toast.
            if (routeLineBeans.size() != 2) {
                showToast("路线规划失败，请重试");
                finish();
                return;
            }

            // Seconds and metres become whole minutes and kilometres: 1500 s gives 25 min and 3456
            // m gives 3.456 km.
            planRouteMinutes = routeLineBeans.get(0).getDuration().intValue() / 60;
            distanceKm = routeLineBeans.get(0).getDistance().intValue() / 1000f;
            updateDistanceText();

            List<LatLng> latLngs = new ArrayList<>();
            // Each point is a "longitude,latitude" string, so the halves are swapped for LatLng:
            // "116.4,39.9" becomes (39.9, 116.4).
            for (String route1 : routeLineBeans.get(0).getRoute()) {
                String[] xy = route1.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));
                latLngs.add(latLng);
            }
            //添加polyLine
            binding.a.getMap()
                    .addPolyline(new PolylineOptions().addAll(latLngs).width(DensityHelper.getScale() *8).color(Color.parseColor("#F3311C")));//设置线的颜色


            // The second leg is drawn the same way in the second color.
            latLngs = new ArrayList<>();
            for (String route2 : routeLineBeans.get(1).getRoute()) {
                String[] xy = route2.split(",");
                LatLng latLng = new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));
                latLngs.add(latLng);
            }
            //添加polyLine
            binding.a.getMap()
                    .addPolyline(new PolylineOptions().addAll(latLngs).width(DensityHelper.getScale() * 8).color(Color.parseColor("#2474FF")));//设置线的颜色

        }
    }



    @Override
    public void onStatusIdle() {

    }


    @Override
    public void onLocationUpdate(AMapLocation location) {
        // A location update only refreshes startLatLng from the session; it does not re-plan the
        // route.
        updateCurrentLocation();
    }


    public final void updateCurrentLocation() {
        this.startLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
    }


    @Override
    public void showGrabPermissionDialog(String isVip, String isAllowWorkName) {
        // Only isVip "1" gets the balance dialog with isAllowWorkName; any other value, including
        // null, gets the real-name dialog.
        if ("1".equals(isVip)) {
            DialogFactory.getInstance().showPaymentDialog(this, isAllowWorkName, "您的余额不足，无法参与\n保险，参与保险后才能抢单。", "去支付");
        } else {
            DialogFactory.getInstance().showPaymentDialog(this, "", "您未实名认证，未参与\n保险，参与保险后才能抢单。", "去实名");
        }
    }


    public final void requestRoutePlan() {
        List<String> route = new ArrayList<>();
        // Without a session position nothing is planned, and the distance row keeps its earlier
        // values.
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) {
            showToast("获取定位失败，请重试");
            return;
        }
        userLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        // The first point is the worker's own position, in the same "longitude,latitude" order the
        // planner uses.
        route.add(userLatLng.longitude + "," + userLatLng.latitude);
        if (orderDetail.isHaveFromAddr()) {
            String[] xy = orderDetail.getFromLocation().split(",");
            // A location without a comma stops planning entirely, so no request is sent with a
            // partial route.
            if (xy.length < 2) {
                return;
            }
            startLatLng = new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));
            route.add(orderDetail.getFromLocation());
        }
        if (orderDetail.isHaveToAddr()) {
            String[] xy = orderDetail.getToLocation().split(",");
            if (xy.length < 2) {
                return;
            }
            toLatLng = new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));
            route.add(orderDetail.getToLocation());
        }
        // The list holds one to three points depending on which addresses the order has.
        presenter.planRoute(orderDetail.getTravelModeStr(), route);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only code 1000 with paths present is used; the first path's metres and seconds are
        // converted as in onRouteLinesLoaded, with minutes truncated, so 359 s gives 5.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                distanceKm = result.getPaths().get(0).getDistance() / 1000f;
                planRouteMinutes = (int) (result.getPaths().get(0).getDuration() / 60);
                updateDistanceText();
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                distanceKm = result.getPaths().get(0).getDistance() / 1000f;
                planRouteMinutes = (int) (result.getPaths().get(0).getDuration() / 60);
                updateDistanceText();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                distanceKm = result.getPaths().get(0).getDistance() / 1000f;
                planRouteMinutes = (int) (result.getPaths().get(0).getDuration() / 60);
                updateDistanceText();
            }
        }
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {
    }

    public void updateDistanceText() {
        // Writes to the pickup row (binding.f) only; the delivery row keeps the placeholders set
        // in onOrderDetailLoaded.
        binding.f.setRouteInfo(AppUtils.formatFloat(distanceKm), "" + planRouteMinutes, orderDetail.getFromLocation(), orderDetail.getFromAddress());
    }

    public void onClickGrabbingTextClick(View view) {
        // Rapid repeat taps are dropped so one tap sends a single takeOrder.
        if (AppUtils.isFastClick()) {
            return;
        }
        presenter.takeOrder(this.orderNo);
    }



    public final void navigateToDetail(String appointmentType) {
        // Type "3" sets the "DISTRIBUTION" LiveDataBus flag and every other type sets
        // "WAIT_PICKUP", so the matching listener refreshes.
        if ("3".equals(appointmentType)) {
            LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        } else {
            LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        }

        Intent intent = new Intent(this, OrderTabDetailsActivity.class);
        intent.putExtra("orderNo", this.orderNo);
        startActivity(intent);
        // FinishEvent is posted before finish() and GrabbingEvent after it, both carrying this
        // order's number.
        EventBus.getDefault().post(new FinishEvent(this.orderNo));
        finish();
        EventBus.getDefault().post(new GrabbingEvent(this.orderNo));
    }


    public void addMarkers() {
        MarkerOptions toMarkerOption = null, fromMarkerOption = null;
        LatLng toLatLng1 = null, fromLatLng = null;
        // The delivery marker needs both a delivery location string and isHaveToAddr; the pickup
        // marker below needs only the location string.
        if (!TextUtils.isEmpty(orderDetail.getToLocation()) && orderDetail.isHaveToAddr()) {
            View toLocatedMarker = View.inflate(this, R.layout.map_marker_receive, null);

            String[] xy = orderDetail.getToLocation().split(",");
            // A malformed coordinate returns before any marker is added.
            if (xy.length < 2) {
                return;
            }
            toLatLng1 = new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));

            toMarkerOption = new MarkerOptions();
            toMarkerOption.icon(BitmapDescriptorFactory.fromView(toLocatedMarker)).position(toLatLng1)
                    .visible(true);
        }

        if (!TextUtils.isEmpty(orderDetail.getFromLocation())) {
            View fromLocatedMarker = View.inflate(this, R.layout.map_marker_send, null);

            String[] xy = orderDetail.getFromLocation().split(",");
            if (xy.length < 2) {
                return;
            }
            fromLatLng = new LatLng(Double.parseDouble(xy[1]), Double.parseDouble(xy[0]));
            fromMarkerOption = new MarkerOptions();
            fromMarkerOption.icon(BitmapDescriptorFactory.fromView(fromLocatedMarker))
                    .position(fromLatLng)
                    .visible(true);
        }
        // Markers are only placed and the camera only moves when both points parsed; with one
        // missing, nothing is drawn.
        if (fromLatLng == null || toLatLng1 == null) {
            return;
        }

        if (fromMarkerOption != null) {
            binding.a.getMap().addMarker(fromMarkerOption);
        }
        if (toMarkerOption != null) {
            binding.a.getMap().addMarker(toMarkerOption);
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(fromLatLng);
        builder.include(toLatLng1);
        // The camera bounds also cover the worker's current position when there is one, with 250 px
        // padding, so all three points are on screen.
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() != null) {
            // Without a session position the bounds cover just the two markers.
            builder.include(UserSession.INSTANCE.getInstance().getCurrentLatLng());
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 250));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //摧毁地图
        binding.a.onDestroy();
        // The track listener registered in afterViewsReady is cleared here.
        LocationTracker.getInstance().clearTrackListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each lifecycle callback is forwarded to binding.a.
        binding.a.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        binding.a.onSaveInstanceState(outState);

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.a.onResume();
    }


    @Override
    public void onGrabError(String reason, int epis) {
        // 1403 opens a dialog whose confirm action goes to DepositAmountActivity; 1409 opens
        // OrderTakeMaxActivity with reason passed as "phoneNo"; 1408 broadcasts and closes. Other
        // codes do nothing.
        if (epis == 1403) {
            DialogMessageBean message = createDialogMessage("保证金不足", "当前账号保证金不足\n无法进行接单，请先充值保证金。", "去充值");
            DialogFactory.getInstance().showMessageDialog(OrderGrabbingNavActivity.this, message, new StartStopListener() {

                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    //充值保证金
                    openActivity(DepositAmountActivity.class);
                }
            });
        } else if (epis == 1409) {
            Intent intent = new Intent(this, OrderTakeMaxActivity.class);
            intent.putExtra("phoneNo", reason);
            startActivity(intent);
        } else if (epis == 1408) {
            EventBus.getDefault().post(new FinishEvent(orderNo));
            EventBus.getDefault().post(new GrabbingEvent(this.orderNo));
            finish();
        }
    }

    public final DialogMessageBean createDialogMessage(String title, String message, String rightText) {
        // Builds the two-button dialog model: "取消" on the left and rightText on the right, colored
        // orange.
        DialogMessageBean dialogMessage = new DialogMessageBean();
        dialogMessage.setLeftText("取消");
        dialogMessage.setRightText(rightText);
        dialogMessage.setTitle(title);
        dialogMessage.setRightColor(getResources().getColor(R.color.orange));
        dialogMessage.setMessage(message);
        return dialogMessage;
    }

    @Override
    public void onGrabSuccess(String appointmentType) {
        showToast("接单成功");
        // Order status is reloaded before leaving, so other screens see the newly taken order.
        RoutePlanManager.INSTANCE.loadOrderStatus();
        navigateToDetail(appointmentType);
    }


    @Override
    public int getStatusBarColorRes() {
        return R.color.transparent;
    }

    @SuppressLint("WrongConstant")
    public final void setButtonsEnabled(boolean enabled) {
        // Called from the countdown before details may exist, so it returns silently until binding
        // and orderDetail are set.
        if (binding == null || orderDetail == null) return;
        if (enabled) {
            binding.h.setClickable(true);
            binding.h.setClickable(true);
            binding.b.setClickable(true);
            binding.b.setClickable(true);
            binding.h.setEnabled(true);
            binding.h.setEnabled(true);
            binding.h.setSelected(true);
            binding.h.setFocusable(true);
            binding.h.setSplitTrack(false);
            binding.h.setAlpha(1f);
            binding.i.setAlpha(1f);
            binding.b.setAlpha(1f);
            // Both branches set progress back to 0, so a partial drag does not stay after the
            // state changes.
            binding.h.setProgress(0);
        } else {
            binding.h.setClickable(false);
            binding.h.setEnabled(false);
            binding.b.setClickable(false);
            binding.b.setClickable(false);
            binding.h.setSelected(false);
            binding.h.setFocusable(false);
            binding.h.setSplitTrack(false);
            binding.h.setProgress(0);
            // Locked state is shown at half alpha on binding.h, binding.i and binding.b; the
            // enabled branch restores 1.
            binding.h.setAlpha(0.5f);
            binding.i.setAlpha(0.5f);
            binding.b.setAlpha(0.5f);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    public final void refreshCountdown() {
        // A missing or past deadline unlocks the controls and stops the ticker; otherwise they
        // stay locked with the seconds left shown.
        if (orderDetail.getCountDownTime() == null || orderDetail.getCountDownTime() <= System.currentTimeMillis()) {
            binding.i.setText("滑动抢单");
            binding.b.setText("抢单");
            setButtonsEnabled(true);
            cancelCountdown();
        } else {
            // Integer division truncates, so 800 ms left gives 0, which is raised to 1 so a locked
            // control never reads "0s".
            long second = (orderDetail.getCountDownTime() - System.currentTimeMillis()) / 1000;
            if (second == 0) second = 1;
            binding.i.setText("抢单（" + second + "s）");
            binding.b.setText("抢单（" + second + "s）");
            setButtonsEnabled(false);
        }
    }


    @Override
    public void openSignAgreement() {
        openActivity(SignAgreementTipDialogActivity.class);
    }

    public final void startCountdown() {
        // Ticks every 1000 ms, with the first tick one second after subscribing; results are
        // handled on the main thread so views can be updated.
        countdownSubscription = Observable.interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (orderDetail == null || binding == null) {
                            cancelCountdown();
                        }
                        refreshCountdown();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


    }

    public final void cancelCountdown() {
        // Disposes only a live subscription, so calling it again after the deadline has passed
        // does nothing.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
    }


}
