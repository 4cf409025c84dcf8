package util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * App and device facts shown on the version screen.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** The app's versionName, or "" when the package manager cannot tell. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none. "" is returned then, as when the
            // package is not found.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The maker and model of the device, e.g. "Xiaomi 2201123C". */
    public static String getDeviceModel(Context context) {
        // The context is not used; both values come from Build.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
