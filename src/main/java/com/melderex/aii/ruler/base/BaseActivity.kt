package com.melderex.aii.ruler.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.manager.UserManager
import com.qmuiteam.qmui.widget.QMUITopBar

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        init()
    }

    /**
     * Runs before super.onCreate, where a splash screen has to be installed.
     */
    open fun installSplashScreen() {}

    abstract fun getLayoutId(): Int

    abstract fun init()

    /**
     * There is no ad SDK here: a plain view stands in for the banner ad.
     */
    fun showBanner(container: FrameLayout) {
        container.removeAllViews()
        if (!UserManager.getInstance().isVip()) {
            container.addView(TextView(this).apply {
                text = "广告"
                gravity = Gravity.CENTER
            })
        }
    }

    /**
     * Titles the layout's top bar and gives it a back button.
     */
    fun initTopBar(title: String) {
        val topBar = findViewById<QMUITopBar>(R.id.topBar)
        topBar.setTitle(title)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
    }

    fun showTip(view: View, text: String) {
        Toast.makeText(view.context, text, Toast.LENGTH_SHORT).show()
    }
}
