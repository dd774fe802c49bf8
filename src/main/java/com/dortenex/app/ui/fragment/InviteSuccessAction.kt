/*
 * Called after a successful share. It dismisses the fragment's loading dialog, then shows a white,
 * icon-free circle toast in the given scope, positioned -200 pt (converted to pixels) from its
 * anchor.
 */
package com.dortenex.app.ui.fragment

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.tools.Tool
import kotlinx.coroutines.CoroutineScope

class InviteSuccessAction(private val fragment: OutsideCircleFragment) {

    operator fun invoke(scope: CoroutineScope) {
        fragment.loadingDialog.dismiss()
        with(Tool) {
            scope.toastCircle("分享成功", style = Tool.ToastStyle.whiteNoIcon, position = AdaptScreenUtils.pt2Px(-200f))
        }
    }

}
