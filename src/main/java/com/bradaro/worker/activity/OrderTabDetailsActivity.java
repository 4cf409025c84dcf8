/*
 * Drives a courier's single-order progress screen: it loads the order named by the intent's
 * "orderNo" through ExpressOrderPresenter2, then onOrderDetail labels the slider or button for the
 * current status and calls parseLocations. parseLocations leads to planRoute, and the AMap route
 * callbacks store the distance and enable the controls only while isWithinRange holds; location
 * updates re-check the same range. Sliding to the end or pressing the button runs onStatusClick,
 * which picks the presenter call or dialog for WAIT_PICKUP, PICKING or DISTRIBUTION. The success
 * callbacks post LiveDataBus refresh flags and close the screen. EventBus registration in
 * getDefaultRequestCode is undone in onDestroy.
 */
package com.bradaro.worker.activity;

import worker.view.OrderNavCallback;
import app.dialog.DialogFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.location.LocationTracker;
import app.location.LocationUpdateListener;
import app.presenter.ExpressOrderPresenter2;
import app.session.UserSession;
import app.util.AppUtils;
import app.util.LiveDataBus;
import app.util.Logger;
import app.util.PopupHelper;
import app.util.RoutePlanManager;
import app.watermark.WatermarkHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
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
import com.bradaro.worker.databinding.ActivityOrderProgressDetailsBinding;
import com.bradaro.worker.listener.IndexListener;
import com.bradaro.worker.listener.PositiveNegativeListener;
import com.bradaro.worker.listener.ProgressResetListener;
import com.bradaro.worker.listener.StartStopListener;
import com.bradaro.worker.view.DialogForPhoneList;
import com.bradaro.worker.view.MySeekBar2;
import com.bradaro.worker.view.dialog.DialogForOrderDone;
import com.bradaro.worker.view.dialog.DialogForOrderTime;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the AMap route and distance listener, and the LocationTracker
 * point listener, so the presenter and AMap results all arrive on this one object and share the
 * fields below.
 */
public class OrderTabDetailsActivity extends ProductBaseActivity<ActivityOrderProgressDetailsBinding> implements OrderNavCallback, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener, LocationUpdateListener {
    /**
     * Stays null until onOrderDetail runs, so the handlers reachable before the first response
     * check it before use.
     */
    public ExpressOrderAppDetailRequestBean orderDetail;
    public ExpressOrderPresenter2 presenter;
    /**
     * Set by the presenter through setActionType; 1 and 3 show the transfer popup in
     * handleOperation, 2 goes straight to the transfer amount query, and 0 also hides the transfer
     * entry in showError's menu.
     */
    public int actionType;
    public String orderNo;
    /**
     * Used both as the seek bar maximum and as the progress value that fires the status action, so
     * changing it keeps the two in step.
     */
    public int maxProgress = 100;
    /**
     * Copied from UserSession rather than from the AMapLocation passed to onLocationUpdate.
     */
    public LatLng currentLatLng;
    public LatLng fromLatLng;
    public LatLng toLatLng;
    /**
     * Raw "longitude,latitude" pieces: index 0 is longitude and index 1 latitude, so "116.4,39.9"
     * becomes LatLng(39.9, 116.4).
     */
    public String[] fromLocationParts;
    public String[] toLocationParts;
    public DialogForOrderTime orderTimeDialog;
    /**
     * Is true when orderCreationType is 4; several labels and toasts switch on it.
     */
    public boolean isHelpBuy;//是否是帮买单
    /**
     * Is true for creation types 2 and 3; in DISTRIBUTION it makes planRoute head back to the
     * "from" point instead of the "to" point.
     */
    public boolean isSelfPickup;
    public DialogForOrderDone orderDoneDialog;

    /**
     * Builds the dialog once and reuses it, so its arguments are read only on first use: the
     * product cost only for creation type 4 (empty otherwise), and a flag that is true when the
     * status was PICKING at that moment.
     */
    public final void showOrderDoneDialog() {
        if (isFinishing()) return;
        if (orderDoneDialog == null) {
            orderDoneDialog = new DialogForOrderDone(this, this, orderDetail.getOrderCreationType() == 4 ? orderDetail.getExpressOrderHelpBuyDetailDt().getProductCost() : "", orderDetail.getExpressStatus().equals("PICKING"));
        }
        orderDoneDialog.show();
    }

