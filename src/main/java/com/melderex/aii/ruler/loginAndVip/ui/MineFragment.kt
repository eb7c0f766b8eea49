/*
 * Labels the profile page with the VIP state as read at view creation, so a later change shows
 * only once the view is rebuilt.
 */
package com.melderex.aii.ruler.loginAndVip.ui

import android.widget.TextView
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseFragment
import com.melderex.aii.ruler.manager.UserManager

class MineFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_mine_vip).text =
            if (UserManager.getInstance().isVip()) "VIP会员" else "普通用户"
    }
}
