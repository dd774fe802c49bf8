/*
 * Draws a QR code as gradient-filled round dots on a transparent bitmap, with ring patterns in the
 * corners and an optional rounded logo in the middle. createRoundGradientQRCode encodes the
 * content and walks the module matrix. It skips modules inside the three corner areas
 * (isInLocatorArea) and within a circle around the centre, then draws drawRingLocator's concentric
 * rings and the logo on top. A WriterException from encoding makes it return null.
 */
package com.dortenex.app.tools

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

object QRCodeUtil {
    fun createRoundGradientQRCode(
        content: String, colors: IntArray,
        width: Int, height: Int,
        logo: Bitmap? = null, logoWidth: Int = 0, logoHeight: Int = 0
    ): Bitmap? {
        try {
            val hints = LinkedHashMap<EncodeHintType?, Any?>()
            // The highest error correction level lets a reader recover modules that are left
            // undrawn under the logo.
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H // 高容错级别
            hints[EncodeHintType.MARGIN] = 0
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"

            // 生成二维码矩阵
            val qrCode =
                Encoder.encode(content, ErrorCorrectionLevel.H, hints)
            val byteMatrix = qrCode.matrix

            val encodeW = width
            val encodeH = height
            // Dot spacing and ring placement are based on the width alone, so a square bitmap is
            // assumed.
            val encodeSize: Int = encodeW

            // 创建渐变Shader
            val gradient = LinearGradient(
                0f, 0f, encodeW.toFloat(), encodeH.toFloat(),
                colors, null, Shader.TileMode.CLAMP
            )

            val bitmap = Bitmap.createBitmap(encodeW, encodeH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // 设置背景为透明
            canvas.drawColor(Color.TRANSPARENT)

            // 设置画笔
            val paint = Paint()
            paint.setAntiAlias(true)
            paint.setShader(gradient) // 应用渐变

            // 定义中心区域用于放置Logo
            val logoCenterLeft: Float = (encodeW - logoWidth) / 2f
            val logoCenterTop: Float = (encodeH - logoHeight) / 2f
            val logoCenterRight: Float = logoCenterLeft + logoWidth / 2f
            val logoCenterBottom: Float = logoCenterTop + logoHeight / 2f
            val maxLogoSize: Float = max(logoWidth, logoHeight).toFloat()
            val centerRadius: Float = (maxLogoSize / 2) * 1.3f // Logo中心区域半径

            // 遍历QR码矩阵绘制圆点
            val qrWidth = byteMatrix.getWidth()
            val qrHeight = byteMatrix.getHeight()
            // For example, 400 px over a 25-module matrix gives 16 px per module.
            val dotSize: Float = width.toFloat() / qrWidth

            for (x in 0 until qrWidth) {
                for (y in 0 until qrHeight) {
                    // 跳过定位点区域
                    if (isInLocatorArea(x, y, qrWidth)) {
                        continue
                    }

                    // 计算圆点中心坐标
                    val centerX: Float = x * dotSize + (dotSize / 2)
                    val centerY: Float = y * dotSize + (dotSize / 2)

                    // 跳过与Logo中心区域重叠的圆点
                    val distanceToCenter = sqrt(
                        (centerX - (logoCenterRight)).toDouble().pow(2.0) +
                                (centerY - (logoCenterBottom)).toDouble().pow(2.0)
                    )
                    // With no logo size the radius is 0, so no module is skipped here.
                    if (distanceToCenter < (centerRadius)) {
                        continue
                    }

                    // 只绘制黑色像素对应的圆点
                    if (byteMatrix.get(x, y).toInt() == 1) {
                        // Shrinking the radius by 1 px leaves a gap between neighbouring dots.
                        // Dots with a radius of 1 px or less are not shrunk.
                        var actualRadius: Float = dotSize / 2
                        if (actualRadius > 1f) {
                            actualRadius -= 1f
                        }
                        canvas.drawCircle(centerX, centerY, actualRadius, paint)
                    }
                }
            }

            // 确保定位点也适用渐变
            drawRingLocator(canvas, encodeSize, qrWidth, paint)

            // 添加Logo到中心
            if (logo != null) {
                // 缩放Logo
                val scaledLogo: Bitmap =
                    Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true)
                // 圆角效果
                val roundedLogo = getRoundedCornerBitmap(scaledLogo, 25f)
                val logoX: Float = logoCenterLeft
                val logoY: Float = logoCenterTop
                // The logo is drawn last, so it covers the cleared centre above the dots.
                canvas.drawBitmap(roundedLogo, logoX, logoY, null)
            }

            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Paints the bitmap through a shader that fills a rounded rectangle of the same size, so the
     * corners outside the rounded rectangle stay transparent.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, cornerRadius: Float): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

        // 创建圆角矩形遮罩
        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.setShader(shader)

        // 绘制圆角矩形
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        return output
    }

    /** 判断位置是否在定位点区域内 */
    private fun isInLocatorArea(x: Int, y: Int, matrixWidth: Int): Boolean {
        // 定位点位于三个角落，大小为7x7
        val locatorPositions = listOf(
            Pair(0, 0),  // 左上角
            Pair(matrixWidth - 7 - 1, 0),  // 右上角
            Pair(0, matrixWidth - 7 - 1)   // 左下角
        )

        // Each area covers modules offset through offset + 7 inclusive, which is 8 modules a side.
        // For example, in a 21-wide matrix the top-right area spans x 13 to 20.
        return locatorPositions.any { (lx, ly) ->
            x >= lx && x <= lx + 7 && y >= ly && y <= ly + 7
        }
    }

    /** 绘制环形定位图案 */
    private fun drawRingLocator(canvas: Canvas, size: Int, matrixWidth: Int, paint: Paint) {
        // locatorSize is 8 modules in pixels, and pt1 serves both as the outer radius and as the
        // centre's distance from the edges. For example, size 400 with 25 modules gives 128, so
        // pt1 is 51.2, pt2 is about 36.6 and pt3 is about 21.3. The ring's 102.4 px diameter stays
        // inside the skipped corner area.
        val locatorSize: Float = 8 * (size.toFloat() / matrixWidth)
        val pt1: Float = locatorSize / 2.5f
        val pt2: Float = locatorSize / 3.5f
        val pt3: Float = locatorSize / 6

        // 定义定位点位置
        val locatorPositions = listOf(
            Pair(pt1, pt1),  // 左上角
            Pair(size - pt1, pt1),   // 右上角
            Pair(pt1, size - pt1)    // 左下角
        )

        // 绘制三个环形定位点
        locatorPositions.forEach { (centerX, centerY) ->
            drawConcentricCircles(canvas, centerX, centerY, pt1, pt2, pt3, paint)
        }
    }

    /** 绘制同心圆（环形定位点） */
    private fun drawConcentricCircles(
        canvas: Canvas,
        cx: Float,
        cy: Float,
        outerRadius: Float,
        middleRadius: Float,
        innerRadius: Float,
        paint: Paint
    ) {
        // 外环
        canvas.drawCircle(cx, cy, outerRadius, paint)

        // 中环（背景色）
        val bgPaint = Paint()
        bgPaint.setAntiAlias(true)
        bgPaint.setColor(Color.parseColor("#F5F5F5"))
        // The ring comes from overpainting: a gradient disc, then this smaller light-grey disc,
        // then a gradient inner disc. The grey is a fixed colour, not the bitmap's transparent
        // background.
        canvas.drawCircle(cx, cy, middleRadius, bgPaint)

        // 内圆
        canvas.drawCircle(cx, cy, innerRadius, paint)
    }
}
