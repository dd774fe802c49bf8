/*
 * Posts the given code to the "removeAccount" endpoint and returns whether the server reports
 * success. Every outcome completes one CompletableDeferred. Being offline, a non-2xx reply or a
 * thrown error completes it with null and notifies OkExt.globalFailHandler, while a good body is
 * parsed by Gson into a BaseResponse. While the request runs, the call sits in OkExt.requestCache
 * under the wrapper's tag.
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
suspend fun removeAccount(code: String): Boolean {
    val wrapper = "removeAccount"
        .http()
        .params(
            mapOf("code" to code),
            true
        )
    val request = wrapper.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    // This check runs before any call is built, so an offline device sends nothing and the
    // function returns false.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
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
            // execute() blocks until the response arrives, so the deferred is already complete by
            // the time it is awaited below.
            val httpResponse = call.execute()
            // A non-2xx status or a missing body counts as failure: the response is closed and the
            // fail handler gets null rather than an exception.
            if (httpResponse.isSuccessful && httpResponse.body != null) {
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
                    val builder = GsonBuilder().setDateFormat(dateFormat)
                    if (lenientJson) {
                        builder.setLenient()
                    }
                    // The anonymous TypeToken keeps the generic type for Gson. Malformed JSON
                    // throws into the catch below, so the function returns false.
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
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // The two-argument remove drops the entry only while it still maps to this call, so a
            // newer request cached under the same tag stays in place.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    val response = deferred.await()
    return response != null && response.isSuccess()
}
