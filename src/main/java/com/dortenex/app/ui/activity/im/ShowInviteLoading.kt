/*
 * Shows the activity's loading dialog and returns the popup that show() gives back.
 */
package com.dortenex.app.ui.activity.im

import com.lxj.xpopup.core.BasePopupView

suspend fun SearchCollectActivity.showInviteLoading(): BasePopupView {
    return loadingDialog.show()
}
