package log;

import android.util.Log;

/**
 * The updater's log, under the tag "UpdateLog".
 */
public final class UpdateLog {

    private UpdateLog() {
    }

    public static void log(String message) {
        // String.valueOf turns a null message into "null", because Log.d does not accept a null
        // message.
        Log.d("UpdateLog", String.valueOf(message));
    }
}
