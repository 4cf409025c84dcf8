/*
 * A seek bar that snaps back to 0 unless its thumb is dragged from the start. It coordinates
 * scrolling with the rest of the screen through the "canScroll" LiveDataBus channel. onTouchEvent
 * consumes events while disabled, captures the thumb bounds on ACTION_DOWN, posts false to
 * canScroll on moves unless scrollable is set, and claims horizontal drags from the parent. On
 * ACTION_UP, progress between 70 and 100 triggers the listener and a reset. It then always
 * releases the parent and posts true. setSeekUpListener supplies both the callback and the
 * scrollable flag.
 */
package com.bradaro.worker.view;

import app.util.LiveDataBus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar2 extends AppCompatSeekBar {

    /**
     * With 50, a thumb spanning x 100 to 140 accepts touches from x 50 to 190.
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
     * While false, every MOVE posts false to canScroll, and this flag is set only through
     * setSeekUpListener.
     */
    public boolean scrollable;

    /**
     * Invoked on a release between 71 and 99, right before progress is reset.
     */
    public SeekUpListener seekUpListener;

    /**
     * 枚举类型：seek的四种状态
     */
    public enum SeekStatus {
        STATUS_ENABLE, STATUS_CLICK, STATUS_SLIDE, STATUS_UNABLE;

        public static SeekStatus[] all() {
            return new SeekStatus[]{STATUS_ENABLE, STATUS_CLICK, STATUS_SLIDE, STATUS_UNABLE};
        }
    }

    /**
     * 触摸点是否在滑块区域（含额外边界）外，已有进度时视为在区域内
     */
    public final boolean isOutsideThumb() {
        // Any progress above 0 counts as on the thumb, so the snap-back below applies only while
        // the bar is at 0.
        if (getProgress() > 0) {
            return false;
        }
        return !(touchX >= (thumbBounds.left - touchMargin) && touchX <= (thumbBounds.right + touchMargin)
                && touchY >= (thumbBounds.top - touchMargin) && touchY <= (thumbBounds.bottom + touchMargin));
    }

    /**
     * 触摸点是否在progress区域外
     */
    public final boolean isOutsideProgress() {
        return !(touchX >= progressBounds.left && touchX <= progressBounds.right
                && touchY >= progressBounds.top && touchY <= progressBounds.bottom);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar still returns true, so its touches are consumed instead of passing to
        // views behind it.
        if (!isEnabled()) {
            return true;
        }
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
            // Absolute deltas add up, so +10 and -10 in x with 3 px in y give 20 against 3.
            moveDistanceX += Math.abs(eventX - lastX);
            moveDistanceY += Math.abs(eventY - lastY);
            lastX = eventX;
            lastY = eventY;
            if (!scrollable) {
                // This is posted on every MOVE, not once per gesture, and ACTION_UP posts true
                // again.
                LiveDataBus.get().with("canScroll").setValue(false);
            }
            if (moveDistanceX > moveDistanceY && getParent() != null) {
                //告知父控件，不拦截事件，由seekBar自身处理事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        //获取触摸点坐标
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取进度条的区域；进度未拉满时通知监听并重置进度
            progressBounds = getProgressDrawable().getBounds();
            if (getProgress() > 70 && getProgress() < 100) {
                // The reset happens only when a listener is set. Without one, progress such as 85
                // stays and the UP continues to the checks below.
                if (seekUpListener != null) {
                    seekUpListener.seekToMin();
                    setProgress(0);
                }
            }
            // The parent is released and canScroll posted true before a release outside the bar
            // returns early.
            getParent().requestDisallowInterceptTouchEvent(false);
            LiveDataBus.get().with("canScroll").setValue(true);
            // A release outside the drawable's bounds resets even when progress is full.
            if (isOutsideProgress()) {
                setProgress(0);
                return true;
            }
        }
        // thumbBounds is null until a DOWN has been seen. This is the only mode branch, so
        // STATUS_CLICK and STATUS_UNABLE pass events to super just like STATUS_ENABLE.
        if (thumbBounds != null && status == SeekStatus.STATUS_SLIDE && isOutsideThumb() == true) {//如果是滑动，滑块拖不动时将产生一个回弹的效果
            setProgress(0);
            return true;
        }

        return super.onTouchEvent(event);
    }

    public MySeekBar2(Context context) {
        super(context);
    }

    public interface SeekUpListener {
        void seekToMin();
    }

    public MySeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both values are replaced together, and passing null removes the release callback.
     */
    public void setSeekUpListener(SeekUpListener seekUpListener, boolean scrollable) {
        this.seekUpListener = seekUpListener;
        this.scrollable = scrollable;
    }

    public void setStatus(SeekStatus status) {
        this.status = status;
    }
}
