/*
 * Configures an EditText for mention spans by clearing it, installing a no-copy editable factory
 * whose SelectionSpanWatcher targets DataBindingSpan, and intercepting delete; each user becomes a
 * spannable built from its spanned name.
 */
package com.dortenex.app.widget.att.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.dortenex.app.widget.att.KeyCodeDeleteHelper
import com.dortenex.app.widget.att.NoCopySpanEditableFactory
import com.dortenex.app.widget.att.SpanFactory.newSpannable
import com.dortenex.app.widget.att.span.DataBindingSpan
import com.dortenex.app.widget.att.watcher.SelectionSpanWatcher

object Weibo : Method {

    override fun init(editText: EditText) = with(editText) {
        setText(null)
        setEditableFactory(NoCopySpanEditableFactory(SelectionSpanWatcher(DataBindingSpan::class)))
        // Only the delete key-down is handed to the helper, and its result decides whether the
        // event is consumed.
        setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                KeyCodeDeleteHelper.onDelDown((v as EditText).text)
            } else false
        }
    }

    override fun newSpannable(user: AttUser): Spannable =
        user.spannedName.newSpannable(user)
}
