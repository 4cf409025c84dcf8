/*
 * Receives every one-shot fix, including failed ones.
 */
package app.location;

import com.amap.api.location.AMapLocation;

public interface OnceLocationListener {
    void onOnceLocation(AMapLocation location);
}
