/*
 * Hands this row's FrameLayout to PlayerHolderView.updateOldVideoContainer when invoked; it keeps
 * no other state.
 */
package com.dortenex.app.ui.fragment

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

class VideoContainerUpdate(
    private val flContainer: FrameLayout,
) : () -> Unit {
    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(flContainer)
    }
}
