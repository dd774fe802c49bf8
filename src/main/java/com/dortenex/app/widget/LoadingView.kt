/*
 * Inflates the _loading layout into this frame and plays the icon_refresh GIF in its imageLoading
 * view through Glide; all three constructors share the init block.
 */
package com.dortenex.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dortenex.app.R

/**
 *<pre>
 *  名称: LoadingView
 *
 *  说明:
 *      加载动画
 *
 *</pre>
 */

class LoadingView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        val view = inflate(context, R.layout._loading, this)
        // Skipped in the layout editor preview; post defers the Glide load until the view's
        // message queue runs it.
        if(!isInEditMode){
            post {
                Glide.with(this)
                    .asGif()
                    .load(R.mipmap.icon_refresh)
                    .into(view.findViewById<ImageView>(R.id.imageLoading))
            }
        }
    }
}
