/*
 * Rebinds one list row with the REFRESH_MUTE_STATUS payload; does nothing when no adapter is set.
 */
package com.dortenex.app.ui.activity.user

class RefreshMuteStatusAction(
    private val activity: UserDetailsActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
    }
}
