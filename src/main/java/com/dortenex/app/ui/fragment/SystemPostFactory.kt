/*
 * Supplies a new SystemPostDelegate on each call, as a function object.
 */
package com.dortenex.app.ui.fragment

internal object SystemPostFactory : () -> SystemPostDelegate {
    override fun invoke(): SystemPostDelegate {
        return SystemPostDelegate()
    }
}
