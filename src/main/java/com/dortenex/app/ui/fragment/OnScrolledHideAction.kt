/*
 * Scroll callback that clears the fragment's isPost flag, then calls hideTopAndBottom(false).
 */
package com.dortenex.app.ui.fragment

class OnScrolledHideAction(private val fragment: OutsideCircleFragment) : () -> Unit {

    override fun invoke() {
        fragment.isPost = false
        fragment.hideTopAndBottom(false)
    }

}
