/*
 * Sends a GET with no parameters to the "user/bindCode" endpoint and returns true only when the
 * parsed BaseResponse reports isSuccess(). The result passes through a CompletableDeferred. It is
 * completed with null when offline, on a failed status or on any thrown exception, and each of
 * these also reaches OkExt.globalFailHandler. The live call is cached in OkExt.requestCache by the
 * wrapper's tag until it finishes.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
suspend fun sendBindCode(): Boolean {
    val wrapper = "user/bindCode".http()
    val request = wrapper.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        // The wrapper's tag is set on the request and also used as the cache key, so the call can
        // be looked up in OkExt.requestCache by that tag.
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = call
        // Cancelling the deferred also cancels the pending call
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val httpResponse = call.execute()
            if (httpResponse.isSuccessful && httpResponse.body != null) {
                // Only a tag equal to this marker sends the body through DecodeUtils.decodeHttp.
                // Any other tag reads it as plain text.
                val s = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(httpResponse)
                } else {
                    httpResponse.body!!.string()
                }
                // The result type decides how the body is handled
                val type: Class<*> = BaseResponse::class.java
                if (type == String::class.java) {
                    deferred.complete(s as BaseResponse<Any>)
                } else if (type == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    httpResponse.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as BaseResponse<Any>)
                } else {
                    val dateFormat = OkExt.dateFormat
                    val lenientJson = OkExt.lenientJson
                    // Date fields follow OkExt.dateFormat, and the parser is made lenient only
                    // when OkExt.lenientJson is set.
                    val builder = GsonBuilder().setDateFormat(dateFormat)
                    if (lenientJson) {
                        builder.setLenient()
                    }
                    deferred.complete(
                        builder.create().fromJson<BaseResponse<Any>>(s, object : TypeToken<BaseResponse<Any>>() {}.type)
                    )
                }
            } else {
                httpResponse.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // Any exception ends here, including a network error from execute() or a JSON parse
            // error, and it makes the function return false.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // This runs on success and failure alike and removes the entry only if the call cached
            // for this tag is still this one.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    val response = deferred.await()
    return response != null && response.isSuccess()
}
