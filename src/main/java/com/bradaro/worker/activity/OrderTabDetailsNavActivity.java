/*
 * Shows one express order on an AMap map and lets the courier move it to its next status with a
 * slider or a button. The order comes either straight from the intent or from the presenter's
 * fetchOrderDetail callback. onOrderDetail then styles the controls, draws markers and the range
 * circle, parses coordinates and asks the presenter to plan a route. Location updates from
 * LocationTracker and route results both run isInDeliveryRange, which enables the control only
 * when the courier is close enough. handleStatusAction picks a presenter call or a dialog from
 * expressStatus. The presenter's success callbacks broadcast refresh flags, then finish this
 * screen and in some cases reopen it.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.LiveDataBus;
import app.util.DensityHelper;
import app.util.RoutePlanManager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import app.dialog.DialogFactory;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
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
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.ExceptionReportCacheBean;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.FinishEvent;
import com.bradaro.worker.bean.OrderProcessBean;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.bean.WorkerInfoBean;
import com.bradaro.worker.databinding.ActivityPickMapNavBinding;
import com.bradaro.worker.listener.ProgressResetListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.DialogForPhoneList;
import com.bradaro.worker.view.MySeekBar2;
import com.bradaro.worker.view.dialog.DialogForOrderDone;
import com.orhanobut.hawk.Hawk;

import app.watermark.WatermarkHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import worker.view.OrderNavCallback;

import app.presenter.ExpressOrderPresenter2;

import app.location.AmapLocationManager;
import app.location.LocationTracker;
import app.location.LocationUpdateListener;

import app.session.UserSession;

import org.greenrobot.eventbus.EventBus;

/**
 * 快递订单详情页（订单tab）
 */
public class OrderTabDetailsNavActivity extends ProductBaseActivity<ActivityPickMapNavBinding> implements OrderNavCallback, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener, LocationUpdateListener {
    /**
     * Current order. It stays null until onOrderDetail gets a non-null bean. updateMapMarkers,
     * drawRangeCircle, requestRoute and handleStatusAction dereference it without a check, so they
     * must only run after it is set.
     */
    public ExpressOrderAppDetailRequestBean order;
    public boolean isFromList;
    public ExpressOrderPresenter2 presenter;
    /**
     * Comes from the intent in list mode, otherwise from the bean. Every presenter call uses it,
     * and the FinishEvent posts carry it.
     */
    public String orderNo;
    /**
     * The slider runs from 0 to this value, and reaching exactly this value triggers the status
     * action.
     */
    public int maxProgress = 100;
    /**
     * Created on the first showOrderDoneDialog call and reused, so its constructor arguments
     * reflect the order as it was then.
     */
    public DialogForOrderDone orderDoneDialog;
    // 地图相关
    public AMap aMap;
    /**
     * Set by drawRangeCircle only when both a centre and a non-empty radius exist. While set,
     * isInDeliveryRange uses its containment test instead of computing a distance.
     */
    public Circle rangeCircle = null;
    /**
     * Filled by parseLocations from "longitude,latitude" strings. requestRoute also refreshes
     * toLatLng. drawRangeCircle reads both as circle centres.
     */
    public LatLng fromLatLng;
    public LatLng toLatLng;
    public LatLng currentLatLng;
    /**
     * Raw split parts of the order's location strings: index 0 is longitude and index 1 is
     * latitude.
     */
    public String[] fromLocationParts;
    public String[] toLocationParts;
    // 计算数据
    public float distanceKm;
    public int durationMinutes;
    public List<OrderProcessBean> orderProcessList = new ArrayList<>();
    public int retryCount = 0;
    public int pageIndex = 0;
    /**
     * True for order creation types 2 and 3. In DISTRIBUTION, drawRangeCircle gives such orders no
     * centre.
     */
    public boolean isSpecialType;
    /**
     * Set in onOrderDetail when the creation type is 4. It switches labels and toasts.
     */
    public boolean isHelpBuy;//帮我买
    /**
     * Layout click handler for the button variant. It has no null check on order. It relies on
     * setSeekBarEnabled keeping the button unclickable, since enabling needs isInDeliveryRange,
     * which returns false while order is null.
     */
    public void clickStatus(View view) {
        handleStatusAction();
    }

