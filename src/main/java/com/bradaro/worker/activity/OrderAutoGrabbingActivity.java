/*
 * Shows the full details of an auto-dispatched order, handed over as a serialized
 * AutoDispatchOrderBean, so the worker can accept or refuse it before the same deadline.
 * afterViewsReady unpacks the bean and bindOrderView fills the order view, the countdown styling
 * and the refusal tip. bindOrderView also starts an asynchronous AMap route search from the pickup
 * point to the worker's current position, and the search callbacks write the distance in
 * kilometres back to the order view. Outcomes reported by the presenter and RESULT_OK from the
 * navigation screen set RESULT_OK before finishing, so the calling dispatch screen closes as well.
 */
package com.bradaro.worker.activity;

import app.util.AppUtils;
import app.util.DensityHelper;
import app.util.LiveDataBus;
import app.util.RejectCountdown;
import app.util.RoutePlanManager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bradaro.worker.R;
import com.bradaro.worker.base.ProductBaseActivity;
import com.bradaro.worker.bean.AutoDispatchOrderBean;
import com.bradaro.worker.bean.EventCheck;
import com.bradaro.worker.bean.ExpressOrderAppDetailRequestBean;
import com.bradaro.worker.bean.FinishEvent;
import com.bradaro.worker.bean.GrabbingEvent;
import com.bradaro.worker.bean.RouteLineBean;
import com.bradaro.worker.databinding.ActivityOrderDetailsGrabbingAutoDispatchBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import worker.view.ExpressOrderView;

import app.session.UserSession;

import app.presenter.ExpressOrderPresenter;

public class OrderAutoGrabbingActivity extends ProductBaseActivity<ActivityOrderDetailsGrabbingAutoDispatchBinding> implements ExpressOrderView, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener {

    public ExpressOrderPresenter presenter;
    public Dialog loadingDialog;
    public String orderNo;
    public int requestCode = 100;
    /**
     * Wall-clock deadline in milliseconds, copied from the bean; startCountDown compares it with
     * System.currentTimeMillis.
     */
    public long endTime;
    public RouteSearch routeSearch;
    /**
     * Pickup coordinate parsed from the order's from-location; it stays null when the order has no
     * from-address.
     */
    public LatLng fromLatLng;
    public LatLng currentLatLng;
    public ExpressOrderAppDetailRequestBean orderDetail;
    public RejectCountdown countDownTimer;
    /**
     * Taken from the Intent extra "orderBean". afterViewsReady dereferences it and its order
     * detail directly, so both must be present.
     */
    public AutoDispatchOrderBean orderBean;

    @Override
    public void afterViewsReady() {
        super.afterViewsReady();
        initPresenter();
        orderBean = (AutoDispatchOrderBean) getIntent().getSerializableExtra("orderBean");
        orderDetail = orderBean.getOrderDetail();
        endTime = orderBean.getEndTime();
        // The order number comes from the order detail, not from an Intent extra, so FinishEvent
        // matching and the presenter calls use the detail's number.
        orderNo = orderDetail.getOrderNo();
        bindOrderView();
    }

    @Override
    public int getDefaultRequestCode() {
        EventBus.getDefault().register(this);
        return R.layout.activity_order_details_grabbing_auto_dispatch;
    }

    @Override
    public void onCancel() {
        // RESULT_OK tells the calling OrderAutoDispatchActivity to close too; cancel, expiry,
        // refusal and acceptance all set it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onExpired() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefused(String message, int type) {
        setResult(RESULT_OK);
        finish();
    }

    public final void initPresenter() {
        presenter = new ExpressOrderPresenter(this);
        presenter.setView(this);
    }

