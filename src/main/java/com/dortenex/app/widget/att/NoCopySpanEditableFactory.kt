package com.dortenex.app.widget.att

import android.text.Editable
import android.text.NoCopySpan
import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * Makes the edit text's editables with the given watchers spread over the whole text, so they see
 * every span change (NoCopySpan: they stay with this editable and are not copied out of it).
 */
class NoCopySpanEditableFactory(private vararg val watchers: NoCopySpan) : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable =
        SpannableStringBuilder(source).apply {
            watchers.forEach {
                setSpan(it, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE or Spannable.SPAN_PRIORITY)
            }
        }
}
