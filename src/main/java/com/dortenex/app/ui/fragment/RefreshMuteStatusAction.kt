/*
 * Callback that makes the fragment's list rebind one row with the REFRESH_MUTE_STATUS payload.
 * Nothing happens when no adapter is set.
 */
package com.dortenex.app.ui.fragment

/**
 * 刷新圈子帖子静音状态的内部回调。
 */
internal class RefreshMuteStatusAction(
    private val fragment: MainCircleFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
    }
}
