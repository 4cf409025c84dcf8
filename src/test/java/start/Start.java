/*
 * Runs the app under Robolectric against a local backend and walks its own chain of screens. run()
 * starts the server and points the network client at it, then launches the launcher activity. For
 * each activity it polls the main looper, saving any newly shown dialog. It follows the next
 * started activity for at most ten steps. save() renders the activity and an optional centred
 * dialog into a PNG.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.session.NetworkClient;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host (README): starts the backend stand-in on 127.0.0.1, points the app's requests at it,
 * launches the app through its launcher intent as the package manager resolves it, lets the main looper run and
 * starts each activity the app asks for, writing a screenshot of each screen it reaches to target/screens/.
 * It presses nothing that a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        BackendServer server = new BackendServer();
        // The server is stopped in the finally block, so it is released even when a screen throws.
        server.start();
        File screens = new File(System.getProperty("user.dir"), "target/screens");
        screens.mkdirs();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Registers the lifecycle-process initializer under its provider authority so
            // ProcessLifecycleOwner is ready before any activity starts.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
            // Host first, then port, in that order, are appended to the client's URL list.
            NetworkClient.Companion.getInstance().getNewUrl().add("127.0.0.1");
            NetworkClient.Companion.getInstance().getNewUrl().add(String.valueOf(server.port()));
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            List<String> seen = new ArrayList<>();
            int shot = 0;
            // At most ten screens are followed; a null intent ends the walk early.
            for (int step = 0; intent != null && step < 10; step++) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                System.out.println("start: " + cls.getSimpleName());
                Intent next = null;
                Dialog lastDialog = null;
                // Up to 50 polls, each advancing the looper 100 ms, give a screen about 5 s of app
                // time to start the next one.
                for (int t = 0; t < 50 && next == null; t++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(50);
                    Dialog dialog = ShadowDialog.getLatestDialog();
                    // The identity check against lastDialog screenshots each shown dialog once,
                    // not on every poll.
                    if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                        lastDialog = dialog;
                        // An extra idle lets the dialog lay out before it is drawn.
                        ShadowLooper.idleMainLooper();
                        save(activity, dialog, new File(screens, String.format("%02d-%s-dialog.png", shot++, cls.getSimpleName())));
                    }
                    next = shadowOf(app).getNextStartedActivity();
                }
                // A class reached again is followed but not shot twice; shot numbers keep files in
                // order, e.g. 00-…-dialog.png, 01-….png.
                if (!seen.contains(cls.getName())) {
                    seen.add(cls.getName());
                    save(activity, null, new File(screens, String.format("%02d-%s.png", shot++, cls.getSimpleName())));
                }
                // An intent without a component cannot be turned into a class, so it ends the
                // walk.
                intent = next != null && next.getComponent() != null ? next : null;
            }
            System.out.println("start: screens in " + screens + ", backend calls " + server.calls());
        } finally {
            server.stop();
        }
    }

    private static void save(Activity activity, Dialog dialog, File out) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero size, so an unlaid-out decor view is drawn into at least
        // 1×1.
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        if (dialog != null && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            // Centres the dialog: for w = 1080 and a dialog 800 wide, it shifts by (1080 − 800) /
            // 2 = 140.
            canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("start: screenshot " + out);
    }
}
