package com.galrabex.androidktx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The EditText of the Shape family; its look comes from the layout. Emoji codes in its text show
 * as their pictures, and a delete key removes a picture whole ([EmojiSpanHelper]).
 */
open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val emoji = EmojiSpanHelper(this).apply { attach() }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_DEL) emoji.handleDelete() || super.onKeyDown(keyCode, event)
        else super.onKeyDown(keyCode, event)
}
