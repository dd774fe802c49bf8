/*
 * A ViewPager that reports a leftward drag past a threshold while the last page is showing.
 * dispatchTouchEvent records the x of each ACTION_DOWN, and onTouchEvent compares every later
 * ACTION_MOVE on the last page with it. Each qualifying move calls the listener, so one gesture
 * can fire it many times. Normal paging still runs afterwards.
 */
package com.dortenex.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.LogUtils

class CustomViewPager: ViewPager {

    private var swipeRightAtLastPageListener: OnSwipeRightAtLastPageListener? = null

    /**
     * The distance is in event pixels. For example, startX 900 and x 650 give 250 and fire the
     * listener, while x 750 gives 150 and does not.
     */
    private val criticalValue = 200
    private var startX = 0F

    interface OnSwipeRightAtLastPageListener {
        fun onSwipeRightAtLastPage()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context): this(context,null)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.run {
            swipeRightAtLastPageListener?.let {
                val currentItem = currentItem
                val itemCount = adapter?.count
                // A missing adapter makes itemCount null, so no check runs.
                if (itemCount != null && currentItem == itemCount - 1 && action == MotionEvent.ACTION_MOVE) {
                    LogUtils.dTag("ACTION_MOVE", "event.x = $x startX = $startX")
                    if(startX - x > criticalValue){
                        it.onSwipeRightAtLastPage()
                    }
                }
            }
        }

        return super.onTouchEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The down is captured here because dispatch sees it even when a child consumes it before
        // onTouchEvent would.
        if (event.action == MotionEvent.ACTION_DOWN) {
            startX = event.x
            LogUtils.dTag("ACTION_DOWN","startX = $startX")
        }
        return super.dispatchTouchEvent(event)
    }

    fun setOnSwipeRightAtLastPageListener(listener: OnSwipeRightAtLastPageListener?) {
        swipeRightAtLastPageListener = listener
    }

}
