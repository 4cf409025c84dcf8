package com.bradaro.worker;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.session.NetworkClient;
import app.session.UserSession;
import app.util.Session;
import app.util.SoundPlayer;
import com.amap.api.location.AMapLocationClient;
import com.bradaro.worker.activity.LoginActivity;
import com.bradaro.worker.base.BaseCoreActivity;
import com.bradaro.worker.databinding.ActivityLoginBinding;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in and points the app's requests at it, as the start command does. */
public abstract class BackendTestCase {
    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Hawk is a process-wide singleton whose store outlives a test: each test starts with an empty one, as a
        // fresh install does, and the app builds its own as it starts
        Hawk.init(app).build();
        Hawk.deleteAll();
        Hawk.destroy();
        // so is the session: no driver is loaded when a test starts
        UserSession.INSTANCE.getInstance().setWorkerInfo(null);
        UserSession.INSTANCE.getInstance().setOnline(false);
        UserSession.INSTANCE.getInstance().setLatLng(null);
        // an auto-dispatch screen left open by a test holds back other screens' starts
        Session.Companion.getInstance().setDispatchShowing(false);
        // and the sound pool with its last play time
        SoundPlayer.release();
        SoundPlayer.lastPlayTime = 0;
        // Installs ProcessLifecycleOwnerInitializer under its authority, so the process lifecycle
        // is set up before any screen starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        // newUrl holds the host, then the port, in that order. It is cleared first so only this
        // test's server is in it.
        NetworkClient.Companion.getInstance().getNewUrl().clear();
        NetworkClient.Companion.getInstance().getNewUrl().add("127.0.0.1");
        NetworkClient.Companion.getInstance().getNewUrl().add(String.valueOf(server.port()));
    }

    @After
    public void stopBackend() {
        NetworkClient.Companion.getInstance().getNewUrl().clear();
        server.stop();
        // The mock location and the picture are static and would carry into the next test.
        AMapLocationClient.clearMockLocation();
        ProcessCameraProvider.clearPicture();
    }

    /** Lets the main looper and the network threads run until the app starts another activity, or the time runs out. */
    protected Intent awaitNextActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Idles 50 ms of the main looper, then sleeps 20 ms of real time so network threads
            // can post their answers.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            // getNextStartedActivity removes the intent, so each start is returned once.
            if (next != null) return next;
            Thread.sleep(20);
        }
        // null when nothing was started in time.
        return null;
    }

    /** The next activity the app starts (within the time), which must be of this class. */
    protected Intent nextActivity(Class<?> cls, long millis) throws InterruptedException {
        Intent next = awaitNextActivity(millis);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the app to start an activity of this class, letting others it starts meanwhile pass. */
    protected Intent awaitActivity(Class<?> cls, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Activities of other classes started meanwhile are taken and dropped.
            Intent next = awaitNextActivity(end - System.currentTimeMillis());
            if (next != null && next.getComponent().getClassName().equals(cls.getName())) return next;
        }
        throw new AssertionError("not started: " + cls.getName());
    }

    /** Runs the main looper and the network threads for a while. */
    protected void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Starts the activity an intent names, as the host would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The first view under v that shows exactly this text. */
    protected static View findByText(View v, String text) {
        // Exact match on the whole text; children are searched depth-first, in order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The app started from the launcher with its agreement accepted: the screen it goes on to. */
    protected Intent launch() throws Exception {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The first launch shows the agreement dialog, and its right button accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        return awaitNextActivity(5000);
    }

    /** The app started (agreement accepted) with the token a login left. */
    protected void signIn(String token) throws Exception {
        assertNotNull(launch());
        // The token is saved after launch, so the launch itself runs without one.
        UserSession.INSTANCE.getInstance().saveToken(token);
    }

    /** The app started (agreement accepted) with the driver's token, as his login left it. */
    protected void signIn(BackendServer.Driver driver) throws Exception {
        signIn(server.issueToken(driver));
    }

    /** An audited driver who logged in before starts the app again (it goes on to Home). */
    protected void relaunch(BackendServer.Driver driver) throws Exception {
        signIn(driver);
        // Marks the driver as audited, so the second launch goes on to Home.
        Hawk.put("isAudit", true);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** From the first launch (agreement accepted) through the login screen's password login; the app goes on. */
    protected void logInOnScreen(BackendServer.Driver driver) throws Exception {
        ActivityLoginBinding form = (ActivityLoginBinding) ((LoginActivity) start(launch()).get()).binding;
        form.b.setText(driver.phone);
        form.c.setText(driver.password);
        form.h.performClick();
        form.r.performClick();
    }

    /** A token for the driver, from the stand-in's password login (the login screens are LoginActivityTest's). */
    protected String loginToken(String phone, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/no-auth/worker/login/with-password").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A reply without data.token throws and fails the test.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    /** The driver at this place, with the location permissions granted (the place is cleared after the test). */
    protected void locateAt(double latitude, double longitude) {
        // Both location permissions are granted, so the app's permission checks pass and tracking
        // can start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setMockLocation(latitude, longitude);
    }

    /** A fragment hosted on its own in a bare screen of the app, with Home's location tracking if asked. */
    protected static <F extends Fragment> F host(F fragment, boolean tracking) {
        BaseCoreActivity host = Robolectric.buildActivity(BaseCoreActivity.class).setup().get();
        if (tracking) host.setLocationTrackingEnabled(true);
        // commitNow attaches the fragment and brings it to the host's state before returning.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A view laid out on a 1080-pixel-wide screen, as its window would, so that a list has its rows. */
    protected static <V extends View> V onScreen(V view) {
        // Exactly 1080 px wide and at most 1920 px high, then laid out at the measured height. A
        // list makes its rows only when it is laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The photo the image picker, started by the activity, hands back as ImageSelectorActivity does ("select_result"). */
    protected static void pickPhoto(Activity activity) throws Exception {
        // The picker request, taken off the activity's list of awaited results.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The same intent may also sit in the application's started list. It is removed there so
        // awaitNextActivity does not return it.
        Intent started = shadowOf(activity.getApplication()).peekNextStartedActivity();
        if (started != null && started.filterEquals(picker)) shadowOf(activity.getApplication()).getNextStartedActivity(); // answered, not shown
        File file = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 JPEG is a real image file for the app to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        // The result carries the path list under "select_result", with RESULT_OK.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** The text of the latest toast; the app's toasts carry it in a view of their own (ToastHelper). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast without a view of its own falls back to its plain text.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
    }

    private static String textIn(View view) {
        // The first non-empty TextView, found depth-first.
        if (view instanceof TextView && ((TextView) view).length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
