/*
 * Drives a buy-for-me order from the driver's waiting-for-pick-up tab to the purchase-proof form
 * and checks what the backend records. The fake backend holds one order already taken by this
 * driver in the PICKING state. The device is placed at the shop before sign-in. Sliding on the
 * details screen opens HelpBuySubmitActivity. There, committing is refused until an amount is
 * typed; after three uploaded photos and an amount, the order moves to DISTRIBUTION with the cost
 * and bill image stored.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.OrdersInProgressTabFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;
import server.ProgressApi;

/** A buy-for-me order's purchase proof - shop, goods and receipt photos and the amount. */
@RunWith(RobolectricTestRunner.class)
public class HelpBuySubmitTest extends BackendTestCase {

    @Test
    public void theAmountIsRequiredAndTheProofMovesTheOrderToDelivery() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000013", "abc12345", "张三", 3));
        OrdersApi.Order order = new OrdersApi.Order("E4", "万象城", 22.540, 114.050, "海岸城", 22.520, 114.000, "1500");
        order.orderCreationType = 4;
        order.takenBy = driver.phone;
        order.expressStatus = ProgressApi.PICKING;
        OrdersApi.of(server).addOrder(order);
        // About 0.0001 degrees off the order's pick-up point at 22.540, 114.050, so the driver
        // counts as being at the shop.
        locateAt(22.5401, 114.0501); // in the shop

        signIn(driver);
        UserSession.INSTANCE.getInstance().setOnline(true);

        // Home's waiting-for-pick-up tab, hosted on its own with the location tracking Home starts
        OrdersInProgressTabFragment tab = host(OrdersInProgressTabFragment.newInstance("WAIT_PICKUP"), true);
        // Gives the tab time to load its list from the backend, so position 0 holds a view holder
        // to click.
        settle(2000);
        tab.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderTabDetailsActivity details = (OrderTabDetailsActivity) start(awaitNextActivity(3000)).get();
        settle(2000);
        assertEquals("确认购买", details.binding.tvSlideText.getText().toString());
        // A progress of 100 completes the slide; the test then expects the purchase-proof screen
        // within three seconds.
        details.binding.seekBar.setProgress(100);
        Intent buy = nextActivity(HelpBuySubmitActivity.class, 3000);
        HelpBuySubmitActivity screen = (HelpBuySubmitActivity) start(buy).get();

        // With no photos and no amount yet, the toast asks for the amount.
        screen.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入商品购买金额", latestToast());

        // Each slot opens a picker dialog; btn_picker_simple is chosen, a photo is supplied, and
        // 1.5 seconds let its upload finish before the next slot.
        for (int slot : new int[] {R.id.ivAdd1, R.id.ivAdd2, R.id.ivAdd3}) {
            screen.findViewById(slot).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_picker_simple).performClick();
            TestPhotos.takePhoto(screen);
            settle(1500);
        }
        assertEquals(3, screen.getImageUrls().size());
        ((EditText) screen.findViewById(R.id.et_amount)).setText("12.5");
        screen.findViewById(R.id.btn_commit).performClick();
        nextActivity(HomeActivity.class, 3000);
        assertEquals("确认帮买成功", latestToast());
        assertEquals(ProgressApi.DISTRIBUTION, order.expressStatus);
        // The typed amount reaches the backend scaled by 100: 12.5 becomes "1250", the same form
        // as the order's "1500".
        assertEquals("1250", order.helpBuyDetail.get("productCost"));
        assertNotNull(server.file(order.helpBuyDetail.get("billImages")));
        // The bill image is the one uploaded from the third slot.
        assertEquals(screen.getImageUrls().get(R.id.ivAdd3), order.helpBuyDetail.get("billImages"));
    }
}
