/*
 * Drives long-press dragging in any direction, with swiping turned off. Each allowed drag step
 * goes straight to the adapter as a visual move, while two fields track where the drag began and
 * where it last landed. On release, clearView reports that net move once through onItemMovedReal
 * and the optional callback.
 */
package com.dortenex.app.widget.swipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SimpleItemTouchHelperCallback(
    private val adapter: ItemTouchHelperAdapter,
    private val disableFirst: Boolean = false,
    private val disableLast: Boolean = false,
    private val onSelected: (() -> Unit)? = null,
    private val onItemMovedReal: (() -> Unit)? = null
) : ItemTouchHelper.Callback() {

    /**
     * Both hold -1 between drags; the first onMove of a drag sets startPosition, and every onMove
     * sets endPosition.
     */
    private var startPosition = -1
    private var endPosition = -1

    override fun isLongPressDragEnabled() = true
    override fun isItemViewSwipeEnabled() = false

    private fun isDisabledPosition(position: Int, itemCount: Int): Boolean {
        return when (position) {
            // This branch is checked before the 0 branch, so in a one-item list position 0 follows
            // disableLast. A -1 position with itemCount 0 also lands here.
            itemCount - 1 -> disableLast
            0 -> disableFirst
            else -> false
        }
    }

    override fun getMovementFlags(

        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val pos = viewHolder.adapterPosition
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        return if (isDisabledPosition(pos, itemCount)) {
            makeMovementFlags(0, 0)
        } else {
            val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            makeMovementFlags(drag, 0)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            onSelected?.invoke()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // 当拖动结束时调用真实的数据交换
        if (startPosition != -1 && endPosition != -1 && startPosition != endPosition) {
            adapter.onItemMovedReal(startPosition, endPosition)
            onItemMovedReal?.invoke()
        }
        startPosition = -1
        endPosition = -1
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // 被禁用的首尾位置不参与移动
        if (isDisabledPosition(fromPos, itemCount) || isDisabledPosition(toPos, itemCount)) {
            // Returning false leaves both fields unchanged and keeps the item in place for this
            // step.
            return false
        }

        // 记录起始和结束位置
        if (startPosition == -1) {
            startPosition = fromPos
        }
        endPosition = toPos

        // 只调用视觉移动
        adapter.onItemMovedVisual(fromPos, toPos)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }
}
