/*
 * Ends the invite flow by dismissing the activity's loading dialog, then showing a share-success
 * toast offset by -200 pt converted to pixels.
 */
package com.dortenex.app.ui.activity.im

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.tools.Tool
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.finishInvite(activity: SearchCollectActivity) {
    activity.loadingDialog.dismiss()
    Tool.toastCircle(this, "分享成功", position = AdaptScreenUtils.pt2Px(-200f))
}
