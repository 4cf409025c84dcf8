package com.bradaro.worker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows a number of seconds as "mm:ss" and counts it down once a second until it reaches zero.
 * Each setCountDownTime call restarts the count from the value given.
 */
public class CountDownTimerView extends AppCompatTextView {

    public int remainingSeconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a stray tick after the count has reached 0.
            if (remainingSeconds > 0) {
                remainingSeconds--;
                showTime();
                // Posts nothing once it reaches zero, so no idle callbacks stay queued.
                if (remainingSeconds > 0) {
                    postDelayed(this, 1000);
                }
            }
        }
    };

    public CountDownTimerView(Context context) {
        this(context, null);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCountDownTime(int seconds) {
        // Removing first stops two ticks from running at once, which would take off two seconds
        // per second.
        removeCallbacks(tick);
        // Negative input is clamped to 0 and shows 00:00.
        remainingSeconds = Math.max(seconds, 0);
        showTime();
        if (remainingSeconds > 0) {
            postDelayed(tick, 1000);
        }
    }

    private void showTime() {
        // 125 seconds shows 02:05. Minutes are not capped at 99, so 6000 seconds shows 100:00.
        setText(String.format(Locale.getDefault(), "%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A recycled row that comes back on screen resumes its count.
        removeCallbacks(tick);
        if (remainingSeconds > 0) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The count pauses while off screen and resumes from the same value on reattach.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
