/*
 * On result code 0, sets the activity's notify state to the opposite of isSelected.
 */
package com.dortenex.app.ui.activity.im

internal class NotifyToggleCallback(
    private val activity: GroupInfoActivity,
    private val isSelected: Boolean
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 0) activity.updateNotify(!isSelected)
    }
}
