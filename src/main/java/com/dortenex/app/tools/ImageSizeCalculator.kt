/*
 * Works out the pixel size at which images are laid out, scaling them to the screen width and
 * capping their height at a limit derived from the screen. measureMaxHeight has to run first:
 * until then maxHeight is -1, so any capped full-width size gets -1 as its height.
 * calculateDisplaySize picks one of three sizings: full width for a single or first image, a fixed
 * height for a wide image, or the caller's size unchanged. getMaxHeight applies full-width sizing
 * with zero padding to a list of images and returns the tallest result.
 */
package com.dortenex.app.tools

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.ImageModel
import kotlin.math.roundToInt

object ImageSizeCalculator {
    /**
     * Read only by calculateFullscreenSize; calculateLandscapeSize has a parameter with the same
     * name that hides this field.
     */
    private var maxHeight = -1

    /** 测量最大高度 */
    fun measureMaxHeight() {
        // Subtracts 165 + 165 + 200 = 530 units from the screen height, using dp on tablets and pt
        // otherwise. For example, a 2400 px tall tablet at density 3 gets 2400 - 1590 = 810.
        maxHeight =
            ScreenUtils.getScreenHeight() - (
                (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(165f) else AdaptScreenUtils.pt2Px(165f)) +
                    (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(165f) else AdaptScreenUtils.pt2Px(165f)) +
                    (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(200f) else AdaptScreenUtils.pt2Px(200f))
            )
    }

    /**
     * 计算图片的显示尺寸
     *
     * @param isSingleElement 是否包含在第一张图中（多图），或当前图（单图）
     * @param padding 屏幕水平的padding
     * @param originalSize.first 图片宽度
     * @param originalSize.second 图片高度
     */
    fun calculateDisplaySize(
        originalWidth: Int,
        originalHeight: Int,
        padding: Int,
        originalSize: Pair<Int, Int>,
        isSingleElement: Boolean,
        limitHeight: Boolean = true
    ): Pair<Int, Int> {
        // Only originalSize feeds the full-width and landscape sizing. originalWidth and
        // originalHeight serve as the landscape target height and as the unchanged fallback.
        val (width, height) = originalSize
        // isSingleElement is tested before orientation, so a single wide image still gets
        // full-width sizing. For example, originalSize (300, 200) with originalHeight 120 takes
        // the landscape branch and gives (180, 120).
        return when {
            // 单图，或第一张图
            isSingleElement -> calculateFullscreenSize(
                width,
                height,
                padding,
                limitHeight
            )
            // 宽图
            width > height -> calculateLandscapeSize(originalHeight, width, height)
            // 其他
            else -> Pair(originalWidth, originalHeight)
        }
    }

    /** 获取多图中图片的最大高度 */
    fun getMaxHeight(
        list: List<ImageModel>,
        limitHeight: Boolean = true
    ): Int {
        // Zero padding makes every image span the full screen width.
        val screenHorizontalPadding = 0
        // 计算每张图片的尺寸集合
        val displaySizes = list.map { sizeInfo ->
            calculateFullscreenSize(
                sizeInfo.width?.toInt() ?: 0,
                sizeInfo.height?.toInt() ?: 0,
                screenHorizontalPadding,
                limitHeight,
            )
        }

        // 找出高度最大的尺寸
        val maxSize = displaySizes.maxByOrNull { it.second } // 取高度最大的

        // An empty list has no maximum, so the result is 0.
        return maxSize?.second ?: 0f.toInt()
    }

    /**
     * 计算单图的全宽缩放尺寸
     * 最终返回值有两种情况：1.等比例缩放之后的 2.按总高缩放之后的（如果在等比例缩放之后高度超过了[maxHeight]的话）
     *
     * @param screenHorizontalPadding 屏幕水平的padding
     * @param isLimitMaxHeight 是否限制最大高度，如果图片图片超过了此高度就缩放到此高度
     */
    private fun calculateFullscreenSize(
        originalWidth: Int,
        originalHeight: Int,
        screenHorizontalPadding: Int,
        isLimitMaxHeight: Boolean = true
    ): Pair<Int, Int> {
        // Returning early avoids dividing by a zero width. getMaxHeight maps a null width or
        // height to 0, so such images land here.
        if (originalWidth == 0 || originalHeight == 0) return Pair(0, 0)

        // For example, a 1080 px screen with 20 px padding gives 1040. A 520x800 image then scales
        // by 2 to 1600 px tall, and with maxHeight 810 it comes out as (1040, 810). Only the
        // height is capped, so the aspect ratio is not kept.
        val targetWidth = ScreenUtils.getScreenWidth() - 2 * screenHorizontalPadding
        val scale = targetWidth.toFloat() / originalWidth
        // 四舍五入
        val targetHeight = (originalHeight * scale).roundToInt()

        return if (isLimitMaxHeight && targetHeight > maxHeight) {
            Pair(targetWidth, maxHeight)
        } else {
            Pair(targetWidth, targetHeight)
        }
    }

    /** 计算宽图的显示尺寸 */
    private fun calculateLandscapeSize(
        maxHeight: Int,
        originalWidth: Int,
        originalHeight: Int
    ): Pair<Int, Int> {
        val ratio = originalWidth.toFloat() / originalHeight
        val targetHeight = maxHeight
        // Width follows the aspect ratio for the given height. A 300x200 ratio at height 120
        // rounds to 180.
        val targetWidth = (targetHeight * ratio).roundToInt()
        return Pair(targetWidth, targetHeight)
    }
}
