/*
 * Checks Home for an audited driver who arrives through the on-screen login. It checks the calls
 * Home makes as it starts and the online/offline switch. reachHome builds the backend driver,
 * optionally short of deposit, logs in and returns Home once it has settled. toggleOnline does the
 * menu taps and confirms the dialog. The shared driver field lets each test read the backend's
 * workStatus after the toggles.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.databinding.ActivityHomeBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** Home after a login - its start-up checks, and going online and offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends BackendTestCase {
    /**
     * Set by reachHome; the tests read its workStatus to see what the backend was told.
     */
    private BackendServer.Driver driver;

    /** An audited driver logs in with a password from the first launch and lands on Home. */
    private HomeActivity reachHome(boolean depositShort) throws Exception {
        driver = server.addDriver(new BackendServer.Driver("13800138000", "abc123456", "张三", 3));
        driver.signAgreementUrl = "signed";
        driver.depositShort = depositShort;
        // The backend driver must exist before logging in, since the login screen asks the
        // backend.
        logInOnScreen(driver);
        Intent next = nextActivity(HomeActivity.class, 5000);
        HomeActivity home = (HomeActivity) start(next).get();
        settle(2000);
        return home;
    }

    /** Opens the status menu, taps 上线/下线 and confirms in the app's dialog. */
    private void toggleOnline(HomeActivity home) throws Exception {
        ActivityHomeBinding view = (ActivityHomeBinding) home.binding;
        // The same three taps serve both directions; which one happens depends on the current
        // state.
        view.x.performClick();
        view.n.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.value_text).performClick();
        settle(1500);
    }

    @Test
    public void anAuditedDriverReachesHomeAndGoesOnlineAndOffline() throws Exception {
        HomeActivity home = reachHome(false);
        ActivityHomeBinding view = (ActivityHomeBinding) home.binding;
        // Both requests go out on start-up without any tap.
        assertTrue(server.calls().contains("api/push/register-device"));
        assertTrue(server.calls().contains("api/ordermap/query"));
        assertEquals("休息中", view.o.getText().toString());

        toggleOnline(home);
        // The test expects workStatus 1 after going online and 2 after going offline again.
        assertEquals(1, driver.workStatus);
        assertEquals("听单中", view.o.getText().toString());

        toggleOnline(home);
        assertEquals(2, driver.workStatus);
        assertEquals("休息中", view.o.getText().toString());
    }

    @Test
    public void goingOnlineIsRefusedWhileTheDepositIsShort() throws Exception {
        HomeActivity home = reachHome(true);
        // Taken before toggling, because getLatestDialog only returns the newest dialog.
        Dialog depositNeeded = ShadowDialog.getLatestDialog();
        assertTrue("Home asks for the deposit as it starts", depositNeeded.isShowing());

        toggleOnline(home);
        Dialog refused = ShadowDialog.getLatestDialog();
        // The refusal comes in a new dialog, not in the one shown at start-up.
        assertNotSame(depositNeeded, refused);
        assertEquals("当前账号保证金不足\n无法进行接单，请先充值保证金。",
                ((TextView) refused.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Still 2: the refused switch never changed the backend's status.
        assertEquals(2, driver.workStatus);
        assertEquals("休息中", ((ActivityHomeBinding) home.binding).o.getText().toString());
    }
}
