/*
 * Removes a like from a topic with a blocking HTTP DELETE to like/<toTopicId> over OkExt's shared
 * client, and returns true only if the response parses into a BaseResponse whose isSuccess is
 * true. The call is cached in OkExt.requestCache by the wrapper's tag while it runs, and a
 * CompletableDeferred holds the result; every failure completes it with null and calls
 * OkExt.globalFailHandler.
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
 * With toTopicId 7 the DELETE goes to like/7; the BlockingMethodInNonBlockingContext suppression
 * covers the synchronous call.execute inside this suspend function, which blocks the calling
 * thread.
 */
@Suppress("BlockingMethodInNonBlockingContext", "MISSING_DEPENDENCY_SUPERCLASS")
inline suspend fun cancelLikePostRequest(toTopicId: Int): Boolean {

    //1.创建请求
    val reqWrapper = http("like/$toTopicId")//请求对象的包装
    val request = reqWrapper.buildDeleteRequest()//实际请求对象
    val deferred = CompletableDeferred<BaseResponse<Any>?>()
    if (NetworkUtils.isConnected()) {
        val req = request.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(req)
        //缓存请求
        OkExt.requestCache[reqWrapper.tag()] = call
        //设置取消事件的监听器
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            //执行请求
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // A tag of _NeedDecode_ routes the response through DecodeUtils.decodeHttp; any
                // other tag reads the body as a string, which also consumes and closes it.
                val body: Any = when (reqWrapper.tag()) {
                    "_NeedDecode_" -> {
                        DecodeUtils.decodeHttp(response)
                    }
                    else           -> {
                        response.body!!.string()
                    }
                }
                when (BaseResponse::class.java as Class<*>) {
                    //if the result type is String
                    String::class.java -> {
                        //body为String 直接complete
                        deferred.complete(body as BaseResponse<Any>)
                    }
                    //if the result type is File
                    File::class.java   -> {
                        //resultType为File
                        val f = File(reqWrapper.savePath)
                        if (!f.exists()) f.createNewFile()
                        //开始写入文件
                        response.body!!.byteStream().copyTo(FileOutputStream(f))
                        deferred.complete(f as BaseResponse<Any>)
                    }
                    else -> {
                        val gson = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) gson.setLenient()
                        val type = object : TypeToken<BaseResponse<Any>>() {}.type
                        deferred.complete(gson.create().fromJson<BaseResponse<Any>?>(body as String, type))
                    }
                }
            }
            else {
                // Closing the whole response releases the connection for a non-2xx reply or
                // missing body before failure is reported with a null cause.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: java.lang.Exception) {
            // Any Exception from execute, reading the body or Gson parsing ends here, so the
            // function returns false instead of throwing.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    else {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }
    val response = deferred.await()
    return response != null && response.isSuccess
}
