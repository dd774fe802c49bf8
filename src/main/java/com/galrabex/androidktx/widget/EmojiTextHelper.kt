/*
 * Rewrites a TextView's text so bracketed emoji tags show as image spans, keeping any spans the
 * text already carried. attachTo marks the view with a tag so setup runs once, converts the
 * current text, then adds a watcher that converts the whole text again after each change.
 * processEmoji does the conversion and sizes each drawable from the view's text size times
 * emojiScale.
 */
package com.galrabex.androidktx.widget

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dortenex.app.widget.emoji.EmojiManager
import com.galrabex.androidktx.R

/**
 * The drawable cache lives in this object and is shared by every TextView, keyed by tag text and
 * emoji size, so each text size and scale gets drawables with its own bounds.
 */
object EmojiTextHelper {
    // 正则只匹配 [xxx]
    private val emojiRegex = Regex("\\[([a-zA-Z0-9_]+)]")

    // 缓存 Drawable，避免重复解析
    private val drawableCache = mutableMapOf<String, Drawable>()

    /**
     * 给 TextView 附加表情解析逻辑
     */
    fun attachTo(textView: TextView, emojiScale: Float = 1.0f) {
        // 防止重复 attach
        if (textView.getTag(R.id.tag_emoji_helper_attached) == true) return
        textView.setTag(R.id.tag_emoji_helper_attached, true)

        // 首次解析
        val spanned = processEmoji(textView, textView.text, emojiScale)
        // The watcher is added only after this setText, so the first conversion does not trigger
        // it.
        textView.setText(spanned, TextView.BufferType.SPANNABLE)

        // 文本变化时重新解析
        textView.addTextChangedListener(object : TextWatcher {
            private var selfChange = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (selfChange || s == null) return
                // setText below fires this watcher again; selfChange makes that nested call return
                // at once.
                selfChange = true
                // s.toString() is a plain String, so on this path processEmoji finds no spans to
                // copy.
                val newSpanned = processEmoji(textView, s.toString(), emojiScale)
                textView.setText(newSpanned, TextView.BufferType.SPANNABLE)
                selfChange = false
            }
        })
    }

    private fun processEmoji(textView: TextView, text: CharSequence, emojiScale: Float): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        // 保留原有 Span
        val spanned = text as? Spanned
        spanned?.getSpans(0, text.length, Any::class.java)?.forEach { span ->
            builder.setSpan(
                span,
                spanned.getSpanStart(span),
                spanned.getSpanEnd(span),
                spanned.getSpanFlags(span)
            )
        }

        // 处理表情
        emojiRegex.findAll(text).forEach { match ->
            val emojiKey = match.value
            val resId = EmojiManager.getEmojiResId(emojiKey) ?: return@forEach

            // Example: 42px text with emojiScale 1.0 gives size 42.
            val size = (textView.textSize * emojiScale).toInt()
            val drawable = drawableCache.getOrPut("$emojiKey:$size") {
                ContextCompat.getDrawable(textView.context, resId)?.apply {
                    // Width keeps the drawable's aspect ratio in integer math, and coerceAtLeast
                    // keeps it at 1 or more. For example, a 64x32 intrinsic size at size 40 gives
                    // a width of 80.
                    val width = (intrinsicWidth * size / intrinsicHeight).coerceAtLeast(1)
                    setBounds(0, 0, width, size)
                }!!
            }

            // match.range.last is inclusive, so adding 1 gives the exclusive end that setSpan
            // needs.
            builder.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                match.range.first,
                match.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return builder
    }
}
