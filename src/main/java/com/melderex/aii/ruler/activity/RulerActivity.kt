package com.melderex.aii.ruler.activity

import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import com.qmuiteam.qmui.widget.QMUITopBar

class RulerActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_ruler

    override fun init() {
        val topBar = findViewById<QMUITopBar>(R.id.topBar)
        topBar.setTitle("尺子")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
    }
}
