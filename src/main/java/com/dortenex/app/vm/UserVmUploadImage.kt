/*
 * Uploads an image, then passes the returned URL on to updateUserImage.
 */
package com.dortenex.app.vm

import java.io.File

import unnamed.OssUploader

/**
 * 上传图片：上传成功后把 URL 更新到服务器。
 */
suspend fun UserVM.updateImageRequest(file: File, isAvatar: Boolean): Boolean {
    val url = OssUploader.uploadFileAndGetUrl(file)
    // A null or empty URL means the upload failed, and the server is not contacted.
    if (url.isNullOrEmpty()) return false
    return updateUserImage(url, isAvatar)
}
