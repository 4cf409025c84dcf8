// Stand-in for the AMap 3D map SDK (not served by any registry): the points, width, colours and
// z-index of a direction arrow.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class NavigateArrowOptions {

    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;
    private int topColor = 0xFF000000;
    private int sideColor = 0xFF000000;
    private float zIndex;

    public NavigateArrowOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public NavigateArrowOptions width(float width) {
        this.width = width;
        return this;
    }

    public NavigateArrowOptions topColor(int topColor) {
        this.topColor = topColor;
        return this;
    }

    public NavigateArrowOptions sideColor(int sideColor) {
        this.sideColor = sideColor;
        return this;
    }

    public NavigateArrowOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getTopColor() {
        return topColor;
    }

    public int getSideColor() {
        return sideColor;
    }

    public float getZIndex() {
        return zIndex;
    }
}
