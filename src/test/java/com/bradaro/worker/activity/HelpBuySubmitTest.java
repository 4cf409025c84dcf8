package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import app.session.UserSession;
import com.amap.api.location.AMapLocationClient;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.OrdersInProgressTabFragment;
import com.bradaro.worker.base.BaseCoreActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;
import server.ProgressApi;

/** Job 13: a buy-for-me order's purchase proof - shop, goods and receipt photos and the amount. */
@RunWith(RobolectricTestRunner.class)
public class HelpBuySubmitTest extends BackendTestCase {

    @After
    public void clearLocation() {
        AMapLocationClient.clearMockLocation();
    }

    @Test
    public void theAmountIsRequiredAndTheProofMovesTheOrderToDelivery() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000013", "abc12345", "张三", 3));
        OrdersApi.Order order = new OrdersApi.Order("E4", "万象城", 22.540, 114.050, "海岸城", 22.520, 114.000, "15.00");
        order.orderCreationType = 4;
        order.takenBy = driver.phone;
        order.expressStatus = ProgressApi.PICKING;
        OrdersApi.of(server).addOrder(order);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setMockLocation(22.5401, 114.0501); // in the shop

        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(server.issueToken(driver));
        UserSession.INSTANCE.getInstance().setOnline(true);

        // Home's waiting-for-pick-up tab, hosted on its own with the location tracking Home starts
        BaseCoreActivity host = Robolectric.buildActivity(BaseCoreActivity.class).setup().get();
        host.setEventBusEnabled(true);
        OrdersInProgressTabFragment tab = OrdersInProgressTabFragment.newInstance("WAIT_PICKUP");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle(2000);
        tab.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderTabDetailsActivity details = (OrderTabDetailsActivity) start(awaitNextActivity(3000)).get();
        settle(2000);
        assertEquals("确认购买", details.binding.tvSlideText.getText().toString());
        details.binding.seekBar.setProgress(100);
        Intent buy = awaitNextActivity(3000);
        assertEquals(HelpBuySubmitActivity.class.getName(), buy.getComponent().getClassName());
        HelpBuySubmitActivity screen = (HelpBuySubmitActivity) start(buy).get();

        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入商品购买金额", TestPhotos.toast());

        for (int slot : new int[] {R.id.ivAdd1, R.id.ivAdd2, R.id.ivAdd3}) {
            screen.findViewById(slot).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_picker_simple).performClick();
            TestPhotos.takePhoto(screen);
            settle(1500);
        }
        assertEquals(3, screen.getImageUrls().size());
        ((EditText) screen.findViewById(R.id.et_amount)).setText("12.5");
        screen.findViewById(R.id.btn_commit).performClick();
        Intent home = awaitNextActivity(3000);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("确认帮买成功", TestPhotos.toast());
        assertEquals(ProgressApi.DISTRIBUTION, order.expressStatus);
        assertEquals("1250", order.helpBuyDetail.get("productCost"));
        assertNotNull(server.file(order.helpBuyDetail.get("billImages")));
        assertEquals(screen.getImageUrls().get(R.id.ivAdd3), order.helpBuyDetail.get("billImages"));
    }
}
