package com.galrabex.androidktx.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.security.MessageDigest

/**
 * Loads [url] (a URL or file path, a drawable/mipmap/colour resource id, or null) with Glide.
 * [placeholder] shows while loading and, without an [error] image, on failure. The image can be
 * centre-cropped, cut to a circle or to rounded corners ([roundRadius] px) and ringed with a
 * border of [borderSize] px in [borderColor]. [onLoaded] gets the drawable, or null on failure.
 */
fun ImageView.load(
    url: Any?,
    placeholder: Int = 0,
    error: Int = 0,
    isCircle: Boolean = false,
    isCenterCrop: Boolean = false,
    roundRadius: Float = 0f,
    borderSize: Float = 0f,
    borderColor: Int = 0,
    isCrossFade: Boolean = true,
    onLoaded: ((Drawable?) -> Unit)? = null
) {
    // a screen already closed loads nothing (a late answer may still fill it; Glide refuses it)
    if ((context as? Activity)?.isDestroyed == true) return
    val manager = Glide.with(this)
    var request = if (url is Int) manager.load(url) else manager.load(url)
    if (placeholder != 0) request = request.placeholder(placeholder)
    if (error != 0 || placeholder != 0) request = request.error(if (error != 0) error else placeholder)
    val transforms = ArrayList<Transformation<Bitmap>>()
    if (isCenterCrop) transforms += CenterCrop()
    if (isCircle) transforms += CircleCrop() else if (roundRadius > 0f) transforms += RoundedCorners(roundRadius.toInt())
    if (borderSize > 0f) transforms += BorderTransformation(borderSize, borderColor, isCircle, roundRadius)
    if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
    if (isCrossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
    if (onLoaded != null) {
        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onLoaded(null)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onLoaded(resource)
                return false
            }
        })
    }
    request.into(this)
}

/** Draws a ring (circle, or rounded rectangle of [radius]) of [size] px in [color] over the image. */
private class BorderTransformation(
    private val size: Float,
    private val color: Int,
    private val circle: Boolean,
    private val radius: Float
) : BitmapTransformation() {
    private val key = "androidktx.border($size,$color,$circle,$radius)"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = size
            this.color = this@BorderTransformation.color
        }
        val half = size / 2f
        val rect = RectF(half, half, result.width - half, result.height - half)
        if (circle) canvas.drawOval(rect, paint) else canvas.drawRoundRect(rect, radius, radius, paint)
        return result
    }

    override fun equals(other: Any?) = other is BorderTransformation && other.key == key

    override fun hashCode() = key.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(key.toByteArray())
}
