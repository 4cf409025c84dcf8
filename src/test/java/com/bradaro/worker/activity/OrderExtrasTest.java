/*
 * Uses OrderInHandTestCase's sign-in and order helpers. The first test puts a taken order, with a
 * receiver and two goods, into the backend. It checks that Home's pick-up tab dials the receiver;
 * then, with the order marked received, it checks the done screen's goods list, its timeline
 * dialog and its income button. The second test checks that an order with a blank range still lets
 * the slider work far from both places.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import com.bradaro.worker.view.DialogForPhoneList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.OrdersApi;
import server.ProgressApi;
import server.WalletApi;

/** What hangs off an order - its phones from the in-progress list, its goods, and the income of the done order. */
@RunWith(RobolectricTestRunner.class)
public class OrderExtrasTest extends OrderInHandTestCase {

    @Test
    public void phonesFromTheListGoodsAndTheIncomeOfTheDoneOrder() throws Exception {
        // signIn returns the driver record, and status 1 puts it online.
        signIn("13800000012", "张三").workStatus = 1; // online
        driver.signAgreementUrl = "signed";
        OrdersApi.Order order = order(OrdersApi.WAIT_PICKUP);
        order.toPhone = "13900000000";
        order.toName = "李四";
        // Two goods; 牛奶 is the second entry, so its row sits at adapter position 1, and its price
        // "6.50" is shown as "¥6.50".
        order.productList = "[{\"name\":\"苹果\",\"count\":\"2\",\"price\":\"5.00\"},{\"name\":\"牛奶\",\"count\":\"1\",\"price\":\"6.50\"}]";
        // A taker and a take time make this the driver's order, so it shows in Home's pick-up tab
        // and not among the new orders.
        order.takenBy = driver.phone;
        order.timeTake = System.currentTimeMillis();
        OrdersApi.of(server).addOrder(order);
        // Robolectric's package manager resolves no activity for a dial intent unless told to;
        // this entry gives a target to the same action and number that the call button sends.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "DialtactsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:13900000000")), dialer);

        // Home's pick-up tab: the row's phone button lists the order's phones; "拨打" dials the receiver
        HomeActivity home = this.<HomeActivity>start(new Intent(app, HomeActivity.class)).get();
        settle(2500);
        ((ActivityHomeBinding) home.binding).j.getTabAt(1).view.performClick();
        settle(500);
        // Tab 1's fragment holds the list, and its only order is at position 0.
        RecyclerView list = home.waitPickupFragment.binding.recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tel).performClick();
        // The phone button shows the list of the order's phones as the latest dialog.
        DialogForPhoneList phones = (DialogForPhoneList) ShadowDialog.getLatestDialog();
        assertEquals("13900000000", ((TextView) phones.findViewById(R.id.receiver_phone).findViewById(R.id.tv_phone)).getText().toString());
        phones.findViewById(R.id.receiver_phone).findViewById(R.id.btn_call).performClick();
        Intent dial = awaitNextActivity(2000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the receiver's number as a tel: URI.
        assertEquals("tel:13900000000", dial.getDataString());

        // delivered: the done screen (as order history opens it) - its goods, its timeline, its income
        order.expressStatus = OrdersApi.RECEIVED;
        // The backend keeps this same order object, so setting its status and completion time here
        // is enough for the done screen to load it as delivered.
        order.timeComplete = System.currentTimeMillis();
        OrderTabDetailsDoneActivity done = this.<OrderTabDetailsDoneActivity>start(new Intent(app, OrderTabDetailsDoneActivity.class).putExtra("orderNo", "E1")).get();
        settle(1000);
        done.binding.doneDetailsView.getBind().tvSeeProduct.performClick();
        OtherGoodsInfoActivity goods = this.<OtherGoodsInfoActivity>start(awaitNextActivity(2000)).get();
        settle(1000);
        RecyclerView goodsList = goods.binding.goodsList;
        // Both goods from the product list become rows.
        assertEquals(2, goodsList.getAdapter().getItemCount());
        View row = goodsList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("牛奶", ((TextView) row.findViewById(R.id.order_product_name)).getText().toString());
        assertEquals("¥6.50", ((TextView) row.findViewById(R.id.order_product_price)).getText().toString());

        done.binding.doneDetailsView.getBind().tvOrderTime.performClick();
        // The order time opens a dialog whose timeline includes a "完成时间" entry.
        assertNotNull(findByText(onScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "完成时间"));

        // The detail requests made so far; the count must be unchanged after the income click, so
        // that click fetches no new order detail.
        long detailLoads = server.calls().stream().filter("api/orders/expressOrder/app-detail/worker"::equals).count();
        findByText(done.getWindow().getDecorView(), "查看收入明细").performClick();
        settle(1500);
        assertEquals("收入已入账", latestToast());
        assertEquals("the income is no load error", detailLoads,
                server.calls().stream().filter("api/orders/expressOrder/app-detail/worker"::equals).count());
        // The driver's first wallet movement is this order's income, 2000.
        WalletApi.Movement income = WalletApi.of(server).movements(driver.phone).get(0);
        assertEquals("E1", income.businessNo);
        assertEquals(2000, income.amount);
    }

    @Test
    public void anOrderWithNoRangeIsPickedUpFromAnywhere() throws Exception {
        signIn("13800000012", "张三");
        OrdersApi.Order order = order(ProgressApi.PICKING);
        // A blank range radius sets no distance limit: at 22.90, 114.40, far from both places, the
        // slider is still enabled.
        order.rangeRadius = "";
        locateAt(22.90, 114.40); // far from both places
        OrderTabDetailsActivity details = openOrder(order);
        details.setLocationTrackingEnabled(true); // as Home does
        // The wait lets a location fix reach the screen before the slider is checked.
        settle(3500);
        assertTrue(details.binding.seekBar.isEnabled());
    }
}
