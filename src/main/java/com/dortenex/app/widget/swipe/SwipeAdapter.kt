/*
 * Keeps a separate copy of the second values of the ViewModel's items for drag steps and swaps
 * only that copy. When the drag ends, it hands the drag's net move to the ViewModel and then
 * reloads the copy from it.
 */
package com.dortenex.app.widget.swipe

import com.dortenex.app.entity.CircleSimpleEntity
import com.dortenex.app.tools.SharedViewModel
import com.lxj.easyadapter.EasyAdapter
import java.util.Collections

abstract class SwipeAdapter<T>(
    private val viewModel: SharedViewModel,
    private var listData: List<T>,  // 这个是原始加载的数据
    layoutId: Int
) : EasyAdapter<T>(listData, layoutId), ItemTouchHelperAdapter {

    // 用于存储可视化更新的列表
    private val visualItems = mutableListOf<CircleSimpleEntity>()

    init {
        // 首次只填充可视数据
        visualItems.clear()
        viewModel.items.value?.map { it.second }?.let { visualItems.addAll(it) }
    }

    // 从 ViewModel 重新同步视觉项
    fun syncVisualItems() {
        visualItems.clear()
        viewModel.items.value?.map { it.second }?.let { visualItems.addAll(it) }
    }

    override fun onItemMovedVisual(fromPosition: Int, toPosition: Int) {
        // 交换数据，但不修改原始数据源
        Collections.swap(visualItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemMovedReal(fromPosition: Int, toPosition: Int) {
        // 拖动结束时，将新顺序保存到 ViewModel
        viewModel.swapData(fromPosition, toPosition)
        syncVisualItems() // 同步视觉项
    }
}
