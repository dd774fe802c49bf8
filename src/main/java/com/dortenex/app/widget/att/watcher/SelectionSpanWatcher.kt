package com.dortenex.app.widget.att.watcher

import android.text.Selection
import android.text.Spannable
import com.dortenex.app.widget.att.span.DataBindingSpan
import kotlin.reflect.KClass

/**
 * Keeps the cursor out of spans of [kClass]: a selection edge that lands inside one moves on to
 * the span's end when it moved forward, back to its start otherwise.
 */
class SelectionSpanWatcher(private val kClass: KClass<out DataBindingSpan<*>>) : SpanWatcherAdapter() {

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
        if (what !== Selection.SELECTION_START && what !== Selection.SELECTION_END) return
        val span = text.getSpans(nstart, nend, kClass.java)
            .firstOrNull { text.getSpanStart(it) < nstart && nstart < text.getSpanEnd(it) } ?: return
        val to = if (nstart > ostart) text.getSpanEnd(span) else text.getSpanStart(span)
        if (what === Selection.SELECTION_START) {
            Selection.setSelection(text, to, Selection.getSelectionEnd(text))
        } else {
            Selection.setSelection(text, Selection.getSelectionStart(text), to)
        }
    }
}
