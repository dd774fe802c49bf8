/*
 * Fetches the posts of one group in a circle with a blocking OkHttp GET on "topic/groupList" and
 * returns the parsed list or null. While the call is in flight it sits in OkExt.requestCache under
 * the request's tag. Every path completes one CompletableDeferred, with null on failure, and
 * failures also go to OkExt.globalFailHandler.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.PostEntity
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
 * For gid 3 and cid 7 the query carries groupId=3 and circleId=7.
 */
internal suspend fun getGroupListRequest(gid:Int,cid:Int):List<PostEntity>?{
    val params = mapOf("groupId" to gid, "circleId" to cid)
    val azgoHttp = "topic/groupList".http().params(params,true)

    val request = azgoHttp.buildGetRequest()

    val deferred = CompletableDeferred<BaseResponse<List<PostEntity>>?>()

    // When offline, no call or cache entry is made and the handler gets a new IOException.
    if(!NetworkUtils.isConnected()){
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }else{
        val requestReal = request.newBuilder().tag(azgoHttp.tag()).build()

        val call = OkExt.okHttpClient.newCall(requestReal)
        OkExt.requestCache[azgoHttp.tag()] = call

        // Only a cancelled deferred cancels the call here; normal completion leaves cleanup to the
        // finally block.
        deferred.invokeOnCompletion {
            if(deferred.isCancelled){
                OkExt.requestCache.remove(azgoHttp.tag(), call)
                call.cancel()
            }
        }

        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                // A tag equal to "_NeedDecode_" sends the body through DecodeUtils instead of
                // reading it as plain text.
                val json = if (azgoHttp.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(response)
                } else {
                    response.body!!.string()
                }
                if (BaseResponse::class == String::class) {//直接返回json
                    deferred.complete(json as BaseResponse<List<PostEntity>>)
                } else if (BaseResponse::class == File::class) {//保存文件下载
                    val file = File(azgoHttp.savePath)
                    if (!file.exists()) file.createNewFile()
                    response.body!!.byteStream().copyTo(file.outputStream())
                    deferred.complete(file as BaseResponse<List<PostEntity>>)
                } else {
                    val gson = GsonBuilder()
                        .setDateFormat(OkExt.dateFormat).apply {
                            if (OkExt.lenientJson) setLenient()
                        }.create()
                    // The anonymous TypeToken keeps the full generic type so Gson builds
                    // BaseResponse<List<PostEntity>>.
                    val baseResponse = gson.fromJson<BaseResponse<List<PostEntity>>>(
                        json,
                        object : TypeToken<BaseResponse<List<PostEntity>>>() {}.type
                    )
                    deferred.complete(baseResponse)
                }
            } else {
                // A non-success status has no exception to pass, so the handler is given null.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // Two-argument remove drops the entry only if it still maps to this call, so a newer
            // call under the same tag stays registered.
            OkExt.requestCache.remove(azgoHttp.tag(), call)
        }
    }

    // A null response or null data yields null; otherwise each post runs transJson() before the
    // list is returned.
    return deferred.await()?.apply {
        data?.forEach {
            it.transJson()
        }
    }?.data
}
