/*
 * Wraps PlayerHolderView.updateOldVideoContainer with a fixed FrameLayout so it can be passed as a
 * no-argument function.
 */
package com.dortenex.app.ui.activity.user

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

class UpdateOldVideoContainerAction(private val flContainer: FrameLayout) : () -> Unit {
    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(flContainer)
    }
}
