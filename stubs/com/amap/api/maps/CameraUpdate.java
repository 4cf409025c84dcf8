// Stand-in for the AMap 3D map SDK (not served by any registry): one camera move, recorded by the
// map it is given to.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    public enum Type {
        ZOOM_TO, NEW_LAT_LNG_BOUNDS
    }

    private final Type type;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(Type type, float zoom, LatLngBounds bounds, int padding) {
        this.type = type;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    public Type getType() {
        return type;
    }

    public float getZoom() {
        return zoom;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getPadding() {
        return padding;
    }
}
