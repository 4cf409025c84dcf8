// Stand-in for the AMap 3D map SDK (not served by any registry): a circle an AMap keeps, holding
// its options.
package com.amap.api.maps.model;

import com.amap.api.maps.AMapUtils;

public final class Circle {

    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options == null ? new CircleOptions() : options;
    }

    public CircleOptions getOptions() {
        return options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    /** Whether the point lies within the radius of the centre (great-circle distance). */
    public boolean contains(LatLng point) {
        return point != null && options.getCenter() != null
                && AMapUtils.calculateLineDistance(options.getCenter(), point) <= options.getRadius();
    }
}
