package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.GrabbingFragment;
import com.google.zxing.BarcodeFormat;
import com.orhanobut.hawk.Hawk;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.BackendServer;
import server.BoxApi;
import server.OrdersApi;

/** Taking an order by the match code on its box, scanned or typed in; a wrong code refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndInputGetOrderActivityTest extends BackendTestCase {
    private static final String PHONE = "13800000001";

    @Test
    public void takesOrdersByAScannedAndATypedMatchCodeAndRefusesAWrongOne() throws Exception {
        server.addDriver(new BackendServer.Driver(PHONE, "pw123456", "张三", 3)).signAgreementUrl = "signed"; // a take needs it
        OrdersApi orders = OrdersApi.of(server);
        // E1 sits in no box, so it must stay waiting throughout.
        orders.addWaitingOrder(new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "2000"));
        orders.addWaitingOrder(new OrdersApi.Order("E2", "车公庙", 22.541, 114.051, "海岸城", 22.52, 114.00, "1000"));
        orders.addWaitingOrder(new OrdersApi.Order("E3", "华强北", 22.543, 114.085, "海岸城", 22.52, 114.00, "1500"));
        BoxApi.of(server).putInBox("M2002", "E2");
        BoxApi.of(server).putInBox("M3003", "E3");

        // the app starts (agreement, SDKs), the driver signs in and has switched on scan orders (order settings)
        signIn(loginToken(PHONE, "pw123456"));
        // Set before the tab is created, so the scan container is shown.
        Hawk.put("scanOrder", true);
        // the camera allowed: the scan tab opens it at start
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // the grabbing tab's scan button (the tab hosted on its own, as in GrabbingFragmentTest)
        View tab = host(new GrabbingFragment(), false).requireView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.scan_order_container).getVisibility());
        tab.findViewById(R.id.scan_button).performClick();
        Intent scan = nextActivity(ScanAndInputGetOrderActivity.class, 3000);
        ScanAndInputGetOrderActivity activity = (ScanAndInputGetOrderActivity) start(scan).get();

        // the camera, held up to the bar code of a code no box carries: refused
        ProcessCameraProvider.setPicture(TestPhotos.codeCard("M9999", BarcodeFormat.CODE_128));
        // Polls up to 100 × 50 ms = 5 s for the frame to be decoded and refused.
        for (int i = 0; i < 100 && !"匹配码无效，未找到对应订单".equals(latestToast()); i++) settle(50);
        assertEquals("匹配码无效，未找到对应订单", latestToast());
        // A refused code takes no order.
        assertEquals(Arrays.asList("E1", "E2", "E3"), orders.waitingOrderNos());

        // then to the box's bar code (scanning resumes 1 s after the refusal), taken away once its order is taken
        ProcessCameraProvider.setPicture(TestPhotos.codeCard("M2002", BarcodeFormat.CODE_128));
        for (int i = 0; i < 100 && !"收单成功".equals(latestToast()); i++) settle(50);
        // Cleared once the order is taken, so later frames carry no code.
        ProcessCameraProvider.clearPicture();
        settle(1000);
        assertEquals("收单成功", latestToast());
        assertEquals(Arrays.asList("E1", "E3"), orders.waitingOrderNos());
        // The taken order moves from the waiting list to this driver's orders in progress.
        assertEquals(Arrays.asList("E2"), orders.inProgressOrderNos(PHONE));

        // the typing tab: a box's code typed in takes its order
        activity.binding.tabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, activity.binding.inputLayout.getVisibility());
        activity.binding.etInput.setText("M3003");
        activity.binding.btnSubmit.performClick();
        settle(1000);
        assertEquals("收单成功", latestToast());
        assertEquals(Arrays.asList("E1"), orders.waitingOrderNos());
        assertEquals(Arrays.asList("E2", "E3"), orders.inProgressOrderNos(PHONE));
        // The input is emptied after a successful take.
        assertEquals("", activity.binding.etInput.getText().toString());
    }
}
