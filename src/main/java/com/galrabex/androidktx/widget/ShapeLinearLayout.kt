package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A LinearLayout drawn on a rounded-rectangle shape set in code through [setup]. */
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val shape = ShapeHelper(this)

    /** Changes only the values passed (sizes in px). */
    fun setup(solidColor: Int? = null, cornerRadius: Int? = null, strokeWidth: Int? = null, strokeColor: Int? = null) {
        shape.update(solidColor, cornerRadius, strokeWidth, strokeColor)
    }
}
