package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.GrabbingFragment;
import com.bradaro.worker.base.BaseCoreActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.BoxApi;
import server.OrdersApi;

/** Job 11: taking an order by the match code on its box, typed in; a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndInputGetOrderActivityTest extends BackendTestCase {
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

    @Test
    public void takesAnOrderByATypedMatchCodeAndRefusesAWrongOne() throws Exception {
        server.addDriver(new BackendServer.Driver(PHONE, "pw123456", "张三", 3));
        OrdersApi orders = OrdersApi.of(server);
        orders.addWaitingOrder(new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "20.00"));
        orders.addWaitingOrder(new OrdersApi.Order("E2", "车公庙", 22.541, 114.051, "海岸城", 22.52, 114.00, "10.00"));
        BoxApi.of(server).putInBox("M2002", "E2");

        // the app starts (agreement, SDKs), the driver signs in and has switched on scan orders (order settings)
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(login(PHONE, "pw123456"));
        Hawk.put("scanOrder", true);
        // the camera allowed: the scan tab opens it at start (the camera stand-in cannot, and the screen says so)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // the grabbing tab's scan button (the tab hosted on its own, as in job 9's test)
        BaseCoreActivity host = Robolectric.buildActivity(BaseCoreActivity.class).setup().get();
        GrabbingFragment fragment = new GrabbingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.scan_order_container).getVisibility());
        host.findViewById(R.id.scan_button).performClick();
        Intent scan = awaitNextActivity(3000);
        assertEquals(ScanAndInputGetOrderActivity.class.getName(), scan.getComponent().getClassName());
        ScanAndInputGetOrderActivity activity = (ScanAndInputGetOrderActivity) start(scan).get();

        // the typing tab: a code no box carries is refused
        activity.binding.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.binding.inputLayout.getVisibility());
        activity.binding.etInput.setText("M9999");
        activity.binding.btnSubmit.performClick();
        settle(1000);
        assertEquals("匹配码无效，未找到对应订单", latestToast());
        assertEquals(Arrays.asList("E1", "E2"), orders.waitingOrderNos());

        // the box's code takes its order
        activity.binding.etInput.setText("M2002");
        activity.binding.btnSubmit.performClick();
        settle(1000);
        assertEquals("收单成功", latestToast());
        assertEquals(Arrays.asList("E1"), orders.waitingOrderNos());
        assertEquals(Arrays.asList("E2"), orders.inProgressOrderNos(PHONE));
        assertEquals("", activity.binding.etInput.getText().toString());
    }
}
