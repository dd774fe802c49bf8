/*
 * Rotates a view to 180° or back to 0° over 250 ms.
 */
package com.dortenex.app.tools

import android.view.View

object AnimateUtils {

    fun viewUp(view: View) {
        view.animate().rotation(180f).setDuration(250).start()
    }

    fun viewDown(view: View) {
        view.animate().rotation(0f).setDuration(250).start()
    }
}
