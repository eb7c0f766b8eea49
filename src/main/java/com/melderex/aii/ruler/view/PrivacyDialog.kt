/*
 * Shows the agreement dialog until the user agrees once. The choice is kept in its own preferences
 * file, and the caller learns the outcome through the listener.
 */
package com.melderex.aii.ruler.view

import android.app.Activity
import android.content.Context
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

object PrivacyDialog {

    private const val PREFS = "privacy"
    private const val KEY_AGREED = "agreed"

    interface OnClickBottomListener {
        fun onPositiveClick()
        fun onNegtiveClick()
    }

    /**
     * Returns false, showing nothing, once the user has agreed.
     */
    @JvmStatic
    fun showPrivacy(activity: Activity, listener: OnClickBottomListener): Boolean {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Only agreement is stored, so after a refusal the dialog appears again on the next call.
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false
        }
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("用户协议与隐私政策")
            .setMessage("请阅读并同意《用户协议》与《隐私政策》。我们仅在您使用相应功能时申请相机、录音与位置权限。")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction("不同意") { dialog, _ ->
                dialog.dismiss()
                listener.onNegtiveClick()
            }
            .addAction("同意") { dialog, _ ->
                dialog.dismiss()
                prefs.edit().putBoolean(KEY_AGREED, true).apply()
                listener.onPositiveClick()
            }
            .show()
        return true
    }
}
