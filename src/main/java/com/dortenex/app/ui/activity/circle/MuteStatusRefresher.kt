/*
 * Rebinds one row with only the REFRESH_MUTE_STATUS payload for a partial update; with a null
 * adapter nothing happens.
 */
package com.dortenex.app.ui.activity.circle

/**
 * 局部刷新指定 item 的静音状态
 */
internal class MuteStatusRefresher(
    private val activity: CircleCombineActivity,
    private val position: Int
) : () -> Unit {

    override fun invoke() {
        activity.binding.recyclerView.adapter?.notifyItemChanged(
            position,
            "REFRESH_MUTE_STATUS"
        )
    }
}
