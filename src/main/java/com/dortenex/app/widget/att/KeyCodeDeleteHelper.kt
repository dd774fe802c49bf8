package com.dortenex.app.widget.att

import android.text.Editable
import android.text.Selection
import com.dortenex.app.widget.att.span.DataBindingSpan

/**
 * Backspace on a mention: with the cursor right after a mention span, the whole mention goes.
 */
object KeyCodeDeleteHelper {

    /** Returns true when a mention was deleted (the key is consumed), false to let the key through. */
    fun onDelDown(text: Editable): Boolean {
        val start = Selection.getSelectionStart(text)
        val end = Selection.getSelectionEnd(text)
        if (start != end || start <= 0) return false
        val span = text.getSpans(0, text.length, DataBindingSpan::class.java)
            .firstOrNull { text.getSpanEnd(it) == start } ?: return false
        text.delete(text.getSpanStart(span), start)
        return true
    }
}
