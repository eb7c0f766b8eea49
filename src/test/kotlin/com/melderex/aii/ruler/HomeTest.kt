/*
 * Opens tools from the home screen's buttons and checks their views. It tests the ruler's tick
 * spacing against the display density and the protractor's reading for touches above and below its
 * diameter.
 */
package com.melderex.aii.ruler

import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.melderex.aii.ruler.view.ProtractorView
import com.melderex.aii.ruler.view.RulerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Clicks a home button, runs the looper so the start request is queued, and launches whatever
     * activity it started.
     */
    private fun open(button: Int) = launchMain().get().findViewById<View>(button).performClick().let { idle(); launchNext().get() }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun rulerTicksAreMillimetresAtTheDisplayDpi() {
        val ticks = mutableListOf<Float>()
        // The canvas subclass records each line's start y instead of drawing.
        open(R.id.qib_ruler).findViewById<RulerView>(R.id.ruler_view).draw(object : Canvas() {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                ticks += startY
            }
        })
        // At xxhdpi the ydpi is 480, so adjacent millimetre ticks are 480 / 25.4 ≈ 18.9 px apart.
        assertEquals(480 / 25.4f, ticks[1] - ticks[0], 0.01f)
    }

    private fun touch(protractor: android.app.Activity, x: (View) -> Float, y: (View) -> Float): String {
        val view = protractor.findViewById<ProtractorView>(R.id.protractor_view)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x(view), y(view), 0))
        return protractor.findViewById<TextView>(R.id.tv_angle).text.toString()
    }

    @Test
    fun protractorShowsTheAngleTheUserPointsAt() {
        assertEquals("90°", touch(open(R.id.qib_protractor), { it.width / 2f }, { 0f }))
    }

    @Test
    fun protractorClampsATouchBelowTheDiameter() {
        val protractor = open(R.id.qib_protractor)
        // Both bottom corners lie below the diameter, so they clamp to the nearer end.
        assertEquals("0°", touch(protractor, { it.width.toFloat() }, { it.height.toFloat() }))
        assertEquals("180°", touch(protractor, { 0f }, { it.height.toFloat() }))
    }
}
