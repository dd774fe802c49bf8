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

/**
 * Returns true only when the server answers with a body that parses to a response whose isSuccess
 * is true. Being offline, an HTTP error or an exception all give false.
 */
internal suspend fun cancelLikePost(toTopicId: Int): Boolean {
    val reqWrapper = "like/$toTopicId".http()
    val likePostRequest = reqWrapper.buildDeleteRequest()
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    // When offline, the deferred is completed with null up front, so the await below returns at
    // once and no call is made.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val request = likePostRequest.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(request)
        // The call is stored under its tag so it can be found and cancelled while it runs. The
        // finally block removes the entry again.
        OkExt.requestCache[reqWrapper.tag()] = call
        deferred.invokeOnCompletion {
            // Only cancellation drops the entry and cancels the call. After a normal completion,
            // the finally block does the cleanup.
            if(deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag())
                call.cancel()
            }
        }
        try {
            // execute() blocks until the response arrives, so every branch completes the deferred
            // before the await.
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
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(reqWrapper.tag())
        }
    }
    val baseResponse = deferred.await()
    return baseResponse?.isSuccess == true
}
