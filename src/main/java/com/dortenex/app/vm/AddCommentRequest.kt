/*
 * Posts a comment on a topic and returns the created comment, or null on any failure. If a local
 * image path is given, the file is uploaded first and its URL is added to the form. The form is
 * then sent as a POST to topic/addComment on the shared OkHttp client, and the call is kept in the
 * shared request cache under its tag while it runs. The reply is parsed into a BaseResponse whose
 * data is returned. The offline, error and exception paths all complete the deferred with null and
 * notify the global fail handler.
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
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import unnamed.OssUploader

internal suspend fun QuestionVM.addCommentRequest(
    imgs: String, content: String, topicId: Int, pid: Int, circleId: Int, eitsUser: List<Int>
): CommentEntity? {
    var url = ""
    if (imgs.isNotEmpty()) {
        // A failed upload yields an empty URL, so the comment is still sent, just without the imgs
        // field.
        url = OssUploader.uploadFileAndGetUrl(File(imgs)) ?: ""
    }
    val param = HashMap<String, Any>()
    param["content"] = content
    param["topicId"] = topicId
    param["parentId"] = pid
    // -1 means no circle: circleId 5 sends circleId=5, while circleId -1 leaves the field out.
    if (circleId != -1) {
        param["circleId"] = circleId
    }
    // Mentioned users are sent only when the list has entries.
    if (eitsUser.isNotEmpty()) {
        param["eitsUser"] = eitsUser.toExtString()
    }
    if (url.isNotEmpty()) {
        param["imgs"] = url
    }
    val reqWrapper = "topic/addComment".http().params(param, true)
    val okReq = reqWrapper.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<CommentEntity>?>()
    // Without a connection no call is made, so the result is null and the fail handler receives an
    // IOException.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(java.io.IOException("Network is not available!"))
    } else {
        val taggedReq = okReq.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(taggedReq)
        // Storing the call under the wrapper's tag lets it be found and cancelled by tag, and a
        // later call with the same tag replaces this entry.
        OkExt.requestCache[reqWrapper.tag()] = call
        // Cancel the in-flight call when the deferred is cancelled
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            // Blocks the calling thread until the response arrives, and each branch below
            // completes the deferred before await is reached.
            val resp: Response = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                // Responses tagged _NeedDecode_ are decoded by DecodeUtils before parsing, and all
                // others are read as plain text.
                val json = if (reqWrapper.tag() == "_NeedDecode_") DecodeUtils.decodeHttp(resp) else resp.body!!.string()
                if (BaseResponse::class.java == String::class.java) {
                    deferred.complete(json as BaseResponse<CommentEntity>?)
                } else if (BaseResponse::class.java == java.io.File::class.java) {
                    val file = File(reqWrapper.savePath)
                    if (!file.exists()) file.createNewFile()
                    resp.body!!.byteStream().copyTo(file.outputStream())
                    deferred.complete(file as BaseResponse<CommentEntity>?)
                } else {
                    val format = OkExt.dateFormat
                    val lenient = OkExt.lenientJson
                    // The shared OkExt flag chooses lenient parsing, and dates use the shared
                    // OkExt format.
                    val gson = if (lenient) {
                        GsonBuilder().setDateFormat(format).setLenient().create()
                    } else {
                        GsonBuilder().setDateFormat(format).create()
                    }
                    val obj: BaseResponse<CommentEntity>? = gson.fromJson(
                        json, object : TypeToken<BaseResponse<CommentEntity>?>() {}.type
                    )
                    deferred.complete(obj)
                }
            } else {
                // A non-2xx status or a missing body gives null and a fail-handler call with no
                // exception.
                resp.body?.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // Catches I/O failures, a cancelled call and JSON parse errors alike.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // The two-argument remove drops the entry only while it still holds this call, so a
            // newer call under the same tag stays registered.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    val resp: BaseResponse<CommentEntity>? = deferred.await()
    return resp?.data
}
