/*
 * Turns a string into a styled QR code bitmap. ZXing encodes the text, then renderQRImage scales
 * the module grid by a whole number of pixels, centres it, and paints each dark module as a filled
 * circle. The three finder regions are skipped in that pass and redrawn afterwards as concentric
 * rings. Dots under a padded central box are left out so that an optional logo, rounded and
 * outlined by getRoundedCornerBitmap, can be drawn last on top. The dot step and the finder step
 * share one Paint, and the finder step changes its colour, so the dots must be painted first.
 */
package com.dortenex.app.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import androidx.annotation.ColorInt

import com.blankj.utilcode.util.ConvertUtils
import com.dortenex.app.R
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.google.zxing.qrcode.encoder.QRCode
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.color

import kotlin.math.max

object Qr {

    /**
     * 生成QR图片
     * @param text 文本数据
     * @param width QR图片宽度
     * @param height QR图片高度
     * @param color QR图片颜色
     * @param logo Logo图标
     * */
    fun generateQRCodeImage(text: String, width: Int, height: Int, @ColorInt color: Int = AndroidKTX.context.color(R.color.main_color), quietZone: Int = 0, logo: Bitmap? = null, logoWidth: Int = 0, logoHeight: Int = 0): Bitmap {
        val hints = hashMapOf<EncodeHintType, Any>(Pair(EncodeHintType.CHARACTER_SET, "UTF-8"))
        // Level H lets a code still decode with roughly 30% of its modules damaged, which leaves
        // room for the dots hidden under the logo. encode throws a WriterException if the text is
        // too long for any version at this level.
        val data = Encoder.encode(text, ErrorCorrectionLevel.H, hints)
        return renderQRImage(data, width, height, color, quietZone, logo, logoWidth, logoHeight)
    }


    //绘制二维码图片
    private fun renderQRImage(
        data: QRCode, outputWidth: Int, outputHeight: Int,
        @ColorInt color: Int, quietZone: Int, logo: Bitmap? = null, logoWidth: Int = 0, logoHeight: Int = 0
        ): Bitmap {
        val outputImage = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outputImage)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = color
        // Colour 0 is fully transparent, so nothing paints a background and light modules stay
        // transparent.
        canvas.drawColor(0)
        val matrix = data.matrix ?: throw IllegalStateException()
        val inputWidth = matrix.width
        val inputHeight = matrix.height
        // The quiet zone, counted in modules, only enters the scale calculation and is never
        // drawn. It shrinks the modules, which leaves blank space around the centred code.
        val qrWidth = inputWidth + (quietZone * 2)
        val qrHeight = inputHeight + (quietZone * 2)
        // Integer division gives whole pixels per module, and the smaller of the two axes wins.
        // Example: a 25-module matrix with quietZone 4 in a 300x300 output gives qrWidth 33 and
        // scale 300 / 33 = 9. If the output is smaller than qrWidth, max() forces the scale to 1.
        val scale = minOf(
            (max(outputWidth.toDouble(), qrWidth.toDouble()).toInt()) / qrWidth,
            (max(outputHeight.toDouble(), qrHeight.toDouble()).toInt()) / qrHeight
        )



        //対象の真ん中に表示
        val addLeft = (max(outputWidth.toDouble(), qrWidth.toDouble()).toInt() - (inputWidth * scale)) / 2
        // The leftover pixels are split evenly between the two sides. In the example, 25 * 9 =
        // 225, so addLeft and addUp are both (300 - 225) / 2 = 37.
        val addUp = (max(outputHeight.toDouble(), qrHeight.toDouble()).toInt() - (inputHeight * scale)) / 2


        // 计算logo区域（画布中心，尺寸比logo稍大以留出边框空间）
        val logoArea = logo?.let {
            // The box is centred on the output bitmap, not on the module grid, and extends 8 px
            // beyond the logo on every side. Example: a 60x60 logo in a 300x300 output gives a 76
            // px box running from 112 to 188 on both axes.
            val padding = 8  // 边距，确保边框有显示空间
            val totalWidth = logoWidth + padding * 2
            val totalHeight = logoHeight + padding * 2
            RectF(
                (outputWidth - totalWidth) / 2f,
                (outputHeight - totalHeight) / 2f,
                (outputWidth - totalWidth) / 2f + totalWidth,
                (outputHeight - totalHeight) / 2f + totalHeight
            )
        }


