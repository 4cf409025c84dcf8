/*
 * Drives the start-up update check end to end. The backend offers version 99.0.0 with 200,000
 * random bytes as its package. The test gives the installed app and the expected download path the
 * same signature. It launches the app, starts the download service the update dialog asks for, and
 * presses update. It then checks the installer intent, the file's bytes and the backend call.
 */
package updater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import androidx.core.content.FileProvider;
import com.bradaro.worker.BackendTestCase;
import com.brirelio.app.update.update.UpdateAppService;
import com.bradaro.worker.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

/** A newer version from the start-up check is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends BackendTestCase {

    @Test
    public void aForcedUpdateDownloadsThePackageAndOffersItForInstall() throws Exception {
        byte[] apk = new byte[200_000];
        // The fixed seed makes the package bytes repeatable; they are compared with the downloaded
        // file at the end.
        new Random(34).nextBytes(apk);
        server.addVersion(new BackendServer.AppVersion("99.0.0", 1, "新版本", "修复问题", apk));
        // the app checks that the package is signed like itself: the device reads these from the downloaded file
        Signature[] signatures = {new Signature("0a1b2c3d")};
        // The installed package and the archive at the download path get the same signatures, so
        // the app's signature comparison matches.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = signatures;
        File downloaded = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(downloaded.getAbsolutePath(), archive);

        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The dialog shown on launch is accepted with its right-hand button before the version
        // check's dialog can appear.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        settle(3000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotNull(update.findViewById(R.id.btn_update_sure));
        // the dialog starts the service whose receiver downloads; the host creates it
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(UpdateAppService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateAppService.class, service).create();
        // a forced update can't be dismissed
        assertFalse(shadowOf(update).isCancelable());
        // The dialog is not cancelable, so back leaves it showing.
        update.onBackPressed();
        assertTrue(update.isShowing());

        update.findViewById(R.id.btn_update_sure).performClick();
        // Waits up to 10 s for the download to finish and the installer to be started.
        Intent install = awaitNextActivity(10000);
        assertNotNull("the installer is offered the package", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        // The installer can read the content URI only with this grant.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the provider's URI names the downloaded file, which holds the package's bytes
        assertEquals(FileProvider.getUriForFile(app, uri.getAuthority(), downloaded), uri);
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        // The backend records the download path, which shows the file came from this version's
        // endpoint.
        assertTrue(server.calls().contains("files/apk/99.0.0"));
        assertTrue("the forced update stays up", update.isShowing());
    }
}
