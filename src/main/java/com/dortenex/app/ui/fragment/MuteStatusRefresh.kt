/*
 * Asks the list to rebind one row with the REFRESH_MUTE_STATUS payload; does nothing without an
 * adapter.
 */
package com.dortenex.app.ui.fragment

class MuteStatusRefresh(
    private val fragment: MeFragment,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
    }
}
