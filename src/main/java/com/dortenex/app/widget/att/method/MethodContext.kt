package com.dortenex.app.widget.att.method

import android.text.Spannable
import android.widget.EditText

/**
 * Hands the calls on to the chosen [method] (Weibo unless set).
 */
class MethodContext : Method {
    var method: Method = Weibo

    override fun init(editText: EditText) = method.init(editText)

    override fun newSpannable(user: AttUser): Spannable = method.newSpannable(user)
}
