/*
 * Serves a fixed, caller-owned list of fragments as pager pages, one per position.
 */
package com.melderex.aii.ruler.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melderex.aii.ruler.base.BaseFragment

/**
 * Keeps the setUserVisibleHint calls that CompassFragment relies on.
 */
class TabPagerAdapter(fm: FragmentManager, private val fragments: List<BaseFragment?>) :
    FragmentPagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int = fragments.size

    /**
     * A null entry throws here once its page is first requested.
     */
    override fun getItem(position: Int): Fragment = fragments[position]!!
}
