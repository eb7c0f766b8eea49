/*
 * Robolectric tests of the tools tab in MainActivity. Each test opens tab index 2 and taps one
 * tool button. It then checks what follows: a dialog, a toast, the next started activity, or views
 * on that activity. Some setup lives outside the activity: a fake ShadowAudioRecord source, VIP
 * state, registered sensors, a camera grant. The mirror test also reads the shared BeautyConfig
 * object.
 */
package com.melderex.aii.ruler

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import com.beauty.mirror.common.utils.BeautyConfig
import com.melderex.aii.ruler.activity.MainActivity
import com.melderex.aii.ruler.view.LevelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    /**
     * Launches MainActivity, takes the created instance and switches it to tab 2 before returning
     * it.
     */
    private fun tools(): MainActivity = launchMain().get().also { it.tapTab(2) }

    /**
     * Clicks the view with the given id, then calls idle() so that the assertions after it run on
     * the state left by the click.
     */
    private fun MainActivity.tap(button: Int) = findViewById<View>(button).performClick().also { idle() }

    @Test
    fun decibelAsksForTheMicrophoneAndShowsTheLevel() {
        // Every read fills the requested range with a constant 1000 and reports the whole size as
        // read. For that signal the decibel screen must show "60 dB".
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                data.fill(1000, offset, offset + size)
                return size
            }
        })
        val main = tools()
        main.tap(R.id.qib_decibel)
        assertTrue(dialogSays("分贝测试需要申请录音权限，是否继续？"))
        dialogClick("确定")
        main.grantRequested()
        val decibel = launchNext()
        val level = decibel.get().findViewById<TextView>(R.id.tv_decibel)
        // The reading does not appear at once, so this polls up to 100 times, 10 ms apart (about
        // one second), idling each round. It stops as soon as the text matches.
        for (i in 0 until 100) {
            if (level.text == "60 dB") break
            Thread.sleep(10)
            idle()
        }
        // Stopping before the assert means the activity is stopped even when the assert then
        // fails.
        decibel.pause().stop()
        assertEquals("60 dB", level.text.toString())
    }

    @Test
    fun aDeniedMicrophoneOpensNothing() {
        val main = tools()
        main.tap(R.id.qib_decibel)
        dialogClick("确定")
        // After denial, the oldest started intent is still the permission request, not a tool
        // screen.
        main.grantRequested(false)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app as Application).nextStartedActivity.action)
    }

    @Test
    fun kakemonoScrollsTheTypedTextAndTipsOnAnEmptyOne() {
        tools().tap(R.id.qib_kakemono)
        val kakemono = launchNext().get()
        val banner = kakemono.findViewById<TextView>(R.id.tv_kakemono)
        // With the field empty, the click only shows a toast and the banner stays GONE.
        kakemono.findViewById<View>(R.id.btn_kakemono).performClick()
        assertEquals("请输入横幅内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, banner.visibility)

        kakemono.findViewById<EditText>(R.id.et_kakemono).setText("欢迎光临")
        kakemono.findViewById<View>(R.id.btn_kakemono).performClick()
        assertEquals("欢迎光临", banner.text.toString())
        // A TextView marquee scrolls only while it is selected and ellipsized with MARQUEE, so all
        // three are checked together.
        assertTrue(banner.visibility == View.VISIBLE && banner.isSelected && banner.ellipsize == TextUtils.TruncateAt.MARQUEE)
    }

    @Test
    fun levelAndMirrorShowTheUnlockPromptToNonVipUsers() {
        val main = tools()
        for (button in listOf(R.id.qib_level, R.id.qib_mirror)) {
            main.tap(button)
            assertTrue(dialogSays("该工具仅对VIP用户开放"))
            dialogClick("知道了")
        }
        // Null means neither tap queued any activity start.
        assertNull(shadowOf(app as Application).nextStartedActivity)
    }

    @Test
    fun levelShowsTheTiltAndMovesTheBubble() {
        setVip()
        addSensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        tools().tap(R.id.qib_level)
        val level = launchNext().get()
        sendSensorEvent(Sensor.TYPE_ACCELEROMETER, 3f, 2f, 9f)
        sendSensorEvent(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f)
        assertEquals("X：18°", level.findViewById<TextView>(R.id.tv_level_x).text.toString())
        assertEquals("Y：11°", level.findViewById<TextView>(R.id.tv_level_y).text.toString())
        val bubble = level.findViewById<LevelView>(R.id.level_view)
        assertTrue(bubble.bubbleX > 0 && bubble.bubbleY < 0)
    }

    @Test
    fun levelWithoutTheSensorsSaysSo() {
        setVip()
        tools().tap(R.id.qib_level)
        launchNext()
        assertTrue(dialogSays("未检测到相关的传感器，水平仪无法运作！"))
    }

    @Test
    fun mirrorLockRefusesBeautyAndFlipAndTheSliderSetsBrightness() {
        setVip()
        shadowOf(app as Application).grantPermissions(Manifest.permission.CAMERA)
        tools().tap(R.id.qib_mirror)
        val mirror = launchNext().get()
        val beauty = mirror.findViewById<View>(R.id.qib_beauty)
        beauty.performClick()
        assertTrue(beauty.isSelected)
        // The first beauty tap selects the button and writes level 5 into the shared BeautyConfig
        // singleton.
        assertEquals(5, BeautyConfig.beautyLevel)

        // While locked, taps on flip and beauty are refused with a toast, so each keeps its
        // earlier state.
        mirror.findViewById<View>(R.id.qib_lock).performClick()
        val flip = mirror.findViewById<View>(R.id.qib_flip)
        flip.performClick()
        beauty.performClick()
        assertEquals("请先关闭锁定", ShadowToast.getTextOfLatestToast())
        assertFalse(flip.isSelected)
        assertTrue(beauty.isSelected)

        // Progress 30 must give window brightness 0.3, i.e. progress divided by 100.
        mirror.findViewById<SeekBar>(R.id.sb_light).progress = 30
        assertEquals(0.3f, mirror.window.attributes.screenBrightness, 0.001f)
    }
}
