/*
 * A mode-filtered seek bar that snaps progress back to 0 unless it is released at the very end.
 * onTouchEvent captures the thumb bounds and start point on ACTION_DOWN and adds up travel on
 * ACTION_MOVE to claim horizontal drags from the parent. It then stores each event's point for
 * isOutsideThumb and isOutsideProgress. On release, progress strictly between 70 and 100, or a
 * release outside the progress drawable, resets to 0. Otherwise the mode from setStatus decides
 * whether the event is swallowed with a reset or passed to the stock seek bar.
 */
package com.bradaro.worker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekBar extends AppCompatSeekBar {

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
        // Once progress leaves 0, every touch counts as on the thumb. A STATUS_SLIDE drag that
        // outruns the margin box therefore keeps going, and the box test matters only while
        // progress is 0.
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
            // Absolute deltas add up, so moves of +10 and -10 in x with 3 px in y give 20 against
            // 3 and claim the drag.
            moveDistanceX += Math.abs(eventX - lastX);
            moveDistanceY += Math.abs(eventY - lastY);
            lastX = eventX;
            lastY = eventY;
            // When horizontal travel leads, the parent stops intercepting for the rest of the
            // gesture.
            if (moveDistanceX > moveDistanceY && getParent() != null) {
                //告知父控件，不拦截事件，由seekBar自身处理事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        //获取触摸点坐标
        touchX = (int) event.getX();
        touchY = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取进度条的区域；进度未拉满或抬起点在其外时重置进度
            progressBounds = getProgressDrawable().getBounds();
            // The test uses raw progress, not a fraction of getMax(). Releasing at 85 resets and
            // consumes the UP, while 100, or 70 and below, falls through to the later checks.
            if (getProgress() > 70 && getProgress() < 100) {
                setProgress(0);
                return true;
            }
            // A release outside the drawable's bounds resets even when progress is full.
            if (isOutsideProgress()) {
                setProgress(0);
                return true;
            }
        }
        // Runs on every event, including each MOVE, and logs the mode next to the thumb test.
        Log.e("seekbar", status.name() + "" + isOutsideThumb());
        // Checked for every action. In STATUS_CLICK with progress above 0, any touch resets, so
        // from 0 the bar moves only when touched away from the thumb.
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

        // Only STATUS_ENABLE, or a case that no branch caught, reaches the base seek bar.
        return super.onTouchEvent(event);
    }

    public MySeekBar(Context context) {
        super(context);
    }

    public interface SeekUpListener {

    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekUpListener(SeekUpListener seekUpListener) {

    }

    public void setStatus(SeekStatus status) {
        this.status = status;
    }
}
