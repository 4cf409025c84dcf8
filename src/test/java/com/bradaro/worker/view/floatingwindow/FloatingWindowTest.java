package com.bradaro.worker.view.floatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.HomeActivity;
import com.bradaro.worker.activity.SettingActivity;
import com.bradaro.worker.activity.SettingTakeActivity;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import server.BackendServer;

/** The floating window follows the app to the background and shows the driver's state; a tap opens Home. */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest extends BackendTestCase {

    /** The floating view while it is in the window manager, or null. */
    private VoiceFloatingView floating() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow lists the views the app has added to the window manager, so null here means
        // the window is not shown.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof VoiceFloatingView) return (VoiceFloatingView) v;
        }
        return null;
    }

    /** The process lifecycle moving as the host reports the app's last screen leaving or a screen coming back. */
    private void processEvent(Lifecycle.Event event) throws Exception {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(event);
        // The window is looked up right after this returns, so the app's reaction to the event has
        // to be let run first.
        settle(200);
    }

    @Test
    public void theWindowFollowsTheAppToTheBackgroundShowsANewOrderAndOpensHome() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000033", "abc123", "孙八", 3));
        driver.signAgreementUrl = "signed";
        driver.workStatus = 1;
        relaunch(driver);
        start(awaitNextActivity(5000));
        settle(2000);

        // the take settings turn the window on once the overlay permission is granted
        SettingActivity setting = this.<SettingActivity>start(new Intent(app, SettingActivity.class)).get();
        setting.findViewById(R.id.ll_business_setting).performClick();
        SettingTakeActivity take = this.<SettingTakeActivity>start(awaitNextActivity(2000)).get();
        take.findViewById(R.id.take_switch2).performClick();
        Intent permission = awaitNextActivity(2000);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        // The permission must read as granted before the result is delivered, since the result is
        // what the settings screen acts on.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(take).receiveResult(permission, Activity.RESULT_OK, null);
        assertTrue(Hawk.get("openFloat", false));
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        assertEquals(VoiceFloatingService.class.getName(), serviceIntent.getComponent().getClassName());
        // The shadow only records the start; building the service from that intent runs its create
        // and start command.
        ServiceController<VoiceFloatingService> service =
                Robolectric.buildService(VoiceFloatingService.class, serviceIntent).create().startCommand(0, 1);
        assertEquals("听单中", floating().statusText.getText().toString());

        // back in the app it hides; in the background it shows again
        processEvent(Lifecycle.Event.ON_STOP);
        processEvent(Lifecycle.Event.ON_START);
        assertEquals(null, floating());
        processEvent(Lifecycle.Event.ON_STOP);
        VoiceFloatingView view = floating();
        assertEquals("听单中", view.statusText.getText().toString());

        // a new order pushed to Home reaches the window
        Intent push = new Intent("action.cast.sokcet");
        // The payload the test treats as a new order: code 2002 with optType 1.
        push.putExtra("param", "{\"code\":2002,\"data\":{\"optType\":1,\"orderNo\":\"E3301\"}}");
        LocalBroadcastManager.getInstance(app).sendBroadcast(push);
        settle(500);
        assertEquals("有新单", view.statusText.getText().toString());

        // a tap opens Home and the window goes
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
        nextActivity(HomeActivity.class, 1000);
        assertEquals(null, floating());

        // with the service gone, the next trip to the background starts it again (the driver is loaded)
        service.destroy();
        // Start then stop makes a fresh trip to the background with no service running.
        processEvent(Lifecycle.Event.ON_START);
        processEvent(Lifecycle.Event.ON_STOP);
        assertEquals(VoiceFloatingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
