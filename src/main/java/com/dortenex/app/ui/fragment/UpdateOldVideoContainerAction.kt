/*
 * Callback that passes the captured video container to PlayerHolderView.updateOldVideoContainer
 * when invoked.
 */
package com.dortenex.app.ui.fragment

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

/**
 * 更新圈子视频容器的内部回调。
 */
internal class UpdateOldVideoContainerAction(
    private val flContainer: FrameLayout
) : () -> Unit {
    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(flContainer)
    }
}
