/*
 * Shows a dispatched order offer on a map and lets the courier accept it before a countdown runs
 * out. The order bean from the launching intent feeds showOrderInfo, which fills the route panels
 * and refusal tip, asks the presenter to plan a route and starts the countdown; addMarkers then
 * pins both addresses and fits the camera. The presenter reports back through the view callbacks:
 * onRouteLoaded draws two route lines, onAccepted opens the order details, and onFailure handles
 * rejection codes. The fields distanceKm and durationMinutes are written by onRouteLoaded and the
 * route-search callbacks and read by updateRouteInfo. Map view lifecycle calls are forwarded from
 * the activity's own.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.DensityHelper;
import app.util.LiveDataBus;
import app.util.RejectCountdown;
import app.util.RoutePlanManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import app.dialog.DialogFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.DialogMessageBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.FinishEvent;
import com.bradaro.worker.bean.GrabbingEvent;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.databinding.ActivityDispatchMapNavBinding;
import com.bradaro.worker.listener.StartStopListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import worker.view.ExpressOrderView;

import app.presenter.ExpressOrderPresenter;

import app.location.AmapLocationManager;

import app.session.UserSession;

public class OrderDispatchNavActivity extends ProductBaseActivity<ActivityDispatchMapNavBinding> implements ExpressOrderView, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener {


    /**
     * Returns the layout resource id for this screen.
     */
    @Override
    public int getDefaultRequestCode() {
        return R.layout.activity_dispatch_map_nav;
    }

    public AMap aMap;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.color_20_black;
    }

    /**
     * Set from orderBean in afterViewsReady; most display and route methods read it, so they must
     * not run before that.
     */
    public ExpressOrderAppDetailRequestBean orderDetail;

    /**
     * Deadline in epoch milliseconds, compared directly with System.currentTimeMillis in
     * startCountDown.
     */
    public long endTime;
    public RejectCountdown countDownTimer;

    public LatLng fromLatLng;                   //取货点的经纬度
    public LatLng currentLatLng;                //现在的位置
    public int durationMinutes;                 //行驶的时间
    public float distanceKm;                    //行驶的距离
    public ExpressOrderPresenter dispatchPresenter;
    public String orderNo;
    public AutoDispatchOrderBean orderBean;
    public int requestCode = 100;

    @Override
    public void afterViewsReady() {
        // The presenter is created before showOrderInfo because planRoute, called from there,
        // sends the request through it.
        super.afterViewsReady();
        dispatchPresenter = new ExpressOrderPresenter(this);
        dispatchPresenter.setView(this);

        // The launching intent must carry a serialized AutoDispatchOrderBean under "orderBean";
        // every later step reads from it.
        orderBean = (AutoDispatchOrderBean) getIntent().getSerializableExtra("orderBean");
        orderDetail = orderBean.getOrderDetail();
        endTime = orderBean.getEndTime();
        orderNo = orderDetail.getOrderNo();

        showOrderInfo();
        Log.e("fsdfsd", "bbt");
        addMarkers();
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {

        super.onViewCreated(savedInstanceState);

        aMap = binding.mapView.getMap();
        binding.mapView.onCreate(savedInstanceState);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(AmapLocationManager.readStyleData(this))
                .setStyleExtraData(AmapLocationManager.readStyleExtraData(this)));
        // Shows the device position on the map, refreshed every 2000 ms, with a custom icon
        // instead of the default dot.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromResource(R.mipmap.ic_lbs_nav).getBitmap()));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onCancel() {
        // Posts a FinishEvent for this order so that EventBus subscribers can react before the
        // screen closes.
        EventBus.getDefault().post(new FinishEvent(orderNo));
        finish();
    }

    @Override
    public void onExpired() {
        EventBus.getDefault().post(new FinishEvent(orderNo));
        finish();
    }

    @Override
    public void showOrderDetail(AutoDispatchOrderBean bean) {

    }

    /**
     * Builds the message for a two-button dialog with a fixed cancel label on the left and the
     * caller's action text, in blue, on the right.
     */
    public final DialogMessageBean buildDialogMessage(String title, String message, String rightStr) {
        DialogMessageBean dialogMessageBean = new DialogMessageBean();
        dialogMessageBean.setLeftText("取消");
        dialogMessageBean.setRightText(rightStr);
        dialogMessageBean.setTitle(title);
        dialogMessageBean.setRightColor(getResources().getColor(R.color.blue_000EFF));
        dialogMessageBean.setMessage(message);
        return dialogMessageBean;
    }

    /**
     * Sends the accept request without the fast-click check that onClickGrabbingTextClick applies.
     */
    public void expressOrder(View view) {
        dispatchPresenter.takeOrder(orderNo);

    }

    @Override
    public void onRefused(String orderNo, int status) {

    }

    public void showOrderInfo() {
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The pickup leg keeps its default values until updateRouteInfo runs after a route result.
        binding.pickupRouteView.setTitle("当前位置到取单点");

        binding.deliveryRouteView.setTitle("当前位置到收单点");
        binding.deliveryRouteView.setTip("(取单完成后计算)");

        // The delivery leg shows "-" for distance and time because it is only worked out after
        // pickup.
        binding.deliveryRouteView.setRouteInfo("-",
                "-",
                orderDetail.getToLocation(),
                orderDetail.getToAddress()
        );

        binding.tvMileage.setText(orderDetail.getPlanRouteMileageNum());

        // When no planned minutes come with the order, the value, its separator and its unit are
        // all hidden rather than left blank.
        if (TextUtils.isEmpty(orderDetail.getPlanRouteMinuteNum())) {
            binding.tvMinute.setVisibility(View.GONE);
            binding.minuteSeparator.setVisibility(View.GONE);
            binding.tvMinuteUnit.setVisibility(View.GONE);
        } else {

            binding.tvMinute.setVisibility(View.VISIBLE);
            binding.minuteSeparator.setVisibility(View.VISIBLE);
            binding.tvMinuteUnit.setVisibility(View.VISIBLE);
            binding.tvMinute.setText(orderDetail.getPlanRouteMinuteNum());
        }

        // Any parsing error from the coordinate strings is caught here so the countdown and
        // refusal tip below are still set up.
        try {
            planRoute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startCountDown();
        String amountStr;
        String preFix;
        String end;
        //免费拒单次数未用完时显示剩余次数，用完后显示拒单扣款
        if (orderBean.getRefuseTimes() > orderBean.getUseTimes()) {
            // Remaining free refusals, e.g. refuseTimes 3 and useTimes 1 give "2", shown as
            // "剩余免费拒单次数：2次".
            amountStr = orderBean.getRefuseTimes() - orderBean.getUseTimes() + "";
            preFix = "剩余免费拒单次数：";
            end = "次";
        } else {
            // Once the free refusals are used up, the refusal charge is shown in yuan, formatted
            // from an amount in cents.
            amountStr = AppUtils.formatCents(orderBean.getRefuseAmount());

            preFix = "免费拒单次数已用完。拒单扣款：";
            end = "元";
        }
        StringBuilder tiptore = new StringBuilder(preFix).append(amountStr).append(end);
        Spannable wordToSpan = new SpannableStringBuilder(tiptore);
        // The larger size covers only the amount, from the end of the prefix up to but not
        // including the one-character unit at the end.
        wordToSpan.setSpan(new AbsoluteSizeSpan((int) (16 * DensityHelper.getScale())), preFix.length(), tiptore.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.tvRefuseTip.setText(wordToSpan);

        Log.e("fsdfsd", "bbtbbb");


    }

    @Override
    public void onRouteLoaded(List<RouteLineBean> routeLineBeans) {
        // A null list is ignored, but any list without exactly two lines closes the screen: index
        // 0 is the pickup leg and index 1 the delivery leg.
        if (null == routeLineBeans) return;
        if (routeLineBeans.size() != 2) {
            showToast("路线规划失败，请重试");
            finish();
            return;
        }
        // Seconds and meters become whole minutes and kilometers, e.g. 605 s and 2350 m give 10
        // min and 2.35 km; integer division drops the leftover seconds.
        durationMinutes = routeLineBeans.get(0).getDuration().intValue() / 60;
        distanceKm = routeLineBeans.get(0).getDistance().intValue() / 1000f;
        updateRouteInfo();

        List<LatLng> GpsList = new ArrayList<LatLng>();
        // Each point string is "longitude,latitude", so the two parts are swapped to build a
        // LatLng.
        for (String origin : routeLineBeans.get(0).getRoute()) {
            String[] ori = origin.split(",");
            GpsList.add(new LatLng(Double.parseDouble(ori[1]), Double.parseDouble(ori[0])));
        }

        // The pickup leg and the delivery leg are drawn in two different colors at the same 8 dp
        // width.
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(GpsList)
                .width(8 * DensityHelper.getScale())
                .color(Color.parseColor("#F3311C"));
        binding.mapView.getMap().addPolyline(polylineOptions);


        List<LatLng> resultLatLngList = new ArrayList<LatLng>();
        for (String origin : routeLineBeans.get(1).getRoute()) {
            String[] ori = origin.split(",");
            resultLatLngList.add(new LatLng(Double.parseDouble(ori[1]), Double.parseDouble(ori[0])));
        }

        PolylineOptions resultPolyline = new PolylineOptions();
        resultPolyline.addAll(resultLatLngList)
                .width(8 * DensityHelper.getScale())
                .color(Color.parseColor("#2474FF"));
        binding.mapView.getMap().addPolyline(resultPolyline);

    }

    /**
     * Adds pins for the order's destination and pickup points and frames them both; nothing is
     * drawn unless both coordinates parse.
     */
    public void addMarkers() {
        //收货地址
        MarkerOptions takeMkOpt = null;
        MarkerOptions sendMkOpt = null;
        LatLng takeLatLng = null;
        LatLng sendLatLng = null;
        // The destination pin also needs isHaveToAddr to be true, not just a non-empty location
        // string.
        if (!TextUtils.isEmpty(orderDetail.getToLocation()) && orderDetail.isHaveToAddr()) {
            takeMkOpt = new MarkerOptions();
            View view = View.inflate(this, R.layout.item_map_take_point, null);
            String[] ori = orderDetail.getToLocation().split(",");
            // A location with fewer than two comma-separated parts stops the whole method, so
            // neither pin is added.
            if (ori.length < 2) return;
            takeLatLng = new LatLng(Double.parseDouble(ori[1]), Double.parseDouble(ori[0]));
            takeMkOpt.icon(BitmapDescriptorFactory.fromView(view))
                    .position(takeLatLng)
                    .visible(true);
        }
        //发送地址
        if (!TextUtils.isEmpty(orderDetail.getFromLocation())) {
            sendMkOpt = new MarkerOptions();
            View view = View.inflate(this, R.layout.item_map_send_point, null);
            String[] ori = orderDetail.getFromLocation().split(",");
            if (ori.length < 2) return;
            sendLatLng = new LatLng(Double.parseDouble(ori[1]), Double.parseDouble(ori[0]));
            sendMkOpt.icon(BitmapDescriptorFactory.fromView(view))
                    .position(sendLatLng)
                    .visible(true);
        }
        // With either point missing, no marker is added and the camera is not moved, so a single
        // pin is never shown alone.
        if (sendLatLng == null || takeLatLng == null) return;
        if (null != sendMkOpt) {
            binding.mapView.getMap().addMarker(sendMkOpt);
        }
        if (null != takeMkOpt) {
            binding.mapView.getMap().addMarker(takeMkOpt);
        }
        if (sendLatLng != null && takeLatLng != null) {
            LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
            latLngBounds.include(sendLatLng);
            latLngBounds.include(takeLatLng);
            // Fits both points on screen with 200 pixels of padding around the bounds.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 200));
        }

    }

    @Override
    public void onHideLoading() {

    }

    /**
     * Closes the screen at once if the deadline has passed; otherwise counts down on tvCountdown
     * in one-second ticks and closes when it finishes.
     */
    public final void startCountDown() {
        //过期了
        if (System.currentTimeMillis() >= endTime) {
            Log.e("tas", "tsstttt");
            finish();
            return;
        }
        // The remaining time subtracts the session's time offset, e.g. endTime 30000 ms ahead with
        // offset 0 gives a 30-second countdown.
        countDownTimer = new RejectCountdown(binding.tvCountdown,
                endTime - UserSession.INSTANCE.getInstance().getTimeOffset() - System.currentTimeMillis(), 1000L, new RejectCountdown.Callback() {

            @Override
            public void onFinished() {
                Log.e("tas", "tss");
                finish();
            }
        });
        countDownTimer.start();
    }

    /**
     * Builds the waypoint list for the presenter's route request, in the order current position,
     * pickup, destination, each as "longitude,latitude".
     */
    public final void planRoute() {
        List<String> params = new ArrayList<>();
        UserSession.INSTANCE instance = UserSession.INSTANCE;
        // Without a cached location no route is requested, so onRouteLoaded never runs and the
        // pickup leg keeps the "-" placeholders.
        if (instance.getInstance().getCurrentLatLng() == null) {
            showToast("获取定位失败，请重试");
            return;
        }

        currentLatLng = instance.getInstance().getCurrentLatLng();

        // The current position is written longitude first to match the format of the order's
        // location strings.
        params.add(currentLatLng.longitude + "," + currentLatLng.latitude);
        if (orderDetail.isHaveFromAddr()) {
            String[] ori = orderDetail.getFromLocation().split(",");
            // A malformed pickup string returns before any request is sent, leaving fromLatLng
            // unset.
            if (ori.length < 2) return;
            fromLatLng = new LatLng(Double.parseDouble(ori[1]), Double.parseDouble(ori[0]));
            params.add(orderDetail.getFromLocation());
        }

        if (orderDetail.isHaveToAddr()) {
            String[] ori = orderDetail.getToLocation().split(",");
            // A malformed destination string likewise cancels the request.
            if (ori.length < 2) return;
            params.add(orderDetail.getToLocation());
        }
        // The order's travel mode string is passed along with the points; the result arrives later
        // in onRouteLoaded.
        dispatchPresenter.planRoute(orderDetail.getTravelModeStr(), params);
    }

    /**
     * Shows the pickup leg's distance, formatted by AppUtils, and minutes, next to the pickup
     * location and address.
     */
    public void updateRouteInfo() {
        binding.pickupRouteView.setRouteInfo(AppUtils.formatFloat(distanceKm),
                durationMinutes + "",
                orderDetail.getFromLocation(),
                orderDetail.getFromAddress());
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (isFinishing()) {
            return;
        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                // Only the first path is used, converted from meters and seconds as in
                // onRouteLoaded. This overwrites the values from the presenter's route lines with
                // whatever result arrives later.
                distanceKm = driveRouteResult.getPaths().get(0).getDistance() / 1000f;
                durationMinutes = (int) (driveRouteResult.getPaths().get(0).getDuration() / 60);
                updateRouteInfo();
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        if (isFinishing()) {
            return;
        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                distanceKm = (walkRouteResult.getPaths().get(0).getDistance() / 1000f);
                durationMinutes = (int) (walkRouteResult.getPaths().get(0).getDuration() / 60);
                updateRouteInfo();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        if (isFinishing()) {
            return;
        }
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                RidePath path = rideRouteResult.getPaths().get(0);
                distanceKm = (path.getDistance() / 1000f);
                durationMinutes = (int) (path.getDuration() / 60);
                updateRouteInfo();
            }
        }
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int i) {

    }

    /**
     * Accept button handler; rapid repeat taps are dropped by AppUtils.isFastClick before the
     * presenter is called.
     */
    public void onClickGrabbingTextClick(View view) {
        if (AppUtils.isFastClick()) {
            return;
        }
        dispatchPresenter.takeOrder(orderNo);
    }

    public void refuseOrder(View view) {
        dispatchPresenter.confirmOrderPickup(orderNo);

    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        Log.e("fsfsdf", "bbbt");
        super.onCreate(saveInstanceState);
        // Map setup here repeats the setup in onViewCreated: custom style, hidden zoom controls
        // and the location layer.
        aMap = binding.mapView.getMap();
        binding.mapView.onCreate(saveInstanceState);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                .setEnable(true).setStyleData(AmapLocationManager.readStyleData(this))
                .setStyleExtraData(AmapLocationManager.readStyleExtraData(this)));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(5);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapDescriptorFactory.fromResource(R.mipmap.ic_lbs_nav).getBitmap()));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs the activity's lifecycle calls passed through in order to render and
        // release correctly.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its finish callback does not run after the screen is destroyed;
        // clearing the field keeps the check safe if it runs again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        binding.mapView.onDestroy();
    }

    /**
     * On acceptance, shows a toast, reloads order status through RoutePlanManager, then moves on
     * to the order details.
     */
    @Override
    public void onAccepted(String orderNo) {
        showToast("接单成功");
        RoutePlanManager.INSTANCE.loadOrderStatus();
        navigateToOrderTab(orderNo);
    }

    /**
     * 跳转至订单详情
     */
    public final void navigateToOrderTab(String type) {
        if ("3".equals(type)) {
            LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        } else {
            LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        }
        Intent intent = new Intent(this, OrderTabDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        EventBus.getDefault().post(new FinishEvent(orderNo));
        EventBus.getDefault().post(new GrabbingEvent(orderNo));
        finish();
    }

    @Override
    public void onFailure(String orderNo, int value) {
        // Code 1403 shows the deposit dialog, whose stop callback opens the deposit top-up screen.
        if (value == 1403) {   //保证金不足
            DialogMessageBean dto = buildDialogMessage(
                    "保证金不足",
                    "当前账号保证金不足\n无法进行接单，请先充值保证金。",
                    "去充值");
            DialogFactory.getInstance().showMessageDialog(this, dto, new StartStopListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onStop() {
                    openActivity(DepositAmountActivity.class);
                }
            });
        } else if (value == 1409) {
            Intent intent = new Intent(this, OrderTakeMaxActivity.class);
            intent.putExtra("phoneNo", orderNo);
            startActivity(intent);
        } else if (value == 1408) {
            EventBus.getDefault().post(new GrabbingEvent(this.orderNo));
            this.finish();
        }
    }


}
