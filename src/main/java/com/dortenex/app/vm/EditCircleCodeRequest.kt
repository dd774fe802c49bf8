/*
 * Posts a circle's invitation code, id and join type to circle/editCode and reduces the reply to
 * true or false. It takes the same path as the create request: one blocking call tracked in
 * OkExt.requestCache by tag, a CompletableDeferred completed on every branch, Gson parsing, and
 * OkExt.globalFailHandler on failure.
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

/**
 * Not bound to CircleVM, so it posts no error of its own; callers only see false.
 */
internal suspend fun editCircleCodeRequest(
    invitationCode: String,
    id: Int,
    joinType: Int
): Boolean {
    // Unlike the create request, invitationCode is always sent, even when empty.
    val map = HashMap<String, Any>()
    map["invitationCode"] = invitationCode
    map["id"] = id
    map["joinType"] = joinType
    val reqWrapper = http("circle/editCode").params(map, true)
    val req = reqWrapper.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val clonedRequest = req.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(clonedRequest)
        OkExt.requestCache[reqWrapper.tag()] = call
        deferred.invokeOnCompletion { _ ->
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val resp = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                val responseString = if (reqWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(resp)
                } else {
                    resp.body!!.string()
                }
                // Data is typed as Any, so Gson builds a generic JSON value for it; only the
                // success flag is read.
                val type = object : TypeToken<BaseResponse<Any>>() {}.type
                val result: BaseResponse<Any> = when (type) {
                    String::class.java -> {
                        responseString as BaseResponse<Any>
                    }
                    File::class.java -> {
                        val file = File(reqWrapper.savePath)
                        if (!file.exists()) file.createNewFile()
                        resp.body!!.byteStream().copyTo(FileOutputStream(file))
                        file as BaseResponse<Any>
                    }
                    else -> {
                        val tempFormatter = OkExt.dateFormat
                        val lenient = OkExt.lenientJson
                        val gsonBuilder = GsonBuilder().setDateFormat(tempFormatter)
                        if (lenient) {
                            gsonBuilder.setLenient()
                        }
                        gsonBuilder.create().fromJson(responseString, type)
                    }
                }
                deferred.complete(result)
            } else {
                // Closing the whole response releases its connection when the status fails or the
                // body is missing.
                resp.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Runs on success, failure and exception alike, and removes the cache entry only if it
            // still holds this call.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    val response = deferred.await()
    // A null response (offline, HTTP failure, exception) and a reply whose isSuccess is false both
    // give false.
    return response?.isSuccess() == true
}
