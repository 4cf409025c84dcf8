/*
 * A LinearLayout that moves itself with the finger, kept inside the screen bounds. It tracks raw
 * screen coordinates in onInterceptTouchEvent and calls layout() directly. It still returns the
 * superclass's intercept result, so the touch events also reach its children.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DragViewGroup extends LinearLayout {
    /**
     * lastTouch holds the raw screen point of the last handled event. It is reset on every MOVE,
     * so each dx and dy is only the step since the previous event.
     */
    public int lastTouchX, lastTouchY, screenWidth, screenHeight;

    public DragViewGroup(Context context) {
        this(context, null);
    }

    public DragViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取屏幕宽高
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // The bottom drag limit is the display height minus 50 pixels.
        screenHeight = metrics.heightPixels - 50;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的点
                lastTouchX = (int) ev.getRawX();
                lastTouchY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算移动距离
                int dx = (int) ev.getRawX() - lastTouchX;
                int dy = (int) ev.getRawY() - lastTouchY;

                // 计算新的位置
                int l = getLeft() + dx;
                int t = getTop() + dy;
                int r = getRight() + dx;
                int b = getBottom() + dy;

                // 限制拖动范围在屏幕内
                if (l < 0) {
                    l = 0;
                    r = l + getWidth();
                }
                if (r > screenWidth) {
                    r = screenWidth;
                    l = r - getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + getHeight();
                }
                if (b > screenHeight) {
                    b = screenHeight;
                    t = b - getHeight();
                }

                // 设置新的布局
                layout(l, t, r, b);

                // 更新记录的点
                lastTouchX = (int) ev.getRawX();
                // Must follow the layout call so the next MOVE measures from this point.
                lastTouchY = (int) ev.getRawY();
                break;
        }
        // Dragging happens as a side effect, and the superclass still decides whether to
        // intercept.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
