/*
 * Asks the server to hand a circle over to another user by POSTing "circle/editCreateby" with the
 * circle id, isAdmin set to 1 and the target user id, then returns the isSuccess() of the parsed
 * BaseResponse. The call runs synchronously on OkExt's shared client, and its outcome passes
 * through a CompletableDeferred that each path completes exactly once. Any failure completes it
 * with null, which becomes false at the end. Failures are also reported to
 * OkExt.globalFailHandler, and the call is listed in OkExt.requestCache only while it is in
 * flight.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

//转交圈子
internal suspend fun transCircleRequest(circleId: Int, userId: Int): Boolean {
    val requestWrapper = "circle/editCreateby".http().params(
        mapOf(
            "id" to circleId,
            "isAdmin" to 1,
            "userId" to userId
        ),
        true
    )
    val request = requestWrapper.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()

    // When offline, no call is created: the result is null, so the function returns false, and the
    // global fail handler receives an IOException.
    if (!NetworkUtils.isConnected()) { // 检查网络是否打开
        deferred.complete(null)
        (OkExt.globalFailHandler as ((Exception?) -> Unit)?)?.invoke(IOException("Network is not available!"))
    } else {
        val okHttpRequest = request.newBuilder().tag(requestWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(okHttpRequest)
        // The two-argument remove in finally deletes this entry only if the tag still maps to this
        // same call.
        OkExt.requestCache[requestWrapper.tag()] = call
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(requestWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            // execute() blocks the current thread, and this function does not switch dispatchers
            // itself.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) { //成功拿到数据
                // Only a wrapper whose tag equals this marker string has its body passed through
                // DecodeUtils.decodeHttp.
                val bodyStr = if (requestWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class.java == String::class.java) { //是字符串直接返回
                    deferred.complete(bodyStr as BaseResponse<Any>)
                } else if (BaseResponse::class.java == File::class.java) { //是文件，写入文件并返回文件对象
                    val file = File(requestWrapper.savePath)
                    if (!file.exists()) file.createNewFile()
                    response.body!!.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file as BaseResponse<Any>)
                } else {
                    val dateFormat = OkExt.dateFormat
                    val lenientJson = OkExt.lenientJson
                    val gsonBuilder = GsonBuilder().setDateFormat(dateFormat)
                    if (lenientJson) {
                        gsonBuilder.setLenient()
                    }
                    val typeToken = object : TypeToken<BaseResponse<Any>>() {}.type
                    // Gson returns null for an empty body, so that case also ends as false.
                    deferred.complete(gsonBuilder.create().fromJson(bodyStr, typeToken))
                }
            } else {
                // Closing the response releases its connection, since the body is never read on
                // this path.
                response.close()
                deferred.complete(null)
                (OkExt.globalFailHandler as ((Exception?) -> Unit)?)?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            (OkExt.globalFailHandler as ((Exception) -> Unit)?)?.invoke(e)
        } finally {
            OkExt.requestCache.remove(requestWrapper.tag(), call)
        }
    }
    // Every branch above has already completed the deferred, so await() returns at once.
    return deferred.await()?.isSuccess() ?: false
}
