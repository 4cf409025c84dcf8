/*
 * A TextView that registers a global layout listener from both constructors and sends each layout
 * pass to onLayoutChanged.
 */
package com.bradaro.worker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class EllipsisTextView extends TextView {

    public EllipsisTextView(Context context) {
        super(context);
        registerLayoutListener();
    }

    public EllipsisTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerLayoutListener();
    }

    /**
     * The callback fires after every global layout of the whole view tree, not only after this
     * view changes, and it is added once per construction.
     */
    public final void registerLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayoutChanged();
            }
        });
    }

    public final void onLayoutChanged() {
    }

    public void setOnEllipsisListener(EllipsisListener listener) {

    }

    public interface EllipsisListener {
    }
}
