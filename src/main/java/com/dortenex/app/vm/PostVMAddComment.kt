/*
 * Posts a comment on a topic and returns the created CommentEntity. It returns null when the
 * device is offline, the HTTP reply is unsuccessful or has no body, or any exception is thrown. An
 * optional local image is uploaded first, and its URL is sent with the form fields. The request
 * then runs synchronously through the shared OkHttp client and is kept in OkExt.requestCache under
 * the wrapper's tag while in flight. Its JSON body is parsed into BaseResponse<CommentEntity>, and
 * failures are also passed to OkExt.globalFailHandler when one is set.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CommentEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import unnamed.OssUploader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun PostVM.addCommentRequest(
    imgs:String,
    content: String,
    topicId: Int,
    pid: Int,
    circleId: Int,
    eitsUser: List<Int>
):CommentEntity?{
    // Stays empty when imgs is empty or the upload yields null (orEmpty). In that case no "imgs"
    // field is sent and the comment is posted as text only.
    var img=""
    if (imgs.length>0){
        img = OssUploader.uploadFileAndGetUrl(File(imgs)).orEmpty()
    }
    val params = hashMapOf<String, Any>().apply {
        put("content", content)
        put("topicId", topicId)
        put("parentId", pid)

        // A circleId of -1 leaves the key out of the form entirely; for example, circleId 7 adds
        // circleId=7, while -1 adds nothing.
        if (circleId != -1) {
            put("circleId", circleId)
        }

        if (eitsUser.isNotEmpty()) {
            put("eitsUser", eitsUser.toExtString())
        }

        if (img.isNotEmpty()) {
            put("imgs", img)
        }
    }
    val wrapper = "topic/addComment".http().params(params, true)
    val request = wrapper.buildPostRequest()
    val result = CompletableDeferred<BaseResponse<CommentEntity>?>()
    // Checked before any call is built, so nothing is sent offline and the handler gets a made-up
    // IOException instead.
    if (!NetworkUtils.isConnected()) {
        result.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        // The wrapper's tag is copied onto the request so the call can be matched with its cache
        // entry.
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = call
        result.invokeOnCompletion {
            if (result.isCancelled) {
                // The two-argument remove drops the entry only while it still maps to this call,
                // so a newer request stored under the same tag is kept.
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
        //客户端主动取消
        try {
            // execute blocks the calling thread until the reply arrives or an I/O error is thrown
            // into the catch below.
            val response = call.execute()
            when {
                response.isSuccessful && response.body != null -> {
                    val bodyString = if (wrapper.tag() == "_NeedDecode_") {
                        DecodeUtils.decodeHttp(response)
                    } else {
                        response.body!!.string()
                    }
                    val resType = object : TypeToken<BaseResponse<CommentEntity>>() {}.type
                    when (resType) {
                        String::class.java -> {
                            result.complete(bodyString as BaseResponse<CommentEntity>)
                        }
                        File::class.java -> {
                            val file = File(wrapper.savePath)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            response.body!!.byteStream().copyTo(FileOutputStream(file))
                            result.complete(file as BaseResponse<CommentEntity>)
                        }
                        else -> {
                            // A new Gson instance is built for each response, using the shared
                            // date format and enabling lenient parsing only when OkExt.lenientJson
                            // is set.
                            result.complete(
                                GsonBuilder()
                                    .setDateFormat(OkExt.dateFormat)
                                    .apply { if (OkExt.lenientJson) setLenient() }
                                    .create()
                                    .fromJson(bodyString, resType)
                            )
                        }
                    }
                }
                else -> {
                    // A non-2xx reply or a missing body is released and treated as a failure, with
                    // a null cause for the global handler.
                    response.close()
                    result.complete(null)
                    OkExt.globalFailHandler?.invoke(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    // Each path above has already completed result, so await returns at once. data can still be
    // null if the parsed reply carries none.
    return result.await()?.data
}
