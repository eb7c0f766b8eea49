package com.melderex.aii.ruler.activity

import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * The splash-ad step; with no ad SDK here it goes straight on to MainActivity.
 */
class LauncherActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_start

    override fun init() {
        startActivity<MainActivity>()
        finish()
    }
}