    @Override
    public void showOrderDetail(AutoDispatchOrderBean bean) {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onRouteLoaded(List<RouteLineBean> data) {

    }

    @SuppressLint("SetTextI18n")
    public void bindOrderView() {
        // With no order detail nothing is bound and no countdown starts.
        if (orderDetail == null) {
            return;
        }

        DisplayMetrics dm=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        binding.orderInfoView.setValue(orderDetail);

        // The route layout appears only when the order has both a from-address and a to-address.
        if (orderDetail .isHaveToAddr()&& orderDetail.isHaveFromAddr()) {
            binding.routeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.routeLayout.setVisibility(View.GONE);
        }

        // calculateRoute declares AMapException and parses coordinate text, so a failed search
        // setup or a malformed number is printed and the rest of the binding still runs.
        try {
            calculateRoute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        startCountDown();
        if (orderDetail.getAppointmentType() == 1) {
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

        String amoutsMsg = "";
        String firstHeader = "";
        String amountMsgLastStr = "";
        // This is the same refusal tip as in the dispatch screen. With refuseTimes 4 and useTimes
        // 4, the free count is used up, so the formatted refuseAmount is shown, followed by a
        // one-character unit.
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
        AbsoluteSizeSpan msgSizeSpan = new AbsoluteSizeSpan((int) (DensityHelper.getScale() * 16));
        // The enlarged span covers only the number: it starts at the end of the header and stops
        // before the final unit character.
        spanText.setSpan(msgSizeSpan, firstHeader.length(), msg.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        binding.refuseTipView.setText(spanText);
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int rCode) {
        // Only result code 1000 is used. The first item's distance in metres is divided by 1000,
        // and a zero result leaves the shown distance unchanged.
        if (rCode == 1000) {
            List<DistanceItem> list = distanceResult.getDistanceResults();
            float totalKMeter = list.get(0).getDistance() / 1000f;
            if (totalKMeter != 0) {
                binding.orderInfoView.setDistance(totalKMeter);
            }
        }
    }

    public final void calculateRoute() throws AMapException {
        if (orderDetail.isHaveFromAddr()) {
            // The location text is "longitude,latitude": "116.40,39.90" becomes LatLng(39.90,
            // 116.40). Fewer than two parts return without changing the distance.
            String[] fromLatLngStr = orderDetail.getFromLocation().split(",");
            if (fromLatLngStr.length < 2) {
                return;
            }
            fromLatLng = new LatLng(Double.parseDouble(fromLatLngStr[1]), Double.parseDouble(fromLatLngStr[0]));
        }
        // currentLatLng is only overwritten when the session has a location, so an earlier value
        // is kept if the session has none.
        if (UserSession.INSTANCE.getInstance().getCurrentLatLng() != null) {
            currentLatLng = UserSession.INSTANCE.getInstance().getCurrentLatLng();
        }

        // Without both points the distance is set to 0 and no search is started.
        if (fromLatLng == null || currentLatLng == null) {
            binding.orderInfoView.setDistance(0);
            return;
        }
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The route runs from the pickup point to the worker's current position. Each search
        // result arrives asynchronously in the matching on...RouteSearched callback.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude), new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude));
        // Travel mode "DRIVE" gives a driving query and "WALK" a walking query; any other value,
        // including null, gives a riding query.
        if ("DRIVE".equals(orderDetail.getTravelModeStr())) {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        } else if ("WALK".equals(orderDetail.getTravelModeStr())) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, RouteSearch.WalkDefault);
            routeSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
        } else {
            RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
            routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        }
    }


    public void expressOrder(View view) {
        presenter.takeOrder(orderNo);
    }

    @Override
    public void onFailure(String message, int code) {
        // Only failure code 1408 posts a GrabbingEvent for this order and closes the screen. Any
        // other failure leaves the screen open.
        if (code == 1408) {
            EventBus.getDefault().post(new GrabbingEvent(orderNo));
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishEvent event) {
        if (event.orderNo.equals(orderNo)) {
            finish();
        }
    }

    @Override
    public void onAccepted(String message) {
        showToast("接单成功");
        EventBus.getDefault().post(new EventCheck("1"));
        RoutePlanManager.INSTANCE.loadOrderStatus();
        LiveDataBus.get().with("WAIT_PICKUP", Boolean.class).setValue(true);
        Intent intent = new Intent(this, OrderTabDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
        // RESULT_OK is set before finish, so the caller sees it in onActivityResult and closes as
        // well.
        setResult(RESULT_OK);
        finish();
    }

    public void refuseOrder(View view) {
        presenter.confirmOrderPickup(orderNo);
    }

    /**
     * Back is swallowed here too, so the screen only closes through an outcome, the timer or an
     * event.
     */
    @Override
    public void onBackPressed() {

    }

    public final void startCountDown() {
        // The expiry check uses the raw deadline, but the timer length below also subtracts the
        // session's time offset: with an endTime 20000 ms ahead and an offset of 1500, the timer
        // runs for 18500 ms.
        if (System.currentTimeMillis() >= endTime) {
            finish();
            return;
        }
        countDownTimer = new RejectCountdown(binding.countdownView, endTime - UserSession.INSTANCE.getInstance().getTimeOffset() - System.currentTimeMillis(), 1000, new RejectCountdown.Callback() {
            @Override
            public void onFinished() {
                Log.e("tas", "tss");
                // Finishing on timeout sets no result, so the caller does not receive RESULT_OK
                // and relies on its own countdown.
                finish();
            }
        });

        countDownTimer.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the navigation screen is passed up to this screen's caller before
        // closing.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * calculateRoute only issues drive, walk and ride queries, so there are no bus results to
     * handle.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                // The first path's distance in metres becomes kilometres, so 2350 m shows as 2.35.
                // The drive, walk and ride callbacks all share this handling.
                float totalKMeter = result.getPaths().get(0).getDistance() / 1000f;
                binding.orderInfoView.setDistance(totalKMeter);
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                float totalKMeter = result.getPaths().get(0).getDistance() / 1000f;
                binding.orderInfoView.setDistance(totalKMeter);
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                float totalKMeter = result.getPaths().get(0).getDistance() / 1000f;
                binding.orderInfoView.setDistance(totalKMeter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy: the EventBus registration made in
        // getDefaultRequestCode is removed, and the timer is cancelled so it cannot call finish
        // afterwards.
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) loadingDialog.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public void goNav(View view) {
        // The full order bean goes to the navigation screen, and its RESULT_OK comes back through
        // onActivityResult, which closes this screen.
        final Intent intent = new Intent(this, OrderDispatchNavActivity.class);
        intent.putExtra("orderBean", orderBean);
        startActivityForResult(intent, 999);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
