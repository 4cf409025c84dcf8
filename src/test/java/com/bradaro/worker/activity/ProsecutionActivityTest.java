package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.ReportsApi;

/** A report through the prosecution screen, which the H5 complaints page stands in for in the app. */
@RunWith(RobolectricTestRunner.class)
public class ProsecutionActivityTest extends BackendTestCase {

    @Test
    public void aReasonIsRequiredAndTheReportReachesTheBackend() throws Exception {
        server.addDriver(new BackendServer.Driver("13800000001", "pass1234", "张三", 3));
        // A fresh login token, so the report carries this driver's phone.
        signIn(loginToken("13800000001", "pass1234"));

        ProsecutionActivity screen = Robolectric.buildActivity(ProsecutionActivity.class, new Intent(app, ProsecutionActivity.class)).setup().get();
        View commit = screen.findViewById(R.id.tv_commit);
        // Committing with no reason chosen is refused with a toast, and the report list stays
        // empty.
        commit.performClick();
        assertEquals("请选择举报原因", latestToast());

        RecyclerView reasons = onScreen(screen.findViewById(R.id.rv_reason));
        // Position 2 holds the reason "私下交易", which must appear as prosecutionQ.
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) screen.findViewById(R.id.et_desc)).setText("要求私下转账");
        commit.performClick();
        settle(1500);

        List<ReportsApi.Report> reports = ReportsApi.of(server).prosecutions();
        assertEquals(1, reports.size());
        assertEquals("13800000001", reports.get(0).driverPhone);
        assertEquals("私下交易", reports.get(0).fields.get("prosecutionQ"));
        assertEquals("要求私下转账", reports.get(0).fields.get("prosecutionDesc"));
        // "2" is what is sent when the anonymity choice is left untouched.
        assertEquals("2", reports.get(0).fields.get("isAnonymous"));
        assertEquals("提交成功", latestToast());
        assertTrue(screen.isFinishing());
    }
}
