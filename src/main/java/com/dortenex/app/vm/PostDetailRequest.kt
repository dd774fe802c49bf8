/*
 * Fetches a post's detail with a GET to the "topic" endpoint built from the given parameters,
 * running the OkHttp call synchronously in the calling coroutine. Every branch completes a
 * CompletableDeferred with the parsed BaseResponse or with null, and the function then awaits it
 * and returns its data. While it runs, the call is stored in OkExt.requestCache under the
 * wrapper's tag, and failures go to OkExt.globalFailHandler when one is set.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.PostEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

internal suspend fun postDetailRequest(mapOf: HashMap<String, Any>): PostEntity? {
    val wrapper = "topic".http()
        .params(mapOf, true)
    val request = wrapper.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<PostEntity>?>()
    // Without a connection nothing is sent: the result is null and the handler gets an
    // IOException.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val newCall =
            OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = newCall
        // Drop the cached call and cancel it when the awaiting deferred is cancelled.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), newCall)
                newCall.cancel()
            }
        }
        try {
            val response = newCall.execute()
            if (response.isSuccessful && response.body != null) {
                // The body of a wrapper tagged _NeedDecode_ goes through DecodeUtils.decodeHttp
                // first; any other body is read as a plain string.
                val data = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class.java == String::class.java) {
                    deferred.complete(data as BaseResponse<PostEntity>)
                } else if (BaseResponse::class.java == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as BaseResponse<PostEntity>)
                } else {
                    // Dates are parsed with OkExt.dateFormat, and malformed JSON is accepted only
                    // when OkExt.lenientJson is set.
                    val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                    if (OkExt.lenientJson) {
                        builder.setLenient()
                    }
                    val value = builder.create().fromJson<BaseResponse<PostEntity>>(
                        data,
                        object : TypeToken<BaseResponse<PostEntity>>() {}.type
                    )
                    deferred.complete(value)
                }
            } else {
                // A non-success status or missing body gives a null result and calls the handler
                // with a null cause.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // The two-argument remove drops the entry only if it still maps to this call, so a
            // newer call under the same tag is kept.
            OkExt.requestCache.remove(wrapper.tag(), newCall)
        }
    }
    return deferred.await()?.data
}
