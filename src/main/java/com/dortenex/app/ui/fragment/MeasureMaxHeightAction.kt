/*
 * Stateless singleton callback that only calls ImageSizeCalculator.measureMaxHeight().
 */
package com.dortenex.app.ui.fragment

import com.dortenex.app.tools.ImageSizeCalculator

object MeasureMaxHeightAction : () -> Unit {

    override fun invoke() {
        ImageSizeCalculator.measureMaxHeight()
    }

}
