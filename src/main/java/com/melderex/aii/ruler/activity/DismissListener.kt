package com.melderex.aii.ruler.activity

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

object DismissListener : c.b {
    override fun a(builder: b?, index: Int) {
        // Dialog action that only closes its own dialog; a null builder throws.
        builder!!.dismiss()
    }
}
