/*
 * Seeds a deposit that is 300.00 short of its requirement and a balance large enough to cover it.
 * It then opens the deposit page, checks the shortfall shown, pays from the balance, and checks
 * that both backend totals moved by the same 30000.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.WorkerInfoBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.DepositApi;
import server.WalletApi;

/** A driver short of deposit tops it up from his balance on the deposit page. */
@RunWith(RobolectricTestRunner.class)
public class DepositAmountTest extends BackendTestCase {

    @Test
    public void aDriverTopsUpHisDepositFromHisBalance() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000002", "abc123", "李四", 3));
        DepositApi deposits = DepositApi.of(server);
        // A deposit of 20000 against 50000 required, in hundredths, leaves a shortfall of 30000;
        // it shows as 300.00元 and makes depositShort true.
        deposits.setDeposit(driver.phone, 20000, 50000);
        WalletApi.of(server).setBalance(driver.phone, 40000);
        assertTrue(driver.depositShort);

        // the app starts (agreement accepted), a login left its token and the home screen the driver's info
        signIn(driver);
        // The page reads the phone from the session's worker info, so the test sets it by hand;
        // "13800000002" is shown grouped 3-4-4 as "138 0000 0002".
        WorkerInfoBean info = new WorkerInfoBean();
        info.setPhone(driver.phone);
        UserSession.INSTANCE.getInstance().setWorkerInfo(info);

        // as the grab screens' "去充值" opens it (openActivity)
        DepositAmountActivity page = this.<DepositAmountActivity>start(new Intent(app, DepositAmountActivity.class)).get();
        settle(1000);
        assertEquals("138 0000 0002", ((TextView) page.findViewById(R.id.phone_text_view)).getText().toString());
        assertEquals("300.00元", ((TextView) page.findViewById(R.id.arrears_text_view)).getText().toString());
        assertEquals("当前保证金余额为200.00元，还需充值保证金300.00元。",
                ((TextView) page.findViewById(R.id.deposit_tip_text_view)).getText().toString());

        // balance payment chosen, then 立即充值
        page.findViewById(R.id.second_payment_view).findViewById(R.id.radio).performClick();
        findByText(page.getWindow().getDecorView(), "立即充值").performClick();
        settle(1500);
        assertEquals(View.VISIBLE, page.findViewById(R.id.pay_success_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.recharge_layout).getVisibility());
        // The deposit reaches its 50000 requirement and the balance falls from 40000 to 10000,
        // both moving by the 30000 shortfall.
        assertEquals(50000, deposits.deposit(driver.phone));
        assertEquals(10000, WalletApi.of(server).balance(driver.phone));
        assertFalse(driver.depositShort);
    }
}
