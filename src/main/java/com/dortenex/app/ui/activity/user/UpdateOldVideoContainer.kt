/*
 * Deferred action that passes the given FrameLayout to PlayerHolderView.updateOldVideoContainer
 * when invoked.
 */
package com.dortenex.app.ui.activity.user

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

class UpdateOldVideoContainer(
    private val flContainer: FrameLayout
) : () -> Unit {
    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(flContainer)
    }
}
