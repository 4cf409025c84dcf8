// Stand-in for the AMap search SDK (not served by any registry): one ride route found by RouteSearch.
package com.amap.api.services.route;

public class RidePath extends Path {

    public RidePath(float distance, long duration) {
        super(distance, duration);
    }
}
