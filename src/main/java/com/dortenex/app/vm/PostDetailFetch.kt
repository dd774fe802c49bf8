/*
 * Fetches one post's detail from the "topic" endpoint with a blocking OkHttp call and returns its
 * data, or null on any failure. The live call sits in OkExt.requestCache under its tag while it
 * runs. Every outcome completes one CompletableDeferred that is awaited at the end, and failures
 * are also reported to OkExt.globalFailHandler.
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
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred

internal suspend inline fun fetchPostDetail(params: HashMap<String, Any>): PostEntity? {
    val http = http("topic").params(params, true)
    val request = http.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<PostEntity>?>()
    if (NetworkUtils.isConnected()) {
        val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(http.tag()).build())
        // The finally block drops this entry again; remove(tag, call) leaves it alone if the tag
        // already maps to a newer call.
        OkExt.requestCache[http.tag()] = call
        // Cancels the network call only when the deferred ends cancelled; normal completion makes
        // this handler a no-op.
        deferred.invokeOnCompletion {
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(http.tag(), call)
                call.cancel()
            }
        }
        try {
            val response = call.execute()
            if (response.isSuccessful && response.body != null) {
                val json = when {
                    http.tag() == "_NeedDecode_" -> DecodeUtils.decodeHttp(response)
                    else -> response.body!!.string()
                }
                // The subject is BaseResponse's class, which equals neither String nor File, so
                // the result always comes from the Gson branch.
                val data: BaseResponse<PostEntity>? = when (BaseResponse::class.java as Class<*>) {
                    String::class.java -> json as BaseResponse<PostEntity>
                    File::class.java -> File(http.savePath).let { file ->
                        if (!file.exists()) file.createNewFile()
                        response.body!!.byteStream().copyTo(FileOutputStream(file))
                        file as BaseResponse<PostEntity>
                    }
                    else -> {
                        val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                        if (OkExt.lenientJson) {
                            builder.setLenient()
                        }
                        builder.create().fromJson<BaseResponse<PostEntity>>(
                            json,
                            object : TypeToken<BaseResponse<PostEntity>>() {}.type
                        )
                    }
                }
                deferred.complete(data)
            } else {
                // A non-2xx status or missing body closes the response, and the handler gets null
                // since there is no exception.
                response.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            OkExt.requestCache.remove(http.tag(), call)
        }
    } else {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    }

    // Every branch completes the deferred first, so await returns at once; a null response and
    // null data both yield null.
    return deferred.await()?.data
}
