/*
 * A ViewPager whose touch handlers both return false, so it never intercepts or consumes touches
 * and users cannot swipe between pages.
 */
package com.galrabex.androidktx.widget.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

@Deprecated("推荐使用ViewPager2")
class NoScrollViewPager@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
):ViewPager(context,attributeSet) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting leaves touches to the child views inside the pages.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
