/*
 * Posts the given circle list to circle/circleSort and reports whether the server accepted it as a
 * Boolean. The list goes into the request through wrapper.params, and the call is built as a POST.
 * It shares the pattern of the other request functions here: it is cached by tag while running,
 * cancelled along with the caller's Job, and finishes with a null result on any failure.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CircleListEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

suspend fun CircleVM.sortCircleRequest(ids: List<CircleListEntity>): Boolean {
    // The ids list is passed whole to params together with the flag true, and the body is built
    // from it by buildPostRequest.
    val wrapper = http("circle/circleSort").params(ids, true)
    val request = wrapper.buildPostRequest()
    // The payload type is Any because only the success flag of the response is read, never its
    // data.
    val deferred = CompletableDeferred<BaseResponse<Any>?>(currentCoroutineContext()[Job])
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        // The request is rebuilt only to attach the wrapper's tag, which is also the key used in
        // requestCache.
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = call
        // A cancelled caller also drops and cancels the running call
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val s = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class.java as Class<*> == String::class.java) {
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    deferred.complete(s as BaseResponse<Any>)
                } else if (BaseResponse::class.java as Class<*> == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    deferred.complete(file as BaseResponse<Any>)
                } else {
                    val dateFormat = OkExt.dateFormat
                    val lenientJson = OkExt.lenientJson
                    val builder = GsonBuilder().setDateFormat(dateFormat)
                    if (lenientJson) {
                        builder.setLenient()
                    }
                    deferred.complete(
                        builder.create().fromJson(
                            s,
                            object : TypeToken<BaseResponse<Any>>() {}.type
                        )
                    )
                }
            } else {
                // Only the body is closed here; for a failed status with no body, the null-safe
                // call skips it.
                response.body?.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // A caught exception also completes the deferred with null, so the result becomes
            // false.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    // A null response from the offline, failed-status or exception path turns into false, so
    // callers always get a definite Boolean.
    return deferred.await()?.isSuccess ?: false
}
