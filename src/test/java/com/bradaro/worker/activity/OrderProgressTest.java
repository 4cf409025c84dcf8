/*
 * Takes one order from the new orders' list to delivery against the test backend, moving the mock
 * location to decide when each slider may be used. The driver starts about 2.2 km from the pick-up
 * place, with a 0.5 km range, so arrival is refused until the location moves next to it. Pick-up
 * asks for a proof photo, and delivery is done from Home's delivery tab with the
 * second-confirmation and SMS switches on. After each step the order object held by the backend is
 * checked for its new status.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.util.LiveDataBus;
import com.amap.api.location.AMapLocationClient;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import com.bradaro.worker.view.MySeekBar2;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;
import server.ProgressApi;

/** A taken order - arrival refused from too far away, arrival, pick-up with a proof photo, delivery. */
@RunWith(RobolectricTestRunner.class)
public class OrderProgressTest extends BackendTestCase {

    @Test
    public void aTakenOrderIsArrivedPickedUpWithAPhotoAndDelivered() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000012", "abc123", "张三", 3));
        driver.signAgreementUrl = "signed";
        driver.workStatus = 1;
        OrdersApi.Order order = new OrdersApi.Order("E1", "科技园", 22.540, 114.050, "海岸城", 22.520, 114.000, "2000");
        // The near position used below, 22.541, 114.051, is about 151 m from the pick-up place
        // (0.001° of latitude ≈ 111 m, 0.001° of longitude here ≈ 103 m), inside 0.5; the start at
        // 22.560 is 0.020° of latitude, about 2.2 km away, outside it.
        order.rangeRadius = "0.5";
        // This flag is why the pick-up slider reads "取单拍照" and opens the photo dialog.
        order.pickupProveFlag = "1";
        order.toPhone = "13900000000";
        order.toName = "李四";
        OrdersApi.of(server).addWaitingOrder(order);
        locateAt(22.560, 114.050); // 2.2 km from the pick-up place

        // the driver logs in, Home (online)
        logInOnScreen(driver);
        // Home is built from the intent that the login started and kept as a controller, so it can
        // be handed a new intent later.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, awaitNextActivity(5000)).setup();
        settle(2000);

        // the order taken from the new orders' list
        home.get().grabbingFragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderGrabbingDetailsActivity grab = (OrderGrabbingDetailsActivity) start(awaitNextActivity(3000)).get();
        settle(1000);
        // Setting the progress to 100 is enough to take the order, with no drag.
        grab.binding.grabSeekBar.setProgress(100);
        ActivityController<OrderTabDetailsActivity> arriving = start(awaitNextActivity(3000));
        OrderTabDetailsActivity details = arriving.get();
        settle(1500);
        assertEquals("确认到位", details.binding.tvSlideText.getText().toString());
        assertFalse("too far away to arrive", details.binding.seekBar.isEnabled());

        // near the pick-up place the slide bar arrives
        AMapLocationClient.setMockLocation(22.541, 114.051);
        // The wait lets the screen see the new fix before the slider is checked.
        settle(3500);
        assertTrue(details.binding.seekBar.isEnabled());
        details.binding.seekBar.setProgress(100);
        // Arriving starts a fresh detail screen for the picking step.
        Intent picking = awaitNextActivity(3000);
        assertEquals("到位成功", latestToast());
        // The backend's order has moved to picking.
        assertEquals(ProgressApi.PICKING, order.expressStatus);

        // the pick-up asks for a photo: taken, watermarked, uploaded
        details = (OrderTabDetailsActivity) start(picking).get();
        arriving.pause().stop().destroy(); // the finished screen goes after the new one has started
        settle(1500);
        AMapLocationClient.setMockLocation(22.560, 114.050); // the new screen still follows the driver
        settle(3500);
        assertFalse("too far away to pick up", details.binding.seekBar.isEnabled());
        AMapLocationClient.setMockLocation(22.541, 114.051);
        settle(3500);
        assertEquals("取单拍照", details.binding.tvSlideText.getText().toString());
        details.binding.seekBar.setProgress(100);
        // The done dialog's button asks for a photo, which TestPhotos.takePhoto answers.
        details.orderDoneDialog.binding.btnTakePhoto.performClick();
        TestPhotos.takePhoto(details);
        // A confirmed pick-up sends the driver back to Home; that intent is handed to the existing
        // Home further on.
        Intent back = nextActivity(HomeActivity.class, 8000);
        assertEquals("确认取单成功", latestToast());
        assertEquals(ProgressApi.DISTRIBUTION, order.expressStatus);
        // The pick-up image URL names a stored upload.
        assertNotNull(server.file(order.pickupGoodsImg));

        // Home's delivery tab: at the receiver, delivered after a second confirmation; the smart SMS sent
        Hawk.put("switchSecondDis", true);
        Hawk.put("smartSms", true);
        // About 15 m from the delivery place at 22.520, 114.000.
        AMapLocationClient.setMockLocation(22.5201, 114.0001);
        // The new intent goes to the same Home, not to a second one.
        home.newIntent(back);
        settle(3500);
        ((ActivityHomeBinding) home.get().binding).j.getTabAt(2).view.performClick();
        settle(500);
        RecyclerView list = home.get().distributionFragment.binding.recyclerView;
        // Row 0 is the delivered order; its slider is enabled because the driver is at the
        // receiver.
        MySeekBar2 slider = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.close_order_seek);
        assertTrue(slider.isEnabled());
        // a swipe up that starts on the slider and lifts off it leaves the list's rows ticking
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, -90, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 10, -190, 0));
        assertEquals(Boolean.TRUE, LiveDataBus.get().with("canScroll").getValue());
        slider.setProgress(100);
        // The right button of the second confirmation completes the delivery.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        settle(1500);
        assertEquals("送达成功", latestToast());
        assertEquals(OrdersApi.RECEIVED, order.expressStatus);
        // The smart SMS reached the backend's send endpoint.
        assertTrue(server.calls().contains("rests/rests/expressSmsTemplateWorker/send"));
        // the finished order's screen (order history's)
        OrderTabDetailsDoneActivity done = (OrderTabDetailsDoneActivity) start(new Intent(app, OrderTabDetailsDoneActivity.class).putExtra("orderNo", "E1")).get();
        settle(1000);
        assertEquals(View.VISIBLE, done.binding.titleText.getVisibility());
        // The done screen loaded the order as received.
        assertEquals(OrdersApi.RECEIVED, done.orderDetail.getExpressStatus());
    }
}
