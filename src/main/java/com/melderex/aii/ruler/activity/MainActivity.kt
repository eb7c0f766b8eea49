/*
 * Home screen that builds a four-tab bottom bar and a four-page pager that cannot be swiped. It
 * links them so that tapping a tab selects the page at the same index. It also shows a banner. On
 * each resume, anything in the banner container is removed for VIP users.
 */
package com.melderex.aii.ruler.activity

import android.graphics.Color
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.adapter.TabPagerAdapter
import com.melderex.aii.ruler.base.BaseActivity
import com.melderex.aii.ruler.base.BaseFragment
import com.melderex.aii.ruler.fragment.CompassFragment
import com.melderex.aii.ruler.fragment.HomeFragment
import com.melderex.aii.ruler.fragment.ToolsFragment
import com.melderex.aii.ruler.loginAndVip.ui.MineFragment
import com.melderex.aii.ruler.manager.UserManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.tab.QMUITab
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder
import kotlinx.android.synthetic.main.activity_main.*

/**
 * 主页
 */
class MainActivity:BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun init() {

        // Applies the zoom-in enter and exit animations to this activity's transition.
        overridePendingTransition(R.anim.zoomin_in, R.anim.zoomin_out)
        initTabs()
        initPager()
        showBanner(findViewById<FrameLayout>(R.id.bannerView))
    }
    override fun onResume() {
        super.onResume()
        val userManager = UserManager.getInstance()
        // Clears the banner container only when it has children, for example a banner added by
        // showBanner in init; non-VIP users keep it.
        if (userManager.isVip()) {
            if(findViewById<FrameLayout>(R.id.bannerView).childCount > 0) {
                findViewById<FrameLayout>(R.id.bannerView).removeAllViews()
            }

        }
    }
    private fun initTabs() {
        // 禁止页面左右滑动
        pager.setSwipeable(false)
        // One builder is shared by all tabs. The styling set here carries into every tab, while
        // createTab overwrites the drawables and text before each build.
        val builder: QMUITabBuilder = tabs.tabBuilder()
        builder.setSelectedIconScale(1.0f)
        // The same 10dp text size is used for normal and selected tabs; the first color is for
        // normal tabs and the second for the selected one.
        builder.setTextSize(QMUIDisplayHelper.dp2px(this, 10), QMUIDisplayHelper.dp2px(this, 10))
        builder.setColor(Color.parseColor("#C0C0C0"), Color.parseColor("#605CFF"))
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        // Tab order here must match the fragment order in initPager, because tabs and pages are
        // paired by position.
        tabs.addTab(createTab(builder, R.drawable.tab_home, R.drawable.tab_home_selected, "首页"))
        tabs.addTab(createTab(builder, R.drawable.tab_compass, R.drawable.tab_compass_selected, "指南针"))
        tabs.addTab(createTab(builder, R.drawable.tab_tool, R.drawable.tab_tool_selected, "工具"))
        tabs.addTab(createTab(builder, R.drawable.tab_mine, R.drawable.tab_mine_selected, "我的"))
        tabs.notifyDataChanged()
    }
    private fun createTab(builder: QMUITabBuilder, normalDrawable:Int, selectedDrawable:Int, title: String?): QMUITab {
        builder.setNormalDrawable(ContextCompat.getDrawable(this, normalDrawable))
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, selectedDrawable))
        builder.setText(title)
        return builder.build(this)
    }

    private fun initPager() {
        val fragments: MutableList<BaseFragment?> = mutableListOf<BaseFragment?>()
        fragments.add(HomeFragment())
        fragments.add(CompassFragment())
        fragments.add(ToolsFragment())
        fragments.add(MineFragment())
        pager.adapter = TabPagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count, 4, covers all three other pages, so they stay alive off
        // screen and switching tabs does not recreate fragments.
        pager.setOffscreenPageLimit(fragments.size)
        tabs.setupWithViewPager(pager, false)
    }
}
