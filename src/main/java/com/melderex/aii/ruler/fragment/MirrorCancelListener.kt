package com.melderex.aii.ruler.fragment

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * The cancel button only dismisses the dialog and ignores index.
 */
internal object MirrorCancelListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
