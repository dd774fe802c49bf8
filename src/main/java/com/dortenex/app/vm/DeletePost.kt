/*
 * Sends a DELETE to "topic/{id}" and returns true only when the parsed BaseResponse reports
 * success. It follows the same sequence as the collect request: a connectivity check, a tagged
 * call stored in OkExt.requestCache, a blocking execute, a Gson parse into a deferred, and removal
 * from the cache afterward. Every failure is routed to OkExt.globalFailHandler and turned into
 * false.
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

internal suspend fun deletePostRequest(id: Int): Boolean {
    // The id goes into the path, so id 42 targets "topic/42"; no body parameters are set.
    val reqWrapper = "topic/$id".http()
    val deletePostRequest = reqWrapper.buildDeleteRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val request = deletePostRequest.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(request)
        OkExt.requestCache[reqWrapper.tag()] = call
        deferred.invokeOnCompletion {
            if(deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            // execute() blocks the current thread until the server replies, and the function does
            // not suspend during the network wait.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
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
                        val gson = GsonBuilder().setDateFormat(dateFormat).run {
                            if (isSetLenient) setLenient()
                            else this
                        }.create()
                        val res = gson.fromJson<BaseResponse<Any>>(json, type)
                        deferred.complete(res)
                    }
                }
            } else {
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // Any exception from execute, decoding or parsing is caught here, so the caller never
            // sees a throw, only false.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // remove(key, value) drops the entry only if it still maps to this call, so a newer
            // call stored under the same tag is kept.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    val baseResponse = deferred.await()
    // A null response from any failure path and a false isSuccess both give false.
    return baseResponse?.isSuccess == true
}
