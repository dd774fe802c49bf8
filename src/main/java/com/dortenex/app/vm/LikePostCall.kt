/*
 * Sends a like for a topic in a circle as a POST request and reduces the server's reply to a
 * Boolean. The wrapper's tag keys the live Call in OkExt.requestCache while execute blocks, and
 * LikePostCancelHandler cancels that Call if the deferred is cancelled. Every path (no network,
 * failed status, empty body or exception) completes the deferred before await, so await never
 * hangs. Failures go to OkExt.globalFailHandler and end as false.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends only at deferred.await, while call.execute blocks the calling thread. For example,
 * likePostCall(42, 7) posts toTopicId=42 and circleId=7.
 */
suspend fun likePostCall(toTopicId: Int, circleId: Int): Boolean {
    val reqWrapper = "like".http().params(mapOf("toTopicId" to toTopicId, "circleId" to circleId), true) // 【入参】
    val request = reqWrapper.buildPostRequest() // 【接口类型】选择二：POST

    val deferred = CompletableDeferred<BaseResponse<Boolean>?>()

    // With no connection no Call is made and the global handler gets an IOException; response
    // stays null, so the result is false.
    val response: BaseResponse<Boolean>? = if (!NetworkUtils.isConnected()) { // 网络不可用
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        null
    } else {
        // The same tag marks the OkHttp request, the cache entry and the cancel handler's removal.
        val req = request.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(req)
        OkExt.requestCache.put(reqWrapper.tag(), call)
        deferred.invokeOnCompletion(LikePostCancelHandler(deferred, reqWrapper, call))
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // The body is decoded by DecodeUtils when the tag equals the marker string;
                // otherwise it is read once as text.
                val responseBody = if (reqWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (String::class.java == BaseResponse::class.java) { // 响应类型是String
                    deferred.complete(responseBody as BaseResponse<Boolean>)
                } else if (File::class.java == BaseResponse::class.java) { // 响应类型是File
                    val file = File(reqWrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(file.outputStream())
                    deferred.complete(file as BaseResponse<Boolean>)
                } else {
                    // LikePostResponseType supplies the full BaseResponse<Boolean> type, which a
                    // plain class token would lose to erasure.
                    val gsonBuilder = GsonBuilder().setDateFormat(OkExt.dateFormat).run {
                        if (OkExt.lenientJson) {
                            this.setLenient()
                        }
                    this
                    }
                    deferred.complete(gsonBuilder.create()
                        .fromJson<BaseResponse<Boolean>>(responseBody, LikePostResponseType().type))
                }
            } else { // 响应失败或响应体为空
                // The global handler gets null here, not an exception.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Runs on every path, so the cache drops this Call once execution ends.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
        deferred.await()
    }

    // Null gives false; otherwise the reply's isSuccess() decides.
    return response?.let{
        it.isSuccess()
    } ?: false
}
