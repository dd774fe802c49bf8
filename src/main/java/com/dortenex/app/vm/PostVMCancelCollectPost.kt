/*
 * Sends a DELETE request to collect/{toTopicId} and reports whether the server's parsed reply
 * signals success. Connectivity is checked first. The call is then tagged, kept in
 * OkExt.requestCache until it finishes, and executed synchronously on the shared OkHttp client.
 * The body is parsed by Gson into BaseResponse<Any>. Being offline, a non-2xx status, a missing
 * body and any thrown exception all end as false, and OkExt.globalFailHandler is notified when
 * set.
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

suspend fun PostVM.cancelCollectPostRequest(toTopicId:Int):Boolean{
    // For toTopicId 42 the path is "collect/42"; http() wraps it, and the wrapper's tag is reused
    // for caching below.
    val wrapper = "collect/$toTopicId".http()
    val request = wrapper.buildDeleteRequest()
    val result = CompletableDeferred<BaseResponse<Any>?>()
    if (!NetworkUtils.isConnected()) {
        result.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = call
        //客户端主动取消
        result.invokeOnCompletion {
            // Cancelling the deferred is forwarded to the HTTP call, and the cache entry is
            // dropped.
            if (result.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            when {
                response.isSuccessful && response.body != null -> {
                    // With the "_NeedDecode_" tag, the body goes through DecodeUtils.decodeHttp
                    // instead of being read as plain text.
                    val bodyString = if (wrapper.tag() == "_NeedDecode_") {
                        DecodeUtils.decodeHttp(response)
                    } else {
                        response.body!!.string()
                    }
                    val resType = object : TypeToken<BaseResponse<Any>>() {}.type
                    when (resType) {
                        String::class.java -> {
                            result.complete(bodyString as BaseResponse<Any>)
                        }
                        File::class.java -> {
                            val file = File(wrapper.savePath)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            response.body!!.byteStream().copyTo(FileOutputStream(file))
                            result.complete(file as BaseResponse<Any>)
                        }
                        else -> {
                            result.complete(
                                GsonBuilder()
                                    .setDateFormat(OkExt.dateFormat)
                                    .apply { if (OkExt.lenientJson) setLenient() }
                                    .create()
                                    .fromJson(bodyString, resType)
                            )
                        }
                    }
                }
                else -> {
                    // Only the body is closed here; a null body needs no release.
                    response.body?.close()
                    result.complete(null)
                    OkExt.globalFailHandler?.invoke(null)
                }
            }
        } catch (e: Exception) {
            // Parse errors land here as well, so a malformed body also yields false.
            e.printStackTrace()
            result.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Runs after success, failure and exception alike, so a finished call does not stay
            // cached under this tag.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    val response = result.await()
    // Returns true only when a BaseResponse was parsed and its isSuccess() reports true; the null
    // left by any failure path gives false.
    return response != null && response.isSuccess()
}