        // The diameter equals scale, so neighbouring dots just touch. With scale 9 the radius is
        // 4.5 but offset is 4 (integer halving), so for odd scales each centre sits half a pixel
        // up and left of the true cell centre.
        val dotRadius = (scale * 1f).toInt() * 1f / 2f  // 带间隙的圆点
        val offset = scale / 2  // 用于居中圆点的偏移量
        var outputY = addUp
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = addLeft
            var inputX = 0
            while (inputX < inputWidth) {
                // Only cells holding 1, the dark modules, get a dot.
                if (matrix[inputX, inputY].toInt() == 1) {
                    when {
                        //是否是初始化定位点
                        isFinderPatternPosition(inputX, inputY, inputWidth, inputHeight) -> {
                            // 定位点在后面单独绘制
                        }

                        else -> {
                            // 带间隙的圆点效果
                            // 判断当前点是否在logo区域内，是则不绘制
                            val drawCircle = logoArea == null || !isPointInLogoArea(outputX + offset, outputY + offset, logoArea)
                            // The test uses the dot's centre with inclusive bounds. A dot is
                            // dropped whenever its centre touches the box, even if most of the dot
                            // lies outside it.
                            if (drawCircle) {
                                canvas.drawCircle(outputX + offset.toFloat(), outputY + offset.toFloat(), dotRadius, paint)
                            }

                        }
                    }
                }
                // Input advances one module while output advances scale pixels, which keeps
                // outputX equal to addLeft + inputX * scale.
                inputX += 1
                outputX += scale
            }
            inputY += 1
            outputY += scale
        }


        // 3. 绘制自定义定位点
        // 定位点半径 (7个模块宽度的一半)
        val finderSize = scale * 7 / 2

        // 左上角定位点
        drawFinderPatternCircleStyle(
            canvas, paint, color,
            addLeft, addUp,
            finderSize
        )

        // 右上角定位点
        drawFinderPatternCircleStyle(
            canvas, paint, color,
            addLeft + (inputWidth - 7) * scale, addUp,
            finderSize
        )

        // 左下角定位点
        drawFinderPatternCircleStyle(
            canvas, paint, color,
            addLeft, addUp + (inputHeight - 7) * scale,
            finderSize
        )




        // 如果有logo，绘制在中心位置
        logo?.let {
            // 1. 缩放Logo
            val scaledLogo = Bitmap.createScaledBitmap(it, logoWidth, logoHeight, true)

            // 2. 绘制到同尺寸的新位图上
            val logoBitmap = Bitmap.createBitmap(logoWidth, logoHeight, Bitmap.Config.ARGB_8888)
            // The logo is copied into a fresh ARGB_8888 bitmap of exactly logoWidth x logoHeight
            // before rounding. createScaledBitmap above throws if either size is not positive, so
            // both must be set whenever a logo is passed.
            Canvas(logoBitmap).drawBitmap(
                scaledLogo, null,
                RectF(0f, 0f, logoWidth.toFloat(), logoHeight.toFloat()), null
            )

            // 3. 创建圆角Logo（圆角半径为50）
            val roundedLogo = getRoundedCornerBitmap(
                logoBitmap,
                50f
            )

            // 4. 绘制圆角Logo到中心位置
            canvas.drawBitmap(
                roundedLogo, null,
                RectF(
                    (outputWidth - logoWidth) / 2f,  // 居中偏移
                    (outputHeight - logoHeight) / 2f,
                    (outputWidth + logoWidth) / 2f,
                    (outputHeight + logoHeight) / 2f
                ), null
            )
        }

        // The layers stack in draw order: dots first, then finder rings over the skipped corners,
        // then the logo over the emptied centre.
        return outputImage
    }


    //判断当前的点是否在logo大大小小区域内,判断时需要把居中显示时候的偏移量也考虑
    private fun isPointInLogoArea(x: Int, y: Int, logoArea: RectF): Boolean {
        // x and y are the pixel centre of a module, i.e. its cell origin plus offset.
        return x >= logoArea.left &&
                x <= logoArea.right &&
                y >= logoArea.top &&
                y <= logoArea.bottom
    }


    //二维码里面设置logo,设置为圆角
    /**
     * 把原图切圆角
     * @param srcBitmap 原图
     * @param point 圆角大小
     * @return 带边框的圆角图
     */
    private fun getRoundedCornerBitmap(srcBitmap: Bitmap, point: Float): Bitmap {
        // The same radius is used on both axes. A 100x100 logo with radius 50 comes out as a
        // circle.
        val radius = point //圆角大小
        val mOutput = Bitmap.createBitmap(
            srcBitmap.getWidth(), //宽
            srcBitmap.getHeight(), //高
            Bitmap.Config.ARGB_8888 //每个颜色8位和一个alpha通道
        )
        val canvas = Canvas(mOutput)
        val paint = Paint()
        paint.setAntiAlias(true)
        paint.setDither(true)
        paint.setFilterBitmap(true)
        val path = Path()
        path.addRoundRect(
            RectF(
                0F,
                0F,
                srcBitmap.getWidth().toFloat(),
                srcBitmap.getHeight().toFloat()
            ),
            radius,
            radius,
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
        // The path was first filled with the default opaque paint to form a mask. SRC_IN then
        // keeps the bitmap's pixels only where that mask has alpha, leaving the corners
        // transparent. The xfermode must be set after the mask is drawn, or the mask itself would
        // be composited away.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(srcBitmap, 0f, 0f, paint)

        // 绘制镂空边框
        val strokePaint = Paint().apply {
            color = Color.parseColor("#F5F5F5") // 镂空颜色（如白色）
            style = Paint.Style.STROKE
            strokeWidth = ConvertUtils.dp2px(2f).toFloat()   // 镂空宽度
            isAntiAlias = true
        }
        // The stroke is centred on the path, and the path runs along the bitmap edge. The outer
        // half of the 2 dp ring therefore falls outside the bitmap, and about 1 dp shows inside
        // the logo.
        canvas.drawPath(path, strokePaint)


        return mOutput
    }


    /**
     * 绘制圆形样式的定位点
     */
    private fun drawFinderPatternCircleStyle(
        canvas: Canvas,
        paint: Paint,
        @ColorInt color: Int,
        x: Int,
        y: Int,
        size: Int // 最外层圆的半径（7个模块宽度的一半）
    ) {
        // 1. 计算各层尺寸（保持原有模块比例）
        val outerDiameter = size  // 最外层半径
        // outerDiameter holds the radius passed in as size, and integer arithmetic scales it by
        // 5/7 and 3/7 to match a finder's 7-5-3 module rings. With scale 9, size is 31, giving
        // radii 31, 22 and 13.
        val middleDiameter = size * 5 / 7  // 中间白色层半径
        val innerDiameter = size * 3 / 7  // 最内层半径

        // 2. 统一坐标计算（所有层以同一点为中心）
        val centerX = x + outerDiameter
        // x and y are the top-left pixel of the 7-module block, so adding the outer radius reaches
        // its centre.
        val centerY = y + outerDiameter

        // 3. 绘制最外层（7个模块）
        paint.color = color
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            outerDiameter.toFloat(),
            paint
        )

        // 4. 绘制中间白色层（5个模块）
        paint.color = Color.parseColor("#F5F5F5")
        // Each fill covers the one before it, so drawing in the order outer, middle, inner
        // produces rings. The middle circle is painted opaque light grey rather than left
        // transparent, so it hides the outer fill.
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            middleDiameter.toFloat(),
            paint
        )

        // 5. 绘制最内层圆（3个模块）
        paint.color = color
        // This final step leaves the shared Paint back at the code colour.
        canvas.drawCircle(
            centerX.toFloat(),
            centerY.toFloat(),
            innerDiameter.toFloat(),
            paint
        )
    }

    /**
     * 判断是否为定位点位置 (左上角、右上角、左下角的7x7区域)
     */
    private fun isFinderPatternPosition(x: Int, y: Int, width: Int, height: Int): Boolean {
        // The bounds are inclusive. With width 25, the top-left region covers x and y 0..7, the
        // top-right covers x 18..24 with y 0..7, and the bottom-left covers x 0..7 with y 18..24.
        return (x <= 7 && y <= 7) ||                    // 左上角
                (x >= width - 7 && y <= 7) ||           // 右上角
                (x <= 7 && y >= height - 7)             // 左下角
    }



}
