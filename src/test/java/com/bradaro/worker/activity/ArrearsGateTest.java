package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.InsuranceApi;
import server.OrdersApi;
import server.WalletApi;

/** Arrears and the insurance stop the driver at Home and lead to PayActivity with the payment's type. */
@RunWith(RobolectricTestRunner.class)
public class ArrearsGateTest extends BackendTestCase {
    /**
     * Keyed by short class name, so a second start of the same screen replaces the first.
     */
    private final Map<String, Intent> started = new HashMap<>();

    /** An audited driver who logged in before lands on Home; what Home starts is kept by class. */
    private HomeActivity reachHome(String phone, int workStatus) throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver(phone, "abc123", "赵六", 3));
        driver.signAgreementUrl = "signed";
        driver.workStatus = workStatus;
        relaunch(driver);
        HomeActivity home = (HomeActivity) start(awaitNextActivity(5000)).get();
        // Collects every screen Home starts until none follows within 3 s. The tip screens are
        // later read from this map, not from the activity stack.
        for (Intent next; (next = awaitNextActivity(3000)) != null; ) started.put(next.getComponent().getShortClassName(), next);
        return home;
    }

    /** Taps 去缴纳 and pays from the balance in the PayActivity it opens (of this type and amount). */
    private void payFromBalance(Activity from, int type, long amount) throws Exception {
        findByText(from.getWindow().getDecorView(), "去缴纳").performClick();
        Intent pay = nextActivity(PayActivity.class, 2000);
        // The defaults of 0 make a missing extra fail these checks instead of passing.
        assertEquals(type, pay.getIntExtra("type", 0));
        assertEquals(amount, pay.getLongExtra("payAmount", 0));
        Activity payActivity = start(pay).get();
        // Lets the page load before 立即支付 is looked up.
        settle(1000);
        findByText(payActivity.getWindow().getDecorView(), "立即支付").performClick();
        nextActivity(PaySuccessActivity.class, 3000);
    }

    @Test
    public void serviceFeeAndCaptainInsuranceArrearsHoldTheDriverUntilPaid() throws Exception {
        String phone = "13800000025";
        WalletApi wallet = WalletApi.of(server);
        // Balance 10000, less the service fee 3000 and the captain's 1500, leaves 5500, as checked
        // at the end.
        wallet.setBalance(phone, 10000);
        wallet.setArrears(phone, 3000);
        InsuranceApi.of(server).addCaptainArrears(phone, 1500, "2026-12-01");
        // Work status 2 here, unlike the insurance test's 1.
        reachHome(phone, 2);

        // the service-fee tip holds the driver (Back does nothing) until the arrears are paid
        ActivityController<Activity> fee = start(started.get(".activity.InsuranceArrearsTipActivity"));
        // Back must leave the tip screen open while the arrears are unpaid.
        fee.get().onBackPressed();
        assertFalse(fee.get().isFinishing());
        payFromBalance(fee.get(), 5, 3000);
        assertEquals(0, wallet.arrears(phone));
        // The tip closes only after a pause and resume, once the arrears read zero.
        fee.pause().resume();
        settle(1000);
        assertTrue(fee.get().isFinishing());

        // so does the city captain's insurance tip, with its total
        ActivityController<Activity> captain = start(started.get(".activity.CityCaptainInsuranceArrearsTipActivity"));
        // Amounts are in hundredths: 1500 shows as 15.00.
        assertNotNull(findByText(captain.get().getWindow().getDecorView(), "15.00"));
        payFromBalance(captain.get(), 7, 1500);
        assertEquals(0, InsuranceApi.of(server).captainArrears(phone));
        captain.pause().resume();
        settle(1000);
        assertTrue(captain.get().isFinishing());
        assertEquals(5500, wallet.balance(phone));
    }

    @Test
    public void withoutTodaysInsuranceAGrabLeadsToTheInsurancePayment() throws Exception {
        String phone = "13800000026";
        InsuranceApi.Insurance insurance = InsuranceApi.of(server).insurance(phone);
        insurance.required = true;
        insurance.auditStatus = 2;
        insurance.dailyFee = 500;
        // A balance of 300 is short of the 500 daily fee, which is what raises the banner.
        WalletApi.of(server).setBalance(phone, 300);
        OrdersApi.of(server).addWaitingOrder(new OrdersApi.Order("E2501", "科技园", 22.541, 114.051, "海岸城", 22.52, 114.00, "1200"));
        locateAt(22.54, 114.05);
        HomeActivity home = reachHome(phone, 1);

        // the daily check finds the balance short of today's insurance: Home's banner shows
        ActivityHomeBinding view = (ActivityHomeBinding) home.binding;
        assertEquals(View.VISIBLE, view.b.getVisibility());
        // The banner's tag carries the daily fee, 500.
        assertEquals("500", view.k.getTag());

        // a grab is refused (2500) and the app offers to pay the day's insurance
        home.grabbingFragment.binding.orderRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bt).performClick();
        // The right button of the grab dialog confirms the grab.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        settle(1500);
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去支付").performClick();
        Intent pay = nextActivity(PayActivity.class, 2000);
        assertEquals(500, pay.getLongExtra("payAmount", 0));
        assertFalse("no type: PayActivity's 1, the insurance", pay.hasExtra("type"));
    }
}
