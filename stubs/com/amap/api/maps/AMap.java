// Stand-in for the AMap 3D map SDK (not served by any registry): keeps the markers, lines, circles
// and arrows added and the camera moves, and while my-location is on reports the location set on
// AMapLocationClient at the style's interval.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<NavigateArrow> navigateArrows = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener myLocationChangeListener;
    private Location myLocation;
    private boolean myLocationEnabled;
    private boolean paused;
    private boolean destroyed;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!isLocating()) {
                return;
            }
            // The my-location layer reads the fix set on AMapLocationClient, not a location of its
            // own. A failed fix is dropped here, so the listener never hears of it and
            // getMyLocation keeps the last good one. The real SDK still calls onMyLocationChange
            // on failure, with the error code in the location's extras.
            handler.postDelayed(this, myLocationStyle.getInterval());
            AMapLocation fix = AMapLocationClient.currentFix();
            if (fix.getErrorCode() == 0) {
                myLocation = fix;
                if (myLocationChangeListener != null) {
                    myLocationChangeListener.onMyLocationChange(fix);
                }
            }
        }
    };

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public CustomMapStyleOptions getCustomMapStyle() {
        return customMapStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style == null ? new MyLocationStyle() : style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        restartLocating();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    /** The last fix the my-location layer got, or null before the first one. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void moveCamera(CameraUpdate update) {
        // The real SDK moves the map's view. Here the move is only appended to a list for
        // getCameraUpdates, and nothing reads the camera back.
        if (update != null) {
            cameraUpdates.add(update);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public NavigateArrow addNavigateArrow(NavigateArrowOptions options) {
        NavigateArrow arrow = new NavigateArrow(options);
        navigateArrows.add(arrow);
        return arrow;
    }

    /** Removes every marker, line, circle and arrow; the my-location layer stays. */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        polylines.clear();
        circles.clear();
        navigateArrows.clear();
    }

    /** The markers on the map (those not removed), in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // The real SDK gives only the markers inside the visible screen area. This stub ignores
        // the camera, so every marker that is not removed counts.
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (!marker.isRemoved()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<Circle> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    public List<NavigateArrow> getNavigateArrows() {
        return Collections.unmodifiableList(navigateArrows);
    }

    /** Every camera move, oldest first. */
    public List<CameraUpdate> getCameraUpdates() {
        return Collections.unmodifiableList(cameraUpdates);
    }

    void setPaused(boolean paused) {
        this.paused = paused;
        restartLocating();
    }

    void destroy() {
        destroyed = true;
        restartLocating();
    }

    private boolean isLocating() {
        return myLocationEnabled && !paused && !destroyed;
    }

    private void restartLocating() {
        handler.removeCallbacks(locate);
        if (isLocating()) {
            handler.post(locate);
        }
    }
}
