/*
 * Receives each drag step, one final net move per drag, and removals.
 */
package com.dortenex.app.widget.swipe

interface ItemTouchHelperAdapter {
    fun onItemMovedVisual(fromPosition: Int, toPosition: Int)
    fun onItemMovedReal(fromPosition: Int, toPosition: Int)
    fun onItemDismiss(position: Int)
}
