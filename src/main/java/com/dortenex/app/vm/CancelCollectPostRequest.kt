/*
 * Sends a DELETE to collect/{toTopicId} and reports whether the server accepted it. It follows the
 * same path as the comment request: a connectivity check, then a synchronous OkHttp call kept in
 * the shared request cache by tag, then JSON parsing into BaseResponse<Any>. Any failure leaves
 * the response null.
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
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response

internal suspend fun QuestionVM.cancelCollectPostRequest(
    toTopicId: Int,
): Boolean {
    // The topic id goes into the path, so toTopicId 42 gives collect/42.
    val reqWrapper = "collect/$toTopicId".http()
    val okReq = reqWrapper.buildDeleteRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    // When offline, the result becomes false and the fail handler receives an IOException.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(java.io.IOException("Network is not available!"))
    } else {
        val taggedReq = okReq.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(taggedReq)
        // Registered by tag so the running call can be found and cancelled; a later call with the
        // same tag overwrites it.
        OkExt.requestCache[reqWrapper.tag()] = call
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            // Blocks the calling thread, and every branch below completes the deferred before
            // await.
            val resp: Response = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                val json = if (reqWrapper.tag() == "_NeedDecode_") DecodeUtils.decodeHttp(resp) else resp.body!!.string()
                if (BaseResponse::class.java == String::class.java) {
                    deferred.complete(json as BaseResponse<Any>?)
                } else if (BaseResponse::class.java == java.io.File::class.java) {
                    val file = File(reqWrapper.savePath)
                    if (!file.exists()) file.createNewFile()
                    resp.body!!.byteStream().copyTo(file.outputStream())
                    deferred.complete(file as BaseResponse<Any>?)
                } else {
                    val format = OkExt.dateFormat
                    val lenient = OkExt.lenientJson
                    val gson = if (lenient) {
                        GsonBuilder().setDateFormat(format).setLenient().create()
                    } else {
                        GsonBuilder().setDateFormat(format).create()
                    }
                    // The payload is left untyped because only the success flag is read
                    // afterwards.
                    val obj: BaseResponse<Any>? = gson.fromJson(
                        json, object : TypeToken<BaseResponse<Any>?>() {}.type
                    )
                    deferred.complete(obj)
                }
            } else {
                // Closes the whole response, which releases its connection, and then reports
                // failure with no exception.
                resp.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Removes the cache entry only if it still maps to this call.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    val resp: BaseResponse<Any>? = deferred.await()
    // A null response from any failure path becomes false; otherwise the server's isSuccess
    // decides.
    return resp?.isSuccess ?: false
}
