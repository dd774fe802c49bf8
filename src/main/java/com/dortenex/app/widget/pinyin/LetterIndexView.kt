/*
 * Draws a column of index letters and maps touches on it to one of them. Measuring asks for 18dp
 * per letter, but drawing and touch split the height the view actually gets evenly among the
 * letters through rowHeight(). A touch or drag highlights the row under the finger and reports its
 * letter only when the row changes. setTouchIndex moves the highlight without reporting, and
 * updateLetters clears it and remeasures.
 */
package com.dortenex.app.widget.pinyin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dortenex.app.R

/**
 * The letter bar beside a contact list: shows the list's index letters top to bottom; touching or
 * dragging over it reports the letter under the finger, and the list's scrolling marks its current
 * letter through [setTouchIndex].
 */
class LetterIndexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnWordsChangeListener {
        fun wordsChange(words: String?)
    }

    private var letters: List<String> = emptyList()
    private var touchIndex = -1
    private var onWordsChangeListener: OnWordsChangeListener? = null
    private val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        textAlign = Paint.Align.CENTER
    }

    fun setOnWordsChangeListener(listener: OnWordsChangeListener) {
        onWordsChangeListener = listener
    }

    fun updateLetters(letters: List<String>) {
        this.letters = letters
        // The old index could point at a different letter of the new list, or past its end.
        touchIndex = -1
        // The wanted height depends on the letter count, so the view must be measured again.
        requestLayout()
        invalidate()
    }

    /** Marks [letter] as the current one (no report to the listener). */
    fun setTouchIndex(letter: String) {
        // A letter not in the list gives -1, which means no row is highlighted.
        val index = letters.indexOf(letter)
        if (index != touchIndex) {
            touchIndex = index
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (paint.textSize * 2).toInt() + paddingLeft + paddingRight
        // For example, 26 letters at density 3 want 26 × 54 = 1404px plus padding, and resolveSize
        // lets the parent cap that.
        val height = (itemHeight * letters.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private fun rowHeight(): Float =
        if (letters.isEmpty()) 0f else (height - paddingTop - paddingBottom).toFloat() / letters.size

    override fun onDraw(canvas: Canvas) {
        val row = rowHeight()
        val x = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == touchIndex) ContextCompat.getColor(context, R.color.main_color) else Color.GRAY
            // This is the baseline that centres the glyph in row i. Ascent is negative, so ascent
            // -33 and descent 9 put the baseline 12px below the row's centre.
            val y = paddingTop + row * i + row / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, x, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // With 54px rows, y = 120 gives row 2. A finger above the top or below the bottom
                // is clamped to the first or last letter.
                val index = ((event.y - paddingTop) / rowHeight()).toInt().coerceIn(0, letters.size - 1)
                if (index != touchIndex) {
                    touchIndex = index
                    invalidate()
                    onWordsChangeListener?.wordsChange(letters[index])
                }
            }
        }
        // Consuming every event keeps the drag's later MOVE events arriving. Lifting the finger
        // leaves the highlight where it is.
        return true
    }
}
