/*
 * Lets a span report whether it is dirty within given text.
 */
package com.dortenex.app.widget.att.span

import android.text.Spannable

interface DirtySpan {
    fun isDirty(text: Spannable): Boolean
}
