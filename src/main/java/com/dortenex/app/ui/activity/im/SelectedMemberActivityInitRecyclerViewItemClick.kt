/*
 * Builds the click handler for one member row: disabled rows ignore taps, multi-select toggles the
 * row under a cap, single-select keeps only the tapped row, and then the activity recounts its
 * selections.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.widget.AddUserItem
import com.lxj.easyadapter.ViewHolder

internal inline fun initRecyclerViewItemClick(
    item: AddUserItem,
    activity: SelectedMemberActivity,
    holder: ViewHolder,
    position: Int
):(View) -> Unit = lambda@{
    if (!item.isDisable){
        val list: List<AddUserItem> = activity.listData
        if (!activity.isSingle) {
            if (!item.isSelected) {
                val count: Int = list.count { it.isSelected }
                // Only adding is capped; with maxNum 3 and three rows selected, tapping a fourth
                // shows a toast and stops, while tapping a selected row still clears it.
                if (count >= activity.maxNum) {
                    activity.toastCircle("最多选择${activity.maxNum}人")
                    return@lambda
                }
            }
            item.isSelected = !item.isSelected
            holder.getBindingAdapter()?.notifyItemChanged(position, "refresh")
        } else {
            for (data in list) {
                if (data.user?.userId == item.user?.userId) {
                    item.isSelected = !item.isSelected
                } else {
                    data.isSelected = false
                }
            }
            holder.getBindingAdapter()?.notifyItemRangeChanged(0, list.size, "refresh")
        }
        activity.calculateSelectedCount()
    }
}
