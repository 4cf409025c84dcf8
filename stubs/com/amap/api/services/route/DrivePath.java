// Stand-in for the AMap search SDK (not served by any registry): one drive route found by RouteSearch.
package com.amap.api.services.route;

public class DrivePath extends Path {

    public DrivePath(float distance, long duration) {
        super(distance, duration);
    }
}
