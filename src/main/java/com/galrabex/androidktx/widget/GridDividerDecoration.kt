package com.galrabex.androidktx.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid: [hSpace] px between columns, [vSpace] px between rows, painted
 * in [color]. Outer edges get no gap; a non-grid layout counts as one column.
 */
class GridDividerDecoration(private val hSpace: Int, private val vSpace: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private val cell = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex?.takeIf { it >= 0 }
            ?: position % spanCount
        // each column gives up the same width, so the cells stay equal
        outRect.left = column * hSpace / spanCount
        outRect.right = hSpace - (column + 1) * hSpace / spanCount
        outRect.top = if (position >= spanCount) vSpace else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.alpha == 0) return
        val lm = parent.layoutManager ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            lm.getDecoratedBoundsWithMargins(child, cell)
            c.drawRect(cell.left.toFloat(), cell.top.toFloat(), child.left.toFloat(), cell.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), cell.top.toFloat(), cell.right.toFloat(), cell.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), cell.top.toFloat(), child.right.toFloat(), child.top.toFloat(), paint)
        }
    }
}
