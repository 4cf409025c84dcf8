package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.session.UserSession;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.google.gson.JsonParser;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.ReportsApi;

/** Job 39: a report through the prosecution screen, which the H5 complaints page stands in for in the app. */
@RunWith(RobolectricTestRunner.class)
public class ProsecutionActivityTest extends BackendTestCase {

    /** The token the backend gives a driver's password login. */
    private String login(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/no-auth/worker/login/with-password").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** The text of the latest toast (the app's ToastHelper shows its own layout). */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    @Test
    public void aReasonIsRequiredAndTheReportReachesTheBackend() throws Exception {
        server.addDriver(new BackendServer.Driver("13800000001", "pass1234", "张三", 3));
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        assertNotNull(awaitNextActivity(5000));
        UserSession.INSTANCE.getInstance().saveToken(login("13800000001", "pass1234"));

        ProsecutionActivity screen = Robolectric.buildActivity(ProsecutionActivity.class, new Intent(app, ProsecutionActivity.class)).setup().get();
        View commit = screen.findViewById(R.id.tv_commit);
        commit.performClick();
        assertEquals("请选择举报原因", toast());

        RecyclerView reasons = screen.findViewById(R.id.rv_reason);
        reasons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        reasons.layout(0, 0, 1080, reasons.getMeasuredHeight());
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) screen.findViewById(R.id.et_desc)).setText("要求私下转账");
        commit.performClick();
        settle(1500);

        List<ReportsApi.Report> reports = ReportsApi.of(server).prosecutions();
        assertEquals(1, reports.size());
        assertEquals("13800000001", reports.get(0).driverPhone);
        assertEquals("私下交易", reports.get(0).fields.get("prosecutionQ"));
        assertEquals("要求私下转账", reports.get(0).fields.get("prosecutionDesc"));
        assertEquals("2", reports.get(0).fields.get("isAnonymous"));
        assertEquals("提交成功", toast());
        assertTrue(screen.isFinishing());
    }
}
