/*
 * Starts a refresh on the fragment's smartRefresh layout when invoked; this needs the binding to
 * be FragmentCircleMainBinding.
 */
package com.dortenex.app.ui.fragment

import com.dortenex.app.databinding.FragmentCircleMainBinding

internal class AutoRefreshAction(private val fragment: MainCircleFragment) : () -> Unit {

    override fun invoke() {
        (fragment.binding as FragmentCircleMainBinding).smartRefresh.autoRefresh()
    }

}
