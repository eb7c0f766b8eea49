/*
 * Drives the start-up flow and main screen under Robolectric. It covers the privacy dialog on
 * first and later runs, the hand-off from StartActivity through LauncherActivity to MainActivity,
 * the tab pager, and the VIP-dependent banner and label.
 */
package com.melderex.aii.ruler

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melderex.aii.ruler.activity.LauncherActivity
import com.melderex.aii.ruler.activity.MainActivity
import com.melderex.aii.ruler.loginAndVip.model.ChannelIdConfig
import com.qmuiteam.qmui.widget.tab.QMUITabView
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppShellTest {

    /**
     * Reads the policy grant flag from the preferences named by UMConfigure, which agreeing is
     * expected to set.
     */
    private fun grantReported() = app.getSharedPreferences(UMConfigure.PREFS, 0).getBoolean(UMConfigure.KEY_POLICY_GRANTED, false)

    @Test
    fun firstRunAgreeReportsTheGrantAndLandsOnMain() {
        launchStart()
        assertTrue(dialog!!.isShowing)
        dialogClick("同意")
        assertTrue(grantReported())
        // StartActivity starts LauncherActivity, which finishes at once after starting
        // MainActivity, so two launchNext calls reach the main screen.
        val launcher = launchNext()
        assertTrue(launcher.get() is LauncherActivity && launcher.get().isFinishing)
        val main = launchNext().get() as MainActivity
        assertEquals(4, main.findViewById<View>(R.id.tabs).find(QMUITabView::class.java).size)
    }

    @Test
    fun disagreeClosesTheApp() {
        val start = launchStart()
        dialogClick("不同意")
        assertTrue(start.get().isFinishing)
        assertFalse(grantReported())
        // Declining must start nothing, so no intent is left queued.
        assertNull(shadowOf(app as Application).nextStartedActivity)
    }

    @Test
    fun laterRunGoesStraightOn() {
        launchStart()
        dialogClick("同意")
        // Drops the first run's intents so that the next check sees only the second run's.
        shadowOf(app as Application).clearNextStartedActivities()
        val start = launchStart()
        // Still one: the dialog from the first run, with none new.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(start.get().isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(app as Application).nextStartedActivity.component!!.className)
    }

    @Test
    fun tabsShowTheirPagesAndTheBannerFollowsVip() {
        val controller = launchMain()
        val main = controller.get()
        val banner = main.findViewById<FrameLayout>(R.id.bannerView)
        assertEquals(listOf("广告"), banner.texts())
        main.tapTab(3)
        assertEquals(3, main.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals("普通用户", main.findViewById<TextView>(R.id.tv_mine_vip).text.toString())

        setVip()
        // Pausing and resuming is expected to refresh the banner; the profile label only changes
        // in a newly launched activity.
        controller.pause().resume()
        assertEquals(0, banner.childCount)
        assertEquals("VIP会员", launchMain().get().findViewById<TextView>(R.id.tv_mine_vip).text.toString())
    }

    @Test
    fun channelIdComesFromAppChannel() {
        assertEquals(8, ChannelIdConfig.getValue())
    }
}
