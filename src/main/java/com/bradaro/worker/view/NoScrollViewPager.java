/*
 * A ViewPager whose page swiping is controlled by swipeEnabled, which starts false. While it is
 * off, the pager never intercepts and consumes its own touches, so children still receive events
 * but swipes never change pages. canScroll reports nested ViewPagers as scrollable, which lets the
 * outer pager leave drags over them to the inner pager.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean swipeEnabled;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // v表示嵌套的视图本身,dx表示x方向的偏移量
        // 嵌套的ViewPager交由其自身处理滑动
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every intercept check clears any earlier disallow request on the parent chain before
        // deciding.
        getParent().requestDisallowInterceptTouchEvent(false);
        if (swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeEnabled) {
            return super.onTouchEvent(ev);
        }

        // Returning true while swiping is off keeps touches from reaching views behind the pager.
        return true;
    }

}
