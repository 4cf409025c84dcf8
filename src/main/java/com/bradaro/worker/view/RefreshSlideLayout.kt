/*
 * A FrameLayout that decides, while intercepting touches, whether a gesture is a drag along its
 * orientation. A gesture counts as a drag once its distance from the down point passes the touch
 * slop and is larger on that axis than on the other. While dragging, it asks its parent not to
 * intercept, and it releases the parent on up or cancel. Its own intercept result is always the
 * default FrameLayout one.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class RefreshSlideLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f

    /**
     * The device's scaled touch slop, in pixels.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    
    /**
     * Private and never reassigned, so only the vertical branch below runs.
     */
    private var orientation = 1 // 0表示横向,1表示纵向
    private val horizontalMode = 0
    private val verticalMode = 1

    var dragging = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once dragging is true, the checks are skipped until the next ACTION_DOWN resets
                // it.
                if (!dragging) {
                    
                    // Distances are measured from the down point. With a slop of 8, a move from
                    // (0,0) to (3,12) sets dragging, but a move to (10,9) does not.
                    val moveX = ev.x - downX
                    val moveY = ev.y - downY
                    
                    val diffX = abs(moveX)
                    val diffY = abs(moveY)
                    
                    if (orientation == horizontalMode) {
                        // 左右滑动
                        dragging = diffX > touchSlop && diffX > diffY
                    } else if (orientation == verticalMode) {
                        // 上下滑动
                        dragging =diffY > touchSlop && diffY > diffX
                    }
                }
                // This is sent on every move, so before the slop is passed it keeps passing false.
                parent.requestDisallowInterceptTouchEvent(dragging)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        
        // The parent is only told not to intercept; this layout does not itself take the gesture.
        return super.onInterceptTouchEvent(ev)
    }

}
