/*
 * Seeds the backend with two delivered orders (today and ten days ago) and one order cancelled
 * today for a signed-in driver. It then opens the history from Home and compares the order numbers
 * each tab's fragment adapter holds. The default range shows only today's orders. The custom range
 * is chosen by setting the six wheels of the date dialog directly. A reversed range is refused
 * with a toast and the dialog stays open for a second try. Finally the older order's details
 * screen is opened and its status text checked.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.fragment.OrdersHistoryFragment;
import com.bradaro.worker.bean.OrderListBean;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import com.bradaro.worker.databinding.ActivityOrderListBinding;
import com.bradaro.worker.databinding.ActivityOrderTabDetailsDoneBinding;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.HistoryApi;
import server.OrdersApi;

/** The order history from Home - delivered and cancelled orders within a date range, and one's details. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest extends BackendTestCase {

    private static OrdersApi.Order order(String orderNo) {
        return new OrdersApi.Order(orderNo, "科技园", 22.54, 114.05, "海岸城", 22.52, 114.00, "1250");
    }

    /** A moment of the day that lies the given number of days before today (noon, or earlier today if it is not yet noon). */
    private static long daysAgo(int days) {
        // The moment lies between midnight and now, so for days 0 it is never in the future. At
        // 09:00 the elapsed 9 h halves to 4.5 h, giving 04:30 of the target day; from 00:00 onward
        // past noon the offset caps at 12 h, giving noon.
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long midnight = c.getTimeInMillis();
        // The date is moved only after midnight is taken, so the offset is measured from today's
        // elapsed time.
        c.add(Calendar.DATE, -days);
        return c.getTimeInMillis() + Math.min(12 * 3600_000L, (now - midnight) / 2);
    }

    private static List<String> orderNos(OrdersHistoryFragment fragment) {
        List<String> list = new ArrayList<>();
        for (OrderListBean bean : fragment.orderAdapter.getData()) list.add(bean.getOrderNo());
        return list;
    }

    /**
     * Pre-order depth-first walk: matches are added in layout order, which pickRange relies on for
     * start year, month, day then end year, month, day.
     */
    private static void collect(View view, Class<?> type, List<View> into) {
        if (type.isInstance(view)) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /** Turns the picker's start and end wheels (year, month, day each) to the two dates. */
    private static void pickRange(Dialog picker, long start, long end) {
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        // A layout with a different wheel count fails here instead of silently setting the wrong
        // wheels.
        assertEquals(6, wheels.size());
        long[] dates = {start, end};
        for (int i = 0; i < 2; i++) {
            Calendar c = Calendar.getInstance();
            // Calendar.MONTH counts from 0, so March (2) goes to the month wheel as 3.
            c.setTimeInMillis(dates[i]);
            ((NumberPicker) wheels.get(3 * i)).setValue(c.get(Calendar.YEAR));
            ((NumberPicker) wheels.get(3 * i + 1)).setValue(c.get(Calendar.MONTH) + 1);
            ((NumberPicker) wheels.get(3 * i + 2)).setValue(c.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Test
    public void listsFinishedOrdersWithinTheDatesAndOpensOne() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800138000", "abc123456", "张三", 3));
        driver.signAgreementUrl = "signed";
        HistoryApi history = HistoryApi.of(server);
        // Two orders fall in today's default range and one lies ten days back, outside it.
        history.addReceivedOrder(driver.phone, order("R-TODAY"), daysAgo(0));
        history.addReceivedOrder(driver.phone, order("R-OLD"), daysAgo(10));
        history.addCanceledOrder(driver.phone, order("C-TODAY"), daysAgo(0));

        // the driver signs in from the first launch and opens the history from Home
        logInOnScreen(driver);
        HomeActivity home = (HomeActivity) start(awaitNextActivity(5000)).get();
        settle(1000);
        ((ActivityHomeBinding) home.binding).m.performClick();
        Intent next = nextActivity(OrderHistoryActivity.class, 3000);
        OrderHistoryActivity screen = (OrderHistoryActivity) start(next).get();
        ActivityOrderListBinding view = (ActivityOrderListBinding) screen.binding;
        // Index 0 holds the delivered orders and index 1 the cancelled ones; both are read later
        // by index.
        OrdersHistoryFragment received = (OrdersHistoryFragment) screen.fragments.get(0);
        OrdersHistoryFragment canceled = (OrdersHistoryFragment) screen.fragments.get(1);
        settle(1500);
        assertEquals("today's delivered orders", Arrays.asList("R-TODAY"), orderNos(received));

        view.tabCanceled.performClick();
        settle(1500);
        assertEquals(Arrays.asList("C-TODAY"), orderNos(canceled));
        // Back to the delivered tab, so the custom range's result is read from the received
        // fragment.
        view.tabPerformed.performClick();

        // a custom range whose end is before its start is refused; one around ten days ago lists the older order only
        view.tabCustom.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Start eight days ago and end twelve days ago: the end lies before the start.
        pickRange(picker, daysAgo(8), daysAgo(12));
        findByText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("结束时间不能早于开始时间", latestToast());
        // The dialog stays open after the refusal, so the same picker is reused for the valid
        // range.
        assertTrue(picker.isShowing());
        // Twelve to eight days ago covers R-OLD at ten days and leaves out today's orders.
        pickRange(picker, daysAgo(12), daysAgo(8));
        findByText(picker.getWindow().getDecorView(), "确定").performClick();
        settle(1500);
        assertEquals(Arrays.asList("R-OLD"), orderNos(received));

        // its details
        received.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The item click passes the order number as the "orderNo" extra, which the details screen
        // loads.
        Intent details = nextActivity(OrderTabDetailsDoneActivity.class, 3000);
        assertEquals("R-OLD", details.getStringExtra("orderNo"));
        OrderTabDetailsDoneActivity done = (OrderTabDetailsDoneActivity) start(details).get();
        settle(1500);
        assertEquals("R-OLD", done.orderDetail.getOrderNo());
        assertEquals("已完成", ((ActivityOrderTabDetailsDoneBinding) done.binding).doneDetailsView.getBind().tvOrderStatus.getText().toString());
    }
}
