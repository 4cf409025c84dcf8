/*
 * Rescales the app's display metrics so that layouts drawn for a fixed design width fill the real
 * screen width. The first adapt call records the system density and scaled density in static
 * fields shared by all three methods. It also registers a callback that refreshes the base scaled
 * density when the font scale changes. Each call then writes a new density, scaled density and dpi
 * into both the application's metrics and the given context's metrics, and stores the scale for
 * code such as PopupHelper to read.
 */
package app.util;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class DensityHelper {

    /**
     * Stays zero until the first adapt call; that zero is what marks the one-time setup as not yet
     * done.
     */
    public static float baseDensity;
    public static float baseScaledDensity;

    /**
     * Pixels per design unit. It stays 0 until an adapt method runs, so any size computed from
     * getScale before then comes out as 0.
     */
    public static float scale;

    public static float setBaseScaledDensity(float baseScaledDensity) {
        DensityHelper.baseScaledDensity = baseScaledDensity;
        return baseScaledDensity;
    }

    public static float getScale() {
        return scale;
    }


    public static void adaptScreen(@NonNull final Context context) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (baseDensity == 0) {
            baseDensity = metrics.density;
            baseScaledDensity = metrics.scaledDensity;
            final Context appContext = context.getApplicationContext();
            appContext.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Takes the scaled density from the application's metrics at the moment the
                    // configuration changes. Only the base is updated; the adapted values are
                    // recomputed on the next adapt call.
                    if (newConfig != null
                            && newConfig.fontScale > 0) {
                        setBaseScaledDensity(appContext.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // Maps a 375-unit design width onto the real width. For example, 1080 px gives scale 2.88
        // and densityDpi (int) 460.8 = 460.
        scale = metrics.widthPixels / 375f;
        // Keeps the user's font-scale ratio. For example, base density 3.0 and base scaled density
        // 3.3 with scale 2.88 give 3.168.
        float targetScaledDensity = baseScaledDensity / baseDensity * scale;
        int targetDensityDpi = (int) (160 * scale);
        metrics.density = scale;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = targetDensityDpi;
        // The context's own resources can hold a different DisplayMetrics object from the
        // application's, so both are overwritten to keep activity and app sizes in step.
        DisplayMetrics appliationMetrics = context.getResources().getDisplayMetrics();
        appliationMetrics.density = scale;
        appliationMetrics.scaledDensity = targetScaledDensity;
        appliationMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * Works like adaptScreen, except that the context's scaled density is multiplied by
     * textSizeRatio. The application's metrics keep the unmultiplied value.
     */
    public static void adaptScreenByRatio(@NonNull final Context context, float textSizeRatio) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (baseDensity == 0) {
            baseDensity = metrics.density;
            baseScaledDensity = metrics.scaledDensity;
            context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null
                            && newConfig.fontScale > 0) {
                        setBaseScaledDensity(context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        scale = metrics.widthPixels / 375f;
        float targetScaledDensity = baseScaledDensity / baseDensity * scale;
        int targetDensityDpi = (int) (160 * scale);
        metrics.density = scale;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = targetDensityDpi;
        DisplayMetrics appliationMetrics = context.getResources().getDisplayMetrics();
        appliationMetrics.density = scale;
        appliationMetrics.scaledDensity = targetScaledDensity * textSizeRatio;
        appliationMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * Works like adaptScreen, with a caller-given design width in place of 375. width must be
     * positive: 0 makes the float division produce an infinite scale.
     */
    public static void adaptScreenByWidth(@NonNull final Context context,float width) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (baseDensity == 0) {
            baseDensity = metrics.density;
            baseScaledDensity = metrics.scaledDensity;
            context.getApplicationContext().registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null
                            && newConfig.fontScale > 0) {
                        setBaseScaledDensity(context.getApplicationContext().getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        scale = metrics.widthPixels / width;
        float targetScaledDensity = baseScaledDensity / baseDensity * scale;
        int targetDensityDpi = (int) (160 * scale);
        metrics.density = scale;
        metrics.scaledDensity = targetScaledDensity;
        metrics.densityDpi = targetDensityDpi;
        DisplayMetrics appliationMetrics = context.getResources().getDisplayMetrics();
        appliationMetrics.density = scale;
        appliationMetrics.scaledDensity = targetScaledDensity ;
        appliationMetrics.densityDpi = targetDensityDpi;
    }
}
