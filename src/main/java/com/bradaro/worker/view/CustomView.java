/*
 * An ImageView that the user drags around inside its parent ViewGroup and that snaps sideways to
 * the nearer left or right edge of the parent when released. Each touch event builds a candidate
 * rectangle moved by the offset from the touch point saved on ACTION_DOWN and clamps it into the
 * parent's bounds. The rectangle is applied only on ACTION_MOVE.
 */
package com.bradaro.worker.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CustomView extends ImageView {
    /**
     * Touch point in view-local coordinates saved on ACTION_DOWN. The view moves with the finger,
     * so the local point stays near this value, and each MOVE offset covers only the last step.
     */
    public int lastTouchX, lastTouchY;
    public CustomView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int currentX = (int) event.getX();
        int currentY = (int) event.getY();
        int mX = (int) event.getRawX();
        int mY = (int) event.getRawY();
        int dx = currentX - lastTouchX;
        int dy = currentY - lastTouchY;
        // The parent must be a ViewGroup, or the cast throws.
        ViewGroup parent = (ViewGroup) getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();

        int left = getLeft() + dx;
        int top = getTop() + dy;
        int right = getRight() + dx;
        int bottom = getBottom() + dy;

        if (top <= 0) {
            top = 0;
        }
        if (left <= 0) {
            left = 0;
        }
        if (right >= parentWidth) {
            right = parentWidth;
        }
        if (bottom >= parentHeight) {
            bottom = parentHeight;
        }

        // After one side is clamped, the other side is rebuilt from the view's size so the view
        // never shrinks. Example: view 200 wide at left 50 with dx = -80 gives left = -30, clamped
        // to 0, so right becomes 200 rather than 170.
        if (top == 0) {
            bottom = getHeight();
        }
        if (left == 0) {
            right = getWidth();
        }
        if (right == parentWidth) {
            left = parentWidth - getWidth();
        }
        if (bottom == parentHeight) {
            top = parentHeight - getHeight();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // save the last touch position
                lastTouchX = currentX;
                lastTouchY = currentY;
                break;
            case MotionEvent.ACTION_MOVE:
                // update the position of the button while dragging
                layout(left, top, right, bottom);
                break;
            case MotionEvent.ACTION_UP:
                // snap the button to the nearer side edge of the parent
                if (mX <= parentWidth / 2) {
                    layout(0, top, getWidth(), bottom);
                } else {
                    layout(parentWidth - getWidth(), top, parentWidth, bottom);
                }
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

}
