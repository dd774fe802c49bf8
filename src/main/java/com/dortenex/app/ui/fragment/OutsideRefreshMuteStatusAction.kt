/*
 * Asks the RecyclerView adapter to rebind one row with the REFRESH_MUTE_STATUS payload. Nothing
 * happens when no adapter is set.
 */
package com.dortenex.app.ui.fragment

internal class OutsideRefreshMuteStatusAction(
    private val fragment: OutsideCircleFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        fragment.binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
    }
}
