package com.galrabex.androidktx.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

/** Lists without a layout manager of their own get a vertical LinearLayoutManager. */
private fun RecyclerView.ensureLayoutManager() {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
}

/**
 * Shows [data] in rows of [layoutId] through an [EasyAdapter]: [bindFn] binds a row; a partial
 * rebind (`notifyItemChanged(pos, payload)`) goes to [partConvert] when given, else to [bindFn].
 */
fun <T> RecyclerView.bindData(
    data: List<T>,
    layoutId: Int,
    partConvert: ((holder: ViewHolder, t: T, position: Int, payloads: List<Any>) -> Unit)? = null,
    bindFn: (holder: ViewHolder, t: T, position: Int) -> Unit
): RecyclerView {
    ensureLayoutManager()
    adapter = object : EasyAdapter<T>(data, layoutId) {
        override fun bind(holder: ViewHolder, t: T, position: Int) = bindFn(holder, t, position)

        override fun bindWithPayloads(holder: ViewHolder, t: T, position: Int, payloads: List<Any>) {
            if (partConvert != null) partConvert(holder, t, position, payloads) else bindFn(holder, t, position)
        }
    }
    return this
}

/** Spaces the rows [size] px apart, painting the gaps in [color]. */
fun RecyclerView.divider(color: Int, size: Int): RecyclerView {
    ensureLayoutManager()
    addItemDecoration(LineDivider(color, size, skipHeaders = false))
    return this
}

/** Like [divider], without gaps after the header rows of a [MultiItemTypeAdapter]. */
fun RecyclerView.divider2(color: Int, size: Int): RecyclerView {
    ensureLayoutManager()
    addItemDecoration(LineDivider(color, size, skipHeaders = true))
    return this
}

/** A gap after every row but the last, below it (vertical lists) or to its right (horizontal). */
private class LineDivider(color: Int, private val size: Int, private val skipHeaders: Boolean) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private val cell = Rect()

    private fun hasGap(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return false
        val headers = if (skipHeaders) (parent.adapter as? MultiItemTypeAdapter<*>)?.headersCount ?: 0 else 0
        return position >= headers
    }

    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!hasGap(view, parent)) return
        if (vertical(parent)) outRect.bottom = size else outRect.right = size
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val lm = parent.layoutManager ?: return
        val vertical = vertical(parent)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasGap(child, parent)) continue
            lm.getDecoratedBoundsWithMargins(child, cell)
            if (vertical) c.drawRect(cell.left.toFloat(), child.bottom.toFloat(), cell.right.toFloat(), cell.bottom.toFloat(), paint)
            else c.drawRect(child.right.toFloat(), cell.top.toFloat(), cell.right.toFloat(), cell.bottom.toFloat(), paint)
        }
    }
}

/** Scrolls so that the row at [position] is at the top. */
fun RecyclerView.scrollTop(position: Int) {
    val lm = layoutManager
    if (lm is LinearLayoutManager) lm.scrollToPositionWithOffset(position, 0) else scrollToPosition(position)
}

/** Pages through [fragments], owned by [activity]. */
fun <T : Fragment> ViewPager2.bindFragment(activity: FragmentActivity, fragments: List<T>): ViewPager2 {
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount() = fragments.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    return this
}
