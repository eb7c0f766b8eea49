// Stand-in for the Kotlin Android Extensions accessors of layout activity_main.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.melderex.aii.ruler.R
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.qmuiteam.qmui.widget.tab.QMUITabSegment

val Activity.pager: QMUIViewPager get() = findViewById<QMUIViewPager>(R.id.pager)!!
val Activity.tabs: QMUITabSegment get() = findViewById<QMUITabSegment>(R.id.tabs)!!
