/*
 * Shows the tool buttons and opens the matching tool screen. A click stores the button in
 * selectedView. Decibel and kakemono clicks then go through onToolSelected. Level and mirror
 * clicks dispatch at once only when AppSettings.isUnlocked, and otherwise call showUnlockPrompt.
 * onToolPostLayout reads selectedView to pick the screen, so the field must be set before it runs.
 * Decibel and mirror first check for record-audio or camera permission and, if it is missing,
 * explain why in a dialog before requesting it.
 */
package com.melderex.aii.ruler.fragment

import android.Manifest
import android.view.View
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.activity.DecibelActivity
import com.melderex.aii.ruler.activity.KakemonoActivity
import com.melderex.aii.ruler.activity.LevelActivity
import com.melderex.aii.ruler.activity.MirrorActivity
import com.melderex.aii.ruler.base.AppSettings
import com.melderex.aii.ruler.base.BaseToolFragment
import com.melderex.aii.ruler.util.PermissionHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.fragment_tools.*
import org.jetbrains.anko.support.v4.startActivity
import permission.check.util.hasPermission

/**
 * 显示工具列表
 */

class ToolsFragment : BaseToolFragment() {

    /**
     * 选中的工具
     */
    private var selectedView: View? = null

    /**
     * 请求分贝仪权限
     */
    private fun requestDecibelPermission() {
        // Opens the decibel screen directly when recording is already granted; otherwise it
        // explains the need before asking.
        if (hostContext.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            startActivity<DecibelActivity>()
        } else {
            QMUIDialog.MessageDialogBuilder(hostContext)
                .setMessage("分贝测试需要申请录音权限，是否继续？")
                .addAction("取消", DecibelCancelListener)
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // Asks through the host activity, passing a callback that opens the decibel
                    // screen.
                    PermissionHelper.requestPermissionFromActivity(
                        hostActivity,
                        { startActivity<DecibelActivity>() },
                        Manifest.permission.RECORD_AUDIO
                    )
                }
                .show()
        }
    }

    /**
     * 请求镜子功能权限
     */
    private fun requestMirrorPermission() {
        if (hostContext.hasPermission(Manifest.permission.CAMERA)) {
            startActivity<MirrorActivity>()
        } else {
            QMUIDialog.MessageDialogBuilder(hostContext)
                .setMessage("镜子功能需要申请相机权限，是否继续？")
                .addAction("取消", MirrorCancelListener)
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // Unlike the decibel path, this asks through this fragment rather than the
                    // host activity, with a callback that opens the mirror screen.
                    PermissionHelper.requestPermissionFromFragment(
                        this,
                        { startActivity<MirrorActivity>() },
                        Manifest.permission.CAMERA
                    )
                }
                .show()
        }
    }

    override fun bindToolButtons() {
        qib_decibel.setOnClickListener {
            selectedView = qib_decibel
            onToolSelected()
        }
        qib_kakemono.setOnClickListener {
            selectedView = qib_kakemono
            onToolSelected()
        }
        qib_level.setOnClickListener {
            selectedView = qib_level
            // Locked users get showUnlockPrompt instead of the tool, while unlocked users skip
            // onToolSelected and dispatch immediately.
            if (AppSettings.isUnlocked) {
                onToolPostLayout()
            } else {
                showUnlockPrompt()
            }
        }
        qib_mirror.setOnClickListener {
            selectedView = qib_mirror
            if (AppSettings.isUnlocked) {
                onToolPostLayout()
            } else {
                showUnlockPrompt()
            }
        }
    }

    override fun onToolPostLayout() {
        super.onToolPostLayout()
        // Posted so the dispatch runs after the current work on the UI thread, reading
        // selectedView at that later time.
        qib_decibel.post {
            when (selectedView) {
                qib_decibel -> requestDecibelPermission()
                qib_kakemono -> startActivity<KakemonoActivity>()
                qib_level -> startActivity<LevelActivity>()
                qib_mirror -> requestMirrorPermission()
            }
            // Cleared so that a later call without a new click matches no branch, since the when
            // has no else and null opens nothing.
            selectedView = null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tools

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
