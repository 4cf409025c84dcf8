package global;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context the updater works with, set by UpdateDialog.init or, failing that, by
 * UpdateFileProvider when the provider starts.
 */
public final class GlobalContext {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private GlobalContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Only the application context is kept, so this static field never holds an activity; null
        // clears it.
        GlobalContext.context = context == null ? null : context.getApplicationContext();
    }
}
