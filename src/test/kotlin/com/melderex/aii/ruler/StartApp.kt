package com.melderex.aii.ruler

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.widget.TextView
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: a first run from StartActivity, agreeing to the privacy dialog. It
 * prints the texts of the screen it reaches and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        launchStart()
        dialogClick("同意")
        launchNext()
        val screen = launchNext().get()
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shown = root.find(TextView::class.java).filter { it.text.isNotEmpty() && it.getGlobalVisibleRect(Rect()) }
        val tabs = screen.findViewById<QMUITabSegment>(R.id.tabs)
        println("Reached ${screen.javaClass.simpleName}: ${shown.map { it.text }}")
        println("Tabs: ${(0 until tabs.tabCount).map { tabs.getTab(it).text }}")
        println("Screenshot: $png")
    }
}
