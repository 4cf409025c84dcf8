// Stand-in for the AMap 3D map SDK (not served by any registry): a direction arrow an AMap keeps,
// holding its options.
package com.amap.api.maps.model;

import java.util.List;

public final class NavigateArrow {

    private final NavigateArrowOptions options;

    public NavigateArrow(NavigateArrowOptions options) {
        this.options = options == null ? new NavigateArrowOptions() : options;
    }

    public NavigateArrowOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }
}
