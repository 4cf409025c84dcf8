package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.view.App;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;
import server.DispatchApi;
import server.OrdersApi;

/** Orders the dispatcher offers to the driver at Home - one accepted through its detail and route, one refused. */
@RunWith(RobolectricTestRunner.class)
public class AutoDispatchTest extends BackendTestCase {
    private static final String PHONE = "13800138010";

    /** The dispatcher offers a waiting order to the driver and the push host tells Home (code 2004), as it delivers events. */
    private Intent offer(String orderNo) throws Exception {
        OrdersApi.of(server).addWaitingOrder(new OrdersApi.Order(orderNo, "科技园", 22.55, 114.05, "海岸城", 22.52, 114.00, "1250"));
        DispatchApi.Offer offer = DispatchApi.of(server).dispatch(orderNo, PHONE, 2, System.currentTimeMillis() + 60_000);
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("action.cast.sokcet").putExtra("param",
                "{\"code\":2004,\"timeStamp\":" + System.currentTimeMillis() + ",\"data\":" + offer.pushData() + "}"));
        Intent next = nextActivity(OrderAutoDispatchActivity.class, 3000);
        assertEquals(orderNo, next.getStringExtra("orderNo"));
        return next;
    }

    /** The screens started: the system destroys finished ones (the dispatch screen's flag goes with it). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private Activity open(Intent intent) throws Exception {
        ActivityController<?> screen = start(intent);
        screens.add(screen);
        return screen.get();
    }

    private void destroyFinished(boolean all) {
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (all || screen.get().isFinishing()) screens.remove(screen.pause().stop().destroy());
        }
    }

    @After
    public void closeScreens() {
        destroyFinished(true);
    }

    private Activity click(Activity activity, String text) {
        findByText(activity.getWindow().getDecorView(), text).performClick();
        return activity;
    }

    @Test
    public void acceptsOneOfferThroughItsRouteAndRefusesAnother() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver(PHONE, "abc123456", "张三", 3));
        driver.signAgreementUrl = "signed";
        driver.workStatus = 1;
        locateAt(22.54, 114.05);

        // from the first launch: agreement, password login, Home taking orders
        logInOnScreen(driver);
        open(awaitNextActivity(5000));
        settle(2000);
        // Home is in front (ProcessLifecycleOwner's start count outlives a test in the shared sandbox)
        ((App) app).setForeground(true);

        // the first offer: its detail, its route, taken there - the order is the driver's, waiting for pick-up
        OrderAutoDispatchActivity dispatch = (OrderAutoDispatchActivity) open(offer("E2001"));
        settle(1000);
        assertEquals("剩余免费拒单次数：3次", dispatch.binding.refuseTipView.getText().toString());
        assertEquals("科技园", dispatch.binding.expressContentView.getBind().g.getText().toString());
        click(dispatch, "查看详情");
        Activity grabbing = click((OrderAutoGrabbingActivity) open(awaitNextActivity(1000)), "查看路线");
        OrderDispatchNavActivity map = (OrderDispatchNavActivity) open(awaitNextActivity(1000));
        settle(1000);
        assertEquals("1.11", map.binding.pickupRouteView.getBind().tvDistance.getText().toString());
        click(map, "接单");
        Intent taken = nextActivity(OrderTabDetailsActivity.class, 3000);
        assertEquals("E2001", taken.getStringExtra("orderNo"));
        assertEquals(Arrays.asList("E2001"), OrdersApi.of(server).inProgressOrderNos(PHONE));
        assertTrue("the offer's screens close", dispatch.isFinishing() && grabbing.isFinishing());
        destroyFinished(false);

        // the second offer, refused: it is back in the waiting list, one free refusal used
        OrderAutoDispatchActivity second = (OrderAutoDispatchActivity) open(offer("E2002"));
        settle(1000);
        click(second, "拒绝");
        settle(1000);
        assertTrue(second.isFinishing());
        assertEquals(Arrays.asList("E2002"), OrdersApi.of(server).waitingOrderNos());
        assertEquals(1, DispatchApi.of(server).refusalsOf(PHONE));
    }
}
