/*
 * Smooth scroller for a RecyclerView whose speed comes from the constructor value and which aligns
 * the target item with the start of the list.
 */
package com.dortenex.app.ui.fragment

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

internal class SpeedScroller(private val speedPerPixel: Float, context: Context?) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The framework reads this as milliseconds per pixel, so a value of 2f gives 0.5 ms per
        // pixel: larger values scroll faster.
        return 1 / speedPerPixel
    }

    override fun getVerticalSnapPreference() = SNAP_TO_START

}
