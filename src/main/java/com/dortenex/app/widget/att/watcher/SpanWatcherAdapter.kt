package com.dortenex.app.widget.att.watcher

import android.text.NoCopySpan
import android.text.SpanWatcher
import android.text.Spannable

/**
 * A SpanWatcher whose callbacks do nothing until overridden; a NoCopySpan so it stays with its
 * own editable.
 */
open class SpanWatcherAdapter : SpanWatcher, NoCopySpan {
    override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {}

    override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {}
}
