package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The RelativeLayout of the Shape family; its look comes from the layout. */
open class ShapeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
