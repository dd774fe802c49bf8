/*
 * Callback that starts an automatic refresh on the fragment's smartRefresh view.
 */
package com.dortenex.app.ui.fragment

class OutsideAutoRefreshAction(private val fragment: OutsideCircleFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.smartRefresh.autoRefresh()
    }

}
