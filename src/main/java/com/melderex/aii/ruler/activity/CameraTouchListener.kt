/*
 * Touch handler that asks CameraController to focus on each finger press, then returns false so
 * the touch is not consumed.
 */
package com.melderex.aii.ruler.activity

import android.view.MotionEvent
import android.view.View
import com.beauty.mirror.camera.control.CameraController

object CameraTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            CameraController.focus()
        }
        return false
    }
}
