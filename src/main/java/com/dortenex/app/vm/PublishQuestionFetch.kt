/*
 * Posts a new question, with its target circle ids and text, to "topic/addQuestion" and reports
 * whether the server marked it a success. The request runs synchronously on the calling thread
 * while it is registered in OkExt.requestCache, and its parsed BaseResponse is passed through a
 * CompletableDeferred. Network loss, a bad status and exceptions all end as false after notifying
 * OkExt.globalFailHandler.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred

internal suspend inline fun publishQuestionRequest(
    circleIds: List<Int>,
    content: String
): Boolean {
    // The circle id list goes into the params map as a single value; its encoding in the POST body
    // is left to params and buildPostRequest.
    val params = mapOf(
        "circleIds" to circleIds,
        "content" to content
    )
    val http = http("topic/addQuestion").params(params, true)
    val request = http.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    if (NetworkUtils.isConnected()) {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(http.tag()).build())
        OkExt.requestCache[http.tag()] = call
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(http.tag(), call)
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val json = when {
                    // When the tag equals this marker, the body is decoded by
                    // DecodeUtils.decodeHttp rather than read as text.
                    http.tag() == "_NeedDecode_" -> DecodeUtils.decodeHttp(response)
                    else -> response.body!!.string()
                }
                val data: BaseResponse<Any>? = when (BaseResponse::class.java as Class<*>) {
                    String::class.java -> json as BaseResponse<Any>
                    File::class.java -> File(http.savePath).let { file ->
                        if (!file.exists()) file.createNewFile()
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        file as BaseResponse<Any>
                    }
                    else -> {
                        // Dates use OkExt.dateFormat, and lenient parsing is enabled only by
                        // OkExt.lenientJson. The anonymous TypeToken carries the BaseResponse<Any>
                        // type past erasure.
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        builder.create().fromJson<BaseResponse<Any>>(
                            json,
                            object : TypeToken<BaseResponse<Any>>() {}.type
                        )
                    }
                }
                deferred.complete(data)
            } else {
                // Only the body is closed here, which releases the connection just as closing the
                // response would.
                response.body?.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(http.tag(), call)
        }
    } else {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }

    // A missing response yields false, and so does a parsed one whose isSuccess is false.
    return deferred.await()?.isSuccess ?: false
}
