/*
 * Erases a view's content outside a rounded rectangle. init reads radii and stroke width from the
 * EasyView attributes, updateBounds sets the view rectangle plus an inner one inset by the stroke
 * width, and draw paints the difference between them with DST_OUT. Rerun updateRadii after
 * changing the radius or stroke fields, and updateBounds after a size change, because draw only
 * reads the cached arrays and rectangles.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import com.bradaro.worker.R

class CornerClipHelper {
    var radius = 0f
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomRightRadius = 0f
    var bottomLeftRadius = 0f
    var strokeWidth = 0f

    val outerBounds: RectF = RectF() //父view的bounds
    val innerBounds: RectF = RectF() //圆角的bounds
    val cornerRadii = FloatArray(8)
    val outerPath = Path()
    val innerPath = Path()
    val paint = Paint()
    val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    fun draw(canvas: Canvas) {
        // All corners square means nothing to erase.
        if (topLeftRadius == 0f && topRightRadius == 0f && bottomRightRadius == 0f && bottomLeftRadius == 0f) {
            return
        }
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.xfermode = clearXfermode

        outerPath.reset()
        innerPath.reset()

        outerPath.addRect(outerBounds, Path.Direction.CCW)
        innerPath.addRoundRect(innerBounds, cornerRadii, Path.Direction.CCW)
        outerPath.op(innerPath, Path.Op.DIFFERENCE)


        // DST_OUT clears destination pixels under the path, so earlier content survives only
        // inside the rounded rectangle; restore then pops the save or layer the caller opened
        // before drawing that content.
        canvas.drawPath(outerPath, paint)
        paint.xfermode = null
        canvas.restore()
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EasyView)

        radius = a.getDimension(R.styleable.EasyView_ev_radius, radius)

        val left = a.getDimension(R.styleable.EasyView_ev_left_radius, radius)
        val top = a.getDimension(R.styleable.EasyView_ev_top_radius, radius)
        val right = a.getDimension(R.styleable.EasyView_ev_right_radius, radius)
        val bottom = a.getDimension(R.styleable.EasyView_ev_bottom_radius, radius)

        // Each corner prefers its own attribute, then the top or bottom radius when positive, then
        // the left or right one; for example, only ev_left_radius 6 gives topLeft and bottomLeft 6
        // and both right corners 0.
        topLeftRadius = a.getDimension(R.styleable.EasyView_ev_topLeft_radius, if (top > 0) top else left)
        topRightRadius = a.getDimension(R.styleable.EasyView_ev_topRight_radius, if (top > 0) top else right)
        bottomRightRadius = a.getDimension(R.styleable.EasyView_ev_bottomRight_radius, if (bottom > 0) bottom else right)
        bottomLeftRadius = a.getDimension(R.styleable.EasyView_ev_bottomLeft_radius, if (bottom > 0) bottom else left)

        strokeWidth = a.getDimension(R.styleable.EasyView_ev_stroke_width, strokeWidth)
        updateRadii()
        a.recycle()
    }

    fun updateRadii() {
        // Inner radii shrink by the full stroke width to match innerBounds; for example, radius 10
        // with stroke 2 gives 8.
        cornerRadii[0] = topLeftRadius - strokeWidth
        cornerRadii[1] = topLeftRadius - strokeWidth

        cornerRadii[2] = topRightRadius - strokeWidth
        cornerRadii[3] = topRightRadius - strokeWidth

        cornerRadii[4] = bottomRightRadius - strokeWidth
        cornerRadii[5] = bottomRightRadius - strokeWidth

        cornerRadii[6] = bottomLeftRadius - strokeWidth
        cornerRadii[7] = bottomLeftRadius - strokeWidth
    }

    fun updateBounds(w: Int, h: Int) {
        outerBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        innerBounds.set(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth)
    }
}
