package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The FrameLayout of the Shape family; its look comes from the layout. */
open class ShapeFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
