/*
 * Checks the two ways a driver can hand off an order already in hand: returning it to the hall,
 * which asks for a fee payment, and transferring it to a colleague by his six-character
 * face-to-face code, which is paid from the wallet. The colleague signs in first to get a code.
 * The second driver then opens order E1, tries the hall route, and uses the colleague's refreshed
 * code. Wallet and order state are read back from the backend at the end.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import app.util.LiveDataBus;
import com.bradaro.worker.R;
import com.bradaro.worker.view.VerificationCodeInputView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.OrdersApi;
import server.WalletApi;

/** An order handed to a colleague by his face-to-face code (PayActivity 4), or its fee back to the hall (PayActivity 2). */
@RunWith(RobolectricTestRunner.class)
public class TransferOrderTest extends OrderInHandTestCase {

    /** "more" → "转单": the choice of how to transfer. */
    private void openTransferChoice(OrderTabDetailsActivity details) {
        // The "more" icon must be clicked first: it shows the popup whose third item is then
        // looked up in the app's latest popup window.
        details.findViewById(R.id.iv_more_error).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_item3).performClick();
    }

    /**
     * Finds the confirm button by its text in whichever dialog was shown last, so it must run
     * right after the step that raised that dialog.
     */
    private static void confirmDialog() {
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
    }

    @Test
    public void anOrderGoesToAColleagueByHisCode() throws Exception {
        // the colleague shows his code (TransferCodeActivity: nothing in the app starts it), then a new one (socket 2008)
        BackendServer.Driver colleague = signIn("13800000002", "李四");
        // The code screen is started by hand here, and the colleague's session supplies the code
        // it shows.
        TransferCodeActivity codeScreen = this.<TransferCodeActivity>start(new Intent(app, TransferCodeActivity.class)).get();
        settle(1000);
        TextView codeView = codeScreen.findViewById(R.id.code_view);
        String firstCode = codeView.getText().toString();
        assertEquals(6, firstCode.length());
        // Posting true on this bus key makes the screen fetch a new code; the second code, not the
        // first, is the one entered later.
        LiveDataBus.get().with("REFRESH_TRANSFER_CODE", Boolean.class).postValue(true);
        settle(1000);
        String code = codeView.getText().toString();
        assertNotEquals(firstCode, code);

        BackendServer.Driver me = signIn("13800000001", "张三");
        // 5000 in cents is enough for the 200 fee, so the balance payment goes through: 5000 − 200
        // = 4800 is checked at the end.
        WalletApi.of(server).setBalance(me.phone, 5000);
        OrderTabDetailsActivity details = openOrder(order("WAIT_PICKUP"));

        // back to the hall: the fee (10% of 20.00) confirmed → PayActivity 2
        openTransferChoice(details);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_return_hall).performClick();
        settle(1000);
        confirmDialog();
        Intent hall = nextActivity(PayActivity.class, 2000);
        assertEquals(2, hall.getIntExtra("type", 0));
        // The fee is 10% of the 20.00 order, so 2000 cents × 10% = 200 cents.
        assertEquals(200L, hall.getLongExtra("payAmount", 0));

        // face to face: a wrong code is refused with the backend's message, the colleague's confirmed
        openTransferChoice(details);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_positive).performClick();
        Intent input = nextActivity(TransferOrderInputActivity.class, 2000);
        TransferOrderInputActivity inputScreen = this.<TransferOrderInputActivity>start(input).get();
        settle(1000);
        // The same 200-cent fee is shown in yuan with two decimals on the input screen.
        assertEquals("2.00", ((TextView) inputScreen.findViewById(R.id.countdown_text)).getText().toString());
        VerificationCodeInputView codeInput = inputScreen.findViewById(R.id.transfer_code);
        // Filling all six digits submits the code at once; a rejected code shows the backend's
        // message as a toast and empties the input.
        codeInput.getEditText().setText("000000");
        settle(1000);
        assertEquals("面对面码无效或已过期", latestToast());
        assertEquals("", codeInput.getCode());
        codeInput.getEditText().setText(code);
        settle(1000);
        // The correct code raises a confirm dialog, and only after confirming is the pay screen
        // started, with type 4 and the code and order number as extras.
        confirmDialog();
        Intent payIntent = nextActivity(PayActivity.class, 2000);
        assertEquals(4, payIntent.getIntExtra("type", 0));
        assertEquals(code, payIntent.getStringExtra("faceCode"));
        assertEquals("E1", payIntent.getStringExtra("orderNo"));

        // paid from the balance: the order is the colleague's
        PayActivity pay = this.<PayActivity>start(payIntent).get();
        settle(1000);
        findByText(pay.getWindow().getDecorView(), "立即支付").performClick();
        nextActivity(PaySuccessActivity.class, 3000);
        OrdersApi orders = OrdersApi.of(server);
        assertEquals(colleague.phone, orders.order("E1").takenBy);
        // Only the 200-cent fee has left the payer's wallet, and the order's taker is now the
        // colleague.
        assertEquals(4800, WalletApi.of(server).balance(me.phone));
    }
}
