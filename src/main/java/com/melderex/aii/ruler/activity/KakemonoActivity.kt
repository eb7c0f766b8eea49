/*
 * Turns the typed text into a scrolling banner when the button is pressed; blank input gets a tip
 * instead and leaves the banner as it was.
 */
package com.melderex.aii.ruler.activity

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.base.BaseActivity

/**
 * Shows the typed text as a large scrolling banner.
 */
class KakemonoActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_kakemono

    override fun init() {
        initTopBar("横幅")
        findViewById<Button>(R.id.btn_kakemono).setOnClickListener { button ->
            val text = findViewById<EditText>(R.id.et_kakemono).text.toString()
            // isBlank treats an empty string and one of only spaces alike, so neither reaches the
            // banner.
            if (text.isBlank()) {
                showTip(button, "请输入横幅内容")
                return@setOnClickListener
            }
            findViewById<TextView>(R.id.tv_kakemono).apply {
                this.text = text
                visibility = View.VISIBLE
                // The marquee runs only while the view is selected.
                isSelected = true
            }
        }
    }
}
