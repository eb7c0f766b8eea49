/*
 * Serves as the home page, whose two image buttons open the ruler screen and the protractor
 * screen. The listeners are wired in initView through requireView, so initView must run only after
 * the fragment's layout view exists.
 */
package com.melderex.aii.ruler.fragment

import com.melderex.aii.ruler.R
import com.melderex.aii.ruler.activity.ProtractorActivity
import com.melderex.aii.ruler.activity.RulerActivity
import com.melderex.aii.ruler.base.BaseFragment
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import org.jetbrains.anko.startActivity

class HomeFragment : BaseFragment() {

    override fun initView() {
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_ruler).setOnClickListener {
            requireActivity().startActivity<RulerActivity>()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.qib_protractor).setOnClickListener {
            requireActivity().startActivity<ProtractorActivity>()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
