/*
 * Popup callback that triggers the list's pull-to-refresh only when the action string is "delete".
 */
package com.dortenex.app.ui.fragment

class ShareRefreshListener(
    private val fragment: MeFragment,
) : (@ParameterName(name = "it") String) -> Unit {
    override fun invoke(it: String) {
        if (it == "delete") {
            fragment.binding.smartRefresh.autoRefresh()
        }
    }
}
