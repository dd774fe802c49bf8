/*
 * Reacts to span changes: when a changed DirtySpan reports itself dirty, every span in its current
 * range that the predicate accepts is removed.
 */
package com.dortenex.app.widget.att.watcher

import android.text.Spannable
import com.dortenex.app.widget.att.span.DirtySpan

class DirtySpanWatcher(
    private val removePredicate: (Any) -> Boolean
) :
    SpanWatcherAdapter() {

    override fun onSpanChanged(
        text: Spannable,
        what: Any,
        ostart: Int,
        oend: Int,
        nstart: Int,
        nend: Int
    ) {
        if (what is DirtySpan) {
            if (what.isDirty(text)) {
                // Spans of any type in that range are fetched, so the dirty span itself goes too
                // if the predicate accepts it.
                val spans = text.getSpans(
                    text.getSpanStart(what),
                    text.getSpanEnd(what),
                    Any::class.java
                )
                spans.filter {
                    removePredicate(it)
                }.forEach {
                    text.removeSpan(it)
                }
            }
        }
    }
}
