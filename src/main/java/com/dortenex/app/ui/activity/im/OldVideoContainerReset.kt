/*
 * Callback that passes the given container, possibly null, to
 * PlayerHolderView.updateOldVideoContainer.
 */
package com.dortenex.app.ui.activity.im

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

internal class OldVideoContainerReset(private val flContainer: FrameLayout?) : Function0<Unit> {
    override fun invoke() {
        PlayerHolderView.updateOldVideoContainer(flContainer)
    }
}
