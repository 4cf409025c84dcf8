/*
 * Draws a rounded border of strokeColor along a view's edge, reading radii, stroke width and color
 * from the EasyView attributes. The path is inset by half the stroke width because a stroke is
 * centered on its path, so the line's outer edge lands on the view edge. Call updateRadii after
 * changing the radius or stroke fields, and updateBounds on each size change, before draw.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.bradaro.worker.R

class CornerStrokeHelper {
    var radius = 0f
    var topLeftRadius = 0f
    var topRightRadius = 0f
    var bottomRightRadius = 0f
    var bottomLeftRadius = 0f
    var strokeWidth = 0f

    var strokeColor = Color.WHITE

    val bounds = RectF()
    val cornerRadii = FloatArray(8)
    val strokePath = Path()
    val paint = Paint()

    fun draw(canvas: Canvas) {
        // A zero or negative width draws nothing.
        if (strokeWidth > 0) {
            paint.reset()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            strokePath.reset()
            strokePath.addRoundRect(bounds, cornerRadii, Path.Direction.CCW)
            canvas.drawPath(strokePath, paint)
        }
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.EasyView)

        radius = a.getDimension(R.styleable.EasyView_ev_radius, radius)

        val left = a.getDimension(R.styleable.EasyView_ev_left_radius, radius)
        val top = a.getDimension(R.styleable.EasyView_ev_top_radius, radius)
        val right = a.getDimension(R.styleable.EasyView_ev_right_radius, radius)
        val bottom = a.getDimension(R.styleable.EasyView_ev_bottom_radius, radius)

        // Same corner fallback as in CornerClipHelper: own attribute, then a positive top or
        // bottom radius, then left or right.
        topLeftRadius = a.getDimension(R.styleable.EasyView_ev_topLeft_radius, if (top > 0) top else left)
        topRightRadius = a.getDimension(R.styleable.EasyView_ev_topRight_radius, if (top > 0) top else right)
        bottomRightRadius = a.getDimension(R.styleable.EasyView_ev_bottomRight_radius, if (bottom > 0) bottom else right)
        bottomLeftRadius = a.getDimension(R.styleable.EasyView_ev_bottomLeft_radius, if (bottom > 0) bottom else left)

        strokeWidth = a.getDimension(R.styleable.EasyView_ev_stroke_width, strokeWidth)
        strokeColor = a.getColor(R.styleable.EasyView_ev_stroke_color, strokeColor)
        updateRadii()
        a.recycle()
    }

    fun updateRadii() {
        // Halving matches the half-width inset; for example, radius 10 with stroke 4 gives a path
        // radius of 8.
        cornerRadii[0] = topLeftRadius - strokeWidth / 2
        cornerRadii[1] = topLeftRadius - strokeWidth / 2

        cornerRadii[2] = topRightRadius - strokeWidth / 2
        cornerRadii[3] = topRightRadius - strokeWidth / 2

        cornerRadii[4] = bottomRightRadius - strokeWidth / 2
        cornerRadii[5] = bottomRightRadius - strokeWidth / 2

        cornerRadii[6] = bottomLeftRadius - strokeWidth / 2
        cornerRadii[7] = bottomLeftRadius - strokeWidth / 2
    }

    fun updateBounds(w: Int, h: Int) {
        // For a 100 by 50 view with stroke 4, this is (2, 2, 98, 48).
        bounds.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2)
    }
}
