/*
 * Sends a like for a topic in a circle as a POST and reports whether the server marked it
 * successful. The body is parsed through LikePostTypeToken into BaseResponse<Boolean> and passed
 * through a CompletableDeferred that each branch completes before the final await. A lost network,
 * a failed status or an exception all end as false.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun likePost(toTopicId: Int, circleId: Int): Boolean {
    val reqWrapper = "like".http().params(mapOf<String, @JvmSuppressWildcards Any>(
        "toTopicId" to toTopicId,
        "circleId" to circleId
    ), true)
    val okRequest = reqWrapper.buildPostRequest()
    val deferred = CompletableDeferred<Any?>()
    if (NetworkUtils.isConnected()) {
        val request = okRequest.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(request)
        OkExt.requestCache[reqWrapper.tag()] = call
        // The completion handler receives the deferred, the wrapper and the call, and it is
        // registered before the blocking execute.
        deferred.invokeOnCompletion(LikePostCancelHandler(deferred, reqWrapper, call))
        try {
            val response: Response = call.execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                val json: String = if (reqWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    body.string()
                }

                if (BaseResponse::class == String::class) {
                    deferred.complete(json)
                } else if (BaseResponse::class == File::class) {
                    val file = File(reqWrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    body.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file)
                } else {
                    // LikePostTypeToken supplies the generic BaseResponse<Boolean> type, which
                    // Gson cannot recover from the erased class alone.
                    deferred.complete(
                        GsonBuilder().setDateFormat(OkExt.dateFormat)
                            .also { if (OkExt.lenientJson) it.setLenient() }.create()
                            .fromJson(json, LikePostTypeToken().type)
                    )
                }
            } else {
                // For a non-2xx status or a null body, the response is closed, the result becomes
                // null and the global handler gets null rather than an exception.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // This removes the cache entry only if it still holds this call.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    } else {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }

    val response: BaseResponse<Boolean>? = deferred.await() as BaseResponse<Boolean>?
    response?.also {
        // The result is the server's isSuccess flag, not the Boolean in data. A null response
        // falls through to false.
        return it.isSuccess
    }
    return false
}
