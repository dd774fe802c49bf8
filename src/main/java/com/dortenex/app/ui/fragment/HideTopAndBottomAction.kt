/*
 * Clears the fragment's isPost flag and calls hideTopAndBottom(false) on its parent MainFragment.
 */
package com.dortenex.app.ui.fragment

internal class HideTopAndBottomAction(private val fragment: MainCircleFragment) : () -> Unit {

    override fun invoke() {
        fragment.isPost = false
        (fragment.parentFragment as MainFragment).hideTopAndBottom(false)
    }

}
