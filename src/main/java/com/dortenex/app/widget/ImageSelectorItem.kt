/*
 * Holds one picker entry and converts it to an ImageModel that uses the file path for both URLs
 * and has zero dimensions.
 */
package com.dortenex.app.widget

import com.lxj.xpopup.ImageModel

data class ImageSelectorItem(
    val filePath: String = "",
    var videoDuration: Int = 0,
    var isVideo: Boolean = false,
    val isAdd: Boolean = false
) {

    fun transImageModel(): ImageModel {
        return ImageModel(
            /*1图片  2视频*/if (isVideo) 2 else 1,
            filePath,
            filePath,
            width = 0.0,
            height = 0.0
        )
    }

}
