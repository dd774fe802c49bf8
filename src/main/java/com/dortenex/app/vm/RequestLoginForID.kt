/*
 * Logs a user in by posting an id and password to user/idLogin, using the same request, cache and
 * CompletableDeferred flow as the code login. The reply is parsed as BaseResponse<UserToken>, and
 * a successful reply passes its token to loginSuccess. On every outcome, successful or not, the
 * response's message and code are then sent through loginForID.postError before the success flag
 * is returned.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.UserToken
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DecodeUtils

import java.io.File
import java.io.IOException

import kotlinx.coroutines.CompletableDeferred

/**
 * Suspends only at await; execute blocks the coroutine's current thread for the whole HTTP
 * exchange.
 */
suspend fun UserVM.requestLoginForID(id: String, password: String): Boolean {
    // 1. 构建异步请求
    val requestWrapper = "user/idLogin".http()
        .params(mapOf("id" to id, "password" to password), true)

    // 2. 根据异步请求体构建请求对象
    val request = requestWrapper.buildPostRequest()
    // 3. 创建CompletableDeferred状态管理
    val deferred = CompletableDeferred<BaseResponse<UserToken>?>()

    // With no connection the deferred is already null before any call exists, so await returns at
    // once and the result is false.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        // 4. 根据请求体设置请求唯一ID
        val req = request.newBuilder().tag(requestWrapper.tag()).build()
        // 5. 请求执行体
        val call = OkExt.okHttpClient.newCall(req).also {
            (OkExt.requestCache as MutableMap)[requestWrapper.tag()] = it
        }
        // 6. 请求被取消时从缓存移除tag数据并取消请求
        deferred.invokeOnCompletion {
            // Fires once the deferred finishes; only a cancelled outcome removes the cache entry
            // and cancels the call.
            if (deferred.isCancelled) {
                (OkExt.requestCache as MutableMap).remove(requestWrapper.tag(), call)
                call.cancel()
            }
        }
        // The catch covers execute, decoding and parsing errors. The finally removes the entry
        // only while it still maps to this call, because it uses remove(key, value).
        try {
            //7. 阻塞式执行请求
            call.execute().let { response ->
                // 8. 请求成功处理
                if (response.isSuccessful && response.body != null) {
                    // Bodies whose wrapper carries the marker tag go through
                    // DecodeUtils.decodeHttp; all others are read once as a string.
                    val body = if (requestWrapper.tag() == "_NeedDecode_") {
                        DecodeUtils.decodeHttp(response)
                    } else {
                        response.body!!.string()
                    }
                    if (BaseResponse::class.java != String::class.java) {
                        if (BaseResponse::class.java == File::class.java) {
                            //8.1 结果将写入文件对象
                            File(requestWrapper.savePath).apply {
                                if (!this.exists())
                                    this.createNewFile()
                            }.also {
                                response.body!!.byteStream().copyTo(it.outputStream())
                            }.let {
                                //8.2 设置结果
                                deferred.complete(it as BaseResponse<UserToken>)
                            }
                        } else {
                            // The anonymous subclass keeps the generic argument so Gson can build
                            // UserToken inside the response.
                            val type =
                                object :
                                    TypeToken<BaseResponse<UserToken>>() {}.type
                            val gsonBuild =
                                GsonBuilder().apply {
                                    setDateFormat(OkExt.dateFormat)
                                    if (OkExt.lenientJson)
                                        setLenient()
                                }
                            //8.3 结果将按指定类型反序列化(如果反序列化失败则操作抛出异常)
                            val objResponse: BaseResponse<UserToken> =
                                gsonBuild.create().fromJson<BaseResponse<UserToken>>(body, type)

                            //8.4 请求结果将保存在deferred
                            deferred.complete(objResponse)
                        }
                    } else {
                        //8.5 将返回正文字符串
                        deferred.complete(body as BaseResponse<UserToken>)
                    }
                } else {
                    // 8.6 请求非成功状态码会设置null
                    response.close()
                    // A failed status or empty body closes the response to free it, then reports
                    // null because no exception exists.
                    deferred.complete(null)
                    // 9. 非成功状态码将通知全局错误回调
                    OkExt.globalFailHandler?.invoke(null)
                }
            }
        } catch (e: Exception) {
            // A body that cannot be parsed also lands here and gives a null result.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // 10. 请求完成后始终从缓存移除
            (OkExt.requestCache as MutableMap).remove(requestWrapper.tag(), call)
        }
    }

    // 11. 等待deferred结果的到来
    val response = deferred.await()

    if (response?.isSuccess == true) {
        // Without data or token, loginSuccess still runs, with an empty string.
        val token = (response.data)?.token ?: ""
        loginSuccess(token)
    }
    // Runs on every outcome, success included; a null response posts an empty message and a null
    // code.
    loginForID.postError(response?.msg ?: "", response?.code)

    // 12. 请求完成后，返回是否成功
    return response?.isSuccess == true
}
