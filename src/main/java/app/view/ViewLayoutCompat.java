/*
 * Reports whether the given view has completed a layout pass.
 */
package app.view;

import android.view.View;

public class ViewLayoutCompat {
    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }
}
