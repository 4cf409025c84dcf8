/*
 * Callback pair for one-shot fixes: the raw result plus a poor-accuracy flag.
 */
package app.location;

import com.amap.api.location.AMapLocation;

public interface DialogLocationListener {
    void onLocationReceived(AMapLocation aMapLocation);
    void onAccuracyChecked(boolean isBelowThreshold);
}
