/*
 * After a successful share, closes the loading dialog and shows a "share succeeded" toast in the
 * given scope, with its position set to -200 pt converted to pixels.
 */
package com.dortenex.app.ui.fragment

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.tools.Tool
import kotlinx.coroutines.CoroutineScope

internal fun MainCircleFragment.onShareSuccess(scope: CoroutineScope) {
    loadingDialog.dismiss()
    with(Tool) {
        scope.toastCircle("分享成功", position = AdaptScreenUtils.pt2Px(-200f))
    }
}
