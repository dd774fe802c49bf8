/*
 * Posts a circle id and a user nickname to circle/editCircleUser and turns the reply into a
 * success flag. While the call is in flight it is stored in OkExt.requestCache under the wrapper's
 * tag. Every outcome completes one CompletableDeferred, which the function then awaits: no
 * network, a failed HTTP reply, a thrown exception or a parsed body.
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

suspend fun CircleVM.editCircleNickNameRequest(id: Int, userNickname: String): Boolean {
    val wrapper = "circle/editCircleUser".http()
        .params(mapOf("id" to id,"userNickname" to userNickname), true)
    val request = wrapper.buildPostRequest()
    // The deferred is a child of the caller's Job, so cancelling the caller cancels it and
    // triggers the completion handler below.
    val completableDeferred = CompletableDeferred<BaseResponse<Any>?>(currentCoroutineContext()[Job])
    // When offline, no call is built: the result is null and the global fail handler receives an
    // IOException, so the function returns false.
    val result = if (!NetworkUtils.isConnected()) {
        completableDeferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        completableDeferred
    } else {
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
                // The body goes through DecodeUtils.decodeHttp only when the tag equals the
                // _NeedDecode_ marker; otherwise it is read as plain text.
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
                // A non-2xx status or a missing body closes the response, yields null and calls
                // the fail handler with null instead of an exception.
                response.close()
                completableDeferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            completableDeferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // The two-argument remove drops the entry only while it still maps to this call, so a
            // newer call cached under the same tag stays in place.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
        completableDeferred
    }.await()
    // Example: an offline device yields null and returns false, and so does a parsed reply whose
    // isSuccess() is false.
    return result != null && result.isSuccess()
}
