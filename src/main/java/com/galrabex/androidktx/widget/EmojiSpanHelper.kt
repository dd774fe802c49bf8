/*
 * Turns bracketed emoji tags in an EditText into image spans in place, without replacing the text.
 * After attach registers the watcher, beforeTextChanged records where an edit lands and how many
 * characters it inserts. afterTextChanged then scans only that inserted range, while refreshAll
 * clears and rebuilds spans over the whole text. Both paths look up tags in EmojiManager and load
 * drawables through one LRU cache. handleDelete lets a backspace just after an emoji remove its
 * whole tag.
 */
package com.galrabex.androidktx.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.LruCache
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.dortenex.app.widget.emoji.EmojiManager

class EmojiSpanHelper(
    private val editText: EditText,
    private val context: Context = editText.context,
    private val getTextSize: () -> Float = { editText.textSize },
    private val emojiPattern: Regex = Regex("\\[(\\w+)]")
) {
    // Set in beforeTextChanged and read in afterTextChanged, these hold the start and inserted
    // length of the pending edit.
    private var changeStart = 0
    private var changeCount = 0
    // Holds up to 100 drawables, counted by entries and keyed by resource id; their bounds are set
    // once, when first loaded.
    private val drawableCache = LruCache<Int, Drawable>(100)
    private var isUpdatingSpan = false

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            changeStart = start
            changeCount = after
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // The flag makes a nested callback return while this one is still setting spans.
            if (isUpdatingSpan || editable == null) return
            isUpdatingSpan = true
            processPartialSpan(editable, changeStart, changeCount)
            isUpdatingSpan = false
        }
    }

    fun attach() {
        editText.addTextChangedListener(watcher)
    }

    fun refreshAll() {
        editText.text?.let { processAllSpans(it) }
    }

    fun handleDelete(): Boolean {
        val editable = editText.text ?: return false
        val selectionStart = editText.selectionStart
        val selectionEnd = editText.selectionEnd

        if (selectionStart != selectionEnd) {
            editable.delete(selectionStart, selectionEnd)
            return true
        }

        // With the caret at 0 there is nothing before it to delete, so the caller gets false.
        if (selectionStart <= 0) return false

        // Example: with the caret at 10, just after an emoji span over 6..10, all four characters
        // 6..10 are deleted in one step.
        val spans = editable.getSpans(selectionStart - 1, selectionStart, ImageSpan::class.java)
        if (spans.isNotEmpty()) {
            val span = spans[0]
            val spanStart = editable.getSpanStart(span)
            val spanEnd = editable.getSpanEnd(span)
            editable.delete(spanStart, spanEnd)
            return true
        }

        editable.delete(selectionStart - 1, selectionStart)
        return true
    }

    private fun processPartialSpan(editable: Editable, start: Int, count: Int) {
        // A pure deletion inserts nothing, so there is no new text to scan.
        if (count <= 0) return

        // Clamped to the text length. Example: pasting "[ok]" at 3 gives start 3, count 4 and
        // endPos 7, and the match range 0..3 maps to absolute 3..7.
        val endPos = (start + count).coerceAtMost(editable.length)
        val changedText = editable.toString().substring(start, endPos)

        emojiPattern.findAll(changedText).toList().forEach { matchResult ->
            val rawText = matchResult.value
            val absoluteStart = start + matchResult.range.first
            val absoluteEnd = start + matchResult.range.last + 1

            // Tags already covered by an image span are skipped, so repeated edits don't stack
            // spans.
            val existingSpans = editable.getSpans(absoluteStart, absoluteEnd, ImageSpan::class.java)
            if (existingSpans.isNotEmpty()) return@forEach

            val emojiId = EmojiManager.getEmojiResId(rawText) ?: return@forEach
            val drawable = getCachedDrawable(emojiId) ?: return@forEach

            val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
            editable.setSpan(span, absoluteStart, absoluteEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun processAllSpans(editable: Editable) {
        // Removes every ImageSpan, not only emoji ones, before rescanning.
        editable.getSpans(0, editable.length, ImageSpan::class.java).forEach {
            editable.removeSpan(it)
        }

        val text = editable.toString()
        emojiPattern.findAll(text).toList().forEach { matchResult ->
            val rawText = matchResult.value
            val start = matchResult.range.first
            val end = matchResult.range.last + 1

            val emojiId = EmojiManager.getEmojiResId(rawText) ?: return@forEach
            val drawable = getCachedDrawable(emojiId) ?: return@forEach

            val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
            editable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun getCachedDrawable(resId: Int): Drawable? {
        return drawableCache.get(resId) ?: ContextCompat.getDrawable(context, resId)?.also { drawable ->
            val size = (getTextSize() * 1.2).toInt()
            drawable.setBounds(0, 0, size, size)
            drawableCache.put(resId, drawable)
        }
    }
}
