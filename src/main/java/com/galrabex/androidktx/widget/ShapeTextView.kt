package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.dortenex.app.widget.emoji.EmojiManager

/**
 * A TextView drawn on a rounded-rectangle shape (solid colour, corner radius, stroke) set in code
 * through [setup]; the core `enable`/`disable` colour forms recolour the same shape. Once a text
 * holds a registered emoji code, [EmojiTextHelper] shows its codes, and those of later texts, as
 * their pictures.
 */
open class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val shape = ShapeHelper(this)

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        if (text != null && EmojiManager.getOrderedKey().any { text.contains(it) }) EmojiTextHelper.attachTo(this)
    }

    /**
     * Changes only the values passed (sizes in px): the shape's [solidColor], [cornerRadius],
     * [strokeWidth] and [strokeColor], the [textColor], and the end margin in the parent.
     */
    fun setup(
        solidColor: Int? = null,
        cornerRadius: Int? = null,
        strokeWidth: Int? = null,
        strokeColor: Int? = null,
        textColor: Int? = null,
        marginEnd: Int? = null
    ) {
        if (solidColor != null || cornerRadius != null || strokeWidth != null || strokeColor != null) {
            shape.update(solidColor, cornerRadius, strokeWidth, strokeColor)
        }
        textColor?.let { setTextColor(it) }
        if (marginEnd != null) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginEnd = marginEnd
                layoutParams = it
            }
        }
    }
}
