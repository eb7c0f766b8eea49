/*
 * Base for tool pages: initView is routed to bindToolButtons, selection goes to the
 * onToolPostLayout hook, and locked tools show a single-button notice.
 */
package com.melderex.aii.ruler.base

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melderex.aii.ruler.activity.DismissListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

abstract class BaseToolFragment : BaseFragment() {

    /**
     * These call requireContext and requireActivity on every read, so they throw while the
     * fragment is detached.
     */
    val hostContext: Context get() = requireContext()
    val hostActivity: FragmentActivity get() = requireActivity()

    override fun initView() = bindToolButtons()

    abstract fun bindToolButtons()

    fun onToolSelected() = onToolPostLayout()

    open fun onToolPostLayout() {}

    /**
     * Billing is a stand-in that answers unpaid, so the prompt can only be closed.
     */
    fun showUnlockPrompt() {
        QMUIDialog.MessageDialogBuilder(hostContext)
            .setMessage("该工具仅对VIP用户开放")
            .addAction("知道了", DismissListener)
            .show()
    }
}
