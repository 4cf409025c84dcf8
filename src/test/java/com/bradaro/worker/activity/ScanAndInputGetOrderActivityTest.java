package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.GrabbingFragment;
import com.orhanobut.hawk.Hawk;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.BoxApi;
import server.OrdersApi;

/** Job 11: taking an order by the match code on its box, typed in; a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
public class ScanAndInputGetOrderActivityTest extends BackendTestCase {
    private static final String PHONE = "13800000001";

    @Test
    public void takesAnOrderByATypedMatchCodeAndRefusesAWrongOne() throws Exception {
        server.addDriver(new BackendServer.Driver(PHONE, "pw123456", "张三", 3)).signAgreementUrl = "signed"; // a take needs it
        OrdersApi orders = OrdersApi.of(server);
        orders.addWaitingOrder(new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "2000"));
        orders.addWaitingOrder(new OrdersApi.Order("E2", "车公庙", 22.541, 114.051, "海岸城", 22.52, 114.00, "1000"));
        BoxApi.of(server).putInBox("M2002", "E2");

        // the app starts (agreement, SDKs), the driver signs in and has switched on scan orders (order settings)
        signIn(loginToken(PHONE, "pw123456"));
        Hawk.put("scanOrder", true);
        // the camera allowed: the scan tab opens it at start (the camera stand-in cannot, and the screen says so)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // the grabbing tab's scan button (the tab hosted on its own, as in job 9's test)
        View tab = host(new GrabbingFragment(), false).requireView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.scan_order_container).getVisibility());
        tab.findViewById(R.id.scan_button).performClick();
        Intent scan = nextActivity(ScanAndInputGetOrderActivity.class, 3000);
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
