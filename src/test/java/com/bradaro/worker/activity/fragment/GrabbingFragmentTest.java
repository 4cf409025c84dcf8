package com.bradaro.worker.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.DepositAmountActivity;
import com.bradaro.worker.activity.OrderGrabbingDetailsActivity;
import com.bradaro.worker.activity.OrderTabDetailsActivity;
import com.bradaro.worker.activity.OrderTakeMaxActivity;
import com.bradaro.worker.activity.SignAgreementTipDialogActivity;
import com.bradaro.worker.bean.WorkerWaitTakePageRequestBean;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.DepositApi;
import server.OrdersApi;

/**
 * The waiting orders near the driver, sorted by the chosen rule; grabbing one, refused first for the unsigned
 * agreement and the short deposit; the maximum refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabbingFragmentTest extends BackendTestCase {
    /**
     * One phone serves the driver, the deposit and the order calls.
     */
    private static final String PHONE = "13800000001";

    private static List<String> orderNos(GrabbingFragment fragment) {
        List<String> list = new ArrayList<>();
        for (WorkerWaitTakePageRequestBean.ListBean bean : fragment.orderAdapter.getData()) list.add(bean.getOrderNo());
        return list;
    }

    /** Runs the loopers until the list's pull-to-refresh has settled back (a refresh asked for meanwhile is dropped). */
    private void awaitIdleList(GrabbingFragment fragment) throws InterruptedException {
        // At most 50 rounds of 100 ms, about 5 s; it stops only once the list has data and the
        // refresh layout is back to None.
        for (int i = 0; i < 50 && (fragment.orderAdapter.getData().isEmpty() || fragment.binding.refreshLayout.getState() != RefreshState.None); i++) {
            settle(100);
        }
    }

    @Test
    public void listsSortsGrabsAndIsRefusedPastTheMaximum() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver(PHONE, "pw123456", "张三", 3));
        // The deposit starts at 0 of 50000, so the grab is refused for it later.
        DepositApi.of(server).setDeposit(PHONE, 0, 50000);
        OrdersApi orders = OrdersApi.of(server);
        // The last field is the income in hundredths: "1860" shows as 18.60.
        OrdersApi.Order far = new OrdersApi.Order("E1", "科技园", 22.60, 114.10, "海岸城", 22.52, 114.00, "1860");
        OrdersApi.Order near = new OrdersApi.Order("E2", "车公庙", 22.541, 114.051, "海岸城", 22.52, 114.00, "1000");
        // The near order is 60 s older, so "newest first" reverses the distance order.
        near.timePay = far.timePay - 60_000;   // the near order is the older one
        orders.addWaitingOrder(far);
        orders.addWaitingOrder(near);
        // One order in progress at most, so the second grab is refused.
        orders.setMaxInProgress(PHONE, 1);
        // GPS is on and the driver sits at 22.54, 114.05, next to E2's pickup and away from E1's.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locateAt(22.54, 114.05);

        // the app starts (agreement, SDKs), the driver signs in
        signIn(loginToken(PHONE, "pw123456"));

        // the grabbing tab, hosted on its own (HomeActivity's start-up is another job's)
        GrabbingFragment fragment = host(new GrabbingFragment(), false);
        awaitIdleList(fragment);
        assertEquals("nearest pick-up first (the default rule)", Arrays.asList("E2", "E1"), orderNos(fragment));

        // the menu's "newest first"
        fragment.binding.menuButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sort_newest).performClick();
        settle(300);
        awaitIdleList(fragment);
        // "Newest first" is stored as 3 under the same key SettingsTest checks.
        assertEquals(3, (int) Hawk.get("sortType", 1));
        assertEquals(Arrays.asList("E1", "E2"), orderNos(fragment));
        TextView income = fragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_income_value);
        assertEquals("18.60", income.getText().toString());

        // the first order's details, grabbed with the slide bar: it is the driver's now
        orders.order("E1").grabOpensAt = System.currentTimeMillis() + 2500;
        fragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = nextActivity(OrderGrabbingDetailsActivity.class, 3000);
        assertEquals("E1", details.getStringExtra("orderNo"));
        OrderGrabbingDetailsActivity detailsActivity = (OrderGrabbingDetailsActivity) start(details).get();
        settle(1000);
        assertEquals("E1", detailsActivity.orderDetail.getOrderNo());
        // locked while the grab counts down, then free
        assertFalse(detailsActivity.binding.grabSeekBar.isEnabled());
        settle(2500);
        assertEquals("滑动抢单", detailsActivity.binding.slideTipText.getText().toString());
        // refused while the agreement is not signed, then while the deposit is short; the app leads to each
        detailsActivity.binding.grabSeekBar.setProgress(100);
        nextActivity(SignAgreementTipDialogActivity.class, 3000);
        driver.signAgreementUrl = "signed"; // signed on that page
        settle(1000);
        // Back to 0 first: setting the same progress again would report no change, and no grab
        // would follow.
        detailsActivity.binding.grabSeekBar.setProgress(0);
        detailsActivity.binding.grabSeekBar.setProgress(100);
        settle(1000);
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去充值").performClick();
        nextActivity(DepositAmountActivity.class, 2000);
        // The deposit now meets the required 50000, so only the agreement and deposit refusals
        // came before.
        DepositApi.of(server).setDeposit(PHONE, 50000, 50000); // recharged there
        settle(1000);
        detailsActivity.binding.grabSeekBar.setProgress(0);
        detailsActivity.binding.grabSeekBar.setProgress(100);
        Intent taken = nextActivity(OrderTabDetailsActivity.class, 3000);
        assertEquals("E1", taken.getStringExtra("orderNo"));
        assertEquals("接单成功", latestToast());
        // On the server the order moved from waiting to this driver's in-progress list.
        assertEquals(Arrays.asList("E2"), orders.waitingOrderNos());
        assertEquals(Arrays.asList("E1"), orders.inProgressOrderNos(PHONE));
        settle(500);
        // The tab drops the grabbed order on its own.
        assertEquals(Arrays.asList("E2"), orderNos(fragment));

        // the second one from the list: confirm, then refused past the maximum
        fragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_dialog_right).performClick();
        // Past the maximum, the app opens OrderTakeMaxActivity with the service's phone, and the
        // server's lists stay as they were.
        assertEquals("the service's phone", OrdersApi.SERVICE_PHONE, nextActivity(OrderTakeMaxActivity.class, 3000).getStringExtra("phoneNo"));
        assertEquals(Arrays.asList("E2"), orders.waitingOrderNos());
        assertEquals(Arrays.asList("E1"), orders.inProgressOrderNos(PHONE));
    }
}
