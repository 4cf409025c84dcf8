package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bradaro.worker.R;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ExceptionApi;

/** An order's exception report - a reason from the lists, a photo and a description, uploaded and sent. */
@RunWith(RobolectricTestRunner.class)
public class ReportExceptionTest extends OrderInHandTestCase {

    @Test
    public void aReasonAPhotoAndADescriptionAreReported() throws Exception {
        signIn("13800000001", "张三");
        OrderTabDetailsActivity details = openOrder(order("WAIT_PICKUP"));

        // the details' "异常上报" → the menu's "异常上报"
        findByText(details.getWindow().getDecorView(), "异常上报").performClick();
        // The second menu entry is the exception report.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_item2).performClick();
        Intent intent = nextActivity(ReportExceptionActivity.class, 2000);
        assertEquals("E1", intent.getStringExtra("orderNo"));
        ReportExceptionActivity report = this.<ReportExceptionActivity>start(intent).get();
        settle(300);

        // a reason from the customer list (under its header)
        report.binding.e.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("联系不上顾客", report.selectedReason);

        // a photo from the picker; without a description the app keeps "submit" off
        report.binding.d.performClick();
        pickPhoto(report);
        // The picked photo is added in the background; this polls for up to 30 × 100 ms = 3 s.
        for (int i = 0; i < 30 && report.picBeans.isEmpty(); i++) settle(100);
        assertEquals(1, report.picBeans.size());
        // A photo alone does not enable submit; a description is needed as well.
        assertFalse(report.binding.i.isClickable());

        report.binding.n.setText("顾客电话一直关机");
        assertTrue(report.binding.i.isClickable());
        report.binding.i.performClick();
        // The same 3 s poll, for the upload and the submission to finish the screen.
        for (int i = 0; i < 30 && !report.isFinishing(); i++) settle(100);
        assertEquals("异常上报已成功", latestToast());
        Map<String, String> sent = ExceptionApi.of(server).reports().get(0).fields;
        assertEquals("E1", sent.get("orderNo"));
        assertEquals("顾客电话一直关机", sent.get("exceptionDesc"));
        // exceptionProof carries the uploaded file's reference, which the server must hold.
        assertNotNull(server.file(sent.get("exceptionProof")));
    }
}
