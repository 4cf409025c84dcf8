// Stand-in for the AMap 3D map SDK (not served by any registry): a marker an AMap keeps, holding
// its options.
package com.amap.api.maps.model;

public final class Marker {

    private MarkerOptions options;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options == null ? new MarkerOptions() : options;
    }

    public void setMarkerOptions(MarkerOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    /** Takes the marker off its map; AMap.clear does this for every marker. */
    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
