package helper;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar setup for screens that draw under the bar: transparent, with dark icons.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Content draws under the transparent bar, so the layout must leave room at its top.
     */
    public static void init(Activity activity) {
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }
}
