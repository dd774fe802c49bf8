package com.galrabex.androidktx.baseVB

import androidx.viewbinding.ViewBinding

/**
 * A binding Fragment for pagers: initView() and initData() run on its first resume, when the
 * page is first shown; later resumes call onShow() and every pause calls onHide().
 */
abstract class PagerLazyVBFragment<VB : ViewBinding> : BindingFragment<VB>() {
    private var inited = false

    fun isInit(): Boolean = inited

    override fun onResume() {
        super.onResume()
        if (!inited && _binding != null) {
            inited = true
            initView()
            initData()
        } else {
            onShow()
        }
    }

    override fun onPause() {
        super.onPause()
        onHide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inited = false
    }

    /** The page came back to the front. */
    open fun onShow() {}

    /** The page went to the back. */
    open fun onHide() {}

    abstract fun initView()

    abstract fun initData()
}
