/*
 * Fetches the posts of a group within a circle with a GET request and returns them, or null when
 * the network is down, the request fails or the payload has no data. The request runs
 * synchronously, each outcome is stored in a CompletableDeferred, and the awaited value is cast to
 * BaseResponse and unwrapped.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.PostEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun getGroupList(groupId: Int, circleId: Int): List<PostEntity>? {
    val reqWrapper = "topic/groupList".http().params(mapOf<String, @JvmSuppressWildcards Any>(
        "groupId" to groupId,
        "circleId" to circleId
    ), true)
    val okRequest = reqWrapper.buildGetRequest()
    // Every branch below completes this deferred, so it is already complete when the final await
    // is reached.
    val deferred = CompletableDeferred<Any?>()
    if (NetworkUtils.isConnected()) {
        val request = okRequest.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(request)
        OkExt.requestCache[reqWrapper.tag()] = call
        // The handler gets the deferred, the wrapper and the live call, and it is attached before
        // the blocking execute.
        deferred.invokeOnCompletion(GetGroupListCancelHandler(deferred, reqWrapper, call))
        try {
            val response: Response = call.execute()
            val body = response.body
            if (response.isSuccessful && body != null) {
                // A tag equal to "_NeedDecode_" sends the response through DecodeUtils.decodeHttp
                // instead of reading the body as plain text.
                val json: String = if (reqWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    body.string()
                }

                if (BaseResponse::class == String::class) {
                    deferred.complete(json)
                } else if (BaseResponse::class == File::class) {
                    val file = File(reqWrapper.savePath)
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    body.byteStream().copyTo(FileOutputStream(file))
                    deferred.complete(file)
                } else {
                    // The anonymous TypeToken keeps the generic type
                    // BaseResponse<List<PostEntity>> so that Gson can build the nested list. The
                    // date format and leniency come from OkExt.
                    deferred.complete(
                        GsonBuilder().setDateFormat(OkExt.dateFormat)
                            .also { if (OkExt.lenientJson) it.setLenient() }.create()
                            .fromJson(json, object : TypeToken<BaseResponse<List<PostEntity>>>() {}.type)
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
            // Two-argument remove drops the entry only while it still maps to this call, so a
            // newer call under the same tag stays.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    } else {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }

    val response: BaseResponse<List<PostEntity>>? = deferred.await() as BaseResponse<List<PostEntity>>?
    response?.data?.also {
        it.forEach(PostEntity::transJson)
    }?.let {
        return it
    }
    return null
}
