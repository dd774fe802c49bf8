/*
 * Sends a like for a topic in a circle as a blocking OkHttp POST to "like" and reduces the reply
 * to a Boolean. The call is kept in OkExt.requestCache under its tag until it ends. One
 * CompletableDeferred carries either the parsed BaseResponse<Boolean> or null, and each failure is
 * also passed to OkExt.globalFailHandler.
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
import kotlin.io.copyTo

/**
 * For toid 12 and cid 7 the params are toTopicId=12 and circleId=7.
 */
internal suspend fun likePostRequest(toid:Int,cid:Int):Boolean{
    val params = mapOf("toTopicId" to toid, "circleId" to cid)
    val azgoHttp = "like".http().params(params,true)

    val request = azgoHttp.buildPostRequest()

    val deferred = CompletableDeferred<BaseResponse<Boolean>?>()

    // Without a connection nothing is sent and the result is false.
    if(!NetworkUtils.isConnected()){
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }else{
        val requestReal = request.newBuilder().tag(azgoHttp.tag()).build()

        val call = OkExt.okHttpClient.newCall(requestReal)
        // An earlier entry with the same tag is overwritten here.
        OkExt.requestCache[azgoHttp.tag()] = call

        // Cleanup here runs only on cancellation; the finally block covers every other ending.
        deferred.invokeOnCompletion {
            if(deferred.isCancelled){
                OkExt.requestCache.remove(azgoHttp.tag(), call)
                call.cancel()
            }
        }

        try {
            // execute() blocks the calling thread until the server answers or an exception is
            // thrown.
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val json = if (azgoHttp.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class == String::class) {//直接返回json
                    deferred.complete(json as BaseResponse<Boolean>)
                } else if (BaseResponse::class == File::class) {//保存文件下载
                    val file = File(azgoHttp.savePath)
                    if (!file.exists()) file.createNewFile()
                    response.body!!.byteStream().copyTo(file.outputStream())
                    deferred.complete(file as BaseResponse<Boolean>)
                } else {
                    val gson = GsonBuilder()
                        .setDateFormat(OkExt.dateFormat).apply {
                            // Leniency and the date format are read from OkExt on each call.
                            if (OkExt.lenientJson) setLenient()
                        }.create()
                    val baseResponse = gson.fromJson<BaseResponse<Boolean>>(
                        json,
                        object : TypeToken<BaseResponse<Boolean>>() {}.type
                    )
                    deferred.complete(baseResponse)
                }
            } else {
                // An unsuccessful status or a missing body closes the response and reports null to
                // the handler.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            // Any exception, including a Gson parse error, is logged and turns into a null result.
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(azgoHttp.tag(), call)
        }
    }

    // A null response maps to false; otherwise the result is whatever isSuccess() reports, not the
    // Boolean payload.
    return deferred.await()?.isSuccess()?:false
}
