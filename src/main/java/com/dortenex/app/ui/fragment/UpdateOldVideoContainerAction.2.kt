package com.dortenex.app.ui.fragment

import android.widget.FrameLayout
import com.dortenex.app.tools.PlayerHolderView

internal class UpdateOldVideoContainerAction(private val container: FrameLayout) : () -> Unit {
    override fun invoke() {
        // Holding the container lets this update be deferred and invoked later.
        PlayerHolderView.updateOldVideoContainer(container)
    }
}
