/*
 * Updates the user profile: an avatar that is not already an http URL is uploaded first and
 * replaced by the returned URL, then the profile is posted as JSON to "user", and on success the
 * user info is fetched again. The request goes through OkExt's shared client and is held in its
 * request cache under the request tag while it runs. UserVmUpdateUserImageCancel is attached so
 * that cancelling the deferred also cancels the call. Every outcome completes a
 * CompletableDeferred, which is then awaited.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.tools.AppUserInfo
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CompletableDeferred

import unnamed.OssUploader

/**
 * 更新用户信息：头像若为本地路径则上传到 OSS，把 URL 替换为网络 URL 后提交服务器，成功后重新拉取用户信息。
 */
suspend fun UserVM.updateInfoRequest(copyUser: AppUserInfo): Boolean {
    val avatar = copyUser.avatar
    // Only avatars starting with http are kept as they are; null, empty or local paths take the
    // upload branch.
    if (avatar != null && avatar.startsWith("http")) {
        // 已是网络图片，不需要上传
    } else {
        val file = File(copyUser.avatar ?: "")
        val uploadedUrl = OssUploader.uploadFileAndGetUrl(file)
        // The update stops only when a non-empty local avatar fails to upload; with a null or
        // empty avatar, the result of uploading an empty path is written back whatever it is.
        if (uploadedUrl.isNullOrEmpty() && !avatar.isNullOrEmpty()) return false
        copyUser.avatar = uploadedUrl
    }

    val api = "user".http()
        .jsonParam(copyUser.toJson())

    val request = api.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val tagRequest = request.newBuilder().tag(api.tag()).build()
        val call = OkExt.okHttpClient.newCall(tagRequest)

        OkExt.requestCache[api.tag()] = call
        deferred.invokeOnCompletion(UserVmUpdateUserImageCancel(deferred, api, call))

        try {
            // execute() blocks this thread until the server answers, so every path that returns
            // normally completes the deferred before the await below.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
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
                    val gson = with(GsonBuilder()) {
                        setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) setLenient()
                        create()
                    }
                    deferred.complete(gson.fromJson(result, UserVmUpdateUserImageType().type))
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
            // The two-argument remove drops the entry only while it still maps to this call.
            OkExt.requestCache.remove(api.tag(), call)
        }
    }
    val response = deferred.await()
    // Only isSuccess true reloads the user info, and that reload decides the result; every other
    // case returns false.
    if (response?.isSuccess == true) {
        return getInfo()
    }
    return false
}
