/*
 * Mirror screen that puts a MirrorView camera preview in fl_camera. It wires buttons for beauty
 * level, window brightness, focus lock and flipping. Beauty and flip are refused with a tip while
 * the lock button is selected. Beauty level and camera control live in shared objects, so
 * onDestroy resets the level to 0 and releases the camera.
 */
package com.melderex.aii.ruler.activity

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.beauty.mirror.camera.control.CameraController
import com.beauty.mirror.common.utils.BeautyConfig
import com.beauty.mirror.core.widget.MirrorView
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

class MirrorActivity : BaseActivity() {

    /**
     * Assigned in setupCamera, which init runs after setupControls; the button listeners read it
     * only when clicked, by which time it is set.
     */
    private lateinit var mMirrorView: MirrorView

    override fun getLayoutId(): Int = R.layout.activity_mirror

    override fun init() {
        findViewById<QMUIAlphaImageButton>(R.id.qib_back).setOnClickListener { finish() }
        setupControls()
        setupCamera()
        showBanner(findViewById<FrameLayout>(R.id.bannerView))
    }

    private fun setupControls() {
        findViewById<QMUIAlphaImageButton>(R.id.qib_beauty).setOnClickListener {
            // The lock button's selected state doubles as the focus-lock flag that both beauty and
            // flip check.
            if (findViewById<QMUIAlphaImageButton>(R.id.qib_lock).isSelected()) {
                showTip(findViewById<QMUIAlphaImageButton>(R.id.qib_lock), "请先关闭锁定" )
                return@setOnClickListener
            }

            val qib = findViewById<QMUIAlphaImageButton>(R.id.qib_beauty)
            qib.isSelected = !qib.isSelected
            if (qib.isSelected) {
                // BeautyConfig is shared, so this level stays in effect until it is changed here
                // or reset in onDestroy.
                BeautyConfig.beautyLevel = 5
            } else {
                BeautyConfig.beautyLevel = 0
            }
            mMirrorView.refreshEffect()
        }

        // Maps the system brightness to a percentage with float division: 128 gives 128/255*100 =
        // 50.2, so progress is 50; a failed read gives 0.
        findViewById<SeekBar>(R.id.sb_light).progress = (readScreenBrightness() / 255*100).toInt()
        findViewById<SeekBar>(R.id.sb_light).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                with(window) {
                    with(attributes) {
                        // Sets only this window's brightness and leaves the system setting alone;
                        // progress 50 becomes 0.5. Assigning attributes back is what applies the
                        // change.
                        screenBrightness = progress / 100.0f
                        attributes = this
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<QMUIAlphaImageButton>(R.id.qib_light).setOnClickListener {
            val qib = findViewById<QMUIAlphaImageButton>(R.id.qib_light)
            qib.isSelected = !qib.isSelected
            if (qib.isSelected) {
                findViewById<SeekBar>(R.id.sb_light).visibility = View.VISIBLE
            } else {
                findViewById<SeekBar>(R.id.sb_light).visibility = View.GONE
            }
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_lock).setOnClickListener {
            val qib = findViewById<QMUIAlphaImageButton>(R.id.qib_lock)
            qib.isSelected = !qib.isSelected
            if (qib.isSelected) {
                CameraController.lockFocus()
            } else {
                CameraController.unlockFocus()
            }
        }
        findViewById<QMUIAlphaImageButton>(R.id.qib_flip).setOnClickListener {
            if (findViewById<QMUIAlphaImageButton>(R.id.qib_lock).isSelected()) {
                showTip(findViewById<QMUIAlphaImageButton>(R.id.qib_lock), "请先关闭锁定" )
                return@setOnClickListener
            }
            val qib = findViewById<QMUIAlphaImageButton>(R.id.qib_flip)
            qib.isSelected = !qib.isSelected
            mMirrorView.setFlipped(qib.isSelected)
        }
    }

    /**
     * Returns the raw system brightness value, or 0 if it cannot be read.
     */
    private fun readScreenBrightness(): Float {
        var screenBrightness = 0
        try {
            screenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return screenBrightness.toFloat()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCamera() {
        // Clears the container so the new MirrorView is the only view inside it.
        findViewById<FrameLayout>(R.id.fl_camera).removeAllViews()

        CameraController.mode = 1
        mMirrorView = MirrorView(this)
        findViewById<FrameLayout>(R.id.fl_camera).addView(mMirrorView)

        // Every press in the preview asks the camera to refocus, and the touch is not consumed.
        mMirrorView.setOnTouchListener(CameraTouchListener)
        CameraController.focus()
    }

    override fun onDestroy() {
        super.onDestroy()
        BeautyConfig.beautyLevel = 0
        CameraController.release()
    }
}
