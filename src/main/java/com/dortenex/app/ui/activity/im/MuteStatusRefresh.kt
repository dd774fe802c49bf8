/*
 * Requests a partial rebind of one list row with the "REFRESH_MUTE_STATUS" payload.
 */
package com.dortenex.app.ui.activity.im

internal class MuteStatusRefresh(private val activity: SearchCollectActivity, private val position: Int) : Function0<Unit> {
    override fun invoke() {
        activity.binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
    }
}
