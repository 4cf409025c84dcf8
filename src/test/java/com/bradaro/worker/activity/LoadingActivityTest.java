/*
 * Starts the app the way a launcher does and checks where the loading screen leads. On a first
 * launch the agreement dialog shows; accepting it leads to a version query and then the login
 * screen. With a stored token and audit flag in Hawk, a launch goes straight to Home. A newer
 * version on the backend brings up a second dialog that has btn_update_sure.
 */
package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** The start - the agreement, the SDKs, the version check, then login or home. */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest extends BackendTestCase {

    /**
     * Resolves the activity the manifest marks as the launcher entry, so tests start the app as a
     * home screen would.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstLaunchAgreesChecksTheVersionAndOpensLogin() throws Exception {
        Intent launch = launcher();
        assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
        start(launch);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement dialog shows on the first launch", agreement);
        assertTrue(agreement.isShowing());
        // tv_dialog_right accepts the agreement; only after that does the loading screen move on.
        agreement.findViewById(R.id.tv_dialog_right).performClick();

        Intent next = awaitNextActivity(5000);
        // The version is queried before login opens.
        assertTrue(server.calls().contains("rests/appversion/queryLatestVersion"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aStoredTokenOfAnAuditedDriverGoesHome() throws Exception {
        // A first launch through the agreement happens before the stored values are set.
        assertNotNull(launch());
        // Both values are needed for Home: the test stores a token and marks the driver audited.
        Hawk.put("token", "t-1");
        Hawk.put("isAudit", true);

        start(launcher());
        nextActivity(HomeActivity.class, 5000);
    }

    @Test
    public void aNewerVersionOnTheBackendBringsTheUpdateDialog() throws Exception {
        // A version number far above the app's own; the byte array is the package the backend
        // would serve.
        server.addVersion(new BackendServer.AppVersion("99.0.0", 0, "新版本", "修复问题", new byte[] {1, 2, 3}));
        start(launcher());
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_dialog_right).performClick();
        // Gives the version check time to answer and show its dialog.
        settle(3000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update != agreement && update.isShowing());
        assertNotNull(update.findViewById(R.id.btn_update_sure));
    }
}
