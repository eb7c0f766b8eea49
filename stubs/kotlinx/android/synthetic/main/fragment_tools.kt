// Stand-in for the Kotlin Android Extensions accessors of layout fragment_tools.
package kotlinx.android.synthetic.main.fragment_tools

import androidx.fragment.app.Fragment
import com.melderex.aii.ruler.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

/**
 * Throws before the view exists, where the real synthetic accessor gives null.
 */
val Fragment.qib_decibel: QMUIAlphaImageButton get() = requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_decibel)!!
val Fragment.qib_kakemono: QMUIAlphaImageButton get() = requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_kakemono)!!
val Fragment.qib_level: QMUIAlphaImageButton get() = requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_level)!!
val Fragment.qib_mirror: QMUIAlphaImageButton get() = requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_mirror)!!
