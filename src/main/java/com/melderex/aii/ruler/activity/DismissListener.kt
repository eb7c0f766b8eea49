package com.melderex.aii.ruler.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

object DismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog?, index: Int) {
        // Dialog action that only closes its own dialog; a null dialog throws.
        dialog!!.dismiss()
    }
}
