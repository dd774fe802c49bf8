/*
 * Sends the one-key login access token to user/localLogin and, as a UserVM extension, turns the
 * reply into a login or a failure callback. The request is cached in OkExt.requestCache under its
 * tag while it runs, executed synchronously on the calling coroutine, and uncached in finally. A
 * CompletableDeferred carries the parsed BaseResponse<UserToken>, or null when there is no
 * network, the reply is unsuccessful or an exception is thrown, and each null path also notifies
 * OkExt.globalFailHandler. The awaited result then chooses loginSuccess or OneKeyWrapper.onFailed.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.UserToken
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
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

suspend fun UserVM.loginForOneKeyRequest(accessToken: String) {
    val req = http("user/localLogin").params(
        mapOf(
            "accessToken" to accessToken
        ), true
    )

    val reqWrapperPost = req.buildPostRequest()
    val result = CompletableDeferred<BaseResponse<UserToken>?>()
    //判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        // Completing with null makes the later await return at once and routes the flow to
        // OneKeyWrapper.onFailed.
        result.complete(null)
        with(OkExt) {
            globalFailHandler?.invoke(IOException("Network is not available!"))
        }
    } else {

        // The request is rebuilt with the wrapper's tag, so the tag used as the cache key is also
        // attached to the OkHttp request.
        val finalRequest = reqWrapperPost.newBuilder().tag(req.tag()).build()
        val call = OkExt.okHttpClient.newCall(finalRequest)
        //添加到队列
        OkExt.requestCache[req.tag()] = call

        //取消时通过参数的tag移除并取消请求
        result.invokeOnCompletion {
            if (result.isCancelled) {
                // Two-argument remove drops the entry only while the tag still maps to this call,
                // so a newer call cached under the same tag is kept.
                OkExt.requestCache.remove(req.tag(), call)
                call.cancel()
            }
        }

        //执行网络请求
        try {
            val resp = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                val respStr = if (req.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(resp)
                } else {
                    resp.body!!.string()
                }
                when (BaseResponse::class.java) {
                    //特殊处理，method回调为String类型，直接返回字符串
                    String::class.java -> result.complete(respStr as BaseResponse<UserToken>?)

                    //特殊处理，下载文件到savePath
                    File::class.java -> {
                        //创建文件
                        val respFile = File(req.savePath)
                        if (!respFile.exists()) respFile.createNewFile()
                        resp.body!!.byteStream().copyTo(FileOutputStream(respFile))
                        result.complete(respFile as BaseResponse<UserToken>?)
                    }

                    else -> {
                        val gson = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) gson.setLenient() //设置宽容模式
                        val tt = object : TypeToken<BaseResponse<UserToken>>() {}.type
                        // The anonymous TypeToken keeps the UserToken generic argument for Gson,
                        // and the date format and lenient mode come from OkExt settings.
                        val beanRet: BaseResponse<UserToken> = gson.create().fromJson(respStr, tt)
                        result.complete(beanRet)
                    }
                }

            } else {
                resp.close()
                result.complete(null)
                //没有body或网络有问题
                with(OkExt) { globalFailHandler?.invoke(null) }
            }
        } catch (ret: Exception) {

            //为了简化，统一返回为null
            ret.printStackTrace()
            result.complete(null)
            //通知全局失败处理
            with(OkExt) {
                globalFailHandler?.invoke(ret)
            }
        } finally {

            //移除队列
            OkExt.requestCache.remove(req.tag(), call)

        }
    }
    val resultBody = result.await()

    if (resultBody != null && resultBody.isSuccess) {
        // 登录成功
        val token = resultBody.data?.token ?: ""
        this.loginSuccess(token)
    } else {
        // 登录失败
        OneKeyWrapper.onFailed()
    }
}
