package com.galrabex.androidktx.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An ImageView whose image is clipped to rounded corners set in code through [setup]. */
open class ShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var corner = 0

    /** [corner] is the corner radius in px; null leaves it as it is. */
    fun setup(corner: Int? = null) {
        corner?.let { this.corner = it }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@ShapeImageView.corner.toFloat())
            }
        }
        clipToOutline = this.corner > 0
        invalidateOutline()
    }
}
