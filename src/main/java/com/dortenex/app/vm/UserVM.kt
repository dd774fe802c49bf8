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
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class UserVM {

    /**
     * Completion hook that acts only when the deferred ends by cancellation. It then drops the
     * cached call and cancels it, so a cancelled request does not keep running or stay registered
     * under its tag.
     */
    private class ChangePhoneCancelHandler(
        private val deferred: CompletableDeferred<*>,
        private val wrapper: RequestWrapper,
        private val call: Call
    ) : (Throwable?) -> Unit {
        override fun invoke(it: Throwable?) {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(wrapper.tag())
                call.cancel()
            }
        }
    }

    /**
     * 验证验证码
     * @param code String 验证码
     * @param phoneNumber String 手机号
     * @return Boolean?
     */
    suspend fun authCode(code:String,phoneNumber: String):Boolean? {
        val wrapper = "user/authCode".http()
            .params(mapOf("code" to code, "phoneNumber" to phoneNumber), true)
        val request = wrapper.buildPostRequest()
        val deferred: CompletableDeferred<BaseResponse<Boolean>?> = CompletableDeferred()
        // When offline, no request is sent. The deferred completes with null and the global fail
        // handler gets an IOException, so the method returns null.
        if (!NetworkUtils.isConnected()) {
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        } else {
            val call = OkExt.okHttpClient.newCall(
                request.newBuilder().tag(wrapper.tag()).build()
            )
            // The call is registered under its tag while it runs. The finally block removes it on
            // every outcome.
            OkExt.requestCache[wrapper.tag()] = call
            // On normal completion the handler does nothing and cleanup is left to finally.
            deferred.invokeOnCompletion(
                UserVM.ChangePhoneCancelHandler(
                    deferred,
                    wrapper,
                    call
                )
            )
            try {
                // OkHttp's execute() is synchronous and blocks the calling thread until the
                // response arrives or fails.
                call.execute().run {
                    if (isSuccessful && body != null) {
                        // Bodies are decoded through DecodeUtils only when the tag is exactly
                        // "_NeedDecode_". Otherwise the raw body string is read, which consumes
                        // the body.
                        val json = if (wrapper.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(this)
                        } else {
                            body!!.string()
                        }
                        // Class of the expected result type
                        val returnType: Class<*> = BaseResponse::class.java
                        when (returnType) {
                            String::class.java -> deferred.complete(json as BaseResponse<Boolean>)
                            File::class.java -> {
                                val file = File(wrapper.savePath)
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                body!!.byteStream().copyTo(FileOutputStream(file))
                                deferred.complete(file as BaseResponse<Boolean>)
                            }
                            else -> {
                                // The anonymous TypeToken subclass keeps the generic argument, so
                                // Gson parses the data as Boolean rather than an erased type.
                                val typeToken = (object :
                                    TypeToken<BaseResponse<Boolean>>() {}).type
                                val gson = GsonBuilder()
                                    .setDateFormat(OkExt.dateFormat).run {
                                        // Lenient parsing is switched on only by the global OkExt
                                        // flag.
                                        if (OkExt.lenientJson)
                                            setLenient()
                                        else
                                            this
                                    }.create()
                                deferred.complete(gson.fromJson(json, typeToken))
                            }
                        }
                    } else {
                        // A non-2xx status or a missing body gives null, and the fail handler
                        // receives no exception.
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a JSON parse error, also resolves to null instead of
                // propagating.
                e.printStackTrace()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(e)
            } finally {
                OkExt.requestCache.remove(wrapper.tag())
            }
        }
        // Null means transport, HTTP or parse failure. Otherwise the server's isSuccess() flag is
        // returned.
        return deferred.await()?.isSuccess()
    }

    /**
     * 验证密码
     * @param password String 密码
     * @return Boolean?
     */
    suspend fun authPassword(password:String):Boolean? {
        val wrapper = "user/authPwd".http()
            .params(mapOf("password" to password), true)
        val request = wrapper.buildPostRequest()
        // Same flow as authCode, but the response data is parsed as Any, and only isSuccess() is
        // read from it.
        val deferred: CompletableDeferred<BaseResponse<Any>?> = CompletableDeferred()
        if (!NetworkUtils.isConnected()) {
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        } else {
            val call = OkExt.okHttpClient.newCall(
                request.newBuilder().tag(wrapper.tag()).build()
            )
            OkExt.requestCache[wrapper.tag()] = call
            deferred.invokeOnCompletion(
                UserVM.ChangePhoneCancelHandler(
                    deferred,
                    wrapper,
                    call
                )
            )
            try {
                call.execute().run {
                    if (isSuccessful && body != null) {
                        val json = if (wrapper.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(this)
                        } else {
                            body!!.string()
                        }
                        // Class of the expected result type
                        val returnType: Class<*> = BaseResponse::class.java
                        when (returnType) {
                            String::class.java -> deferred.complete(json as BaseResponse<Any>)
                            File::class.java -> {
                                val file = File(wrapper.savePath)
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                body!!.byteStream().copyTo(FileOutputStream(file))
                                deferred.complete(file as BaseResponse<Any>)
                            }
                            else -> {
                                val typeToken = (object :
                                    TypeToken<BaseResponse<Any>>() {}).type
                                val gson = GsonBuilder()
                                    .setDateFormat(OkExt.dateFormat).run {
                                        if (OkExt.lenientJson)
                                            setLenient()
                                        else
                                            this
                                    }.create()
                                deferred.complete(gson.fromJson(json, typeToken))
                            }
                        }
                    } else {
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(e)
            } finally {
                OkExt.requestCache.remove(wrapper.tag())
            }
        }
        // Null means the request failed. True or false comes from the server's isSuccess() flag.
        return deferred.await()?.isSuccess()
    }
}
