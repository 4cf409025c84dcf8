package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.WalletApi;

/** Job 22: the driver pays his service-fee arrears (pay type 5) from his balance, and by WeChat, which does not go through. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends BackendTestCase {

    @Test
    public void aDriverPaysHisArrearsFromHisBalance() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        WalletApi wallet = WalletApi.of(server);
        wallet.setBalance(driver.phone, 5000);
        wallet.setArrears(driver.phone, 3000);

        PayActivity pay = openArrearsPayment(driver).get();
        assertEquals("30.00", ((TextView) pay.findViewById(R.id.pay_amount_text)).getText().toString());
        // the balance covers the arrears, so balance payment comes chosen
        View balanceItem = pay.findViewById(R.id.balance_pay_item);
        assertNotNull(findByText(balanceItem, "余额总计：¥50.00"));

        findByText(pay.getWindow().getDecorView(), "立即支付").performClick();
        Intent next = awaitNextActivity(3000);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(pay.isFinishing());
        assertEquals(2000, wallet.balance(driver.phone));
        assertEquals(0, wallet.arrears(driver.phone));
    }

    @Test
    public void aWeChatPaymentDoesNotGoThrough() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        WalletApi wallet = WalletApi.of(server);
        wallet.setBalance(driver.phone, 5000);
        wallet.setArrears(driver.phone, 3000);
        ActivityController<PayActivity> controller = openArrearsPayment(driver);
        PayActivity pay = controller.get();

        // WeChat is chosen: the prepaid order goes to the WeChat SDK, and no WeChat app is installed
        pay.findViewById(R.id.wx_pay_item).findViewById(R.id.layout_item).performClick();
        findByText(pay.getWindow().getDecorView(), "立即支付").performClick();
        settle(1000);
        // the driver comes back to the screen, which asks the backend for the result
        controller.pause().resume();
        settle(1000);
        Toast toast = ShadowToast.getLatestToast();
        assertNotNull(findByText(toast.getView(), "订单未支付"));
        assertFalse(pay.isFinishing());
        assertEquals(5000, wallet.balance(driver.phone));
        assertEquals(3000, wallet.arrears(driver.phone));
    }

    /** The app starts (agreement accepted), a login left its token, and the arrears tip's "pay" opens the payment. */
    private ActivityController<PayActivity> openArrearsPayment(BackendServer.Driver driver) throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(server.issueToken(driver));
        Intent intent = new Intent(app, PayActivity.class);
        intent.putExtra("payAmount", 3000L);
        intent.putExtra("type", 5);
        ActivityController<PayActivity> controller = start(intent);
        settle(1000);
        return controller;
    }
}
