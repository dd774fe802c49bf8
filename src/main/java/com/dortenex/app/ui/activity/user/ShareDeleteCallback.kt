/*
 * Starts the list's automatic refresh only for the value "delete"; other values are ignored.
 */
package com.dortenex.app.ui.activity.user

class ShareDeleteCallback(private val activity: UserDetailsActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        if (value == "delete") {
            activity.binding.smartRefresh.autoRefresh()
        }
    }
}
