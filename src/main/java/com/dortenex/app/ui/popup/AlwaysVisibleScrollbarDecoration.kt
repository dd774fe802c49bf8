package com.dortenex.app.ui.popup

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

/**
 * Draws a permanent vertical scroll thumb on the end edge of a
 * RecyclerView. Disappears only when content fits the viewport.
 *
 * @param thumbWidthPx pixel width of the rounded thumb.
 * @param thumbMinHeightPx lower bound on the thumb height so a tiny fraction
 *   of extra content still produces a clearly visible affordance.
 * @param thumbRadiusPx corner radius of the thumb and the track.
 * @param thumbColor color of the moving thumb.
 * @param trackColor color of the static track behind the thumb, or null to
 *   omit it.
 * @param marginEndPx distance the thumb sits in from the end edge.
 * @param marginTopPx / marginBottomPx optional gap from the viewport's
 *   top/bottom edges so the caps don't touch them.
 */
internal class AlwaysVisibleScrollbarDecoration(
    private val thumbWidthPx: Int,
    private val thumbMinHeightPx: Int = 40,
    private val thumbRadiusPx: Float = 3f,
    private val thumbColor: Int = Color.parseColor("#66000000"),
    private val trackColor: Int? = null,
    private val marginEndPx: Int = 0,
    private val marginTopPx: Int = 0,
    private val marginBottomPx: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = thumbColor }
    private val trackPaint = trackColor?.let { color ->
        Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    }
    /**
     * Reused on every frame to avoid allocating during draw.
     */
    private val rect = RectF()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val range = parent.computeVerticalScrollRange()
        val extent = parent.computeVerticalScrollExtent()
        val offset = parent.computeVerticalScrollOffset()
        // Only draw when there's actually something to scroll.
        if (range <= extent) return

        val w = parent.width
        val h = parent.height
        val px = w - marginEndPx - thumbWidthPx
        val px2 = w - marginEndPx

        val usableHeight = h - marginTopPx - marginBottomPx
        // Thumb length scales with the visible share of content, but never drops below
        // thumbMinHeightPx. Example: extent 500, range 2000, usableHeight 400 gives 100 px.
        val thumbHeight = max(thumbMinHeightPx, (extent * usableHeight / range.toFloat()).roundToInt())
        // Keeps the divisor at least 1, so fraction never divides by zero.
        val maxOffset = (range - extent).toFloat().coerceAtLeast(1f)
        // The fraction is 0 at the top and 1 when fully scrolled.
        val fraction = offset / maxOffset
        // The thumb travels only usableHeight minus thumbHeight, so its bottom meets the bottom
        // margin when fraction is 1.
        val top = marginTopPx + (usableHeight - thumbHeight) * fraction
        val bottom = top + thumbHeight

        // The track is drawn first so the thumb paints over it.
        trackPaint?.let {
            c.drawRoundRect(
                px.toFloat(), marginTopPx.toFloat(),
                px2.toFloat(), (h - marginBottomPx).toFloat(),
                thumbRadiusPx, thumbRadiusPx, it,
            )
        }

        rect.set(px.toFloat(), top, px2.toFloat(), bottom)
        c.drawRoundRect(rect, thumbRadiusPx, thumbRadiusPx, thumbPaint)
    }
}
