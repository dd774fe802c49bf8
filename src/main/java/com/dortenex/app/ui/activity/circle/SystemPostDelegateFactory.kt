/*
 * Returns a new SystemPostDelegate on every call; the object itself holds no state.
 */
package com.dortenex.app.ui.activity.circle

internal object SystemPostDelegateFactory : () -> SystemPostDelegate {
    override fun invoke(): SystemPostDelegate {
        return SystemPostDelegate()
    }
}
