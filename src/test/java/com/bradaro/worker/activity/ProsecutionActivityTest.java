/*
 * Robolectric tests that register a driver on the test backend, sign in with its token, drive the
 * prosecution and accident report screens by clicking commit, and then read back what the backend
 * recorded. Each test follows the same order: add the driver, sign in, build the activity, click,
 * wait with settle, then query ReportsApi.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.session.UserSession;
import com.amap.api.maps.model.LatLng;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.bean.CacheReportBean;
import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.ReportsApi;

/** Reports through the prosecution and accident screens, which the H5 complaints and accident pages stand in for. */
@RunWith(RobolectricTestRunner.class)
public class ProsecutionActivityTest extends BackendTestCase {

    /**
     * Committing with no reason chosen must stop at a toast; after the reason at adapter position
     * 2 is picked and a description typed, exactly one report arrives, tied to the signed-in
     * driver's phone.
     */
    @Test
    public void aReasonIsRequiredAndTheReportReachesTheBackend() throws Exception {
        server.addDriver(new BackendServer.Driver("13800000001", "pass1234", "张三", 3));
        signIn(loginToken("13800000001", "pass1234"));

        ProsecutionActivity screen = Robolectric.buildActivity(ProsecutionActivity.class, new Intent(app, ProsecutionActivity.class)).setup().get();
        View commit = screen.findViewById(R.id.tv_commit);
        commit.performClick();
        assertEquals("请选择举报原因", latestToast());

        RecyclerView reasons = onScreen(screen.findViewById(R.id.rv_reason));
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, which
        // is why the list is read through onScreen first.
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) screen.findViewById(R.id.et_desc)).setText("要求私下转账");
        commit.performClick();
        // Gives the submit request time to reach the backend and its reply time to come back
        // before the backend is queried.
        settle(1500);

        List<ReportsApi.Report> reports = ReportsApi.of(server).prosecutions();
        assertEquals(1, reports.size());
        assertEquals("13800000001", reports.get(0).driverPhone);
        assertEquals("私下交易", reports.get(0).fields.get("prosecutionQ"));
        assertEquals("要求私下转账", reports.get(0).fields.get("prosecutionDesc"));
        assertEquals("2", reports.get(0).fields.get("isAnonymous"));
        assertEquals("提交成功", latestToast());
        // isFinishing confirms that the screen closed itself after the success toast.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anAccidentReportCarriesWhereTheDriverIs() throws Exception {
        server.addDriver(new BackendServer.Driver("13800000001", "pass1234", "张三", 3));
        signIn(loginToken("13800000001", "pass1234"));
        // a draft whose photo was uploaded, and the tracker's last fix
        Hawk.put("cacheReport", new CacheReportBean(new ArrayList<>(Collections.singletonList(server.baseUrl() + "/files/a.jpg")), "追尾"));
        UserSession.INSTANCE.getInstance().setLatLng(new LatLng(22.54, 114.05));

        ReportAccidentActivity screen = Robolectric.buildActivity(ReportAccidentActivity.class, new Intent(app, ReportAccidentActivity.class)).setup().get();
        screen.findViewById(R.id.tv_commit).performClick();
        Thread.sleep(1000); // the address lookup takes its time: its answer waits for the main thread
        settle(1500);

        List<ReportsApi.Report> accidents = ReportsApi.of(server).accidents();
        assertEquals(1, accidents.size());
        assertEquals("追尾", accidents.get(0).fields.get("describe"));
        // LatLng takes latitude first, so 22.54, 114.05 is expected to reach the backend longitude
        // first, as "114.05,22.54".
        assertEquals("114.05,22.54", accidents.get(0).fields.get("location"));
        // The address comes from the lookup, so only its presence is checked.
        assertTrue(accidents.get(0).fields.containsKey("address"));
    }
}
