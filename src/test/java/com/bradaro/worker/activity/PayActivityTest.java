package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.WalletApi;

/** Job 22: the driver pays his service-fee arrears (pay type 5) from his balance. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest extends BackendTestCase {

    @Test
    public void aDriverPaysHisArrearsFromHisBalance() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000001", "abc123", "张三", 3));
        WalletApi wallet = WalletApi.of(server);
        wallet.setBalance(driver.phone, 5000);
        wallet.setArrears(driver.phone, 3000);

        // the app starts (agreement accepted), and a login left its token
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(server.issueToken(driver));

        // as InsuranceArrearsTipActivity's "pay" opens it
        Intent intent = new Intent(app, PayActivity.class);
        intent.putExtra("payAmount", 3000L);
        intent.putExtra("type", 5);
        PayActivity pay = this.<PayActivity>start(intent).get();
        settle(1000);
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
}
