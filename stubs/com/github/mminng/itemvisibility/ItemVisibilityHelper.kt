// Stand-in for com.github.mminng.itemvisibility.ItemVisibilityHelper: follows the most visible item of a vertical
// RecyclerView; when scrolling stops it activates that item (deactivating the one before), pauses the active item
// while the list is dragged and resumes it when the same item is still the most visible one; an explicit
// activateItem(position) activates that item again even when it is the active one.
package com.github.mminng.itemvisibility

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemVisibilityHelper {
    private var recyclerView: RecyclerView? = null
    private val listener = ItemVisibilityListener()
    private var activePosition = RecyclerView.NO_POSITION
    private var paused = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                activateItem()
            } else if (!paused && activePosition != RecyclerView.NO_POSITION) {
                paused = true
                listener.pause?.invoke(viewAt(activePosition), activePosition)
            }
        }
    }

    fun attachToRecyclerView(recyclerView: RecyclerView, listener: ItemVisibilityListener.() -> Unit) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.listener.listener()
        recyclerView.addOnScrollListener(scrollListener)
    }

    /** Activates the item that shows the largest share of itself; nothing when no item is laid out. */
    fun activateItem() {
        val rv = recyclerView ?: return
        var best = RecyclerView.NO_POSITION
        var bestShare = 0f
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val position = rv.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || child.height == 0) continue
            val visible = minOf(child.bottom, rv.height - rv.paddingBottom) - maxOf(child.top, rv.paddingTop)
            val share = visible.toFloat() / child.height
            if (share > bestShare) {
                bestShare = share
                best = position
            }
        }
        if (best != RecyclerView.NO_POSITION) activate(best, again = false)
    }

    /** Activates [position]; when it is already the active item its activate callback runs again (its row may have been rebuilt). */
    fun activateItem(position: Int) = activate(position, again = true)

    private fun activate(position: Int, again: Boolean) {
        if (recyclerView == null) return
        if (position == activePosition) {
            if (paused) {
                paused = false
                listener.resume?.invoke(viewAt(position), position)
            }
            if (again) listener.activate?.invoke(viewAt(position), position)
            return
        }
        if (activePosition != RecyclerView.NO_POSITION) {
            listener.deactivate?.invoke(viewAt(activePosition), activePosition)
        }
        activePosition = position
        paused = false
        listener.activate?.invoke(viewAt(position), position)
    }

    private fun viewAt(position: Int): View? =
        recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
}

/** The callbacks given in attachToRecyclerView's block; positions are adapter positions. */
class ItemVisibilityListener {
    internal var activate: ((View?, Int) -> Unit)? = null
    internal var deactivate: ((View?, Int) -> Unit)? = null
    internal var pause: ((View?, Int) -> Unit)? = null
    internal var resume: ((View?, Int) -> Unit)? = null

    fun activateItem(block: (view: View?, position: Int) -> Unit) {
        activate = block
    }

    fun deactivateItem(block: (view: View?, position: Int) -> Unit) {
        deactivate = block
    }

    fun pauseItem(block: (view: View?, position: Int) -> Unit) {
        pause = block
    }

    fun resumeItem(block: (view: View?, position: Int) -> Unit) {
        resume = block
    }
}
