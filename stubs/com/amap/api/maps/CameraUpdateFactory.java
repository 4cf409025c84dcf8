// Stand-in for the AMap 3D map SDK (not served by any registry): builds the camera moves the app
// asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(CameraUpdate.Type.ZOOM_TO, zoom, null, 0);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(CameraUpdate.Type.NEW_LAT_LNG_BOUNDS, 0f, bounds, padding);
    }
}
