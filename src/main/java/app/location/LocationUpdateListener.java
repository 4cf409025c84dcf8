/*
 * Receives each fix that moved from the last uploaded point.
 */
package app.location;

import com.amap.api.location.AMapLocation;

public interface LocationUpdateListener {
    void onLocationUpdate(AMapLocation location);
}
