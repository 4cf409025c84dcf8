// Stand-in for the AMap search SDK (not served by any registry): one origin-to-destination distance (metres) and time (seconds).
package com.amap.api.services.route;

public class DistanceItem {

    private final float distance;
    private final float duration;

    public DistanceItem(float distance, float duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
