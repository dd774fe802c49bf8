/*
 * Wraps NestedScrollView so a caller can watch scrolling: each onScrollChanged call from the
 * framework is passed on, after the superclass has run, to the optional onScroll callback.
 */
package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * 提供滚动回调的 NestedScrollView
 */
class CompatNestedScrollView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attributeSet, defStyleAttr) {

    var onScroll: ((scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScroll?.invoke(l, t, oldl, oldt)
    }

}
