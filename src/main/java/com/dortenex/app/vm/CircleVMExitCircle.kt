/*
 * Asks circle/quitCircle to remove the current user from the circle given by circleId and reports
 * whether the server accepted. It follows the same flow as the other circle requests: one
 * CompletableDeferred receives the outcome of a tagged OkHttp call that is cached in
 * OkExt.requestCache until the call ends. The response type here is BaseResponse<Any?>, so the
 * payload may be null.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/**
 * circleId is sent under the key id; the Boolean reflects the server's isSuccess() flag, not
 * merely that the HTTP call completed.
 */
suspend fun CircleVM.exitCircleRequest(circleId: Int): Boolean {
    val wrapper = "circle/quitCircle".http()
        .params(mapOf("id" to circleId), true)
    val request = wrapper.buildPostRequest()
    val completableDeferred = CompletableDeferred<BaseResponse<Any?>?>(currentCoroutineContext()[Job])
    val result = if (!NetworkUtils.isConnected()) {
        // Completing early with null makes the await below return at once, giving false when there
        // is no connection.
        completableDeferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        completableDeferred
    } else {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        // This overwrites any entry already cached under the same tag.
        OkExt.requestCache[wrapper.tag()] = call
        // Drop and cancel the pending call when the caller cancels
        completableDeferred.invokeOnCompletion {
            if (completableDeferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // Only a body tagged _NeedDecode_ passes through DecodeUtils.decodeHttp; any other
                // body is read with string().
                val resultStr = if (wrapper.tag() == "_NeedDecode_") DecodeUtils.decodeHttp(response) else response.body!!.string()
                if (BaseResponse::class.java == String::class.java) {
                    completableDeferred.complete(resultStr as BaseResponse<Any?>)
                } else if (BaseResponse::class.java == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    completableDeferred.complete(file as BaseResponse<Any?>)
                } else {
                    completableDeferred.complete(
                        GsonBuilder().setDateFormat(OkExt.dateFormat)
                            .apply {
                                if (OkExt.lenientJson) {
                                    setLenient()
                                }
                            }
                            .create()
                            .fromJson(
                                resultStr,
                                object: TypeToken<BaseResponse<Any?>>() {}.type
                            )
                    )
                }
            } else {
                // Closing here releases the connection; the caller still sees false, and the fail
                // handler gets null because no exception exists.
                response.close()
                completableDeferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            completableDeferred.complete(null)
            // Called after the deferred is completed, so handler code runs while this request
            // already holds a null result.
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Removal is conditional on the cached value being this call, which protects a later
            // request that reused the tag.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
        completableDeferred
    }.await()
    return result != null && result.isSuccess()
}