    @Override
    public int getDefaultRequestCode() {
        // Layout resource used for this screen's binding.
        return R.layout.activity_pick_map_nav;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.white;
    }

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter must exist before either branch below. In the non-list branch,
        // onOrderDetail goes on to requestRoute, which calls presenter.planRoute.
        initPresenter();
        //判断是否从列表进入
        isFromList = getIntent().getBooleanExtra("isFromList", false);
        // From the list only the order number arrives, and the detail loads asynchronously into
        // onOrderDetail. Otherwise the serialized bean is applied at once.
        if (isFromList) {
            orderNo = getIntent().getStringExtra("orderNo");
            presenter.fetchOrderDetail(orderNo);
        } else {
            ExpressOrderAppDetailRequestBean bean = (ExpressOrderAppDetailRequestBean) getIntent().getSerializableExtra("order");
            onOrderDetail(bean);
        }
        // Makes this activity the receiver of onLocationUpdate calls. onDestroy clears it.
        LocationTracker.getInstance().setTrackListener(this);
        // In the non-list branch, orderNo was set by onOrderDetail just above. It is still null if
        // the intent carried no bean.
        presenter.queryPendingCount(orderNo);
        WorkerInfoBean userinfo = UserSession.INSTANCE.getInstance().getWorkerInfo();
        // Take-order option type 2 shows the tap button. Any other value, or missing worker info,
        // shows the slider and its hint instead.
        if (userinfo != null && userinfo.getTakeOrderOptType() == 2) {
            binding.btnStatus.setVisibility(View.VISIBLE);
            binding.seekBarStatus.setVisibility(View.GONE);
            binding.tvSeekHint.setVisibility(View.GONE);
        } else {
            binding.btnStatus.setVisibility(View.GONE);
            binding.seekBarStatus.setVisibility(View.VISIBLE);
            binding.tvSeekHint.setVisibility(View.VISIBLE);
        }
        // Starts disabled. Only a location update or a route result that finds the courier in
        // range enables it.
        setSeekBarEnabled(false);
        binding.seekBarStatus.setMax(maxProgress);
        // MySeekBar2's seekToMin callback also runs the status action, with the same null guard as
        // the progress path.
        binding.seekBarStatus.setSeekUpListener(new MySeekBar2.SeekUpListener() {
            @Override
            public void seekToMin() {
                if (order == null) return;
                handleStatusAction();
            }
        }, true);
        binding.seekBarStatus.setOnSeekBarChangeListener(new ProgressResetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fades the hint as the thumb moves: progress 0 gives alpha 1, 20 gives 0.5 and 40
                // gives 0. Above 40 the alpha keeps its last value.
                if (progress < 41) {
                    binding.tvSeekHint.setAlpha(1 - (float) progress / 40);
                }
                // Only the exact maximum counts, so a drag that stops short does nothing here.
                if (progress == maxProgress) {
                    if (order == null) return;
                    handleStatusAction();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // The map object and mapView.onCreate must come before any styling or location setup on
        // aMap.
        aMap = binding.mapView.getMap();
        binding.mapView.onCreate(savedInstanceState);// 此方法必须重写
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        //设置高德主题
        byte[] styleData = AmapLocationManager.readStyleData(this);
        byte[] styleExtraData = AmapLocationManager.readStyleExtraData(this);
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions()
                .setEnable(true)
                .setStyleData(styleData)
                .setStyleExtraData(styleExtraData);
        aMap.setCustomMapStyle(customMapStyleOptions);
        //定位icon样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000L); //连续定位模式下为定位间隔
        myLocationStyle.myLocationType(5);
        // Decodes the drawable into a bitmap and wraps it again as the descriptor for the location
        // dot.
        Bitmap resultBitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_my_location).getBitmap();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(resultBitmap));
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
    }

    /**
     * 初始化presenter
     */
    public final void initPresenter() {
        // The activity serves as the OrderNavCallback, so presenter results come back through the
        // overridden callbacks below.
        presenter = new ExpressOrderPresenter2(this);
        presenter.setView(this);
    }

    @Override
    public void onPickupSuccess() {
        // Runs after confirmPickup succeeds. It refreshes route-plan status and tells DISTRIBUTION
        // and WAIT_PICKUP observers to reload. It then opens home on tab index 2 and closes this
        // screen.
        showToast(isHelpBuy ? "确认帮买成功" : "确认取单成功");
        RoutePlanManager.INSTANCE.loadOrderStatus();
        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        startHomeWithTab(2);
        finish();
    }

    public final void startHomeWithTab(int index) {
        // HomeActivity reads the "currentItem" extra to choose the tab.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("currentItem", index);
        startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onOrderDetail(ExpressOrderAppDetailRequestBean bean) {
        // A null bean is ignored, which leaves the previous order and the disabled control
        // unchanged.
        if (bean == null) return;
        isHelpBuy = bean.getOrderCreationType() == 4;
        isSpecialType = bean.getOrderCreationType() == 2 || bean.getOrderCreationType() == 3;
        this.order = bean;
        orderNo = bean.getOrderNo();
        binding.tvMileage.setText(order.getPlanRouteMileageNum());
        // When the planned minutes are empty, the whole minutes row is hidden rather than showing
        // a blank value.
        if (TextUtils.isEmpty(order.getPlanRouteMinuteNum())) {
            binding.tvMinute.setVisibility(View.GONE);
            binding.minuteLabel.setVisibility(View.GONE);
            binding.minuteUnit.setVisibility(View.GONE);
        } else {
            binding.tvMinute.setVisibility(View.VISIBLE);
            binding.minuteLabel.setVisibility(View.VISIBLE);
            binding.minuteUnit.setVisibility(View.VISIBLE);
            binding.tvMinute.setText(order.getPlanRouteMinuteNum());
        }
        // Appointment type 1 gets the red slider, thumb and button styles. Any other value gets
        // blue.
        if (1 != bean.getAppointmentType()) {
            binding.seekBarStatus.setProgressDrawable(getDrawable(R.drawable.seekbar_blue_bg));
            binding.btnStatus.setBackground(getDrawable(R.drawable.seekbar_blue_bg));
            binding.seekBarStatus.setThumb(getDrawable(R.drawable.selector_thumb_received_blue));
        } else {
            binding.seekBarStatus.setThumb(getDrawable(R.drawable.selector_thumb_received));
            binding.seekBarStatus.setProgressDrawable(getDrawable(R.drawable.seekbar_red_bg));
            binding.btnStatus.setBackground(getDrawable(R.drawable.seekbar_red_bg));
        }
        binding.seekBarStatus.setThumbOffset(0);
        drawRangeCircle();
        // PICKING labels cover a help-buy purchase, a required pickup photo (pickupProveFlag "1")
        // or a plain confirm. WAIT_PICKUP labels an arrival. DISTRIBUTION needs a photo when
        // distributionProveFlag is 1. Any other status keeps the layout's labels.
        switch (order.getExpressStatus()) {
            case "PICKING":
                if (isHelpBuy) {
                    binding.tvSeekHint.setText("确认购买");
                    binding.btnStatus.setText("确认购买");
                } else if ("1".equals(bean.getPickupProveFlag())) {
                    binding.tvSeekHint.setText("取单拍照");
                    binding.btnStatus.setText("取单拍照");
                } else {
                    binding.tvSeekHint.setText("确认取单");
                    binding.btnStatus.setText("确认取单");
                }
                break;
            case "WAIT_PICKUP":
                if (isHelpBuy) {
                    binding.tvSeekHint.setText("确认到店");
                    binding.btnStatus.setText("确认到店");
                } else {
                    binding.tvSeekHint.setText("确认到位");
                    binding.btnStatus.setText("确认到位");
                }
                break;
            case "DISTRIBUTION":
                if (order.getDistributionProveFlag() == 1) {
                    binding.tvSeekHint.setText("拍照送达");
                    binding.btnStatus.setText("拍照送达");
                } else {
                    binding.tvSeekHint.setText("确认送达");
                    binding.btnStatus.setText("确认送达");
                }
                break;
        }
        binding.pickupRouteView.setTitle("当前位置到取单点");
        // Distance and duration start as "-" until updateDistanceViews fills them from a route
        // result.
        binding.pickupRouteView.setRouteInfo("-", "-", order.getFromLocation(), order.getFromAddress());
        binding.receiveRouteView.setTitle("当前位置到收单点");
        binding.receiveRouteView.setRouteInfo("-", "-", order.getToLocation(), order.getToAddress());
        // Markers come first. parseLocations then stores the coordinates and triggers
        // requestRoute.
        updateMapMarkers();
        parseLocations();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    /**
     * Places drop-off and pick-up markers and fits the camera. Each location string is
     * "longitude,latitude": for example "116.40,39.90" becomes LatLng(39.90, 116.40). The local
     * LatLng variables shadow the fields, so the fields stay unchanged here.
     */
    public void updateMapMarkers() {
        MarkerOptions toOptions = null;
        MarkerOptions fromOptions = null;
        LatLng toLatLng = null;
        LatLng fromLatLng = null;
        // The drop-off marker also needs isHaveToAddr. Without it toLatLng stays null, so nothing
        // is drawn and the camera does not move.
        if (!TextUtils.isEmpty(order.getToLocation()) && order.isHaveToAddr()) {
            View child = View.inflate(this, R.layout.address_map_icon, null);
            String[] locations = order.getToLocation().split(",");
            // A malformed string with fewer than two parts returns before any marker is added.
            if (locations.length < 2) return;
            double latitude = Double.parseDouble(locations[1]);
            double longitude = Double.parseDouble(locations[0]);
            toLatLng = new LatLng(latitude, longitude);
            toOptions = new MarkerOptions();
            toOptions.icon(BitmapDescriptorFactory.fromView(child))
                    .position(toLatLng)
                    .visible(true);
        }
        if (!TextUtils.isEmpty(order.getFromLocation())) {
            View child = View.inflate(this, R.layout.address_map_icon2, null);
            String[] locations = order.getFromLocation().split(",");
            if (locations.length < 2) return;
            double latitude = Double.parseDouble(locations[1]);
            double longitude = Double.parseDouble(locations[0]);
            fromLatLng = new LatLng(latitude, longitude);
            fromOptions = new MarkerOptions();
            fromOptions.icon(BitmapDescriptorFactory.fromView(child))
                    .position(fromLatLng)
                    .visible(true);
        }
        // Both points are needed. With only one, no marker is added at all.
        if (fromLatLng == null || toLatLng == null) {
            return;
        }
        if (fromOptions != null) {
            binding.mapView.getMap().addMarker(fromOptions);
        }
        if (toOptions != null) {
            binding.mapView.getMap().addMarker(toOptions);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(fromLatLng);
        builder.include(toLatLng);
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() != null) {
            builder.include(UserSession.INSTANCE.getInstance().getCurrentLatLng());
        }
        // Fits pick-up, drop-off and, when known, the current position, with 200 px padding around
        // the bounds.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()，实现地图生命周期管理
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()，实现地图生命周期管理
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理
        binding.mapView.onDestroy();
        // Undoes the setTrackListener registration from afterViewsReady.
        LocationTracker.getInstance().clearTrackListener();
    }

    @Override
    public void onLocationUpdate(AMapLocation mapLocation) {
        // The delivered location is not used. The position is read from UserSession instead.
        onLocationUpdated();
    }

    /**
     * 位置更新回调
     */
    public final void onLocationUpdated() {
        currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        // With no known position, the control keeps its current enabled state.
        if (currentLatLng == null) return;
        setSeekBarEnabled(isInDeliveryRange());
    }

    public final void parseLocations() {
        if (order == null) return;
        // The pick-up point needs isHaveFromAddr as well as a non-empty string. A string with
        // fewer than two parts returns early, which also skips the route request.
        if (order.isHaveFromAddr() && !TextUtils.isEmpty(order.getFromLocation())) {
            fromLocationParts = order.getFromLocation().split(",");
            if (fromLocationParts.length < 2) return;
            fromLatLng = new LatLng(Double.parseDouble(fromLocationParts[1]), Double.parseDouble(fromLocationParts[0]));
        }
        if (!TextUtils.isEmpty(order.getToLocation()) && order.isHaveToAddr()) {
            toLocationParts = order.getToLocation().split(",");
            if (toLocationParts.length < 2) return;
            toLatLng = new LatLng(Double.parseDouble(toLocationParts[1]), Double.parseDouble(toLocationParts[0]));
        }
        currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        // Exceptions from requestRoute, such as a NumberFormatException from a bad coordinate, are
        // printed instead of closing the screen.
        try {
            requestRoute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the waypoint list of "longitude,latitude" strings for presenter.planRoute with the
     * order's travel mode. For example, WAIT_PICKUP with both addresses gives three waypoints, and
     * DISTRIBUTION gives two. The result comes back through onRouteLinesLoaded.
     */
    public final void requestRoute() {
        // The waypoint order is current position, then pick-up (skipped once in DISTRIBUTION),
        // then drop-off. onRouteLinesLoaded relies on the resulting legs order.
        List<String> wp = new ArrayList<>();
        // Without a current position, no route is requested and the distance views keep "-".
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) {
            showToast("获取定位失败，请重试");
            return;
        }
        LatLng fromLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        // Longitude goes first to match the format of the order's own location strings.
        wp.add(fromLatLng.longitude + "," + fromLatLng.latitude);
        if (order.isHaveFromAddr() && !order.getExpressStatus().equals("DISTRIBUTION")) {
            String[] locations = order.getFromLocation().split(",");
            // A malformed location stops the whole request, so no partial route is planned.
            if (locations.length < 2) return;
            double latitude = Double.parseDouble(locations[1]);
            double longitude = Double.parseDouble(locations[0]);
            currentLatLng = new LatLng(latitude, longitude);
            wp.add(order.getFromLocation());
        }
        if (order.isHaveToAddr()) {
            String[] locations = order.getToLocation().split(",");
            if (locations.length < 2) return;
            double latitude = Double.parseDouble(locations[1]);
            double longitude = Double.parseDouble(locations[0]);
            toLatLng = new LatLng(latitude, longitude);
            wp.add(order.getToLocation());
        }
        presenter.planRoute(order.getTravelModeStr(), wp);
    }

    /**
     * Decides whether the status action may run. No order gives false. A drawn circle with a known
     * position uses circle containment. Otherwise the status picks the target, and a straight-line
     * distance is compared with the radius.
     */
    public final boolean isInDeliveryRange() {
        if (order == null) return false;
        if (rangeCircle != null && UserSession.INSTANCE.getInstance().getCurrentLatLng() != null) {
            return rangeCircle.contains(UserSession.INSTANCE.getInstance().getCurrentLatLng());
        }
        String destination = null;
        // WAIT_PICKUP with no radius allows the action at once. WAIT_PICKUP and PICKING measure to
        // the drop-off for help-buy type 1 and to the pick-up otherwise. Later statuses use the
        // drop-off when there is one, and allow the action when there is none.
        if ("WAIT_PICKUP".equals(order.getExpressStatus())) {
            if (TextUtils.isEmpty(order.getRangeRadius())) {
                return true;
            }
            destination = isHelpBuy && order.getHelpBuyType() == 1 ? order.getToLocation() : order.getFromLocation();
        } else if ("PICKING".equals(order.getExpressStatus())) {
            destination = isHelpBuy && order.getHelpBuyType() == 1 ? order.getToLocation() : order.getFromLocation();
        } else if (order.isHaveToAddr()) {
            destination = order.getToLocation();
        } else {
            return true;
        }
        // An unknown position counts as out of range, which keeps the control disabled.
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) return false;
        LatLng baseLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        String[] locations = destination.split(",");
        if (locations.length < 2) return false;
        double latitude = Double.parseDouble(locations[1]);
        double longitude = Double.parseDouble(locations[0]);
        LatLng destinationLatLng = new LatLng(latitude, longitude);
        // Straight-line distance in metres. For example, radius "2" and 1800 m gives 2000 >= 1800,
        // which is in range.
        float distance = AMapUtils.calculateLineDistance(baseLatLng, destinationLatLng);
        // The radius is given in km and compared in metres. For example, "0.5" allows up to 500 m
        // straight-line distance. An empty radius means no range limit, as in WAIT_PICKUP.
        if (TextUtils.isEmpty(order.getRangeRadius())) return true;
        return Float.parseFloat(order.getRangeRadius()) * 1000 >= distance;
    }

    @SuppressLint("WrongConstant")
    public final void setSeekBarEnabled(boolean isEnabled) {
        // Guards calls made before the binding exists.
        if (binding == null) return;
        // Both branches reset progress to 0, so a half-dragged thumb snaps back whenever the range
        // is re-evaluated. The enabled state is fully opaque, and the disabled state dims the
        // slider, hint and button to half.
        if (isEnabled) {
            binding.seekBarStatus.setClickable(true);
            binding.seekBarStatus.setClickable(true);
            binding.btnStatus.setClickable(true);
            binding.seekBarStatus.setEnabled(true);
            binding.seekBarStatus.setEnabled(true);
            binding.seekBarStatus.setSelected(true);
            binding.seekBarStatus.setFocusable(true);
            binding.seekBarStatus.setSplitTrack(false);
            binding.seekBarStatus.setAlpha(1);
            binding.tvSeekHint.setAlpha(1f);
            binding.btnStatus.setAlpha(1f);
            binding.seekBarStatus.setProgress(0);
        } else {
            binding.seekBarStatus.setClickable(false);
            binding.seekBarStatus.setEnabled(false);
            binding.btnStatus.setClickable(false);
            binding.seekBarStatus.setSelected(false);
            binding.seekBarStatus.setFocusable(false);
            binding.seekBarStatus.setSplitTrack(false);
            binding.seekBarStatus.setProgress(0);
            binding.seekBarStatus.setAlpha(0.5f);
            binding.tvSeekHint.setAlpha(0.5f);
            binding.btnStatus.setAlpha(0.5f);
        }
    }

    public void onClickOrderSeek(View view) {
        // Click handler for the slider area. It does nothing until an order is loaded.
        if (order == null) return;
        handleStatusAction();
    }

    // region 点击处理
    public void onSendCallClick(View view) {
        if (order == null) return;
        // Dials the sender's phone (fromPhone).
        dialPhone(order.getFromPhone());
    }

    public void showCall(View view) {
        // Shows the dialog first, then fills it with the order's phone numbers.
        DialogForPhoneList bt = new DialogForPhoneList(this);
        bt.show();
        bt.showExpressPhones(order);
    }

    public void onBtnBackClicked(View v) {
        finish();
    }
    // endregion

    // region 地图和距离处理
    public void drawRangeCircle() {
        LatLng center = null;
        if ("DISTRIBUTION".equals(order.getExpressStatus()) && isSpecialType) {
            isInDeliveryRange();
        } else if ("DISTRIBUTION".equals(order.getExpressStatus()) || order.getHelpBuyType() == 1) {
            center = toLatLng;
        } else {
            center = fromLatLng;
        }
        if (center != null) {
            // Set center and radius
            if (order != null && !TextUtils.isEmpty(order.getRangeRadius())) {
                // Each call adds another circle, and rangeCircle points to the latest one. The
                // radius converts kilometres to metres, so "1.5" draws 1500 m.
                rangeCircle = aMap.addCircle(new CircleOptions()
                        .center(center)
                        .radius(Float.parseFloat(order.getRangeRadius()) * 1000.0F)
                        .fillColor(Color.parseColor("#192474ee"))
                        .strokeColor(Color.parseColor("#FF2474ee"))
                        .strokeWidth(DensityHelper.getScale() * 1));
            }
        }
    }

    public final void updateDistanceViews() {
        // After pickup, the route values belong to the drop-off row and the pick-up row shows a
        // tip. Before pickup, this is reversed. The range is re-checked afterwards.
        if (order.getExpressStatus().equals("DISTRIBUTION")) {
            binding.pickupRouteView.setTip("(取单完成不计算)");
            binding.receiveRouteView.setDistanceAndDuration(AppUtils.formatFloat(distanceKm), durationMinutes + "");
        } else {
            binding.receiveRouteView.setTip("(取单完成后计算)");
            binding.pickupRouteView.setDistanceAndDuration(AppUtils.formatFloat(distanceKm), durationMinutes + "");
        }
        setSeekBarEnabled(isInDeliveryRange());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
                // Uses only the first path. Metres divided by 1000 give kilometres, and seconds
                // divided by 60 are truncated to minutes, so 754 s becomes 12 min. A failed code
                // or an empty result leaves the old values.
                distanceKm = rideRouteResult.getPaths().get(0).getDistance() / 1000;
                durationMinutes = (int) (rideRouteResult.getPaths().get(0).getDuration() / 60);
                updateDistanceViews();
            }
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                // Same conversion as the ride result: first path only, kilometres from metres and
                // truncated minutes from seconds.
                distanceKm = driveRouteResult.getPaths().get(0).getDistance() / 1000;
                durationMinutes = (int) (driveRouteResult.getPaths().get(0).getDuration() / 60);
                updateDistanceViews();
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null && walkRouteResult.getPaths().size() > 0) {
                // Same conversion as the ride result, for walking paths.
                distanceKm = walkRouteResult.getPaths().get(0).getDistance() / 1000;
                durationMinutes = (int) (walkRouteResult.getPaths().get(0).getDuration() / 60);
                updateDistanceViews();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int code) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // Stores only the first result and does not refresh the views. On success it expects a
            // non-empty result list.
            distanceKm = distanceResult.getDistanceResults().get(0).getDistance() / 1000;
            durationMinutes = (int) (distanceResult.getDistanceResults().get(0).getDuration() / 60);
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    @Override
    public void onDeliverySuccess() {
        // Cached exception reports for this order are removed and the pruned list is written back
        // further down.
        ArrayList<ExceptionReportCacheBean> exceptionReportCacheBeans = Hawk.get("exceptionReportCacheBeans", new ArrayList<ExceptionReportCacheBean>());
        if (exceptionReportCacheBeans != null && !TextUtils.isEmpty(orderNo)) {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop.
            for (Iterator<ExceptionReportCacheBean> iterator = exceptionReportCacheBeans.iterator(); iterator.hasNext(); ) {
                ExceptionReportCacheBean exceptionReportCacheBean = iterator.next();
                if (orderNo.equals(exceptionReportCacheBean.getOrderNo())) {
                    iterator.remove();
                }
            }
        }
        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        LiveDataBus.get().with("RECEIVED", Boolean.class).setValue(true);
        // A completion notice goes out only when there is a drop-off address and at least one of
        // the SMS or sound preferences is on.
        if(null != order && order.isHaveToAddr()){
            boolean smartSms = Hawk.get("smartSms", false);
            boolean smartSound = Hawk.get("smartSound", false);
            if (smartSms || smartSound) {
                presenter.sendCompleteNotice(smartSms, smartSound, orderNo, order.getToPhone(), order.getToNameForSms());
            }
        }
        RoutePlanManager.INSTANCE.loadOrderStatus();
        // Saves the pruned cache, which is the same list object filtered above.
        Hawk.put("exceptionReportCacheBeans", exceptionReportCacheBeans);
        LiveDataBus.get().with("changeTabNum", Integer.class).setValue(2);
        showToast("送达成功");
        // Posts a FinishEvent with the order number, then closes this screen.
        EventBus.getDefault().post(new FinishEvent(orderNo));
        finish();
    }

    @Override
    public void onArriveSuccess(String state) {
        showToast(isHelpBuy ? "我已成功到店" : "到位成功");
        // State "3" notifies DISTRIBUTION observers, and any other state notifies WAIT_PICKUP
        // observers.
        if ("3".equals(state)) {
            LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        } else {
            LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        }
        EventBus.getDefault().post(new FinishEvent(orderNo));
        // Reopens this activity in list mode so the order is fetched again with its new status,
        // then closes the current instance.
        Intent intent = new Intent(this, OrderTabDetailsNavActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("isFromList", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void onErrorCode(int code) {
        // Code 1410 opens the order-done dialog. All other codes are ignored here.
        if (code == 1410) {
            showOrderDoneDialog();
        }
    }

    @Override
    public void setActionType(int resultCode) {
    }

    @Override
    public void onImageUploaded(String images) {
        // The uploaded image reference confirms pickup in PICKING. In any other status it
        // completes the order.
        if (order.getExpressStatus().equals("PICKING")) {
            presenter.confirmPickup(orderNo, images);
        } else {
            presenter.completeOrder(orderNo, images);
        }
    }

    @Override
    public void onFinalPayRequired(String finalPayMoney) {
        if (TextUtils.isEmpty(finalPayMoney)) return;
        // The amount string is parsed as a long for AppUtils.formatCents, so a non-numeric value
        // throws. Closing the dialog through onStop opens PayActivity with the amount, the order
        // number and type 2.
        DialogFactory.getInstance().showTransferFeeDialog(this, AppUtils.formatCents(Long.parseLong(finalPayMoney)), new StartStopListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
                Intent i = new Intent(OrderTabDetailsNavActivity.this, PayActivity.class);
                i.putExtra("payAmount", Long.parseLong(finalPayMoney));
                i.putExtra("orderNo", orderNo);
                i.putExtra("type", 2);
                startActivity(i);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to WatermarkHelper together with the
        // presenter and this activity.
        WatermarkHelper.INSTANCE.handleImageResultWithAddress(requestCode, resultCode, data, presenter, this, this);
    }

    public void submitDelivery() {
        // Recomputed from the order, shadowing the field with the same value.
        boolean isHelpBuy = order.getOrderCreationType() == 4;//帮我买
        // Proof flag 2 completes the order without an image. A help-buy order first shows the
        // purchase-fee dialog and completes only from its onStop. Any other flag opens the
        // order-done dialog instead.
        if (order.getDistributionProveFlag() == 2) {
            if (isHelpBuy) {
                if (isFinishing()) return;
                DialogFactory.getInstance().showPurchaseFeeDialog(this,
                        order.getExpressOrderHelpBuyDetailDt().getProductCost(), new StartStopListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onStop() {
                                presenter.completeOrder(order.getOrderNo(), "");
                            }
                        });
            } else {
                presenter.completeOrder(order.getOrderNo(), "");
            }
        } else {
            showOrderDoneDialog();
        }
    }

    public final void showOrderDoneDialog() {
        // Skips the dialog while the activity is finishing.
        if (isFinishing()) return;
        if (orderDoneDialog == null) {
            // Product cost is passed only for creation type 4, and the last argument is true only
            // while the status is PICKING.
            orderDoneDialog = new DialogForOrderDone(this, this,
                    order.getOrderCreationType() == 4 ? order.getExpressOrderHelpBuyDetailDt().getProductCost() : "",
                    order.getExpressStatus().equals("PICKING"));
        }
        orderDoneDialog.show();
    }

    public void handleStatusAction() {
        // WAIT_PICKUP asks the presenter for pickup status. In PICKING, help-buy orders open
        // HelpBuySubmitActivity, orders needing a pickup photo open the order-done dialog, and the
        // rest confirm pickup without an image. DISTRIBUTION goes to submitDelivery. Any other
        // status does nothing.
        switch (order.getExpressStatus()) {
            case "WAIT_PICKUP":
                presenter.queryPickupStatus(orderNo);
                break;
            case "PICKING":
                if (order.getOrderCreationType() == 4) {//帮我买
                    Intent intent = new Intent(this, HelpBuySubmitActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderId", order.getId());
                    startActivity(intent);
                } else {
                    if ("1".equals(order.getPickupProveFlag())) {
                        showOrderDoneDialog();
                    } else {
                        presenter.confirmPickup(orderNo, "");
                    }
                }
                break;
            case "DISTRIBUTION":
                submitDelivery();
                break;
        }
    }
    //endregion

    @Override
    public void onStatusIdle() {

    }

    @Override
    public void onRouteLinesLoaded(List<RouteLineBean> pathConvertResult) {
        // A null list is ignored. An empty list means planning failed, so the screen closes after
        // a toast.
        if (pathConvertResult != null) {
            if (pathConvertResult.size() == 0) {
                showToast("路线规划失败，请重试");
                finish();
                return;
            }
            List<LatLng> nowLatlnglist = new ArrayList<>();
            // The last leg is drawn in blue from "longitude,latitude" points. If the legs follow
            // requestRoute's waypoint order, a two-leg result makes this the pick-up to drop-off
            // leg.
            for (String str : pathConvertResult.get(pathConvertResult.size() - 1).getRoute()) {
                String[] points = str.split(",");
                nowLatlnglist.add(new LatLng(Double.parseDouble(points[1]), Double.parseDouble(points[0])));
            }
            binding.mapView.getMap().addPolyline(new PolylineOptions().
                    addAll(nowLatlnglist).width(DensityHelper.getScale() * 8)
                    .color(Color.parseColor("#2474FF")));
            // Integer division truncates: 1259 s gives 20 min.
            durationMinutes = pathConvertResult.get(0).getDuration().intValue() / 60;//秒转分钟
            // Float division keeps the fraction: 3456 m gives 3.456 km.
            distanceKm = pathConvertResult.get(0).getDistance().intValue() / 1000.0F;//米转公里
            updateDistanceViews();
            // With a single leg, the blue line and the numbers above already cover it.
            if (pathConvertResult.size() == 1) return;
            List<LatLng> quToshouLatLngList = new ArrayList<>();
            for (String str : pathConvertResult.get(0).getRoute()) {
                String[] points = str.split(",");
                quToshouLatLngList.add(new LatLng(Double.parseDouble(points[1]), Double.parseDouble(points[0])));
            }
            // Draws the first leg in red, the one whose numbers are shown above.
            binding.mapView.getMap().addPolyline(new PolylineOptions().addAll(quToshouLatLngList).width(DensityHelper.getScale() * 8).color(Color.parseColor("#F3311C")));
        }

    }
}
