package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    /**
     * Index order matters. readThemeResId treats index 0, android:theme, as primary and index 1,
     * app:theme, as fallback.
     */
    public static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme
    };
    public static final int[] OVERLAY_ATTRS = {
            R.attr.materialThemeOverlay
    };

    @StyleRes
    public static int readThemeResId(@NonNull Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int primaryThemeResId = a.getResourceId(0, 0);
        int fallbackThemeResId = a.getResourceId(1, 0);
        a.recycle();

        // Prefer to use the primary theme attribute if it exists.
        return primaryThemeResId != 0 ? primaryThemeResId : fallbackThemeResId;
    }

    @StyleRes
    public static int readOverlayResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay is set.
        int themeOverlayResId = a.getResourceId(0, 0);
        a.recycle();

        return themeOverlayResId;
    }

    /**
     * Wraps the given `baseContext` in a {@link ContextThemeWrapper} around the materialThemeOverlay
     * read from the attributes, then applies the `android:theme` / `app:theme` of the node on top.
     */
    @NonNull
    public static Context wrapContext(
            @NonNull Context baseContext,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int themeOverlayResId = ThemeOverlayUtils.readOverlayResId(baseContext, attrs, defStyleAttr, defStyleRes);

        // If there is no overlay to apply, or the context is already overlaid with the same resource Id,
        // we don't wrap the context.
        boolean alreadyOverlaid = baseContext instanceof ContextThemeWrapper && ((ContextThemeWrapper) baseContext).getThemeResId() == themeOverlayResId;
        if (themeOverlayResId == 0 || alreadyOverlaid) {
            return baseContext;
        }

        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(baseContext, themeOverlayResId);

        // Reapply the theme read from android:theme / app:theme on top of the overlay.
        int themeResId = ThemeOverlayUtils.readThemeResId(baseContext, attrs);
        if (themeResId != 0) {
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }

        return wrappedContext;
    }
}
