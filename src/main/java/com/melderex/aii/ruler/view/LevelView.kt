/*
 * Draws a fixed ring, a central target circle and a filled bubble. setAngle turns roll and pitch
 * in radians into the bubble's offset from centre and redraws.
 */
package com.melderex.aii.ruler.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A circle with a bubble that moves off centre by the tilt; a tilt of 90° puts it on the rim.
 */
class LevelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var bubbleX = 0f
        private set
    var bubbleY = 0f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 3f
        style = Paint.Style.STROKE
    }
    private val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(96, 92, 255) }

    /**
     * The ring fills 90% of half the shorter side; at 200×300 px that gives a radius of 90 and a
     * bubble radius of 15.
     */
    private val radius get() = min(width, height) / 2f * 0.9f
    private val bubbleRadius get() = radius / 6f

    fun setAngle(roll: Double, pitch: Double) {
        val max = radius - bubbleRadius
        var x = (sin(roll) * max).toFloat()
        var y = (sin(pitch) * max).toFloat()
        val distance = hypot(x, y)
        // Both sines reach 1 together at 90° roll and pitch, giving a length of max·√2, so the
        // offset is scaled back onto the rim.
        if (distance > max) {
            x = x * max / distance
            y = y * max / distance
        }
        bubbleX = x
        bubbleY = y
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        canvas.drawCircle(cx, cy, radius, paint)
        canvas.drawCircle(cx, cy, bubbleRadius, paint)
        canvas.drawCircle(cx + bubbleX, cy + bubbleY, bubbleRadius, bubblePaint)
    }
}
