/*
 * A NestedScrollView whose height is capped by a pixel limit. The limit is read from XML when the
 * view is built and can be changed at runtime through setMaxHeight. Every measure pass replaces
 * the parent's height spec with an AT_MOST spec of that limit, so short content wraps and taller
 * content scrolls.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bradaro.worker.R;

public class MaxHeightScrollView extends NestedScrollView {
    public int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The limit is read by position from the styleable and falls back to 0 when the attribute
        // is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        maxHeight = ta.getDimensionPixelSize(0, 0);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming height spec is discarded entirely. For example, with maxHeight 300 the
        // scroll view measures at most 300 px, whether the parent offered 500 or 200.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Without requestLayout the new cap would wait until something else triggered a measure
        // pass.
        requestLayout();
    }
}
