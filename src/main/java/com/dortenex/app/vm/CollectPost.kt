/*
 * Sends a POST to the "collect" endpoint with a topic id and a circle id, and returns whether the
 * server's reply reports success. The request is tagged, stored in the shared OkExt request cache
 * while it runs, and executed synchronously on the calling thread. The parsed reply, or null on
 * failure, goes into a deferred that is then awaited. Being offline, a non-2xx status, a missing
 * body and any thrown exception all reach OkExt.globalFailHandler and give false.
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
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

internal suspend fun collectPostRequest(toTopicId: Int, circleId: Int): Boolean {
    val reqWrapper = "collect".http().params(
        mapOf(
            "toTopicId" to toTopicId,
            "circleId" to circleId,
        ),
        true
    )
    val collectPostRequest = reqWrapper.buildPostRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    // Connectivity is checked before any call is created, so when offline nothing is sent or
    // cached. The handler receives an IOException and the result is false.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val request = collectPostRequest.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(request)
        // Storing the call under its tag lets other code reach the in-flight call; the finally
        // block below drops it again.
        OkExt.requestCache[reqWrapper.tag()] = call
        deferred.invokeOnCompletion {
            if(deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // The wrapper's tag also chooses how the body is read: the tag "_NeedDecode_"
                // routes the response through DecodeUtils.decodeHttp instead of reading the raw
                // string.
                val json = if (reqWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                when (val type = object : TypeToken<BaseResponse<Any>>() {}.type) {
                    // 原始返回类型请使用String
                    String::class.java -> deferred.complete(json as BaseResponse<Any>)

                    // 下载文件时返回类型为File
                    File::class.java -> {
                        val file = File(reqWrapper.savePath)
                        if (!file.exists()) file.createNewFile()
                        response.body!!.byteStream().copyTo(file.outputStream())
                        deferred.complete(file as BaseResponse<Any>)
                    }

                    // 其它的统一使用TypeToken，在此之前可以自行添加一些手动处理
                    else -> {
                        val dateFormat = OkExt.dateFormat
                        val isSetLenient = OkExt.lenientJson
                        // Gson is rebuilt on every call from the current OkExt date format and
                        // lenient flag, so changes to those globals apply to the next request.
                        val gson = GsonBuilder().setDateFormat(dateFormat).run {
                            if (isSetLenient) setLenient()
                            else this
                        }.create()
                        val res = gson.fromJson<BaseResponse<Any>>(json, type)
                        deferred.complete(res)
                    }
                }
            } else {
                // A non-success status or a missing body closes the response and passes null to
                // the fail handler, while the exception path passes the exception itself.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    val baseResponse = deferred.await()
    return baseResponse?.isSuccess == true
}
