/*
 * Sends a GET to user/bindCode on the shared OkHttp client and returns whether the parsed
 * BaseResponse says it succeeded. Every branch puts its outcome, a response or null, into one
 * CompletableDeferred, and the last step awaits it, so any failure ends as false. While the call
 * runs it is kept in OkExt.requestCache under the wrapper tag, and errors go to
 * OkExt.globalFailHandler.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal suspend fun sendLogoutCodeRequest(): Boolean {
    val wrapper = http("user/bindCode")
    val request = wrapper.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<*>?>()
    // When offline, completing with null makes the await below return false at once, and the fail
    // handler still gets an IOException.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler
            ?.invoke(IOException("Network is not available!"))
    } else {
        val realRequest = request.newBuilder().tag(wrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(realRequest)
        OkExt.requestCache[wrapper.tag()] = call
        // The handler is attached before execute, so cancelling the deferred also cancels the
        // in-flight call and drops its cache entry.
        deferred.invokeOnCompletion(LogoutCodeCancelHandler(deferred, wrapper, call))
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val responseBody = response.body
                val body: String = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    responseBody!!.string()
                }
                if (BaseResponse::class.java == String::class.java) {
                    deferred.complete(body as BaseResponse<*>)
                } else if (BaseResponse::class.java == File::class.java) {
                    val saveFile = File(wrapper.savePath)
                    if (!saveFile.exists()) {
                        saveFile.createNewFile()
                    }
                    responseBody!!.byteStream().copyTo(FileOutputStream(saveFile))
                    deferred.complete(saveFile as BaseResponse<*>)
                } else {
                    val dateFormat = OkExt.dateFormat
                    val lenientJson = OkExt.lenientJson
                    val gSonBuilder = GsonBuilder().setDateFormat(dateFormat)
                    if (lenientJson) {
                        gSonBuilder.setLenient()
                    }
                    deferred.complete(gSonBuilder.create().fromJson<BaseResponse<*>>(body, LogoutCodeResponseType().type))
                }
            } else {
                // With no success status or no body, closing releases the connection, and the fail
                // handler gets null because there is no exception.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // This runs on every path after the call is created, so the call does not stay cached
            // after it finishes.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    val baseResponse: BaseResponse<*> = deferred.await() ?: return false
    return baseResponse.isSuccess
}
