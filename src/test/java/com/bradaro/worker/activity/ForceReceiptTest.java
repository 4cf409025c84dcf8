/*
 * Exercises the paid sign-off of an order in delivery. The order carries the flag and a penalty,
 * and the submit screen is reached through the more menu and a confirm dialog. The reason check
 * and the photo check are each tripped in turn. The commit must then open PayActivity with type 3
 * and the penalty amount, while the backend stores the reason and the uploaded photo.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.bradaro.worker.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.CompelSignApi;
import server.OrdersApi;

/** A forced (paid) sign-off from an order in delivery: reason and photo, then PayActivity type 3. */
@RunWith(RobolectricTestRunner.class)
public class ForceReceiptTest extends OrderInHandTestCase {

    @Test
    public void aReasonAndAPhotoOpenThePaymentOfTheSignOff() throws Exception {
        signIn("13800000001", "张三");
        OrdersApi.Order order = order("DISTRIBUTION");
        // The flag and the penalty are set before the order is opened so that the details screen
        // loads them; the string "500" must come back as the long payAmount 500.
        order.isCompelSign = 1;
        order.signPenaltyAmount = "500";
        OrderTabDetailsActivity details = openOrder(order);

        // "more" → "付费签收" → the fee confirmed
        details.findViewById(R.id.iv_more_error).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_item1).performClick();
        findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        Intent intent = nextActivity(ForceReceiptSubmitActivity.class, 2000);
        ForceReceiptSubmitActivity submit = this.<ForceReceiptSubmitActivity>start(intent).get();

        // nothing filled in, then no photo: the app's own messages
        View commit = submit.findViewById(R.id.btn_commit);
        commit.performClick();
        assertEquals("请输入付费签收的理由", latestToast());
        EditText reason = submit.findViewById(R.id.et_reason);
        StringBuilder tooLong = new StringBuilder();
        for (int i = 0; i < 85; i++) tooLong.append('字');
        reason.setText(tooLong);
        // Typing 85 characters leaves 80, so the reason field caps its length at 80.
        assertEquals(80, reason.length());
        reason.setText("顾客不在家，已放门卫处");
        commit.performClick();
        assertEquals("请上传付费签收的图片", latestToast());

        // a photo through the photo sheet's picker, uploaded
        submit.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picker).performClick();
        pickPhoto(submit);
        // The upload finishes asynchronously, so the test polls up to 30 times, 100 ms apart
        // (about 3 seconds), before asserting one stored path.
        for (int i = 0; i < 30 && submit.getImagePaths().isEmpty(); i++) settle(100);
        assertEquals(1, submit.getImagePaths().size());

        commit.performClick();
        Intent pay = nextActivity(PayActivity.class, 3000);
        assertEquals(3, pay.getIntExtra("type", 0));
        assertEquals("E1", pay.getStringExtra("orderNo"));
        assertEquals(500L, pay.getLongExtra("payAmount", 0));
        CompelSignApi.CompelSign sign = CompelSignApi.of(server).signs().get(0);
        assertEquals("顾客不在家，已放门卫处", sign.signDesc);
        // signProof is the key the backend filed the upload under; a non-null file shows that the
        // photo reached it.
        assertNotNull(server.file(sign.signProof));
    }
}
