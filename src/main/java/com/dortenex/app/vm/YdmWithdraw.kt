/*
 * Submits a withdrawal for the current UserVM as a blocking POST to "ydmWithdraw" carrying the
 * account, amount, real name and wallet password. The call follows the same flow as
 * updateUserInfo: it is cached under the wrapper's tag, tied to YdmWithdrawCancelHandler for
 * cancellation, and every outcome completes the deferred before it is awaited. Failures, whether
 * offline, a non-success status or an exception, yield null after OkExt.globalFailHandler is told.
 * A body is parsed into BaseResponse<BalanceEntity>; when isSuccess() holds, getInfo() is called,
 * and the payload is returned either way.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.BalanceEntity
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun UserVM.ydmWithdrawRequest(
    account: String,
    amount: Int,
    realName: String,
    walletPassword: String
): BalanceEntity? {
    val wrapper = http("ydmWithdraw").params(
        mapOf(
            "account" to account,
            "amount" to amount,
            "realName" to realName,
            "walletPassword" to walletPassword
        ),
        true
    )
    val request = wrapper.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<BalanceEntity>?>()
    // When offline, no call is built and the handler gets an IOException; the function then
    // returns null.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(wrapper.tag()).build())
        OkExt.requestCache[wrapper.tag()] = call
        deferred.invokeOnCompletion(YdmWithdrawCancelHandler(deferred, wrapper, call))
        try {
            val httpResponse = call.execute()
            if (httpResponse.isSuccessful && httpResponse.body != null) {
                val body = if (wrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(httpResponse)
                } else {
                    httpResponse.body!!.string()
                }
                // Generic result dispatch; only the JSON branch applies to BaseResponse
                val resultClass: Class<*> = BaseResponse::class.java
                if (resultClass == String::class.java) {
                    deferred.complete(body as BaseResponse<BalanceEntity>?)
                } else if (resultClass == File::class.java) {
                    val file = File(wrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    httpResponse.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as BaseResponse<BalanceEntity>?)
                } else {
                    val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                    if (OkExt.lenientJson) {
                        builder.setLenient()
                    }
                    deferred.complete(builder.create().fromJson(body, YdmWithdrawTypeToken().type))
                }
            } else {
                // Non-2xx or bodyless replies are closed here and reported to the fail handler
                // with a null cause.
                httpResponse.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Removes the tag only if it still maps to this call.
            OkExt.requestCache.remove(wrapper.tag(), call)
        }
    }
    val response = deferred.await()
    if (response != null && response.isSuccess()) {
        getInfo()
    }
    // The data is returned even when isSuccess() is false, as long as a response was parsed.
    return response?.data
}
