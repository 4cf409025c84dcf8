package util;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * The application context, for code that has no context of its own at hand. It is taken from the
 * running process (ActivityThread.currentApplication) the first time it is asked for.
 */
public final class AppContextHolder {

    /**
     * Only the application object is stored, and it lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private AppContextHolder() {
    }

    @SuppressLint("PrivateApi")
    public static Context getContext() {
        // A failed or non-Context lookup leaves the field null, so the next call tries again.
        if (context == null) {
            try {
                // currentApplication is a hidden platform method reached by reflection. Its result
                // is kept only when it is a Context.
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        return context;
    }
}
