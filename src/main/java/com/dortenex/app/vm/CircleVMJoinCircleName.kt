/*
 * Sends a GET to circle/joinCircleName and returns the data list from the parsed BaseResponse, or
 * null. While the call runs it is stored in OkExt.requestCache under the wrapper's tag. A
 * CompletableDeferred tied to the caller's Job carries the result. Every failure path completes it
 * with null and reports to OkExt.globalFailHandler when one is set.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CircleSimpleEntity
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

suspend fun CircleVM.joinCircleNameRequest(): List<CircleSimpleEntity>? {
    val wrapper = http("circle/joinCircleName")
    val request = wrapper.buildGetRequest()
    // Passing the caller's Job makes the deferred its child, so cancelling the caller cancels the
    // deferred and triggers the completion handler below.
    val deferred = CompletableDeferred<BaseResponse<List<CircleSimpleEntity>>?>(currentCoroutineContext()[Job])
    // Without a connection no call is made; the handler receives a synthetic IOException and the
    // function returns null.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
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
            // execute blocks the current thread until the response arrives, so the caller's
            // dispatcher thread is held for the whole request.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val s = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class.java as Class<*> == String::class.java) {
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    deferred.complete(s as BaseResponse<List<CircleSimpleEntity>>)
                } else if (BaseResponse::class.java as Class<*> == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    deferred.complete(file as BaseResponse<List<CircleSimpleEntity>>)
                } else {
                    // A fresh Gson is built per response from the shared OkExt settings, so
                    // changing dateFormat or lenientJson affects the next request.
                    val dateFormat = OkExt.dateFormat
                    val lenientJson = OkExt.lenientJson
                    val builder = GsonBuilder().setDateFormat(dateFormat)
                    if (lenientJson) {
                        builder.setLenient()
                    }
                    deferred.complete(
                        builder.create().fromJson(
                            s,
                            object : TypeToken<BaseResponse<List<CircleSimpleEntity>>>() {}.type
                        )
                    )
                }
            } else {
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // The two-argument remove drops the entry only while it still maps to this call, so a
            // newer call under the same tag stays cached.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    // Every branch above has completed the deferred, so await returns at once; if the caller was
    // cancelled, await throws instead.
    return deferred.await()?.data
}
