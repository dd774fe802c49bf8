/*
 * Posts a new password, phone number and verification code to user/resetPsw from a UserVM
 * extension and returns the server's verdict. The request takes the same path as
 * loginForOneKeyRequest: cached in OkExt.requestCache by tag, executed synchronously, parsed into
 * BaseResponse<Any>, and uncached in finally. A CompletableDeferred holds the result. No network,
 * an unsuccessful reply, a missing body or a thrown exception each complete it with null and
 * notify OkExt.globalFailHandler.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

suspend fun UserVM.phoneSetPasswordRequest(
    password: String,
    phoneNumber: String,
    // 验证码
    verifyCode: String
): Boolean? {
    val req = http("user/resetPsw").params(
        mapOf(
            "password" to password,
            "phoneNumber" to phoneNumber,
            "verifyCode" to verifyCode
        ), true
    )
    val reqWrapperPost = req.buildPostRequest()
    // Each path completes this deferred before the await below, so that await does not wait on a
    // pending request.
    val result = CompletableDeferred<BaseResponse<Any>?>()
    //判断网络是否可用
    if (!NetworkUtils.isConnected()) {
        result.complete(null)
        with(OkExt) {
            globalFailHandler?.invoke(IOException("Network is not available!"))
        }
    } else {

        val finalRequest = reqWrapperPost.newBuilder().tag(req.tag()).build()
        val call = OkExt.okHttpClient.newCall(finalRequest)
        //添加到队列
        OkExt.requestCache[req.tag()] = call

        //取消时通过参数的tag移除并取消请求
        result.invokeOnCompletion {
            if (result.isCancelled) {
                OkExt.requestCache.remove(req.tag(), call)
                call.cancel()
            }
        }

        //执行网络请求
        try {
            val resp = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                // Only a request whose tag equals the _NeedDecode_ marker goes through
                // DecodeUtils.decodeHttp, and any other request is read as a plain string.
                val respStr = if (req.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(resp)
                } else {
                    resp.body!!.string()
                }

                when (BaseResponse::class.java) {
                    //特殊处理，method回调为String类型，直接返回字符串
                    String::class.java -> result.complete(respStr as BaseResponse<Any>?)

                    //特殊处理，下载文件到savePath
                    File::class.java -> {

                        //创建文件
                        val respFile = File(req.savePath)
                        if (!respFile.exists()) respFile.createNewFile()

                        resp.body!!.byteStream().copyTo(FileOutputStream(respFile))
                        result.complete(respFile as BaseResponse<Any>?)
                    }

                    else -> {
                        val gson = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) gson.setLenient() //设置宽容模式

                        val tt = object : TypeToken<BaseResponse<Any>>() {}//此处使用重载，传达实际的带有泛型类型
                        val beanRet: BaseResponse<Any> = gson.create().fromJson(respStr, tt.type)
                        result.complete(beanRet)
                    }
                }

            } else {
                // Closing releases a response whose body is not read, and the null passed to
                // globalFailHandler marks a failure without an exception.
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

    // Null when no response was parsed, false when the server reported failure, and true on
    // success; the caller receives all three states.
    val success = resultBody?.isSuccess

    if (success == true) {
        // User info is refreshed only after a successful reset, before the result is returned.
        getInfo()
    }

    return success
}
