/*
 * Shows one fixed Drawable, such as a gif, inline in text: getDrawable always hands back that same
 * instance, and updateDrawState resizes it to the paint's line height.
 */
package com.galrabex.androidktx.widget.emoji

import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.DynamicDrawableSpan

/**
 * 继承DynamicDrawableSpan重写getDrawable方法，始终返回传入的Drawable，用于显示gif等动图
 */

class AnimatedImageSpan(drawable: Drawable):DynamicDrawableSpan() {
    private var mDrawable: Drawable? = drawable

    init {
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    override fun getDrawable(): Drawable? {
        return mDrawable
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        if (mDrawable != null) {
            // Height is the paint's descent minus ascent, cut to Int. For example, ascent -28.5
            // and descent 7.5 give 36. Width stays intrinsic.
            mDrawable?.setBounds(0, 0, mDrawable?.intrinsicWidth ?: 0, (ds.descent() - ds.ascent()).toInt())
        }
    }
}
