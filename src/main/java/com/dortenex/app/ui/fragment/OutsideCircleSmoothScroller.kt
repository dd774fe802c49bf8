/*
 * Smooth scroller that aligns the target item's top with the list's top and scrolls at a constant
 * rate given in the constructor.
 */
package com.dortenex.app.ui.fragment

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class OutsideCircleSmoothScroller(private val speedPerPixel: Float, context: Context?) :
    LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The framework expects milliseconds per pixel, so speedPerPixel acts as pixels per
        // millisecond. For example, 2f gives 0.5 ms per pixel, whatever the display density.
        return 1 / speedPerPixel
    }

}
