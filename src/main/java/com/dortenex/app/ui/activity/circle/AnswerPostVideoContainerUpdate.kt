/*
 * Callback that passes a post's FrameLayout container to PlayerHolderView.updateOldVideoContainer
 * when invoked.
 */
package com.dortenex.app.ui.activity.circle

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

internal class AnswerPostVideoContainerUpdate(private val contain: FrameLayout) : () -> Unit {
    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(contain)
    }
}
