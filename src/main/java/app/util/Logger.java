/*
 * Debug and error logging behind one static switch. enabled is false until set, so nothing is
 * logged by default, and a null or empty tag falls back to applog.
 */
package app.util;

import android.util.Log;

public class Logger {

    public static boolean enabled;

    public static void debug(String msg) {
        logDebug(null, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            if (tag != null && tag.length() != 0) {
                Log.d(tag, msg);
            } else {
                Log.d("applog", msg);
            }
        }
    }

    public static void logError(String tag, String msg) {
        if (enabled) {
            if (tag != null && tag.length() != 0) {
                Log.e(tag, msg);
            } else {
                Log.e("applog", msg);
            }
        }
    }

}
