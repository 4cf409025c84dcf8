package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.BackendServer;
import server.WalletApi;

/** The driver pays his service-fee arrears (pay type 5) from his balance, and by WeChat, which does not go through. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends BackendTestCase {
    /**
     * Both fields are set by openArrearsPayment and read by the assertions.
     */
    private BackendServer.Driver driver;
    private WalletApi wallet;

    @Test
    public void aDriverPaysHisArrearsFromHisBalance() throws Exception {
        PayActivity pay = openArrearsPayment().get();
        // The amount is passed in fen: 3000 / 100 shows as "30.00".
        assertEquals("30.00", ((TextView) pay.findViewById(R.id.pay_amount_text)).getText().toString());
        // the balance covers the arrears, so balance payment comes chosen
        View balanceItem = pay.findViewById(R.id.balance_pay_item);
        // A balance of 5000 fen is shown as ¥50.00, more than the 30.00 owed.
        assertNotNull(findByText(balanceItem, "余额总计：¥50.00"));

        findByText(pay.getWindow().getDecorView(), "立即支付").performClick();
        nextActivity(PaySuccessActivity.class, 3000);
        assertTrue(pay.isFinishing());
        // 5000 - 3000 leaves 2000 in the balance, and the arrears are cleared.
        assertEquals(2000, wallet.balance(driver.phone));
        assertEquals(0, wallet.arrears(driver.phone));
    }

    @Test
    public void aWeChatPaymentDoesNotGoThrough() throws Exception {
        ActivityController<PayActivity> controller = openArrearsPayment();
        PayActivity pay = controller.get();

        // WeChat is chosen: the prepaid order goes to the WeChat SDK, and no WeChat app is installed
        pay.findViewById(R.id.wx_pay_item).findViewById(R.id.layout_item).performClick();
        findByText(pay.getWindow().getDecorView(), "立即支付").performClick();
        settle(1000);
        // the driver comes back to the screen, which asks the backend for the result
        controller.pause().resume();
        settle(1000);
        assertEquals("订单未支付", latestToast());
        assertFalse(pay.isFinishing());
        // The refused payment moves nothing: balance and arrears stay as they were set.
        assertEquals(5000, wallet.balance(driver.phone));
        assertEquals(3000, wallet.arrears(driver.phone));
    }

    /** A driver with 50.00 in his balance owes 30.00; the app starts (agreement accepted), a login left its token,
     *  and the arrears tip's "pay" opens the payment. */
    private ActivityController<PayActivity> openArrearsPayment() throws Exception {
        driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        wallet = WalletApi.of(server);
        wallet.setBalance(driver.phone, 5000);
        wallet.setArrears(driver.phone, 3000);
        signIn(driver);
        Intent intent = new Intent(app, PayActivity.class);
        // The amount must be a long in fen; type 5 marks an arrears payment.
        intent.putExtra("payAmount", 3000L);
        intent.putExtra("type", 5);
        ActivityController<PayActivity> controller = start(intent);
        settle(1000);
        return controller;
    }
}
