// Stand-in for the AMap search SDK (not served by any registry): plans drive, walk and ride
// routes as the straight line between the two points, timed at an assumed speed, and answers on
// the main looper; points missing fail with AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public static final int DrivingDefault = 0;
    public static final int WalkDefault = 0;

    /** Assumed speeds in metres a second: 30 km/h driving, 4.5 km/h walking, 15 km/h riding. */
    static final double DRIVE_SPEED = 30000D / 3600D;
    static final double WALK_SPEED = 4500D / 3600D;
    static final double RIDE_SPEED = 15000D / 3600D;

    private static final double EARTH_RADIUS = 6371008.8D;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * Passed-by points, avoid polygons and the avoid road are dropped here, and the mode is
         * kept but no calculation reads it; the real SDK sends all of them with the request, and
         * they shape the drive route it plans.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final FromAndTo ends = query == null ? null : query.getFromAndTo();
        // The result always holds exactly one path, with only a length and a time. The real
        // service can return several drive paths, each with its steps.
        answer(ends, DRIVE_SPEED, (metres, seconds, code) -> listener.onDriveRouteSearched(code != AMapException.CODE_AMAP_SUCCESS ? null
                : new DriveRouteResult(ends.getFrom(), ends.getTo(), Collections.singletonList(new DrivePath(metres, seconds))), code));
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final FromAndTo ends = query == null ? null : query.getFromAndTo();
        answer(ends, WALK_SPEED, (metres, seconds, code) -> listener.onWalkRouteSearched(code != AMapException.CODE_AMAP_SUCCESS ? null
                : new WalkRouteResult(ends.getFrom(), ends.getTo(), Collections.singletonList(new WalkPath(metres, seconds))), code));
    }

    public void calculateRideRouteAsyn(RideRouteQuery query) {
        final FromAndTo ends = query == null ? null : query.getFromAndTo();
        answer(ends, RIDE_SPEED, (metres, seconds, code) -> listener.onRideRouteSearched(code != AMapException.CODE_AMAP_SUCCESS ? null
                : new RideRouteResult(ends.getFrom(), ends.getTo(), Collections.singletonList(new RidePath(metres, seconds))), code));
    }

    /** Hands one path's metres and seconds, or the invalid-parameter code, to the listener on the main looper. */
    private interface Answer {
        void send(float metres, long seconds, int code);
    }

    /**
     * Only success or the invalid-parameter code can reach the listener here. The real search also
     * reports network and service errors through the same callbacks.
     */
    private void answer(final FromAndTo ends, final double speed, final Answer answer) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!complete(ends)) {
                answer.send(0, 0, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            float metres = metres(ends);
            answer.send(metres, seconds(metres, speed), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static boolean complete(FromAndTo ends) {
        return ends != null && ends.getFrom() != null && ends.getTo() != null;
    }

    /** Great-circle (haversine) distance in metres between the two ends. */
    static float metres(FromAndTo ends) {
        double lat1 = Math.toRadians(ends.getFrom().getLatitude());
        double lat2 = Math.toRadians(ends.getTo().getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(ends.getTo().getLongitude() - ends.getFrom().getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1D, Math.sqrt(h))));
    }

    private static long seconds(float metres, double speed) {
        return Math.round(metres / speed);
    }
}
