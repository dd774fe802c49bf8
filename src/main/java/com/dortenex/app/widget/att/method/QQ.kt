package com.dortenex.app.widget.att.method

import android.text.Spannable
import android.view.KeyEvent
import android.widget.EditText
import com.dortenex.app.widget.att.KeyCodeDeleteHelper
import com.dortenex.app.widget.att.NoCopySpanEditableFactory
import com.dortenex.app.widget.att.SpanFactory.newSpannable
import com.dortenex.app.widget.att.span.DataBindingSpan
import com.dortenex.app.widget.att.watcher.DirtySpanWatcher

/**
 * QQ-group style: the cursor may enter a mention, and editing inside it turns the mention back
 * into plain text; a backspace right after a mention deletes it whole.
 */
object QQ : Method {

    override fun init(editText: EditText) = with(editText) {
        setText(null)
        setEditableFactory(NoCopySpanEditableFactory(DirtySpanWatcher { it is DataBindingSpan<*> }))
        setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                KeyCodeDeleteHelper.onDelDown((v as EditText).text)
            } else false
        }
    }

    override fun newSpannable(user: AttUser): Spannable =
        user.spannedName.newSpannable(user)
}
