/*
 * Posts a circle id, name and profile text to circle/editProfile and reduces the reply to true or
 * false. The request is registered in OkExt.requestCache by tag and is cancelled through the
 * deferred's completion handler if the caller is cancelled. Each branch resolves a single
 * CompletableDeferred before it is awaited: offline, HTTP failure, exception or Gson parse.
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

suspend fun CircleVM.editCircleProfileRequest(id: Int, name: String, profile: String): Boolean {
    val wrapper = "circle/editProfile".http()
        .params(mapOf("id" to id,"name" to name,"profile" to profile), true)
    val request = wrapper.buildPostRequest()
    // Parenting the deferred to the caller's Job links cancellation; if the caller is cancelled
    // mid-request, await throws CancellationException instead of returning a value.
    val completableDeferred = CompletableDeferred<BaseResponse<Any>?>(currentCoroutineContext()[Job])
    val result = if (!NetworkUtils.isConnected()) {
        completableDeferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        completableDeferred
    } else {
        // The wrapper's tag is attached to the OkHttp request so the same key identifies it both
        // in the cache and in the request.
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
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
                val resultStr = if (wrapper.tag() == "_NeedDecode_") DecodeUtils.decodeHttp(response) else response.body!!.string()
                if (BaseResponse::class.java == String::class.java) {
                    completableDeferred.complete(resultStr as BaseResponse<Any>)
                } else if (BaseResponse::class.java == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    completableDeferred.complete(file as BaseResponse<Any>)
                } else {
                    // A new Gson instance is built on each call using OkExt.dateFormat, and it
                    // parses leniently only when OkExt.lenientJson is set.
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
                                object: TypeToken<BaseResponse<Any>>() {}.type
                            )
                    )
                }
            } else {
                response.close()
                completableDeferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // Any exception from execute or parsing becomes a null result plus a call to the
            // global fail handler with that exception.
            e.printStackTrace()
            completableDeferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Runs on every path out of the try, so a finished or failed call does not linger in
            // the cache.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
        completableDeferred
    }.await()
    // Returns true only for a non-null parsed response whose isSuccess() holds.
    return result != null && result.isSuccess()
}
