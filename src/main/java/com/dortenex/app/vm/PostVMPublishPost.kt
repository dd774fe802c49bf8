/*
 * Publishes a post by uploading the optional audio and each picked image or video, then sending
 * their URLs as a JSON file list to the "topic" endpoint. The text, circle ids and flags go in the
 * same request. It returns true only when the response reports success. Any exception during the
 * uploads, image decoding or the request is printed and turns into false. Glide's get() blocks the
 * calling thread until the bitmap has loaded.
 */
package com.dortenex.app.vm

import android.graphics.Bitmap

import com.bumptech.glide.Glide
import com.lxj.xpopup.AudioModel
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.PreImageModel
import com.lxj.xpopup.PublishModel
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import com.galrabex.androidktx.util.DirManager

import java.io.File

import unnamed.OssUploader

suspend fun publishPostRequest(audio: File?, audioSecond: Int, mediaList: List<PreImageModel>?, circleIds: List<Int>, content: String, pid: Int, viewType: Boolean) = try {
    val audioModel = audio?.run {
        val file = OssUploader.uploadFileAndGetUrl(audio)
        AudioModel(file, audioSecond)
    }
    // A null or empty mediaList gives null, so no image list is sent. Each entry is uploaded in
    // list order.
    val imageModelList = if (mediaList.isNullOrEmpty()) null else mutableListOf<ImageModel>().apply {
        mediaList.forEach {
            val file = OssUploader.uploadFileAndGetUrl(File(it.filePath))
            // The bitmap is decoded only to read its size and, for a video, to produce the
            // thumbnail.
            val bitmap = Glide.with(AndroidKTX.context).asBitmap().load(it.filePath).submit().get()
            val width = bitmap.width
            val height = bitmap.height
            var thumbFileUrl: String? = null
            // Videos get a JPEG thumbnail built from the decoded frame
            if (it.isVideo()) {
                val thumbFileName = "thumb_${System.currentTimeMillis()}.jpg"
                val thumbFile = File(DirManager.tempDir, thumbFileName)
                thumbFile.outputStream().use {  stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                }
                thumbFileUrl = OssUploader.uploadFileAndGetUrl(thumbFile)
            }
            add(ImageModel(it.type, file, thumbFileUrl, it.videoDuration, width.toDouble(), height.toDouble()))
        }
    }

    // With no audio and no media, fileList is an empty string rather than JSON.
    val fileList = if (audioModel == null && imageModelList == null) "" else PublishModel(audioModel, imageModelList).toJson()
    // A true viewType is sent as 1 and false as 2.
    val map = hashMapOf<String, Any>("circleIds" to circleIds, "content" to content, "fileList" to fileList, "viewType" to (if (viewType) 1 else 2))
    // A pid of 0 leaves the pid key out of the request.
    if (pid != 0) {
        map["pid"] = pid
    }
    val result = "topic".http().params(map, true).post<BaseResponse<Any>>().await()
    // A null result counts as failure, the same as isSuccess being false.
    when (result?.isSuccess) {
        true -> true
        else -> false
    }
} catch (e: Exception) {
    // Failures in the uploads, decoding or the request all end here and make the call return
    // false.
    e.printStackTrace()
    false
}
