/*
 * Draws the scale and arm from centerX, centerY and radius, which are recomputed from the view
 * size on each use. Touches set the angle, notify onAngleChanged and redraw.
 */
package com.melderex.aii.ruler.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A half circle marked from 0° (right) to 180° (left) with an arm that follows the touch.
 */
class ProtractorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var onAngleChanged: ((Int) -> Unit)? = null
    /**
     * Starts at 90, straight up, until the first touch.
     */
    private var angle = 90

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 2f
        textSize = 28f
        style = Paint.Style.STROKE
    }

    private val radius get() = min(width / 2f, height.toFloat()) * 0.9f
    private val centerX get() = width / 2f
    /**
     * Centres the half circle vertically: its top is at centerY − r, so its middle sits at height
     * / 2.
     */
    private val centerY get() = (height + radius) / 2f

    override fun onDraw(canvas: Canvas) {
        val r = radius
        canvas.drawArc(RectF(centerX - r, centerY - r, centerX + r, centerY + r), 180f, 180f, true, paint)
        for (degree in 0..180) {
            // Ticks run inward from the rim: 40 px at each 10°, 28 px at each other 5°, and 16 px
            // otherwise.
            val length = if (degree % 10 == 0) 40f else if (degree % 5 == 0) 28f else 16f
            canvas.drawLine(pointX(degree, r), pointY(degree, r), pointX(degree, r - length), pointY(degree, r - length), paint)
            if (degree % 10 == 0) {
                canvas.drawText(degree.toString(), pointX(degree, r - 70f) - 14f, pointY(degree, r - 70f), paint)
            }
        }
        canvas.drawLine(centerX, centerY, pointX(angle, r), pointY(angle, r), paint)
    }

    private fun pointX(degree: Int, r: Float) = centerX + r * cos(Math.toRadians(degree.toDouble())).toFloat()

    /**
     * Subtracted because screen y grows downward, so 90° lands above the centre.
     */
    private fun pointY(degree: Int, r: Float) = centerY - r * sin(Math.toRadians(degree.toDouble())).toFloat()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // atan2 gives −180 to 180, with y flipped to point up; a touch straight above the centre
        // gives 90.
        var degree = Math.toDegrees(atan2((centerY - event.y).toDouble(), (event.x - centerX).toDouble()))
        // Below the diameter the arm stays on the nearer end of the scale.
        if (degree < 0) {
            degree = if (event.x >= centerX) 0.0 else 180.0
        }
        angle = degree.roundToInt()
        onAngleChanged?.invoke(angle)
        invalidate()
        // Claiming every event keeps the gesture's move events coming, so the arm follows the
        // finger.
        return true
    }
}
