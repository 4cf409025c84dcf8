/*
 * Single callback that receives each one-shot fix, successful or failed.
 */
package app.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationAvailable(AMapLocation location);
}
