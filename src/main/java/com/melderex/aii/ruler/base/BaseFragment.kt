/*
 * Inflates the subclass's layout. Once the view exists, it fills mContext and mActivity, then runs
 * initView followed by onFragmentReady.
 */
package com.melderex.aii.ruler.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

abstract class BaseFragment : Fragment() {

    /**
     * Both are lateinit, so reading them before onViewCreated throws; they are set again each time
     * the view is recreated.
     */
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        mActivity = requireActivity()
        initView()
        onFragmentReady()
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun onFragmentReady() {}
}
