/*
 * Posts a question, with its circle ids and text, to "topic/addQuestion" and returns whether the
 * server's response reports success. publishQuestion first checks connectivity, then runs the call
 * synchronously, keeps it in OkExt.requestCache under the request tag while it runs, and parses
 * the body into BaseResponse<Int> with Gson. Gson takes its date format and lenient mode from
 * OkExt. Each failure path completes the deferred with null and notifies OkExt.globalFailHandler,
 * and the method turns that null into false. PublishQuestionCompletionHandler is attached to the
 * deferred and cancels the call once the deferred completes.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils

import java.io.File
import java.io.IOException
import java.lang.reflect.Type

import kotlin.io.copyTo

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call
import okhttp3.Request

class AnswerVM {

    // 发布问题
    suspend fun publishQuestion(circleIds: List<Int>, content: String): Boolean {
        val http = "topic/addQuestion".http().params(mapOf(
            "circleIds" to circleIds,
            "content" to content
        ), true)
        val request: Request = http.buildPostRequest()
        var deferred = CompletableDeferred<BaseResponse<Int>?>()
        // When offline, no Call is created, cached or given a handler, and the method returns
        // false.
        if (!NetworkUtils.isConnected()) {
            // 断网处理
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        } else {
            // 创建Call，开始请求
            val call: Call = OkExt.okHttpClient.newCall(
                request.newBuilder().tag(http.tag()).build()
            )
            // Registered under the request tag until the finally block removes this exact tag and
            // call pair, even when execution throws.
            OkExt.requestCache.put(http.tag(), call)
            // The deferred is completed in every branch below, so the handler's cancel always runs
            // after the response has been handled.
            deferred.invokeOnCompletion(PublishQuestionCompletionHandler(deferred, http, call))
            try {
                val response = call.execute()
                // A non-2xx status or missing body closes any body and passes null, not an
                // exception, to the fail handler.
                if (!response.isSuccessful || response.body == null) {
                    // 请求不成功或者无响应内容处理
                    response.body?.close()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(null)
                } else {
                    // 处理body
                    val body = if (http.tag() == "_NeedDecode_") {
                        // 解密处理
                        DecodeUtils.decodeHttp(response)
                    } else {
                        response.body!!.string()
                    }
                    if (BaseResponse::class.java == String::class.java) {
                        // 处理String
                        deferred.complete(body as BaseResponse<Int>?)
                    } else if (BaseResponse::class.java == File::class.java) {
                        // 处理File
                        val file = File(http.savePath)
                        if (!file.exists()) file.createNewFile()
                        response.body!!.byteStream().copyTo(file.outputStream())
                        deferred.complete(file as BaseResponse<Int>?)
                    } else {
                        // 处理其它响应
                        val gsonBuilder = GsonBuilder()
                        val datePattern: String = OkExt.dateFormat
                        gsonBuilder.setDateFormat(datePattern)
                        if (OkExt.lenientJson) {
                            gsonBuilder.setLenient()
                        }
                        val gson = gsonBuilder.create()
                        // The anonymous TypeToken subclass keeps the Int type argument, so Gson
                        // parses the data field as Int.
                        val returnType: Type =
                            object : TypeToken<BaseResponse<Int>?>() {}.type
                        deferred.complete(
                            gson.fromJson(body, returnType)
                        )
                    }
                }
            } catch (e: Exception) {
                // Errors from executing, decoding or parsing end here; for example, malformed JSON
                // without lenient mode gives null and then false.
                e.printStackTrace()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(e)
            } finally {
                OkExt.requestCache.remove(http.tag(), call)
            }
        }
        // The deferred is already complete on every path, so await returns at once.
        return deferred.await()?.isSuccess() ?: false
    }
}

class PublishQuestionCompletionHandler(
    pCompletableDeferred: CompletableDeferred<BaseResponse<Int>?>,
    pHttp: RequestWrapper,
    pCall: Call
) : (Throwable?) -> Unit {
    var completableDeferred: CompletableDeferred<BaseResponse<Int>?>? = null
    var http: RequestWrapper? = null
    var call: Call? = null
    override fun invoke(throwable: Throwable?) {
        this.call!!.cancel() // 取消http
    }

    init {
        completableDeferred = pCompletableDeferred
        http = pHttp
        call = pCall
    }
}
