/*
 * Drives the cabinet-deposit flow against the test backend `server`. The setup gives the driver
 * one order in distribution and registers one cabinet, then fixes the location and grants the
 * camera. The driver signs in and goes from the in-progress tab to the order's details and then to
 * the scan screen. The camera gets a QR picture naming an unknown cabinet, then one naming the
 * known cabinet. The test checks the refusal toast, that exactly one deposit is recorded and what
 * the success dialog says.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.camera.lifecycle.ProcessCameraProvider;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.OrdersInProgressTabFragment;
import com.google.zxing.BarcodeFormat;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;
import server.ProgressApi;

/** An order on its way put in a parcel cabinet by scanning the cabinet's code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeTest extends BackendTestCase {

    @Test
    public void theScannedCabinetOpensALockerForTheOrder() throws Exception {
        // The driver's phone is written into order.takenBy below, which is what ties the order to
        // this driver.
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000014", "abc12345", "张三", 3));
        OrdersApi.Order order = new OrdersApi.Order("E5", "科技园", 22.540, 114.050, "海岸城", 22.520, 114.000, "2000");
        order.toPhone = "13900000005";
        order.takenBy = driver.phone;
        // DISTRIBUTION is the status the tab below is created for, so this order is the row at
        // position 0 of that tab's list.
        order.expressStatus = ProgressApi.DISTRIBUTION;
        OrdersApi.of(server).addOrder(order);
        ProgressApi cabinets = ProgressApi.of(server);
        // C100 is the only cabinet registered, so a scan of C999 finds nothing and a scan of C100
        // finds this one.
        cabinets.addCabinet(new ProgressApi.Cabinet("C100", "海岸城北门柜", 4));
        // The fix is 0.0001 degrees off the order's delivery coordinates (22.520, 114.000).
        locateAt(22.5201, 114.0001);
        // The permission is granted before the scan screen starts its camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        signIn(driver);
        // The session is marked online before the tab is hosted.
        UserSession.INSTANCE.getInstance().setOnline(true);

        // Home's delivery tab (hosted on its own, with Home's location tracking) → the order → 扫码
        OrdersInProgressTabFragment tab = host(OrdersInProgressTabFragment.newInstance("DISTRIBUTION"), true);
        // Gives the tab time to load and lay out its list; findViewHolderForAdapterPosition(0)
        // returns null for a row that is not laid out yet.
        settle(2000);
        tab.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderTabDetailsActivity details = (OrderTabDetailsActivity) start(awaitNextActivity(3000)).get();
        settle(1000);
        findByText(details.getWindow().getDecorView(), "扫码").performClick();
        Intent scan = nextActivity(ScanCodeActivity.class, 3000);
        start(scan);

        // the camera, held up to a code no cabinet carries: refused
        ProcessCameraProvider.setPicture(TestPhotos.codeCard("https://cabinet.example.com/open?cabinetNo=C999", BarcodeFormat.QR_CODE));
        // Polls up to 100 times at 50 ms, so for at most 5 s, and stops as soon as the refusal
        // toast shows.
        for (int i = 0; i < 100 && !"未找到该外卖柜，请重新扫码".equals(latestToast()); i++) settle(50);
        assertEquals("未找到该外卖柜，请重新扫码", latestToast());
        // The refusal must leave the backend without any deposit.
        assertTrue(cabinets.deposits().isEmpty());

        // then to the cabinet's code (the camera is back 2 s after the refusal): its first free locker opens for the order
        ProcessCameraProvider.setPicture(TestPhotos.codeCard("https://cabinet.example.com/open?cabinetNo=C100", BarcodeFormat.QR_CODE));
        // Polls the backend's deposits rather than a toast, again for at most 5 s.
        for (int i = 0; i < 100 && cabinets.deposits().isEmpty(); i++) settle(50);
        // Leaves time for the success dialog to show after the deposit is recorded.
        settle(1000);
        List<ProgressApi.Deposit> deposits = cabinets.deposits();
        assertEquals(1, deposits.size());
        assertEquals("E5", deposits.get(0).orderNo);
        // "01" is the number of the cabinet's first free locker.
        assertEquals("01", deposits.get(0).locker);
        Dialog done = ShadowDialog.getLatestDialog();
        String message = ((TextView) done.findViewById(R.id.tv_dialog_message)).getText().toString();
        assertTrue(message, message.contains("外卖柜箱子编号：01"));
        // The password is read from the recorded deposit, so the check does not depend on its
        // generated value.
        assertTrue(message, message.contains("开箱密码凭证：" + deposits.get(0).openPwd));
        // This is the order.toPhone set above, not the driver's phone.
        assertTrue(message, message.contains("开箱手机号：13900000005"));
    }
}
