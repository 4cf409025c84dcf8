package com.bradaro.worker.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.location.LoginManager;
import app.util.WorkerCheckTicker;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.DialogCheckEquipmentLayoutBinding;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.CheckApi;

/** A spot-check the service opens reaches Home, counts down, and its verdict comes back through the push host. */
@RunWith(RobolectricTestRunner.class)
public class SpotCheckTest extends BackendTestCase {

    /** The ticker and the testing key are process-wide: the next test starts without them. */
    @After
    public void endTheCheck() {
        WorkerCheckTicker.getInstance().clearWorkers();
        LoginManager.getInstance().setTestingKey(null);
    }

    @Test
    public void aSpotCheckCountsDownAndItsVerdictIsShown() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000021", "abc123", "李四", 3));
        driver.signAgreementUrl = "signed";
        // The check is opened with 120, the count the tip shows as 2:00.
        CheckApi.DeviceTest check = CheckApi.of(server).open(driver.phone, 120, 2000);

        // an audited driver who logged in before starts the app and lands on Home
        relaunch(driver);
        start(awaitActivity(HomeActivity.class, 5000));

        // with no arrears, Home asks for the driver's checks 5 s later and shows the open one
        Intent tipIntent = awaitActivity(CheckWorkerDialogTipActivity.class, 10000);
        // The fetch is seen by its path on the server.
        assertTrue(server.calls().contains("api/orders/expressOrder/device/testing/getWorkerValidDeviceTestingOrder/3"));
        assertTrue("the testing key is held: LocationUploader caches meanwhile", LoginManager.getInstance().isTesting());
        CheckWorkerDialogTipActivity tip = this.<CheckWorkerDialogTipActivity>start(tipIntent).get();
        TextView countDown = ((DialogCheckEquipmentLayoutBinding) tip.binding).countDownView;
        settle(2500);
        String[] shown = countDown.getText().toString().split(":");
        // mm:ss is turned into seconds, e.g. "1:50" is 110.
        int left = Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]);
        // Time passes from the check's opening, the 5 s Home delay and the 2.5 s settle, so only a
        // window below 120 is checked.
        assertTrue("counting down from 2:00, some seconds gone: " + countDown.getText(), left > 90 && left < 113);
        ((DialogCheckEquipmentLayoutBinding) tip.binding).confirmButton.performClick();
        assertTrue(tip.isFinishing());

        // the driver hands the check in and passes: the push host delivers the verdict to Home
        Intent verdict = new Intent("action.cast.sokcet");
        verdict.putExtra("param", CheckApi.of(server).judge(check, true, null));
        LocalBroadcastManager.getInstance(app).sendBroadcast(verdict);
        CheckWorkerDialogSuccessActivity success = this.<CheckWorkerDialogSuccessActivity>start(awaitActivity(CheckWorkerDialogSuccessActivity.class, 2000)).get();
        String committed = ((TextView) success.findViewById(R.id.commit_date_text)).getText().toString();
        // The commit time comes back as yyyy-MM-dd HH:mm:ss.
        assertTrue(committed, committed.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
