/*
 * Lays a span image out in a row: left padding, an optional icon and its gap, then a body as wide
 * as the wider of the background and the measured text. Each setter ends by recomputing the
 * intrinsic size and resetting the bounds to it, so a span sized from the bounds follows every
 * change. draw centres the icon and the background vertically in the body height, and centres the
 * background and the text on the body's horizontal middle.
 */
package com.galrabex.androidktx.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import kotlin.math.max

/**
 * A composite drawable for text spans: a sized background image with optional text centred on it,
 * an optional icon on its left (followed by a gap), all inside optional padding. Sizes are px.
 */
class SuperDrawable : Drawable() {
    private var bg: Drawable? = null
    private var bgWidth = 0
    private var bgHeight = 0
    private var left: Drawable? = null
    private var leftWidth = 0
    private var leftHeight = 0
    private var leftGap = 0
    private var padLeft = 0
    private var padTop = 0
    private var padRight = 0
    private var padBottom = 0
    private var text: String? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /**
     * Resources come from the application context, so the drawable holds no screen's Context.
     */
    private fun load(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(Utils.getApp(), res)

    fun setBgDrawable(@DrawableRes res: Int, width: Int, height: Int) {
        bg = load(res)
        bgWidth = width
        bgHeight = height
        updateBounds()
    }

    fun setLeftDrawable(@DrawableRes res: Int, width: Int, height: Int, padding: Int) {
        left = load(res)
        leftWidth = width
        leftHeight = height
        leftGap = padding
        updateBounds()
    }

    fun setPadding(left: Int = padLeft, top: Int = padTop, right: Int = padRight, bottom: Int = padBottom) {
        padLeft = left
        padTop = top
        padRight = right
        padBottom = bottom
        updateBounds()
    }

    fun setText(text: String, color: Int, textSize: Float, bold: Boolean) {
        this.text = text
        textPaint.color = color
        textPaint.textSize = textSize
        textPaint.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        updateBounds()
    }

    /**
     * The gap counts only while an icon is set.
     */
    private fun leftPart() = if (left != null) leftWidth + leftGap else 0

    private fun bodyWidth() = max(bgWidth, text?.let { textPaint.measureText(it).toInt() } ?: 0)

    /**
     * The tallest of background, icon and text line: a 20 px background, a 16 px icon and an 18 px
     * text line give 20.
     */
    private fun bodyHeight(): Int {
        val fm = textPaint.fontMetricsInt
        return max(max(bgHeight, leftHeight), if (text != null) fm.descent - fm.ascent else 0)
    }

    /**
     * Example: padding 4 and 4, a 16 px icon with a 2 px gap, and a 30 px background holding 24 px
     * of text give 4 + 18 + 30 + 4 = 56.
     */
    override fun getIntrinsicWidth() = padLeft + leftPart() + bodyWidth() + padRight

    override fun getIntrinsicHeight() = padTop + bodyHeight() + padBottom

    // SpanUtils sizes the image span from the bounds.
    private fun updateBounds() = setBounds(0, 0, intrinsicWidth, intrinsicHeight)

    override fun draw(canvas: Canvas) {
        val x0 = bounds.left + padLeft
        val top = bounds.top + padTop
        val body = bodyHeight()
        left?.let {
            // The icon is centred vertically in the body: a 16 px icon in a 20 px body starts 2 px
            // below the top padding.
            val y = top + (body - leftHeight) / 2
            it.setBounds(x0, y, x0 + leftWidth, y + leftHeight)
            it.draw(canvas)
        }
        val bx = x0 + leftPart()
        val width = bodyWidth()
        bg?.let {
            val y = top + (body - bgHeight) / 2
            // A background narrower than the text is centred under it by this offset.
            val x = bx + (width - bgWidth) / 2
            it.setBounds(x, y, x + bgWidth, y + bgHeight)
            it.draw(canvas)
        }
        text?.let {
            val fm = textPaint.fontMetrics
            // Moves the baseline so the ascent-to-descent box sits on the body's middle; ascent is
            // negative, so the sum shifts the baseline down.
            val baseline = top + body / 2f - (fm.ascent + fm.descent) / 2f
            canvas.drawText(it, bx + width / 2f, baseline, textPaint)
        }
    }

    /**
     * Reaches the text paint and whichever of the two drawables exist at the time of the call.
     */
    override fun setAlpha(alpha: Int) {
        textPaint.alpha = alpha
        bg?.alpha = alpha
        left?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        textPaint.colorFilter = colorFilter
        bg?.colorFilter = colorFilter
        left?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
