/*
 * Draggable overlay view that is added to the window manager as soon as it is constructed.
 * initView inflates the layout, builds non-focusable wrap-content params anchored top-left,
 * positions it and adds it. handleTouch then moves the window with the finger and treats a touch
 * without movement as a click.
 */
package com.bradaro.worker.view

import com.bradaro.worker.R
import android.content.Context
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

class ActivityFloatingWindow : View.OnTouchListener {

    private lateinit var mWindowManager: WindowManager

    private lateinit var mWindowParams: WindowManager.LayoutParams

    private var mContext:Context

    constructor(context:Context) {
        this.mContext = context
        initView()
    }

    /**
     * Finger position inside the view at ACTION_DOWN, kept so the view does not jump under the
     * finger while dragging.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f

    private var downRawX = 0f
    private var downRawY = 0f

    private var lastRawX = 0f
    private var lastRawY = 0f

    private var dragging = false

    private lateinit var rootLayout: View

    fun initView() {
        val inflater = LayoutInflater.from(mContext)
        rootLayout = inflater.inflate(R.layout.view_floating_window, null)
        rootLayout?.setOnTouchListener(this)
        mWindowParams = WindowManager.LayoutParams()
        mWindowManager = App.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // TYPE_PHONE is a system window type, so the view floats above other apps and needs
        // overlay permission.
        val type =  WindowManager.LayoutParams.TYPE_PHONE
        val focusable =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowParams?.type = type
        mWindowParams?.format = PixelFormat.RGBA_8888
        mWindowParams?.flags = focusable
        mWindowParams?.gravity = Gravity.START or Gravity.TOP
        mWindowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        mWindowParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        initPosition()
        mWindowManager.addView(rootLayout, mWindowParams)
    }

    fun initPosition() {
        val dm = DisplayMetrics()
        mWindowManager.defaultDisplay.getMetrics(dm)
        mWindowParams.x = 0
        // Left edge, with the top at half the screen height, e.g. y = 960 on a 1920 px display.
        mWindowParams.y = dm.heightPixels / 2
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return handleTouch(event)
    }

    fun handleTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchOffsetX = event.x
                touchOffsetY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                dragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                // Keeps the grab offset: a press at x 20 inside the view, with the finger now at
                // raw 350, gives window x 330.
                mWindowParams.x = (lastRawX - touchOffsetX).toInt()
                mWindowParams.y = (lastRawY - touchOffsetY).toInt()
                mWindowManager.updateViewLayout(rootLayout, mWindowParams)
                dragging = true
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                // Exact equality, so any move event that changed the raw position makes the
                // gesture a drag, not a click.
                if (downRawX == lastRawX && downRawY == lastRawY) {
                    Toast.makeText(mContext, "Click", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Consuming every event, DOWN included, keeps MOVE and UP coming to this listener.
        return true
    }
}
