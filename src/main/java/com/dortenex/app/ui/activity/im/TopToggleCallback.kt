/*
 * On result code 0, sets the activity's top state to the opposite of isNotify.
 */
package com.dortenex.app.ui.activity.im

internal class TopToggleCallback(
    private val activity: GroupInfoActivity,
    private val isNotify: Boolean
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 0) activity.updateTop(!isNotify)
    }
}
