/*
 * Fetches the logged-in user's info with a blocking GET on "user/info" and stores it through
 * UserHelper. The call is registered in OkExt.requestCache under the wrapper's tag and paired with
 * UpdateUserInfoCancelHandler, so cancelling the deferred drops the cache entry and cancels the
 * call. Every path, whether offline, a non-success status or an exception, completes the deferred
 * before it is awaited, with null on failure after OkExt.globalFailHandler is notified. The body
 * is parsed by Gson through UpdateUserInfoTypeToken, and only a response whose isSuccess() is true
 * updates the saved user.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun updateUserInfo() {
    // Without a login no request is made and nothing is saved.
    if (!UserHelper.isLogin()) return
    val wrapper = http("user/info")
    val request = wrapper.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<AppUserInfo>?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = call
        deferred.invokeOnCompletion(UpdateUserInfoCancelHandler(deferred, wrapper, call))
        try {
            val httpResponse = call.execute()
            if (httpResponse.isSuccessful && httpResponse.body != null) {
                // Responses tagged "_NeedDecode_" go through DecodeUtils.decodeHttp instead of
                // being read as plain text.
                val body = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(httpResponse)
                } else {
                    httpResponse.body!!.string()
                }
                // Generic result dispatch; only the JSON branch applies to BaseResponse
                val resultClass: Class<*> = BaseResponse::class.java
                if (resultClass == String::class.java) {
                    deferred.complete(body as BaseResponse<AppUserInfo>?)
                } else if (resultClass == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    httpResponse.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as BaseResponse<AppUserInfo>?)
                } else {
                    val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                    if (OkExt.lenientJson) {
                        builder.setLenient()
                    }
                    deferred.complete(builder.create().fromJson(body, UpdateUserInfoTypeToken().type))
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
            // The two-argument remove clears the tag only while it still maps to this call, so a
            // newer call under the same tag stays in place.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    // The deferred is already complete on every path here, so await() returns at once.
    val response = deferred.await()
    if (response != null && response.isSuccess()) {
        UserHelper.saveUser(response.data)
    }
}
