package com.dortenex.app.widget.att

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dortenex.app.R
import com.dortenex.app.widget.att.span.DataBindingSpan
import com.dortenex.app.widget.att.span.DirtySpan
import com.galrabex.androidktx.AndroidKTX

object SpanFactory {

    /**
     * The text as one mention span bound to [data], in the main colour. The span is dirty once the
     * text under it no longer reads as the text it was made with.
     */
    fun CharSequence.newSpannable(data: Any): Spannable = SpannableString(this).apply {
        setSpan(BindingSpan(toString(), data), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private class BindingSpan(private val text: String, private val data: Any) :
        ForegroundColorSpan(ContextCompat.getColor(AndroidKTX.context, R.color.main_color)),
        DataBindingSpan<Any>, DirtySpan {

        override fun bindingData(): Any = data

        override fun spannedText(): CharSequence = text

        override fun isDirty(text: Spannable): Boolean {
            val start = text.getSpanStart(this)
            val end = text.getSpanEnd(this)
            return start < 0 || text.subSequence(start, end).toString() != this.text
        }
    }
}
