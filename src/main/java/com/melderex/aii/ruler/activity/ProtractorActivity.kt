/*
 * Shows the protractor and copies each angle its view reports into the angle label as whole
 * degrees, such as 45°.
 */
package com.melderex.aii.ruler.activity

import android.widget.TextView
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity
import com.melderex.aii.ruler.view.ProtractorView

class ProtractorActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_protractor

    override fun init() {
        initTopBar("量角器")
        findViewById<ProtractorView>(R.id.protractor_view).onAngleChanged = { angle ->
            findViewById<TextView>(R.id.tv_angle).text = "$angle°"
        }
    }
}
