/*
 * Clips the image drawing to the largest circle centred in the view, then strokes a white ring
 * over it when a border width is set.
 */
package com.galrabex.androidktx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min

/** A round image (avatars) with an optional border ring, set in px by [setBorderWidth]. */
open class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var borderWidthPx = 0
    private val clip = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun setBorderWidth(width: Int) {
        borderWidthPx = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // The shorter side sets the radius, so a 100×60 view gets a circle of radius 30 centred at
        // (50, 30).
        val radius = min(width, height) / 2f
        clip.reset()
        clip.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        // Restoring before the border means the ring is drawn without the clip.
        canvas.restore()
        if (borderWidthPx > 0) {
            borderPaint.strokeWidth = borderWidthPx.toFloat()
            // A stroke is centred on its path, so insetting by half the width puts the ring's
            // outer edge on the image circle: a 4 px border on radius 30 is stroked at 28.
            canvas.drawCircle(cx, cy, radius - borderWidthPx / 2f, borderPaint)
        }
    }
}
