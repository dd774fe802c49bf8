/*
 * Runs a ViewPager page's view and data setup once, on the first resume where the binding exists
 * and the user-visible hint is true; any other resume calls onShow instead. Every pause clears
 * isShow and calls onHide.
 */
package com.galrabex.androidktx.baseVB

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils

/**
 * 类描述：ViewPager 中懒加载的 Fragment，首次在 onResume 且可见时初始化布局和数据
 */
abstract class PagerLazy2VBFragment<VB : ViewBinding> : BindingFragment<VB>(), FragmentUtils.OnBackClickListener {

    protected var isInit = false
    protected var isShow = false

    override fun onResume() {
        super.onResume()
        LogUtils.dTag(TAG, "name = $this${this.javaClass.simpleName}  onResume ")
        lazyInit()
    }

    private fun lazyInit() {
        // If the binding is null or the hint is false, isInit stays false, so setup is tried again
        // on the next resume.
        if (_binding != null && userVisibleHint && !isInit) {
            LogUtils.dTag(TAG, "lazyInit")
            initView()
            initData()
            isInit = true
        } else {
            onShow()
        }
        isShow = true
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        onHide()
        LogUtils.dTag(TAG, "name = $this${this.javaClass.simpleName}  onPause ")
    }

    /**
     * fragment再次从前台切换到后台，或者退出的时候会调用这个方法，切换到后台时通知使用者
     */
    open fun onHide() {}

    /**
     * fragment再次从后台切换到前台，或者从其他fragment切换回来会调用这个方法，切换到前台时通知使用者
     */
    open fun onShow() {}

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * Returning false means this page does not consume the back press.
     */
    override fun onBackClick(): Boolean {
        return false
    }

    companion object {
        const val TAG = "PagerLazy2Fragment"
    }
}
