/*
 * Requests a login code for a phone number with a GET to "user/loginCode/<phone>" and returns true
 * when the parsed BaseResponse reports isSuccess(). The request uses the same CompletableDeferred
 * flow as the other calls here. Offline, failed and thrown outcomes complete it with null and
 * notify OkExt.globalFailHandler. On a failure whose response code is "1009", it shows the
 * server's message through Tool.toastCircle, using the receiver CoroutineScope.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.tools.Tool
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
suspend fun CoroutineScope.sendLoginCode(phone: String): Boolean {
    // The phone number is inserted directly as the last path segment of the request URL.
    val wrapper = "user/loginCode/${phone}".http()
    val request = wrapper.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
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
            // Because execute() blocks, the deferred is settled before the await below returns.
            val httpResponse = call.execute()
            // A failed status or a missing body closes the response and completes with null, which
            // also skips the toast below.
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
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    val response = deferred.await()

    // Success returns at once, so the code check below runs only for failed or null responses.
    if (response != null && response.isSuccess()) return true

    // The code is compared as a string. A null response gives a null code, so an offline attempt,
    // for example, returns false without any toast.
    if (response?.code == "1009") {
        // The CoroutineScope receiver is passed as the first argument, and a missing msg shows an
        // empty string.
        Tool.toastCircle(
            this,
            response?.msg ?: "",
            Tool.ToastStyle.black,
            false,
            0
        )
    }

    return false
}
