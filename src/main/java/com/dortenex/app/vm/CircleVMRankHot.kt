/*
 * Loads the ranking users of one circle with a GET to circle/rank/{circleId} and returns the data
 * list of the parsed BaseResponse, or null on any failure. The request follows a fixed order:
 * register the call in OkExt.requestCache by tag, execute it synchronously, parse the body, and
 * unregister it in finally. Failures go to OkExt.globalFailHandler, with the exception when one
 * was caught.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CircleUser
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

suspend fun CircleVM.rankHotRequest(circleId: Int): List<CircleUser>? {
    // The id is placed straight into the path, so circleId 7 requests circle/rank/7.
    val wrapper = http("circle/rank/$circleId")
    val request = wrapper.buildGetRequest()
    // The deferred is a child of the caller's Job, which lets caller cancellation reach the
    // completion handler that cancels the HTTP call.
    val deferred = CompletableDeferred<BaseResponse<List<CircleUser>>?>(currentCoroutineContext()[Job])
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        // A later request with the same tag overwrites this entry while both are running.
        OkExt.requestCache[wrapper.tag()] = call
        // A cancelled caller also drops and cancels the running call
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            // A blocking call; cancelling the call from the completion handler makes it throw, and
            // that exception is caught below.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val s = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class.java as Class<*> == String::class.java) {
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    deferred.complete(s as BaseResponse<List<CircleUser>>)
                } else if (BaseResponse::class.java as Class<*> == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    deferred.complete(file as BaseResponse<List<CircleUser>>)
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
                            object : TypeToken<BaseResponse<List<CircleUser>>>() {}.type
                        )
                    )
                }
            } else {
                // A non-2xx status or missing body reports null to the fail handler, which is how
                // it is told apart from a thrown exception.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // Any exception, including one from cancellation or JSON parsing, ends in a null
            // result rather than propagating to the caller.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Removal is conditional on the cached value still being this call, which protects a
            // newer request that reuses the tag.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    return deferred.await()?.data
}
