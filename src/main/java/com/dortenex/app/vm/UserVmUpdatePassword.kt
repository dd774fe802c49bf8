/*
 * Posts the old and new password to user/updatePwd through the same OkExt flow as the profile
 * update. The call is cached under its tag while it runs and tied to a cancel handler, and its
 * body is decoded or read and then parsed with Gson into BaseResponse<Any>. The result has three
 * states: null when no response was parsed, otherwise the response's isSuccess value.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CompletableDeferred

/**
 * 修改密码：成功后重新拉取用户信息；没有响应时返回 null。
 */
suspend fun UserVM.updatePasswordRequest(oldPassword: String, newPassword: String): Boolean? {
    val api = "user/updatePwd".http()
        .params(
            mapOf("oldPassword" to oldPassword, "newPassword" to newPassword),
            true
        )

    val request = api.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    // When offline, the deferred completes with null and the global fail handler gets an
    // IOException, so the function returns null.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val tagRequest = request.newBuilder().tag(api.tag()).build()
        val call = OkExt.okHttpClient.newCall(tagRequest)

        OkExt.requestCache[api.tag()] = call
        deferred.invokeOnCompletion(UserVmUpdateUserImageCancel(deferred, api, call))

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // The _NeedDecode_ tag routes the body through DecodeUtils instead of reading it
                // as plain text.
                val result = if (api.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class.java == String::class.java) {
                    deferred.complete(result as BaseResponse<Any>)
                } else if (BaseResponse::class.java == File::class.java) {
                    val file = File(api.savePath)
                    if (!file.exists()) file.createNewFile()
                    val outputStream = FileOutputStream(file)
                    response.body!!.byteStream().copyTo(outputStream)
                    deferred.complete(file as BaseResponse<Any>)
                } else {
                    // Gson follows OkExt's shared date format and leniency setting.
                    val gson = with(GsonBuilder()) {
                        setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) setLenient()
                        create()
                    }
                    deferred.complete(gson.fromJson(result, UserVmUpdateUserImageType().type))
                }
            } else {
                // A non-2xx or bodiless response is closed here and reported to the fail handler
                // with null.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(api.tag(), call)
        }
    }
    val response = deferred.await()
    val success = response?.isSuccess
    if (success == true) {
        // The result of getInfo is ignored; the return value reflects only the password response.
        getInfo()
    }
    return success
}
