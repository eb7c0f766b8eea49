package com.melderex.aii.ruler.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A ruler at true scale: a tick each millimetre down the long edge, longer at 5 mm, and the
 * centimetre number beside each 10 mm tick.
 */
class RulerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        strokeWidth = 2f
        textSize = 36f
    }

    override fun onDraw(canvas: Canvas) {
        val pxPerMm = resources.displayMetrics.ydpi / 25.4f
        var mm = 0
        while (mm * pxPerMm <= height) {
            val y = mm * pxPerMm
            val length = when {
                mm % 10 == 0 -> 60f
                mm % 5 == 0 -> 45f
                else -> 30f
            }
            canvas.drawLine(0f, y, length, y, paint)
            if (mm % 10 == 0) {
                canvas.drawText((mm / 10).toString(), length + 10f, y + paint.textSize / 3, paint)
            }
            mm++
        }
    }
}
