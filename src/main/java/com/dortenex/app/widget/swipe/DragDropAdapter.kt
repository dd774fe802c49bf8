/*
 * Swaps items in the adapter's own data list at each drag step, so when the drag ends the list
 * already matches the screen and only a full rebind follows.
 */
package com.dortenex.app.widget.swipe

import com.lxj.easyadapter.EasyAdapter
import java.util.Collections

abstract class DragDropAdapter<T>(dataList: List<T>, layoutId: Int) : EasyAdapter<T>(dataList, layoutId), ItemTouchHelperAdapter {
    override fun onItemMovedVisual(fromPosition: Int, toPosition: Int) {
        Collections.swap(data, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemMovedReal(fromPosition: Int, toPosition: Int) {
        notifyDataSetChanged()
    }

    override fun onItemDismiss(position: Int) {
        notifyItemRemoved(position)
    }
}
