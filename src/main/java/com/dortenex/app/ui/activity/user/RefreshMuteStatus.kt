/*
 * Rebinds one row with the REFRESH_MUTE_STATUS payload, and does nothing when no adapter is set.
 */
package com.dortenex.app.ui.activity.user

class RefreshMuteStatus(
    private val activity: UserDetailsActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        activity.binding.recyclerView.adapter
            ?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
    }
}
