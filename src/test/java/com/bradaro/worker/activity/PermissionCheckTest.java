package com.bradaro.worker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.view.PermissionCheckLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;

/** The fault check shows the location permission's state, and its fix opens the app's settings screen. */
@RunWith(RobolectricTestRunner.class)
public class PermissionCheckTest extends BackendTestCase {

    @Test
    public void locationCheckFollowsThePermissionAndItsFixOpensTheAppSettings() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver("13800000029", "abc123", "赵六", 3));
        signIn(driver);

        // the Mine centre loads the worker info, and its 故障检测 menu opens the check
        MineActivity mine = this.<MineActivity>start(new Intent(app, MineActivity.class)).get();
        settle(1500);
        RecyclerView menu = onScreen(mine.findViewById(R.id.rv_menu));
        menu.findContainingItemView(findByText(menu, "故障检测")).performClick();
        Intent next = nextActivity(PermissionCheckActivity.class, 2000);

        // location denied: the item shows its explanation and fix button, and the pass ends with risks
        PermissionCheckActivity check = this.<PermissionCheckActivity>start(next).get();
        // The check pass runs in the background; 4.5 s lets every item reach its final state.
        settle(4500);
        PermissionCheckLayout location = check.findViewById(R.id.item_location_permission);
        View fix = location.findViewById(R.id.btn_action);
        // Status 3 is the denied state here; after the grant the same item reads 2.
        assertEquals(3, location.getCheckStatus());
        assertEquals(View.VISIBLE, fix.getVisibility());
        // 4 is the state the pass ends in when an item carries a risk.
        assertEquals(4, check.checkState);

        // Drains the activities started so far, so the next one read is the one the fix starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        fix.performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen must open on this app's package URI.
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        // granted: a new pass shows the item as allowed
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        check.findViewById(R.id.btn_check).performClick();
        settle(4500);
        assertEquals(2, location.getCheckStatus());
        assertEquals(View.GONE, fix.getVisibility());
        assertEquals(View.VISIBLE, location.findViewById(R.id.allowed_view).getVisibility());
    }
}
