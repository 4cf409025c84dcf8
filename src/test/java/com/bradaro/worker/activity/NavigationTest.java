/*
 * Runs the navigation flow against the backend for driver 13800000016, who holds order E6 in the
 * delivery stage. The settings screen stores the second navigation mode with confirmation, and the
 * delivery tab then lists the order. The same map-dialog AMap button is clicked twice: before and
 * after the package is registered with Robolectric's package manager. That registration is the
 * only change between the clicks, so it alone decides whether the market page or a route-plan URI
 * opens. A last click opens the order's own navigation screen, whose slide hint shows the delivery
 * step.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.OrdersInProgressTabFragment;
import com.bradaro.worker.view.OrderTypeOrdinary;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;
import server.ProgressApi;

/** The navigation app chosen in the settings opens with the order's place. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends BackendTestCase {

    @Test
    public void theChosenModeOpensAmapWithTheOrdersPlace() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000016", "abc12345", "张三", 3));
        // The second place, 海岸城 at 22.520, 114.000, is the one the route URI must carry; Double's
        // text form drops the trailing zeros, which is why the URI reads dlat=22.52&dlon=114.0.
        OrdersApi.Order order = new OrdersApi.Order("E6", "科技园", 22.540, 114.050, "海岸城", 22.520, 114.000, "2000");
        order.takenBy = driver.phone;
        // The DISTRIBUTION stage is what lets the order appear in the tab created with
        // "DISTRIBUTION" below.
        order.expressStatus = ProgressApi.DISTRIBUTION;
        OrdersApi.of(server).addOrder(order);
        signIn(driver);
        UserSession.INSTANCE.getInstance().setOnline(true);

        // Settings → 导航设置: driving, with the route shown first
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_navi_setting).performClick();
        NavSelectActivity nav = (NavSelectActivity) start(awaitNextActivity(3000)).get();
        nav.findViewById(R.id.second_nav_layout).performClick();
        nav.findViewById(R.id.confirm_nav_switch).performClick();
        // The read falls back to 1 when the key is absent, so seeing 2 proves the click wrote the
        // value.
        assertEquals(2, (int) Hawk.get("navType", 1));
        assertTrue(Hawk.get("needConfirmNav", false));

        // the delivery tab's order: its receiver's map button
        OrdersInProgressTabFragment tab = host(OrdersInProgressTabFragment.newInstance("DISTRIBUTION"), false);
        // The tab's list request must return before position 0 is read, since
        // findViewHolderForAdapterPosition gives null for an unfilled list.
        settle(2000);
        OrderTypeOrdinary item = tab.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.order_type_ordinary);

        // without AMap installed, its store page
        item.getBind().j.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_amap).performClick();
        assertEquals("您尚未安装高德地图", latestToast());
        // getNextStartedActivity removes the intent it returns, so the route intent read after the
        // install is not mixed up with this market one.
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(app).getNextStartedActivity().getData().toString());

        // with AMap: its route plan to the receiver, by car (t=0)
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // From here the package manager reports the package, so the identical click below takes
        // the installed branch.
        shadowOf(app.getPackageManager()).installPackage(amap);
        item.getBind().j.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_amap).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        String uri = opened.getData().toString();
        // The URI is the failure message, so a mismatch prints the whole URI.
        assertTrue(uri, uri.startsWith("androidamap://route/plan?"));
        assertTrue(uri, uri.contains("dlat=22.52&dlon=114.0&dname=海岸城"));
        assertTrue(uri, uri.endsWith("&t=0"));

        // the item's own navigation screen (map and slide bar) for the order
        item.getBind().k.performClick();
        OrderTabDetailsNavActivity navScreen = (OrderTabDetailsNavActivity) start(awaitNextActivity(3000)).get();
        settle(1500);
        assertEquals("E6", navScreen.order.getOrderNo());
        assertEquals("确认送达", navScreen.binding.tvSeekHint.getText().toString());
    }
}
