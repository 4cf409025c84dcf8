/*
 * Checks the two balance-detail screens against movements seeded in the fake backend. The driver's
 * detail page is opened straight from a movement id and a business type, once for a deduction and
 * once for a daily insurance charge, and the city captain's page is opened from an income id.
 * Amounts are stored in hundredths, so each assertion traces a stored integer to the text shown.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.WalletApi;

/** The driver reads a deduction and the day's insurance from his wallet, and the city captain's page reads an income. */
@RunWith(RobolectricTestRunner.class)
public class BalanceDetailsTest extends BackendTestCase {

    @Test
    public void aDriverReadsTwoKindsOfBalanceDetail() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000003", "abc123", "王五", 3));
        WalletApi wallet = WalletApi.of(server);
        wallet.setBalance(driver.phone, 5000);
        // Amounts are hundredths of a yuan: this -3000 must read "- 30.00" on the page, and the
        // 1500 income below reads "+ 15.00".
        WalletApi.Movement paid = wallet.addMovement(driver.phone, 36, "服务费欠费支付", -3000, "T1");
        WalletApi.Movement income = wallet.addMovement(driver.phone, 13, "队长奖励收入", 1500, "R7");

        signIn(driver);

        // nothing in the app opens these pages (the wallet list is a web page): the test opens them as a list row would
        Intent intent = new Intent(app, BalanceListDetailsActivity.class);
        intent.putExtra("id", paid.id);
        // The business type is passed along with the id, and the page's labels follow it: 36 gives
        // "扣款时间：" here, while 9 below gives "交易时间：".
        intent.putExtra("businessType", 36);
        BalanceListDetailsActivity details = this.<BalanceListDetailsActivity>start(intent).get();
        settle(1500);
        View page = details.getWindow().getDecorView();
        assertEquals("余额详情", ((TextView) details.findViewById(R.id.title_text)).getText().toString());
        assertEquals("- 30.00", ((TextView) page.findViewById(R.id.a)).getText().toString());
        assertEquals("服务费欠费支付", ((TextView) page.findViewById(R.id.l)).getText().toString());
        assertEquals("扣款时间：", ((TextView) page.findViewById(R.id.h)).getText().toString());
        assertEquals("T1", ((TextView) page.findViewById(R.id.q)).getText().toString());
        // The expected 20.00 is the 5000 seeded less this movement's 3000, so the page shows the
        // balance after the movement.
        assertNotNull(findByText(page, "余额 20.00元"));

        // the day's insurance, as the daily check takes it from the balance (InsuranceApi)
        WalletApi.Movement insured = wallet.addMovement(driver.phone, 9, "保险费", -300, "INS" + LocalDate.now());
        intent = new Intent(app, BalanceListDetailsActivity.class).putExtra("id", insured.id).putExtra("businessType", 9);
        // The page is taken before the settle, but its views are read only after it, once the
        // detail has loaded into them.
        page = this.<BalanceListDetailsActivity>start(intent).get().getWindow().getDecorView();
        settle(1500);
        assertEquals("- 3.00", ((TextView) page.findViewById(R.id.a)).getText().toString());
        assertEquals("交易时间：", ((TextView) page.findViewById(R.id.h)).getText().toString());
        // The expected text formats the movement's millisecond timestamp with the default locale,
        // seconds included.
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(insured.time));
        assertEquals(when, ((TextView) page.findViewById(R.id.o)).getText().toString());

        // Only the id is passed to the captain's page, while the driver's page also needs a
        // business type.
        Intent city = new Intent(app, CityBalanceListDetailsActivity.class).putExtra("id", income.id);
        CityBalanceListDetailsActivity captain = this.<CityBalanceListDetailsActivity>start(city).get();
        settle(1000);
        assertEquals("+ 15.00", ((TextView) captain.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("收入时间：", ((TextView) captain.findViewById(R.id.tv_time_label)).getText().toString());
        assertEquals("队长奖励收入", ((TextView) captain.findViewById(R.id.tv_business_name)).getText().toString());
        assertEquals("R7", ((TextView) captain.findViewById(R.id.tv_business_no)).getText().toString());
    }
}
