/*
 * Removes a global layout listener by calling the platform method directly, with the lint
 * API-level warning suppressed.
 */
package app.view;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

public class LayoutListenerRemover {
    @SuppressLint("NewApi")
    public static void removeOnGlobalLayoutListener(
            ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
