package com.bradaro.worker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import app.session.NetworkClient;
import app.session.UserSession;
import app.util.Session;
import app.util.SoundPlayer;
import com.orhanobut.hawk.Hawk;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import server.BackendServer;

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
        Session.Companion.getInstance().setLoggedIn(false);
        // and the sound pool with its last play time
        SoundPlayer.release();
        SoundPlayer.lastPlayTime = 0;
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        NetworkClient.Companion.getInstance().getNewUrl().clear();
        NetworkClient.Companion.getInstance().getNewUrl().add("127.0.0.1");
        NetworkClient.Companion.getInstance().getNewUrl().add(String.valueOf(server.port()));
    }

    @After
    public void stopBackend() {
        NetworkClient.Companion.getInstance().getNewUrl().clear();
        server.stop();
    }

    /** Lets the main looper and the network threads run until the app starts another activity, or the time runs out. */
    protected Intent awaitNextActivity(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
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
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The first view under v that shows exactly this text. */
    protected static View findByText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
