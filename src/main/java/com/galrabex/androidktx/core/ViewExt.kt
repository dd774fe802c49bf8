package com.galrabex.androidktx.core

import android.animation.ValueAnimator
import android.graphics.Outline
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.EditText
import androidx.core.animation.doOnEnd

/** Taps closer together than this (ms) run a [click] action once. */
const val CLICK_INTERVAL = 300L
private const val ANIM_DURATION = 300L

/** A click listener that ignores repeat taps within [CLICK_INTERVAL] ms. */
fun View.click(action: (View) -> Unit) = click(CLICK_INTERVAL, action)

/** A click listener that ignores repeat taps within [duration] ms. */
fun View.click(duration: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= duration) {
            last = now
            action(it)
        }
    }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Fades the view in (when it is not already shown). */
fun View.animateVisible() {
    if (visibility == View.VISIBLE && alpha == 1f) return
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(ANIM_DURATION).start()
}

/** Fades the view out, then removes it from the layout. */
fun View.animateGone() {
    if (visibility == View.GONE) return
    animate().cancel()
    animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction {
        visibility = View.GONE
        alpha = 1f
    }.start()
}

private fun View.animateSize(fromW: Int, toW: Int, fromH: Int, toH: Int, end: (() -> Unit)? = null) {
    ValueAnimator.ofFloat(0f, 1f).apply {
        duration = ANIM_DURATION
        addUpdateListener {
            val f = it.animatedValue as Float
            val lp = layoutParams ?: return@addUpdateListener
            if (fromW != toW) lp.width = fromW + ((toW - fromW) * f).toInt()
            if (fromH != toH) lp.height = fromH + ((toH - fromH) * f).toInt()
            layoutParams = lp
        }
        if (end != null) doOnEnd { end() }
        start()
    }
}

/** The size in px the layout params ask for, or the measured size for wrap/match. */
private fun View.currentWidth() = layoutParams?.width?.takeIf { it >= 0 } ?: width
private fun View.currentHeight() = layoutParams?.height?.takeIf { it >= 0 } ?: height

/** Grows the view from zero width to its natural width, showing it. */
fun View.animateHorizontalVisible() {
    if (visibility == View.VISIBLE) return
    val wanted = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val target = if (wanted >= 0) wanted else measuredWidth
    layoutParams?.let { it.width = 0; layoutParams = it }
    visibility = View.VISIBLE
    animateSize(0, target, 0, 0) { layoutParams?.let { it.width = wanted; layoutParams = it } }
}

/** Shrinks the view to zero width, then removes it from the layout (its width setting is kept). */
fun View.animateHorizontalGone() {
    if (visibility == View.GONE) return
    val wanted = layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
    animateSize(currentWidth(), 0, 0, 0) {
        visibility = View.GONE
        layoutParams?.let { it.width = wanted; layoutParams = it }
    }
}

/** Animates the height (px) to [targetHeight]. */
fun View.animateHeight(targetHeight: Int) = animateSize(0, 0, currentHeight(), targetHeight)

/** Animates width and height (px) to the given sizes. */
fun View.animateWidthAndHeight(width: Int, height: Int) =
    animateSize(currentWidth(), width, currentHeight(), height)

private fun View.size(width: Int?, height: Int?) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    width?.let { lp.width = it }
    height?.let { lp.height = it }
    layoutParams = lp
}

fun View.width(width: Int) = size(width, null)

fun View.height(height: Int) = size(null, height)

fun View.widthAndHeight(width: Int, height: Int) = size(width, height)

/** Sets the margins (px) passed; the other sides keep theirs. */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { lp.leftMargin = it }
    top?.let { lp.topMargin = it }
    right?.let { lp.rightMargin = it }
    bottom?.let { lp.bottomMargin = it }
    layoutParams = lp
}

/** Clips the view (and what it draws) to rounded corners of [radius] px. */
fun View.setCorner(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

fun View.enable() {
    isEnabled = true
    alpha = 1f
}

/** Disables the view and dims it to [alpha]. */
fun View.disable(alpha: Float = 0.5f) {
    isEnabled = false
    this.alpha = alpha
}

/** Inserts [text] at the cursor (at the start when there is none). */
fun EditText.insert(text: CharSequence) {
    val at = selectionStart.coerceAtLeast(0)
    this.text.insert(at, text)
}
