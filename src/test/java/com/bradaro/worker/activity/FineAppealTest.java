package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.FinesApi;
import server.WalletApi;

/** A driver with two fines appeals one, with a reason, and finds the appeal in his appeals; he pays an unpaid fine. */
@RunWith(RobolectricTestRunner.class)
public class FineAppealTest extends BackendTestCase {

    @Test
    public void aDriverAppealsOneOfTwoFines() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000004", "abc123", "赵六", 3));
        FinesApi fines = FinesApi.of(server);
        // The last argument sets whether the fine is paid; the unpaid fine below is added with
        // false.
        fines.addFine(driver.phone, 3, 2000, "E1", "超时送达", true);
        fines.addFine(driver.phone, 7, 5000, "E2", "未按规定着装", true);

        signIn(driver);

        // the appeal list has no entry in the app (it is a web page there): the test opens it
        FineAppealListActivity appeals = this.<FineAppealListActivity>start(new Intent(app, FineAppealListActivity.class)).get();
        settle(1000);
        // Kept to click the appeal once the list has reloaded.
        RecyclerView appealRows = appeals.findViewById(R.id.recycler_view);
        assertEquals(0, appeals.appealAdapter.getData().size());
        findByText(appeals.getWindow().getDecorView(), "去申诉").performClick();
        FineCanAppealListActivity canAppeal = this.<FineCanAppealListActivity>start(awaitNextActivity(2000)).get();
        settle(1000);
        RecyclerView fineRows = canAppeal.findViewById(R.id.recycler_view);
        assertEquals(2, canAppeal.appealAdapter.getData().size());
        // Lays out the rows so getChildAt returns a view.
        onScreen(fineRows);
        // Row 1 is the second fine, E2 for 5000, shown as 50.00元.
        fineRows.getChildAt(1).performClick();
        FineAppealSubmitActivity submit = this.<FineAppealSubmitActivity>start(awaitNextActivity(2000)).get();
        assertEquals("50.00元", ((TextView) submit.findViewById(R.id.penalty_amount_text)).getText().toString());

        // no reason: the app's own check refuses it
        submit.findViewById(R.id.commit_button).performClick();
        assertEquals("请输入申请的理由", latestToast());
        // A refused appeal never reaches the server.
        assertEquals(0, fines.appealsOf(driver.phone).size());

        ((EditText) submit.findViewById(R.id.reason_input)).setText("当天统一着装未发放");
        submit.findViewById(R.id.commit_button).performClick();
        settle(1500);
        assertTrue(submit.isFinishing());
        assertEquals(1, fines.appealsOf(driver.phone).size());
        // the lists reload: one fine is left to appeal, and the appeal is listed
        assertEquals(1, canAppeal.appealAdapter.getData().size());
        assertEquals(1, appeals.appealAdapter.getData().size());

        onScreen(appealRows);
        appealRows.getChildAt(0).performClick();
        FineAppealDetailsActivity detail = this.<FineAppealDetailsActivity>start(awaitNextActivity(2000)).get();
        settle(1000);
        assertEquals("申诉中", ((TextView) detail.findViewById(R.id.tv_appeal_status)).getText().toString());
        assertEquals("当天统一着装未发放", ((TextView) detail.findViewById(R.id.tv_appeal_desc)).getText().toString());
        assertEquals("E2", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());

        // an unpaid fine, paid from the balance (the list of fines awaiting payment is a web page in the app)
        FinesApi.Fine unpaid = fines.addFine(driver.phone, 3, 1000, "E3", "取消订单", false);
        // 3000 less the 1000 fine leaves 2000.
        WalletApi.of(server).setBalance(driver.phone, 3000);
        // Type 2 lists the fines awaiting payment.
        Intent toPay = new Intent(app, FineCanAppealListActivity.class).putExtra("type", 2);
        FineCanAppealListActivity payList = this.<FineCanAppealListActivity>start(toPay).get();
        settle(1000);
        RecyclerView payRows = payList.findViewById(R.id.recycler_view);
        onScreen(payRows);
        // Row 0 is E3, the only unpaid fine.
        payRows.getChildAt(0).findViewById(R.id.go_to_can_appeal).performClick();
        PayActivity pay = this.<PayActivity>start(awaitNextActivity(2000)).get();
        settle(1000);
        findByText(pay.getWindow().getDecorView(), "立即支付").performClick();
        nextActivity(PaySuccessActivity.class, 3000);
        assertTrue(unpaid.paid);
        assertEquals(2000, WalletApi.of(server).balance(driver.phone));
    }
}
