// Stand-in for the Kotlin Android Extensions accessors of layout activity_level.
package kotlinx.android.synthetic.main.activity_level

import android.app.Activity
import com.melderex.aii.ruler.R
import com.qmuiteam.qmui.widget.QMUITopBar

val Activity.topBar: QMUITopBar get() = findViewById<QMUITopBar>(R.id.topBar)!!
