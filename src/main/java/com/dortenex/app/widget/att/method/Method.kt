package com.dortenex.app.widget.att.method

import android.text.Spannable
import android.widget.EditText

/**
 * A style of @-mention editing: [init] prepares the edit text, [newSpannable] makes the text
 * inserted for one mentioned user.
 */
interface Method {
    fun init(editText: EditText)
    fun newSpannable(user: AttUser): Spannable
}
