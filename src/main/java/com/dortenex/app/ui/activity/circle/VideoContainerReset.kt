/*
 * Passes the given container, which may be null, to PlayerHolderView.updateOldVideoContainer on
 * every call.
 */
package com.dortenex.app.ui.activity.circle

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

/**
 * 更新旧的视频容器
 */
internal class VideoContainerReset(
    private val flContainer: FrameLayout?
) : () -> Unit {

    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(flContainer)
    }
}
