package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Touch tracking runs in dispatchTouchEvent, before any child or this list handles the event.
 */
class RecyclerViewAtViewPager2(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    /**
     * lastX and lastY hold the previous event position, not the down position.
     */
    private var lastX : Float = 0f
    private var lastY : Float = 0f

    constructor(context: Context) : this(context, null)

    /**
     * The search checks each ancestor in turn, from the parent up, and stops at the first
     * ViewPager2.
     */
    private fun findViewPager(parent: ViewParent?): ViewPager2?=run{
        if (parent is ViewPager2) parent
        else parent?.parent?.let { findViewPager(it) }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean{
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val xDiff = abs(x - lastX)
                val yDiff = abs(y - lastY)
                lastX = x
                lastY = y
                // The comparison is per move step: a step of dx 3, dy 10 turns pager swiping off,
                // while dx 10, dy 3 changes nothing. Once off, swiping stays off until up or
                // cancel.
                if (yDiff > xDiff) {
                    findViewPager(this@RecyclerViewAtViewPager2.parent)?.isUserInputEnabled = false
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Swiping is turned back on at the end of every gesture, so the pager never stays
                // locked.
                findViewPager(this@RecyclerViewAtViewPager2.parent)?.isUserInputEnabled = true
            }
        }
        // The event is always passed on, so the list scrolls normally.
        return super.dispatchTouchEvent(ev)
    }
}
