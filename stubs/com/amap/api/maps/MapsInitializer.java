// Stand-in for the AMap 3D map SDK (not served by any registry): the privacy calls are no-ops;
// it keeps the application context the SDK was given, which icons are decoded with.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static volatile Context context;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        remember(context);
    }

    /**
     * Agreement is not recorded here; the real SDK shows no map until it is given.
     */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        remember(context);
    }

    /** The application context last handed to the SDK (a privacy call or a MapView), or null. */
    public static Context getContext() {
        return context;
    }

    static void remember(Context given) {
        if (given != null) {
            Context app = given.getApplicationContext();
            context = app != null ? app : given;
        }
    }
}
