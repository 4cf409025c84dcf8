package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.amap.api.location.AMapLocationClient;
import com.bradaro.worker.BackendTestCase;
import com.bradaro.worker.activity.HomeActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.BackendServer;
import server.LocationApi;

/** Home tracks the location and uploads a point after a move of more than 20 m. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest extends BackendTestCase {
    private static final String PHONE = "13800000036";
    private static final double LAT = 31.2304, LNG = 121.4737;
    /** Degrees of latitude in a metre (a degree is about 111.2 km). */
    private static final double METRE = 1 / 111195.0;

    private List<double[]> track() {
        return LocationApi.track(server, PHONE);
    }

    private double[] last() {
        List<double[]> track = track();
        return track.get(track.size() - 1);
    }

    @Test
    public void homeUploadsAMoveOfTwentyFiveMetresButNotOneOfFive() throws Exception {
        BackendServer.Driver driver = server.addDriver(new BackendServer.Driver(PHONE, "abc123", "王五", 3));
        locateAt(LAT, LNG);

        logInOnScreen(driver);
        Intent next = nextActivity(HomeActivity.class, 5000);
        start(next);
        settle(1500);
        // the tracker's first fix is uploaded (the order lists' single fixes upload the same point)
        int uploaded = track().size();
        // Other screens may upload the same first fix, so the later counts are taken relative to
        // this one.
        assertTrue(uploaded >= 1);
        // Track points are [longitude, latitude].
        assertEquals(LNG, last()[0], 1e-9);
        assertEquals(LAT, last()[1], 1e-9);

        AMapLocationClient.setMockLocation(LAT + 25 * METRE, LNG);
        settle(5000);
        assertEquals("a 25 m move is uploaded", uploaded + 1, track().size());
        assertEquals(LAT + 25 * METRE, last()[1], 1e-9);

        // This point is five metres from the last uploaded point, under the 20 m threshold, though
        // 30 m from the start.
        AMapLocationClient.setMockLocation(LAT + 30 * METRE, LNG);
        settle(5000);
        assertEquals("a 5 m move is not uploaded", uploaded + 1, track().size());
    }
}
