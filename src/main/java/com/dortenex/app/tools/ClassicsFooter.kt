/*
 * Drives a pull-up load-more footer through the refresh layout's callbacks. onStateChanged sets
 * the text and arrow for each drag state, onStartAnimator starts the spinning progress icon, and
 * onFinish stops it, shows the result and returns how long to hold that text. The noMoreData flag
 * is shared by all of them: once set, the state and animator callbacks return early, so the
 * no-more text stays until setNoMoreData(false).
 */
package com.dortenex.app.tools

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.dortenex.app.databinding.CustomFooterBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * The load-more footer of every list (App.initRefresh installs it): an arrow and "上拉加载更多"
 * while the list is pulled up, a turning icon while the next page loads, how the load went, and
 * [REFRESH_FOOTER_NOTHING] alone once there is no more data.
 */
class ClassicsFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    /**
     * REFRESH_FOOTER_NOTHING is a var, but its text is only applied when setNoMoreData switches
     * the flag to true.
     */
    companion object {
        /** the text once the list has no more data */
        var REFRESH_FOOTER_NOTHING = "没有更多数据了"
        private const val PULLING = "上拉加载更多"
        private const val RELEASE = "释放立即加载"
        private const val LOADING = "正在加载..."
        private const val FINISH = "加载完成"
        private const val FAILED = "加载失败"
        /** how long the finished text stays before the footer closes, ms */
        private const val FINISH_DURATION = 300
    }

    private val binding = CustomFooterBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Pivots at half the view's own width and height, so the icon turns about its centre, one turn
     * per 800 ms at a steady speed, until clearAnimation stops it.
     */
    private val spin = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 800
        repeatCount = Animation.INFINITE
        interpolator = LinearInterpolator()
    }
    private var noMoreData = false

    init {
        // A 60 dp minimum converted to pixels; for example, a density of 3 gives 180 px.
        minimumHeight = (60 * resources.displayMetrics.density).toInt()
        binding.srlClassicsTitle.text = PULLING
    }

    /**
     * Returns this so the call can be chained where the footer is built.
     */
    fun setSpinnerStyle(style: SpinnerStyle): ClassicsFooter {
        mSpinnerStyle = style
        return this
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Without this return, a later drag would replace the no-more text with the pull text.
        if (noMoreData) return
        when (newState) {
            RefreshState.None, RefreshState.PullUpToLoad -> {
                showArrow(true)
                // Turns the arrow back to its rest angle; the release state flips it by 180
                // degrees.
                binding.srlClassicsArrow.animate().rotation(0f)
                binding.srlClassicsTitle.text = PULLING
            }
            RefreshState.ReleaseToLoad -> {
                binding.srlClassicsArrow.animate().rotation(180f)
                binding.srlClassicsTitle.text = RELEASE
            }
            RefreshState.LoadReleased, RefreshState.Loading -> {
                // The progress icon is shown separately, in onStartAnimator.
                showArrow(false)
                binding.srlClassicsTitle.text = LOADING
            }
            else -> Unit
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        if (noMoreData) return
        binding.srlClassicsProgress.visibility = View.VISIBLE
        binding.srlClassicsProgress.startAnimation(spin)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        binding.srlClassicsProgress.clearAnimation()
        binding.srlClassicsProgress.visibility = View.GONE
        // Returning 0 closes the footer at once; otherwise the result text stays for 300 ms.
        if (noMoreData) return 0
        binding.srlClassicsTitle.text = if (success) FINISH else FAILED
        return FINISH_DURATION
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Acts only on a change, so repeated calls leave the text alone; the method always returns
        // true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
            binding.srlClassicsProgress.clearAnimation()
            binding.srlClassicsProgress.visibility = View.GONE
            showArrow(!noMoreData)
            binding.srlClassicsTitle.text = if (noMoreData) REFRESH_FOOTER_NOTHING else PULLING
        }
        return true
    }

    private fun showArrow(show: Boolean) {
        binding.srlClassicsArrow.visibility = if (show) View.VISIBLE else View.GONE
    }
}
