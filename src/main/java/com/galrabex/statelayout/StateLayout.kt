package com.galrabex.statelayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A FrameLayout that shows a loading, empty or error page over its content, or the content itself.
 * The state pages are added on top when first needed and cover the content (opaque, taking the
 * touches); the content views are left as the screen set them. A tap on the error page shows
 * loading and runs the retry callback given to [config].
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var state: State = State.None
        private set

    private var reloadClick: (() -> Unit)? = null
    private val pages = HashMap<State, View>()

    /** Sets what a tap on the error page runs. */
    fun config(reloadClick: (() -> Unit)? = null): StateLayout {
        this.reloadClick = reloadClick
        return this
    }

    fun showLoading(): StateLayout? = switchTo(State.Loading)

    fun showContent(): StateLayout? = switchTo(State.Content)

    fun showEmpty(): StateLayout? = switchTo(State.Empty)

    fun showError(): StateLayout? = switchTo(State.Error)

    private fun switchTo(newState: State): StateLayout {
        state = newState
        val page = if (newState == State.Content) null else pages.getOrPut(newState) { createPage(newState) }
        pages.values.forEach { it.visibility = if (it === page) View.VISIBLE else View.GONE }
        page?.bringToFront()
        return this
    }

    private fun createPage(state: State): View {
        val page = FrameLayout(context).apply {
            setBackgroundColor(Color.WHITE)
            isClickable = true
        }
        val inner = when (state) {
            State.Loading -> ProgressBar(context)
            State.Empty -> TextView(context).apply { text = "暂无数据" }
            else -> TextView(context).apply {
                text = "加载失败，点击重试"
                page.setOnClickListener {
                    reloadClick?.let { retry ->
                        showLoading()
                        retry()
                    }
                }
            }
        }
        page.addView(inner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return page
    }
}
