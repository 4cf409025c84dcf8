package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.SeekBar;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import com.bradaro.worker.adapter.RoutePlanOrderAdapter;
import com.bradaro.worker.bean.RoutePlanOrderResultBean;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;

/** The driver's orders in progress planned by the JD dispatch API (its stand-in), one completed from the plan. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanTest extends BackendTestCase {
    private static final String PHONE = "13800138015";

    private OrdersApi.Order taken(String orderNo, String status, double fromLat, double toLat) {
        // Every point shares longitude 114.05, so distances come down to latitude differences.
        OrdersApi.Order o = new OrdersApi.Order(orderNo, "取件" + orderNo, fromLat, 114.05, "收件" + orderNo, toLat, 114.05, "1000");
        o.takenBy = PHONE;
        o.expressStatus = status;
        o.timeTake = System.currentTimeMillis();
        return OrdersApi.of(server).addOrder(o);
    }

    /** The plan's stops as "order/act" (1 pick-up, 2 delivery). */
    private static List<String> stops(RoutePlanActivity plan) {
        List<String> list = new ArrayList<>();
        for (RoutePlanOrderResultBean stop : ((RoutePlanOrderAdapter) plan.getBindingView().routePlanList.getAdapter()).getData()) {
            list.add(stop.getOrder().getOrderNo() + "/" + stop.getActType());
        }
        return list;
    }

    @Test
    public void plansTheOrdersInProgressAndCompletesOneFromThePlan() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver(PHONE, "abc123456", "张三", 3));
        driver.signAgreementUrl = "signed";
        driver.workStatus = 1;
        // the driver at 22.540 on one meridian: two orders to pick up, one on its way
        taken("E3001", OrdersApi.WAIT_PICKUP, 22.550, 22.570);
        taken("E3002", OrdersApi.WAIT_PICKUP, 22.538, 22.560);
        // This order is already on its way, so it has only a delivery stop; the flag makes that
        // delivery demand a photo.
        taken("E3003", "DISTRIBUTION", 22.530, 22.545).distributionProveFlag = 1;
        locateAt(22.540, 114.05);

        logInOnScreen(driver);
        HomeActivity home = (HomeActivity) start(awaitNextActivity(5000)).get();
        settle(2000);

        // route planning turned on in the order service settings
        OrderServiceSettingActivity settings = (OrderServiceSettingActivity) start(new Intent(app, OrderServiceSettingActivity.class)).get();
        settle(1000);
        // The planning setting is switched on before the delivery tab is opened, so its plan
        // button is used with planning on.
        settings.getBindingView().settingSwitch3.performClick();
        settle(2000);

        // from the delivery tab's button: the stops nearest next, each delivery after its pick-up
        ((ActivityHomeBinding) home.binding).j.getTabAt(2).view.performClick();
        settle(500);
        home.distributionFragment.binding.routePlanButton.performClick();
        ActivityController<?> screen = start(awaitNextActivity(3000));
        RoutePlanActivity plan = (RoutePlanActivity) screen.get();
        settle(1500);
        // Nearest next from 22.540: E3002 pick-up at 22.538, then E3003 delivery at 22.545, E3001
        // pick-up at 22.550, E3002 delivery at 22.560, and last E3001 delivery at 22.570.
        assertEquals(Arrays.asList("E3002/1", "E3003/2", "E3001/1", "E3002/2", "E3001/2"), stops(plan));

        // the delivery stop completed with its photo; the plan is made again without it
        plan.getBindingView().routePlanList.scrollToPosition(1);
        settle(200);
        SeekBar slider = plan.getBindingView().routePlanList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sb_start);
        slider.setProgress(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        pickPhoto(plan); // the image selector's camera answers with the photo taken
        settle(3000);
        OrdersApi.Order done = OrdersApi.of(server).order("E3003");
        assertEquals(OrdersApi.RECEIVED, done.expressStatus);
        assertNotNull(server.file(done.goodsImg));
        // Planned again without E3003; the other stops keep their order.
        assertEquals(Arrays.asList("E3002/1", "E3001/1", "E3002/2", "E3001/2"), stops(plan));
        screen.pause().stop().destroy();
    }
}