    /**
     * An empty amount shows nothing. Otherwise the amount is parsed as a long, shown through
     * AppUtils.formatCents, and only the dialog's onStop callback opens PayActivity with the same
     * amount, this order number and type 2.
     */
    @Override
    public void onFinalPayRequired(String payAmount) {
        if (TextUtils.isEmpty(payAmount)) {
            return;
        }
        DialogFactory.getInstance().showTransferFeeDialog(this, AppUtils.formatCents(Long.parseLong(payAmount)), new StartStopListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                Intent intent = new Intent(OrderTabDetailsActivity.this, PayActivity.class);
                intent.putExtra("payAmount", Long.parseLong(payAmount));
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the uploaded code as pickup proof while the order is PICKING, and as delivery proof in
     * every other status.
     */
    @Override
    public void onImageUploaded(String code) {
        if (orderDetail.getExpressStatus().equals("PICKING")) {
            presenter.confirmPickup(orderNo, code);
        } else {
            presenter.completeOrder(orderNo, code);
        }
    }

    /**
     * Reused by seeProcess, which clears it before each rebuild so reopening the dialog does not
     * duplicate rows.
     */
    public List<OrderProcessBean> processList = new ArrayList<>();

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        // The presenter must exist before the fetch calls below; an intent without an order number
        // leaves the screen without detail, and the null guards then keep the slider inert.
        initPresenter();
        orderNo = getIntent().getStringExtra("orderNo");
        if (!TextUtils.isEmpty(orderNo)) {
            presenter.fetchOrderDetail(orderNo);
            presenter.queryPendingCount(orderNo);
        }
        WorkerInfoBean worker = UserSession.INSTANCE.getInstance().getWorkerInfo();

        // Workers whose takeOrderOptType is 2 get a plain button; everyone else, including the
        // case of no worker info, gets the slider with its arrow and hint text.
        if (worker != null && worker.getTakeOrderOptType() == 2) {
            binding.btnAction.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.GONE);
            binding.slideArrow.setVisibility(View.GONE);
            binding.tvSlideText.setVisibility(View.GONE);
        } else {
            binding.btnAction.setVisibility(View.GONE);
            binding.slideArrow.setVisibility(View.VISIBLE);
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.tvSlideText.setVisibility(View.VISIBLE);
        }
        // Starts disabled; it is enabled only after a route result or a location update shows the
        // worker is within range.
        setButtonsEnabled(false);
        LocationTracker.getInstance().setPointListener(this);
        binding.seekBar.setMax(maxProgress);


        // A second path to the status action besides reaching maxProgress; both wait for
        // orderDetail because the detail is fetched asynchronously.
        binding.seekBar.setSeekUpListener(new MySeekBar2.SeekUpListener() {
            @Override
            public void seekToMin() {
                if (orderDetail == null) return;
                onStatusClick();
            }
        }, true);
        binding.seekBar.setOnSeekBarChangeListener(new ProgressResetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fades the hint text over the first 40 steps: progress 20 gives alpha 1 - 20/40 =
                // 0.5, progress 40 gives 0. Beyond 40 the alpha is left as last set.
                if (progress < 41) {
                    // 计算透明度（progress: 0→40，alpha: 1→0）
                    float newAlpha = 1f - (progress / 40f);
                    binding.tvSlideText.setAlpha(newAlpha);
                }
                // The arrow hides once the thumb passes 86 of 100 and comes back if it is dragged
                // below that.
                if (progress > 86) {
                    binding.slideArrow.setVisibility(View.GONE);
                } else {
                    binding.slideArrow.setVisibility(View.VISIBLE);
                }
                if (progress == maxProgress) {
                    if (orderDetail == null) return;
                    onStatusClick();
                }

            }
        });
    }

    /**
     * Drops any cached exception reports for this order from the Hawk list
     * "exceptionReportCacheBeans"; the pruned list is written back only after the notices and
     * refreshes below.
     */
    @Override
    public void onDeliverySuccess() {
        ArrayList<ExceptionReportCacheBean> cacheBeans = Hawk.get("exceptionReportCacheBeans", new ArrayList<>());
        if (cacheBeans != null && !TextUtils.isEmpty(orderNo)) {
            Iterator<ExceptionReportCacheBean> iterator = cacheBeans.iterator();
            while (iterator.hasNext()) {
                ExceptionReportCacheBean bean = iterator.next();
                if (orderNo.equals(bean.getOrderNo())) {
                    iterator.remove();
                }
            }
        }
        // Flags the delivery and received lists to refresh.
        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        LiveDataBus.get().with("RECEIVED", Boolean.class).setValue(true);
        // A completion notice goes out only for orders with a destination address and when at
        // least one of the "smartSms" or "smartSound" preferences is on; both default to false.
        if (orderDetail != null && orderDetail.isHaveToAddr()) {
            boolean smartSms = Hawk.get("smartSms", false);
            boolean smartSound = Hawk.get("smartSound", false);
            if (smartSms || smartSound) {
                presenter.sendCompleteNotice(smartSms, smartSound, orderNo, orderDetail.getToPhone(), orderDetail.getToNameForSms());
            }
        }
        RoutePlanManager.INSTANCE.loadOrderStatus();
        Hawk.put("exceptionReportCacheBeans", cacheBeans);
        // Tells the listener on "changeTabNum" to switch to tab 2 before this screen closes.
        LiveDataBus.get().with("changeTabNum", Integer.class).setValue(2);
        showToast("送达成功");
        finish();
    }

    @Override
    public void setActionType(int action) {
        this.actionType = action;
    }

    /**
     * Reopens this same screen for the same order and finishes the current one, so the new
     * instance fetches the post-arrival detail. An expressStatus of "3" refreshes the delivery
     * list; any other value refreshes the waiting-for-pickup list.
     */
    @Override
    public void onArriveSuccess(String expressStatus) {

        showToast(isHelpBuy ? "我已成功到店" : "到位成功");
        if ("3".equals(expressStatus)) {
            LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        } else {
            LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        }
        Intent intent = new Intent(this, OrderTabDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onOrderDetail(ExpressOrderAppDetailRequestBean content) {
        if (content == null) return;
        // An appointmentType other than 1 uses the "same" drawables; type 1 uses the "normal"
        // ones. The thumb offset is then reset to 0 in both cases.
        if (1 != content.getAppointmentType()) {
            binding.seekBar.setProgressDrawable(getDrawable(R.drawable.seekbar_same));
            binding.btnAction.setBackground(getDrawable(R.drawable.seekbar_same));
            binding.seekBar.setThumb(getDrawable(R.drawable.seek_same));
        } else {
            binding.seekBar.setThumb(getDrawable(R.drawable.seek_normal));
            binding.seekBar.setProgressDrawable(getDrawable(R.drawable.seekbar_normal));
            binding.btnAction.setBackground(getDrawable(R.drawable.seekbar_normal));
        }
        binding.seekBar.setThumbOffset(0);
        // The address block shows only when the order has both a "from" and a "to" address.
        if (content.isHaveToAddr() && content.isHaveFromAddr()) {
            binding.layoutAddress.setVisibility(View.VISIBLE);
        } else {
            binding.layoutAddress.setVisibility(View.GONE);
        }
        // The flags are set before orderDetail is replaced, and parseLocations and planRoute read
        // them immediately after.
        isHelpBuy = content.getOrderCreationType() == 4;
        isSelfPickup = content.getOrderCreationType() == 2 || content.getOrderCreationType() == 3;
        orderDetail = content;
        binding.orderInfo.setValue(orderDetail);
        // A status not listed here keeps whatever text the slider and button already had.
        switch (orderDetail.getExpressStatus()) {
            case "WAIT_PICKUP":
                if (isHelpBuy) {
                    binding.tvSlideText.setText("确认到店");
                    binding.btnAction.setText("确认到店");
                } else {
                    binding.tvSlideText.setText("确认到位");
                    binding.btnAction.setText("确认到位");
                }
                break;
            case "DISTRIBUTION":
                if (orderDetail.getDistributionProveFlag() == 1) {
                    binding.tvSlideText.setText("拍照送达");
                    binding.btnAction.setText("拍照送达");
                } else {
                    binding.tvSlideText.setText("确认送达");
                    binding.btnAction.setText("确认送达");
                }
                binding.layoutDelivery.setVisibility(View.VISIBLE);
                break;
            case "PICKING":
                String butText = "取单拍照";
                // A pickupProveFlag of "1" means photo proof; any other value, including null,
                // gives the plain confirm label. Help-buy orders override both with the purchase
                // label.
                if ("1".equals(content.getPickupProveFlag())) {
                    butText = "取单拍照";
                } else {
                    butText = "确认取单";
                }
                if (isHelpBuy) {
                    binding.tvSlideText.setText("确认购买");
                    binding.btnAction.setText("确认购买");
                } else {
                    binding.tvSlideText.setText(butText);
                    binding.btnAction.setText(butText);
                }

                break;

        }
        // Parsing the coordinates starts route planning, which in turn drives the distance text
        // and whether the controls are enabled.
        parseLocations();
        // A countdownTimeFlag of 1 starts the ticking timer; otherwise the time text is drawn once
        // from the loaded values.
        if (orderDetail.getCountdownTimeFlag() == 1) {
            startCountdown();
        } else {
            binding.orderInfo.refreshTime();
        }

    }

    @Override
    public void onPickupSuccess() {
        showToast(isHelpBuy ? "确认帮买成功" : "确认取单成功");
        RoutePlanManager.INSTANCE.loadOrderStatus();
        LiveDataBus.get().with("DISTRIBUTION", Boolean.class).setValue(true);
        LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        // Opens HomeActivity on item 2 before closing this screen.
        goHome(2);
        finish();
    }

    public void clickStatus(View view) {

        onStatusClick();

    }

    /**
     * Compares the straight-line distance from the session's current position to the relevant
     * point with rangeRadius, which is scaled by 1000 before being compared. For example, "0.5"
     * gives 500, so a worker measured 320 away returns true and one 600 away returns false.
     */
    public final boolean isWithinRange() {
        if (orderDetail == null) return false;
        // While waiting for pickup, help-buy orders with helpBuyType 1 are checked against the
        // "to" location; all other orders are checked against the "from" location.
        if ("WAIT_PICKUP".equals(orderDetail.getExpressStatus())) {
            if (TextUtils.isEmpty(orderDetail.getRangeRadius())) return true;
            String destinationLocation = (isHelpBuy && orderDetail.getHelpBuyType() == 1) ? orderDetail.getToLocation() : orderDetail.getFromLocation();
            // An unknown current position counts as out of range, so the controls stay disabled
            // until a location arrives.
            if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) return false;
            LatLng currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
            String[] destinationParts = destinationLocation.split(",");
            if (destinationParts.length < 2) return false;
            // The stored string is "longitude,latitude", hence parts[1] is passed as latitude and
            // parts[0] as longitude.
            float distance = com.amap.api.maps.AMapUtils.calculateLineDistance(currentLatLng, new LatLng(Double.parseDouble(destinationParts[1]), Double.parseDouble(destinationParts[0])));
            return Float.parseFloat(orderDetail.getRangeRadius()) * 1000 >= distance;
        }
        // As in WAIT_PICKUP, an empty rangeRadius in PICKING means no range limit.
        if ("PICKING".equals(orderDetail.getExpressStatus())) {
            if (TextUtils.isEmpty(orderDetail.getRangeRadius())) return true;
            // The same destination choice as the WAIT_PICKUP branch applies while picking.
            String destinationLocation = (isHelpBuy && orderDetail.getHelpBuyType() == 1) ? orderDetail.getToLocation() : orderDetail.getFromLocation();
            if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) return false;
            LatLng currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
            String[] destinationParts = destinationLocation.split(",");
            if (destinationParts.length < 2) return false;
            float distance = com.amap.api.maps.AMapUtils.calculateLineDistance(currentLatLng, new LatLng(Double.parseDouble(destinationParts[1]), Double.parseDouble(destinationParts[0])));
            return Float.parseFloat(orderDetail.getRangeRadius()) * 1000 >= distance;
        }
        // In the remaining statuses an order with no destination address or an empty radius is
        // always in range; otherwise the check is against the "to" location.
        if (!orderDetail.isHaveToAddr()) return true;
        if (TextUtils.isEmpty(orderDetail.getRangeRadius())) return true;
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() == null) return false;
        LatLng currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        // Delivery-stage checks always target the customer's "to" location, whatever the creation
        // type.
        String destinationLocation = orderDetail.getToLocation();
        String[] destinationParts = destinationLocation.split(",");
        if (destinationParts.length < 2) return false;
        float distance = com.amap.api.maps.AMapUtils.calculateLineDistance(currentLatLng, new LatLng(Double.parseDouble(destinationParts[1]), Double.parseDouble(destinationParts[0])));
        return Float.parseFloat(orderDetail.getRangeRadius()) * 1000 >= distance;
    }

    /**
     * Created anew on each planRoute call with this activity as its listener, so each result
     * arrives in one of the on*RouteSearched methods.
     */
    public RouteSearch routeSearch;

    public final void planRoute() throws AMapException {
        // Planning is skipped when the current position is unknown for an order with a "from"
        // address, or when an order with a "to" address has no parsed "to" point yet.
        if (currentLatLng == null && orderDetail.isHaveFromAddr()) return;
        if (orderDetail.isHaveToAddr() && toLatLng == null) return;
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo;
        // Help-buy orders with helpBuyType 1 always route from here to the "to" point. During
        // DISTRIBUTION, self-pickup orders route to the "from" point and others to the "to" point.
        // Every other case routes to the "from" point.
        if (orderDetail.getOrderCreationType() == 4 && orderDetail.getHelpBuyType() == 1) {
            fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), new LatLonPoint(toLatLng.latitude, toLatLng.longitude));
        } else if ("DISTRIBUTION".equals(orderDetail.getExpressStatus())) {
            if (isSelfPickup) {
                fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude));
            } else {
                fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), new LatLonPoint(toLatLng.latitude, toLatLng.longitude));
            }
        } else {
            fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude), new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude));

        }
        // travelModeStr "DRIVE" uses a drive query with mode 1 and no pass-by points or avoid
        // areas, "WALK" uses a walk query with mode 0, and any other value, including null, falls
        // back to a ride query.
        if ("DRIVE".equals(orderDetail.getTravelModeStr())) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 1, null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        } else if ("WALK".equals(orderDetail.getTravelModeStr())) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            routeSearch.calculateWalkRouteAsyn(query);
        } else {
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            routeSearch.calculateRideRouteAsyn(query);
        }
    }

    /**
     * A "from" value with fewer than two parts returns before the "to" point is parsed and before
     * any route is planned.
     */
    public final void parseLocations() {
        if (orderDetail == null) return;
        if (orderDetail.isHaveFromAddr() && !TextUtils.isEmpty(orderDetail.getFromLocation())) {
            fromLocationParts = orderDetail.getFromLocation().split(",");
            if (fromLocationParts.length < 2) return;
            fromLatLng = new LatLng(Double.parseDouble(fromLocationParts[1]), Double.parseDouble(fromLocationParts[0]));
        }
        if (!TextUtils.isEmpty(orderDetail.getToLocation()) && orderDetail.isHaveToAddr()) {
            toLocationParts = orderDetail.getToLocation().split(",");
            if (toLocationParts.length < 2) return;
            toLatLng = new LatLng(Double.parseDouble(toLocationParts[1]), Double.parseDouble(toLocationParts[0]));
        }
        // The current position is refreshed here so that planRoute uses the latest session
        // location.
        currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        //计算距离
        try {
            // Any exception from planRoute, including AMapException, is printed and the screen
            // carries on without distance or enabled controls.
            planRoute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread for each FinishEvent; the screen closes only when the event carries
     * this order's number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent finishEvent) {
        if (finishEvent.orderNo.equals(orderNo)) {
            finish();
        }
    }

    public void forceReceipt(View view) {
        // The sign penalty amount is parsed as a long both for display and for the extra handed to
        // ForceReceiptSubmitActivity, which opens only from the dialog's onStop callback.
        DialogFactory.getInstance().showConfirmReceiptDialog(this, AppUtils.formatCents(Long.parseLong(orderDetail.getSignPenaltyAmount())), new StartStopListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                Intent intent = new Intent(OrderTabDetailsActivity.this, ForceReceiptSubmitActivity.class);
                intent.putExtra("bundlePayAmount", Long.parseLong(orderDetail.getSignPenaltyAmount()));
                intent.putExtra("bundleOrderNo", orderNo);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRouteLinesLoaded(List<RouteLineBean> lineList) {

    }

    public void goNav(View view) {
        Intent intent = new Intent(this, OrderTabDetailsNavActivity.class);
        // Passes the whole loaded detail, not just the order number, so the navigation screen
        // needs no fetch of its own; before the detail loads this extra is null.
        intent.putExtra("order", orderDetail);
        startActivity(intent);
    }


    @Override
    public void onStatusIdle() {

    }

    /**
     * Every location update re-runs the range check against the session position rather than the
     * AMapLocation argument.
     */
    @Override
    public void onLocationUpdate(AMapLocation aMapLocation) {
        refreshCurrentLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the image result, with the presenter and this activity as callbacks, to
        // WatermarkHelper together with the request and result codes.
        WatermarkHelper.INSTANCE.handleImageResultWithAddress(requestCode, resultCode, data, presenter, this, this);
    }

    public void onBtnBackClicked(View v) {
        finish();
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    public void onClickOrderSeek(View view) {
        if (orderDetail == null) return;
        onStatusClick();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both observers are bound to this activity's lifecycle; the "finishOrder" flag closes the
        // screen, and "forceReceipt" shows the paid-signing toast and then closes it.
        LiveDataBus.get().with("finishOrder", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
        LiveDataBus.get().with("forceReceipt", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showToast("送达成功（付费签收）");
                    finish();
                }
            }
        });
    }


    /**
     * Held so that onDestroy can cancel it; startCountdown creates it only when this is null.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the per-second ticks from touching orderDetail and the binding after
        // the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        // The screen that reopened this order may already be the listener.
        if (LocationTracker.pointListener == this) LocationTracker.getInstance().clearPointListener();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // AMap reports success as 1000. Only the first result is used: a distance of 2500 becomes
        // 2.5, and a duration of 600 becomes 10 after dividing by 60. Unlike the route callbacks,
        // this does not redraw the view.
        if (errorCode == 1000) {
            distance = ((float) distanceResult.getDistanceResults().get(0).getDistance() / 1000);
            planRouteMinuteNum = (int) (distanceResult.getDistanceResults().get(0).getDuration() / 60f);
        }
    }

    /**
     * Written by the search callbacks; refreshDistanceView reads only distance, while
     * planRouteMinuteNum is stored but not read in this class.
     */
    public float distance;
    public int planRouteMinuteNum;

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        // Only a successful result with at least one path updates the values. The first path is
        // taken, its distance is divided by 1000, and its duration is truncated to whole minutes.
        if (errorCode == 1000 && driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
            distance = ((float) driveRouteResult.getPaths().get(0).getDistance() / 1000);
            planRouteMinuteNum = (int) (driveRouteResult.getPaths().get(0).getDuration() / 60);
            refreshDistanceView();
        }
    }

    /**
     * Shows the value as a delivery distance only in DISTRIBUTION and as a pickup distance
     * otherwise, then re-checks range because a route result can arrive after the last location
     * update.
     */
    public final void refreshDistanceView() {
        if (orderDetail.getExpressStatus().equals("DISTRIBUTION")) {
            binding.orderInfo.showDeliveryDistance(distance);
        } else {
            binding.orderInfo.showPickupDistance(distance);
        }
        setButtonsEnabled(isWithinRange());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
        // Same first-path handling as the drive callback; a failed or empty result leaves the
        // previous distance in place.
        if (errorCode == 1000 && rideRouteResult != null && rideRouteResult.getPaths() != null && rideRouteResult.getPaths().size() > 0) {
            distance = ((float) rideRouteResult.getPaths().get(0).getDistance() / 1000);
            planRouteMinuteNum = (int) (rideRouteResult.getPaths().get(0).getDuration() / 60);
            refreshDistanceView();

        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Same first-path handling as the drive and ride callbacks, with debug logging of both
        // values before the view refresh.
        if (errorCode == 1000 && walkRouteResult != null && walkRouteResult.getPaths() != null && walkRouteResult.getPaths().size() > 0) {
            distance = ((float) walkRouteResult.getPaths().get(0).getDistance() / 1000);
            planRouteMinuteNum = (int) (walkRouteResult.getPaths().get(0).getDuration() / 60);
            Logger.logDebug("onRideRouteSearched---distance---", distance + "");
            Logger.logDebug("onRideRouteSearched---planRouteMinuteNum---", planRouteMinuteNum + "");
            refreshDistanceView();

        }
    }

    public void openScan(View view) {
        Intent intent = new Intent(this, ScanCodeActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    /**
     * Other action types do nothing. For 1 and 3 the popup is skipped once the activity is
     * finishing or destroyed. Its positive choice opens the transfer input screen with the order
     * number, and its negative choice queries the transfer amount just as type 2 does.
     */
    public void handleOperation() {
        if (actionType == 1 || actionType == 3) {
            if (!isDestroyed() && !isFinishing()) {
                PopupHelper.showTransferTypePopup(this, actionType, new PositiveNegativeListener() {
                    @Override
                    public void onPositive() {
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);

                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        openActivityWithIntent(TransferOrderInputActivity.class, intent);
                    }

                    @Override
                    public void onNegative() {
                        presenter.queryTransferAmount(orderNo);
                    }
                });
            }
        } else if (actionType == 2) {
            presenter.queryTransferAmount(orderNo);
        }
    }


    /**
     * The sort value selects which HomeActivity item to show through the "currentItem" extra.
     */
    public final void goHome(int sort) {
        Intent intent = new Intent(this, com.bradaro.worker.activity.HomeActivity.class);
        intent.putExtra("currentItem", sort);
        startActivity(intent);
    }

    public final void startCountdown() {
        if (countDownTimer == null) {
            // The total of 24*60*60*24*1000 = 2,073,600,000 ms, about 24 days, still fits in an
            // int. Each 1000 ms tick subtracts 1 from the string-stored countdown for the current
            // stage, and onFinish starts a fresh timer, so the countdown never stops while the
            // screen lives.
            countDownTimer = new CountDownTimer(24 * 60 * 60 * 24 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // WAIT_PICKUP and PICKING share the pickup countdown, DISTRIBUTION uses its
                    // own, and other statuses only redraw the time.
                    switch (orderDetail.getExpressStatus()) {
                        case "WAIT_PICKUP":
                        case "PICKING":
                            orderDetail.setPickUpCountdownTime(String.valueOf(Long.parseLong(orderDetail.getPickUpCountdownTime()) - 1L));
                            break;
                        case "DISTRIBUTION":
                            orderDetail.setDistributionCountdownTime(String.valueOf(Long.parseLong(orderDetail.getDistributionCountdownTime()) - 1L));
                            break;
                    }
                    binding.orderInfo.refreshTime();
                }

                @Override
                public void onFinish() {
                    countDownTimer.cancel();
                    countDownTimer = null;
                    startCountdown();
                }
            };
            countDownTimer.start();
        }
    }

    public void seeProcess(View view) {
        // The list is cleared even when the detail is missing. Rows are added from the latest
        // stage (pickup) back to creation, empty timestamps are skipped, and help-buy orders get
        // purchase and arrival-at-shop labels.
        processList.clear();
        if (orderDetail == null) return;
        if (!TextUtils.isEmpty(orderDetail.getTimePickup())) {
            processList.add(new OrderProcessBean(orderDetail.getOrderCreationType() == 4 ? "购买时间" : "取单时间", Long.parseLong(orderDetail.getTimePickup())));
        }
        if (!TextUtils.isEmpty(orderDetail.getTimePicking())) {
            processList.add(new OrderProcessBean(orderDetail.getOrderCreationType() == 4 ? "到店时间" : "就位时间", Long.parseLong(orderDetail.getTimePicking())));
        }
        if (!TextUtils.isEmpty(orderDetail.getTimeTake())) {
            processList.add(new OrderProcessBean("接单时间", Long.parseLong(orderDetail.getTimeTake())));
        }
        if (!TextUtils.isEmpty(orderDetail.getTimePay())) {
            processList.add(new OrderProcessBean("支付时间", Long.parseLong(orderDetail.getTimePay())));
        }
        if (!TextUtils.isEmpty(orderDetail.getTimeCreateOrder())) {
            processList.add(new OrderProcessBean("创建时间", Long.parseLong(orderDetail.getTimeCreateOrder())));
        }
        // A new dialog is built on each call from the freshly filled list.
        orderTimeDialog = new DialogForOrderTime(processList, this);
        orderTimeDialog.show();
    }

    public void showCall(View view) {
        DialogForPhoneList dialogForPhoneList = new DialogForPhoneList(OrderTabDetailsActivity.this);
        // The phone numbers are supplied after show() is called.
        dialogForPhoneList.show();
        dialogForPhoneList.showExpressPhones(orderDetail);
    }

    public void showError(View view) {
        View anchor;
        // The more-error icon anchors the menu to itself; any other caller anchors it to
        // popupAnchor and tells the menu so through the last boolean.
        if (view.getId() == R.id.iv_more_error) {
            anchor = view;
        } else {
            anchor = binding.popupAnchor;
        }
        boolean needSign = false;
        if (orderDetail != null) {
            // Only an isCompelSign of 1 offers paid signing, and a non-zero actionType offers the
            // transfer entry.
            needSign = orderDetail.getIsCompelSign() == 1;
        }
        PopupHelper.showOptionsMenu(this, anchor, needSign, actionType != 0, view.getId() != R.id.iv_more_error, new IndexListener() {
            @Override
            public void onIndexChanged(int index) {
                // Index 1 runs the same paid-signing flow as forceReceipt, and index 2 opens
                // exception reporting. Every other index goes to handleOperation.
                if (index == 1) {
                    DialogFactory.getInstance().showConfirmReceiptDialog(OrderTabDetailsActivity.this, AppUtils.formatCents(Long.parseLong(orderDetail.getSignPenaltyAmount())), new StartStopListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onStop() {
                            Intent intent = new Intent(OrderTabDetailsActivity.this, ForceReceiptSubmitActivity.class);
                            intent.putExtra("bundlePayAmount", Long.parseLong(orderDetail.getSignPenaltyAmount()));
                            intent.putExtra("bundleOrderNo", orderNo);
                            startActivity(intent);
                        }
                    });
                } else if (index == 2) {
                    Intent intent = new Intent(OrderTabDetailsActivity.this, ReportExceptionActivity.class);
                    if (!TextUtils.isEmpty(orderNo)) {
                        intent.putExtra("orderNo", orderNo);
                        // isDy is true only when taskOrderId is present and non-zero; both extras
                        // are left out when the order number is empty.
                        intent.putExtra("isDy", orderDetail.getTaskOrderId() != null && 0 != orderDetail.getTaskOrderId());
                    }
                    startActivity(intent);
                } else {
                    handleOperation();
                }
            }
        });
    }

    public final void initPresenter() {
        presenter = new ExpressOrderPresenter2(this);
        // The presenter gets this activity both as its constructor argument and as its view, so
        // its results return to the callbacks in this class.
        presenter.setView(this);
    }

    @Override
    public int getDefaultRequestCode() {
        // EventBus registration sits here rather than in onCreate, and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_order_progress_details;
    }

    @Override
    public void onErrorCode(int event) {
        // Only event 1410 is handled, by opening the order-done dialog; other codes are ignored.
        if (event == 1410) {
            showOrderDoneDialog();
        }
    }


    public void onDeliveryConfirm() {
        // Recomputed from orderCreationType, the same rule as the field, so it does not depend on
        // onOrderDetail having set the field.
        boolean isHelpBuy = orderDetail.getOrderCreationType() == 4;
        // A distributionProveFlag of 2 completes without a photo, passing an empty code; for
        // help-buy orders completion waits until the purchase fee dialog's onStop callback. Any
        // other flag opens the done dialog, which leads to the photo path.
        if (orderDetail.getDistributionProveFlag() == 2) {
            if (isHelpBuy) {
                if (isFinishing()) return;
                DialogFactory.getInstance().showPurchaseFeeDialog(
                        OrderTabDetailsActivity.this, orderDetail.getExpressOrderHelpBuyDetailDt().getProductCost(), new StartStopListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onStop() {
                                presenter.completeOrder(orderDetail.getOrderNo(), "");

                            }
                        });
            } else {
                presenter.completeOrder(orderDetail.getOrderNo(), "");
            }
        } else {
            showOrderDoneDialog();
        }
    }

    /**
     * Dispatches on the loaded status: waiting orders query pickup status, and picking orders go
     * to the help-buy submit screen, the done dialog when pickupProveFlag is "1", or a direct
     * pickup confirmation with an empty code. Delivering orders go through onDeliveryConfirm, and
     * any other status does nothing.
     */
    public void onStatusClick() {
        switch (orderDetail.getExpressStatus()) {
            case "WAIT_PICKUP":
                presenter.queryPickupStatus(orderNo);
                break;
            case "PICKING":
                if (orderDetail.getOrderCreationType() == 4) {//帮买单
                    Intent intent = new Intent(this, HelpBuySubmitActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("orderId", orderDetail.getId());
                    startActivity(intent);
                } else {
                    if ("1".equals(orderDetail.getPickupProveFlag())) {
                        showOrderDoneDialog();
                    } else {
                        presenter.confirmPickup(orderNo, "");

                    }
                }
                break;
            case "DISTRIBUTION":
                onDeliveryConfirm();
                break;
        }
    }

    /**
     * A missing location leaves the controls in their current state instead of disabling them.
     */
    public final void refreshCurrentLocation() {
        currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        if (currentLatLng == null) {
            return;
        }
        boolean withinRange = isWithinRange();
        setButtonsEnabled(withinRange);
    }

    @SuppressLint("WrongConstant")
    public final void setButtonsEnabled(boolean enabled) {
        // Location and route callbacks can arrive before the binding exists, hence the early
        // return.
        if (binding == null) return; // 避免空指针异常
        if (enabled) {
            binding.seekBar.setClickable(true);
            binding.seekBar.setClickable(true);
            binding.btnAction.setClickable(true);
            binding.seekBar.setEnabled(true);
            binding.seekBar.setEnabled(true);
            binding.seekBar.setSelected(true);
            binding.seekBar.setFocusable(true);
            binding.seekBar.setSplitTrack(false);
            binding.seekBar.setAlpha(1.0f);
            binding.tvSlideText.setAlpha(1.0f);
            binding.slideArrow.setAlpha(1.0f);
            binding.btnAction.setAlpha(1.0f);
            // Both branches reset the slider to 0, so a slide that just fired the action snaps
            // back to the start.
            binding.seekBar.setProgress(0);
        } else {
            binding.seekBar.setClickable(false);
            binding.seekBar.setEnabled(false);
            binding.btnAction.setClickable(false);
            binding.seekBar.setSelected(false);
            binding.seekBar.setFocusable(false);
            binding.seekBar.setSplitTrack(false);
            // When the progress was not already 0, setProgress(0) reaches the onProgressChanged
            // override, which sets the hint alpha to 1. Applying the 0.5 alphas after it keeps the
            // disabled hint dimmed.
            binding.seekBar.setProgress(0);
            binding.seekBar.setAlpha(0.5f);
            binding.tvSlideText.setAlpha(0.5f);
            binding.slideArrow.setAlpha(0.5f);
            binding.btnAction.setAlpha(0.5f);
        }
    }
}
