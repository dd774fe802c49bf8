package com.galrabex.androidktx.widget

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * The rounded-rectangle background shared by the Shape views: solid colour, corner radius and
 * stroke. The first change replaces the view's background, keeping a plain colour background it
 * had as the starting solid colour; null arguments leave a value as it is.
 */
internal class ShapeHelper(private val view: View) {
    private var solidColor = 0
    private var cornerRadius = 0
    private var strokeWidth = 0
    private var strokeColor = 0
    private var drawable: GradientDrawable? = null

    fun update(solidColor: Int? = null, cornerRadius: Int? = null, strokeWidth: Int? = null, strokeColor: Int? = null) {
        val shape = drawable ?: GradientDrawable().also {
            (view.background as? ColorDrawable)?.let { bg -> this.solidColor = bg.color }
            drawable = it
        }
        solidColor?.let { this.solidColor = it }
        cornerRadius?.let { this.cornerRadius = it }
        strokeWidth?.let { this.strokeWidth = it }
        strokeColor?.let { this.strokeColor = it }
        shape.setColor(this.solidColor)
        shape.cornerRadius = this.cornerRadius.toFloat()
        shape.setStroke(this.strokeWidth, this.strokeColor)
        if (view.background !== shape) view.background = shape else shape.invalidateSelf()
    }
}
