package com.bradaro.worker.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.session.UserSession;
import com.amap.api.location.AMapLocationClient;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.OrderGrabbingDetailsActivity;
import com.bradaro.worker.activity.OrderTabDetailsActivity;
import com.bradaro.worker.activity.OrderTakeMaxActivity;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.OrdersApi;

/** Job 9: the waiting orders near the driver, sorted by the chosen rule; grabbing one; the maximum refused. */
@RunWith(RobolectricTestRunner.class)
public class GrabbingFragmentTest extends BackendTestCase {
    private static final String PHONE = "13800000001";

    /** A token for the driver, from the stand-in's password login (the login screens are job 2's). */
    private String login(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/no-auth/worker/login/with-password").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        return reply.getAsJsonObject("data").get("token").getAsString();
    }

    private static List<String> orderNos(GrabbingFragment fragment) {
        List<String> list = new ArrayList<>();
        for (WorkerWaitTakePageRequestBean.ListBean bean : fragment.orderAdapter.getData()) list.add(bean.getOrderNo());
        return list;
    }

    /** The text of the latest toast; the app's toasts carry it in a view of their own (ToastHelper). */
    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Runs the loopers until the list's pull-to-refresh has settled back (a refresh asked for meanwhile is dropped). */
    private void awaitIdleList(GrabbingFragment fragment) throws InterruptedException {
        for (int i = 0; i < 50 && (fragment.orderAdapter.getData().isEmpty() || fragment.binding.refreshLayout.getState() != RefreshState.None); i++) {
            settle(100);
        }
    }

    @Test
    public void listsSortsGrabsAndIsRefusedPastTheMaximum() throws Exception {
        server.addDriver(new BackendServer.Driver(PHONE, "pw123456", "张三", 3));
        OrdersApi orders = OrdersApi.of(server);
        OrdersApi.Order far = new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "20.00");
        OrdersApi.Order near = new OrdersApi.Order("E2", "车公庙", 22.541, 114.051, "海岸城", 22.52, 114.00, "10.00");
        near.timePay = far.timePay - 60_000;   // the near order is the older one
        orders.addWaitingOrder(far);
        orders.addWaitingOrder(near);
        orders.setMaxInProgress(PHONE, 1);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setMockLocation(22.54, 114.05);

        // the app starts (agreement, SDKs), the driver signs in
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(login(PHONE, "pw123456"));

        // the grabbing tab, hosted on its own (HomeActivity's start-up is another job's)
        BaseCoreActivity host = Robolectric.buildActivity(BaseCoreActivity.class).setup().get();
        GrabbingFragment fragment = new GrabbingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        awaitIdleList(fragment);
        assertEquals("nearest pick-up first (the default rule)", Arrays.asList("E2", "E1"), orderNos(fragment));

        // the menu's "newest first"
        fragment.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_newest).performClick();
        settle(300);
        awaitIdleList(fragment);
        assertEquals(3, (int) Hawk.get("sortType", 1));
        assertEquals(Arrays.asList("E1", "E2"), orderNos(fragment));

        // the first order's details, grabbed with the slide bar: it is the driver's now
        fragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = awaitNextActivity(3000);
        assertEquals(OrderGrabbingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("E1", details.getStringExtra("orderNo"));
        OrderGrabbingDetailsActivity detailsActivity = (OrderGrabbingDetailsActivity) start(details).get();
        settle(1000);
        assertEquals("E1", detailsActivity.orderDetail.getOrderNo());
        detailsActivity.binding.grabSeekBar.setProgress(100);
        Intent taken = awaitNextActivity(3000);
        assertEquals(OrderTabDetailsActivity.class.getName(), taken.getComponent().getClassName());
        assertEquals("E1", taken.getStringExtra("orderNo"));
        assertEquals("接单成功", latestToast());
        assertEquals(Arrays.asList("E2"), orders.waitingOrderNos());
        assertEquals(Arrays.asList("E1"), orders.inProgressOrderNos(PHONE));
        settle(500);
        assertEquals(Arrays.asList("E2"), orderNos(fragment));

        // the second one from the list: confirm, then refused past the maximum
        fragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_dialog_right).performClick();
        Intent refused = awaitNextActivity(3000);
        assertEquals(OrderTakeMaxActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals(Arrays.asList("E2"), orders.waitingOrderNos());
        assertEquals(Arrays.asList("E1"), orders.inProgressOrderNos(PHONE));
    }
}
