/*
 * A seek bar that filters touches by a mode and resets progress to 0 instead of letting the base
 * class move the thumb. onTouchEvent records the thumb bounds and starting point on ACTION_DOWN.
 * On ACTION_MOVE it adds up horizontal and vertical travel to decide whether to claim the gesture
 * from the parent. It then stores each event's point for isOutsideThumb and isOutsideProgress to
 * test. The mode set through setStatus chooses which test causes a reset, and only touches that
 * pass reach the stock seek bar.
 */
package com.bradaro.worker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MyCusSeekBar extends AppCompatSeekBar {
    /**
     * With the default of 50, a thumb spanning x 100 to 140 accepts touches from x 50 to 190, and
     * the same margin applies vertically.
     */
    public int touchMargin = 50;          //拖拽区域的额外边界条件
    public SeekStatus status = SeekStatus.STATUS_SLIDE; //seek的状态，默认可拖拽
    public int touchX;                   //触摸点的X、Y轴值
    public int touchY;
    public float moveDistanceX;         //手指滑动的距离
    public float moveDistanceY;
    public float lastX;                 //手指在屏幕上一次最后的位置
    public float lastY;
    public Rect thumbBounds;            //滑块所在的区域
    public Rect progressBounds;         //进度条所在的区域

    /**
     * 枚举类型：seek的四种状态
     */
    public enum SeekStatus {
        STATUS_ENABLE, STATUS_CLICK, STATUS_SLIDE, STATUS_UNABLE;

        /**
         * Returns a new array holding all four constants in declaration order.
         */
        public static SeekStatus[] all() {
            return new SeekStatus[]{STATUS_ENABLE, STATUS_CLICK, STATUS_SLIDE, STATUS_UNABLE};
        }
    }

    /**
     * 触摸点是否在滑块区域（含额外边界）外
     */
    public final boolean isOutsideThumb() {
        // Compares the last stored touch point with the thumb bounds captured on ACTION_DOWN,
        // inclusive on every edge. thumbBounds must have been set by a down event before this
        // runs.
        return !(touchX >= (thumbBounds.left - touchMargin) && touchX <= (thumbBounds.right + touchMargin)
                && touchY >= (thumbBounds.top - touchMargin) && touchY <= (thumbBounds.bottom + touchMargin));
    }

    /**
     * 触摸点是否在progress区域外
     */
    public final boolean isOutsideProgress() {
        // progressBounds is refreshed only on ACTION_UP, so this test uses the drawable's bounds
        // at release time.
        return !(touchX >= progressBounds.left && touchX <= progressBounds.right
                && touchY >= progressBounds.top && touchY <= progressBounds.bottom);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取滑块部分的区域
            thumbBounds = getThumb().getBounds();
            moveDistanceX = moveDistanceY = 0;
            lastX = event.getX();
            lastY = event.getY();
        }
        if (MotionEvent.ACTION_MOVE == event.getAction()) {
            float eventX = event.getX();
            float eventY = event.getY();
            // Travel adds absolute deltas, so back-and-forth motion counts fully. For example,
            // moving +10 then -10 in x with 3 px of y drift gives 20 against 3, which claims the
            // gesture.
            moveDistanceX += Math.abs(eventX - lastX);
            moveDistanceY += Math.abs(eventY - lastY);
            lastX = eventX;
            lastY = eventY;
            // Once horizontal travel leads, the parent is asked not to intercept for the rest of
            // the gesture, so a vertical scroller cannot take the drag.
            if (moveDistanceX > moveDistanceY && getParent() != null) {
                //告知父控件，不拦截事件，由seekBar自身处理事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        //获取触摸点坐标
        touchX = (int) event.getX();
        // The point is stored for every action, after the down and move bookkeeping, so the region
        // tests below see this event's position.
        touchY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取进度条的区域，抬起点在其外时重置进度
            progressBounds = getProgressDrawable().getBounds();
            if (isOutsideProgress()) {
                setProgress(0);
                return true;
            }
        }

        // These branches run for DOWN, MOVE and UP alike, and returning true consumes the event
        // without calling super. In STATUS_ENABLE no branch matches and every event goes to the
        // base seek bar.
        if (status == SeekStatus.STATUS_CLICK && isOutsideThumb() == false) {//点选模式下触摸点在滑块区域内时重置进度
            setProgress(0);
            return true;
        } else if ((status == SeekStatus.STATUS_SLIDE && isOutsideThumb() == true)) {//如果是滑动，滑块拖不动时将产生一个回弹的效果
            setProgress(0);
            return true;
        } else if (status == SeekStatus.STATUS_UNABLE) {//seek不可滑动
            setProgress(0);
            return true;
        }

        return super.onTouchEvent(event);
    }

    public MyCusSeekBar(Context context) {
        super(context);
    }

    public void setStatus(SeekStatus status) {
        this.status = status;
    }
}
