package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import com.amap.api.location.AMapLocationClient;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.R;
import com.bradaro.worker.activity.HomeActivity;
import com.bradaro.worker.activity.LoginActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;
import server.LocationApi;

/** Job 36: Home tracks the location and uploads a point after a move of more than 20 m. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest extends BackendTestCase {
    private static final String PHONE = "13800000036";
    private static final double LAT = 31.2304, LNG = 121.4737;
    /** Degrees of latitude in a metre (a degree is about 111.2 km). */
    private static final double METRE = 1 / 111195.0;

    @After
    public void clearLocation() {
        AMapLocationClient.clearMockLocation();
    }

    private List<double[]> track() {
        return LocationApi.track(server, PHONE);
    }

    private double[] last() {
        List<double[]> track = track();
        return track.get(track.size() - 1);
    }

    @Test
    public void homeUploadsAMoveOfTwentyFiveMetresButNotOneOfFive() throws Exception {
        server.addDriver(new BackendServer.Driver(PHONE, "abc123", "王五", 3));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setMockLocation(LAT, LNG);

        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        Intent next = awaitNextActivity(5000);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = this.<LoginActivity>start(next).get();
        login.findViewById(R.id.h).performClick(); // the agreement tick
        ((EditText) login.findViewById(R.id.b)).setText(PHONE);
        ((EditText) login.findViewById(R.id.c)).setText("abc123");
        login.findViewById(R.id.r).performClick();
        next = awaitNextActivity(5000);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        start(next);
        settle(1500);
        // the tracker's first fix is uploaded (the order lists' single fixes upload the same point)
        int uploaded = track().size();
        assertTrue(uploaded >= 1);
        assertEquals(LNG, last()[0], 1e-9);
        assertEquals(LAT, last()[1], 1e-9);

        AMapLocationClient.setMockLocation(LAT + 25 * METRE, LNG);
        settle(5000);
        assertEquals("a 25 m move is uploaded", uploaded + 1, track().size());
        assertEquals(LAT + 25 * METRE, last()[1], 1e-9);

        AMapLocationClient.setMockLocation(LAT + 30 * METRE, LNG);
        settle(5000);
        assertEquals("a 5 m move is not uploaded", uploaded + 1, track().size());
    }
}
