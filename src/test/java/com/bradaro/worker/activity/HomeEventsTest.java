/*
 * Feeds Home the order events the push host would send and checks Home's reactions. reachHome logs
 * in a driver who is already taking orders and returns Home. push wraps a JSON message in the
 * local broadcast Home listens to. A new-order event with optType 1 must play the order sound and
 * vibrate. A cancel event with optType 4, for an order this driver holds and the backend has
 * cancelled, must play a different sound and open OrderCancelTipActivity. That screen then fetches
 * the cancel details.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util.SoundPlayer;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityCancelOrderBinding;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.EventsApi;
import server.OrdersApi;

/** The order events the push host delivers to Home ("action.cast.sokcet" with the JSON "param"). */
@RunWith(RobolectricTestRunner.class)
public class HomeEventsTest extends BackendTestCase {
    private BackendServer.Driver driver;

    /** An audited driver who was taking orders logs in with a password from the first launch and lands on Home. */
    private HomeActivity reachHome() throws Exception {
        driver = server.addDriver(new BackendServer.Driver("13800138000", "abc123456", "张三", 3));
        driver.signAgreementUrl = "signed";
        driver.workStatus = 1;
        logInOnScreen(driver);
        // Takes whatever activity the login starts next; the cast to HomeActivity fails if it is
        // anything else.
        HomeActivity home = (HomeActivity) start(awaitNextActivity(5000)).get();
        settle(2000);
        return home;
    }

    /** Delivers a socket message as the push host does. */
    private void push(String param) throws Exception {
        Intent intent = new Intent("action.cast.sokcet");
        intent.putExtra("param", param);
        // A local broadcast only reaches receivers in this process; settle then lets Home's
        // receiver run.
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        settle(500);
    }

    @Test
    public void aNewOrderRingsAndACancelledOrderOpensItsCancelTip() throws Exception {
        HomeActivity home = reachHome();
        assertEquals("听单中", ((ActivityHomeBinding) home.binding).o.getText().toString());
        OrdersApi orders = OrdersApi.of(server);

        orders.addWaitingOrder(new OrdersApi.Order("E1001", "科技园", 22.54, 114.05, "海岸城", 22.52, 114.00, "1250"));
        // The order is put in the waiting list first, so the event refers to an order the backend
        // knows.
        push("{\"code\":2002,\"data\":{\"optType\":1,\"orderNo\":\"E1001\"}}");
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.order));
        // Home's vibrator must have been asked for 500 ms.
        assertEquals(500, shadowOf(home.vibrator).getMilliseconds());

        OrdersApi.Order taken = orders.addOrder(new OrdersApi.Order("E1002", "车公庙", 22.541, 114.051, "海岸城", 22.52, 114.00, "1000"));
        taken.takenBy = driver.phone;
        taken.expressStatus = OrdersApi.WAIT_PICKUP;
        // The order is made to look just taken by this driver before it is cancelled.
        taken.timeTake = System.currentTimeMillis();
        EventsApi.of(server).cancel("E1002", "300");
        push("{\"code\":2002,\"data\":{\"optType\":4,\"orderNo\":\"E1002\"}}");
        assertTrue(shadowOf(SoundPlayer.soundPool).wasResourcePlayed(R.raw.no_balance));

        // The cancel tip gets the order number as its "orderNo" extra.
        Intent next = nextActivity(OrderCancelTipActivity.class, 5000);
        assertEquals("E1002", next.getStringExtra("orderNo"));
        OrderCancelTipActivity tip = (OrderCancelTipActivity) start(next).get();
        settle(1500);
        assertTrue(server.calls().contains("api/orders/expressOrder/appDetailForCancelWeb/E1002"));
        assertEquals("E1002", tip.orderDetail.getOrderNo());
        assertEquals("3.00", ((ActivityCancelOrderBinding) tip.binding).p.getText().toString());
    }
}
