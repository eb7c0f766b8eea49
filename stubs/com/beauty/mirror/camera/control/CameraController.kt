// Stand-in for the beauty-mirror camera SDK (not served): no camera device, only the controller's state.
package com.beauty.mirror.camera.control

object CameraController {
    var mode = 0
    var focusLocked = false
        private set
    var focused = false
        private set

    fun focus() {
        if (!focusLocked) {
            focused = true
        }
    }

    fun lockFocus() {
        focusLocked = true
    }

    fun unlockFocus() {
        focusLocked = false
    }

    fun release() {
        mode = 0
        focusLocked = false
        focused = false
    }
}
