/*
 * Redraws only the row whose index is stored in the fragment's operatePosition, and does nothing
 * while the RecyclerView has no adapter.
 */
package com.dortenex.app.ui.fragment

class InitCirclePostRefresh(private val fragment: MeFragment) : () -> Unit {
    override fun invoke() {
        val adapter = fragment.binding.recyclerView.adapter
        if (adapter != null) {
            // 重点就是这里通知刷新 不影响其他列表
            adapter.notifyItemChanged(fragment.operatePosition)
        }
    }
}
