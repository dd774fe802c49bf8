/*
 * Shows the activity's loading popup and returns that popup view.
 */
package com.dortenex.app.ui.activity.user

import com.lxj.xpopup.core.BasePopupView

class InviteLoadingDialogTask(private val activity: UserDetailsActivity) {
    fun run(): BasePopupView = activity.loadingDialog.show()
}
