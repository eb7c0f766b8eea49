/*
 * Hosts the ruler layout under a titled top bar with a back button.
 */
package com.melderex.aii.ruler.activity

import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity

class RulerActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_ruler

    override fun init() {
        initTopBar("尺子")
    }
}
