/*
 * Sends a create-circle POST through the shared OkExt client, parses the reply with Gson and
 * reports failures to createCircle. One CompletableDeferred is completed on every branch and
 * awaited at the end, while the call sits in OkExt.requestCache under its tag. Offline,
 * unsuccessful and thrown cases all become null and also reach OkExt.globalFailHandler.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CircleInfoEntity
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
 * Call.execute blocks the caller's thread until the reply arrives; returns the circle data or
 * null.
 */
internal suspend fun CircleVM.createCircleRequest(
    name: String,
    joinType: Int,
    invitationCode: String
): CircleInfoEntity? {
    val map = hashMapOf<String, Any>(
        "name" to name,
        "joinType" to joinType
    )
    // An empty code is left out of the body rather than sent empty.
    if (invitationCode.isNotEmpty()) {
        map["invitationCode"] = invitationCode
    }
    val reqWrapper = http("circle/createCircle").params(map, true)
    val req = reqWrapper.buildPostRequest()
    // Each branch below completes this before the final await, so that await never waits on
    // another thread.
    val deferred = CompletableDeferred<BaseResponse<CircleInfoEntity>?>()
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
    } else {
        val clonedRequest = req.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(clonedRequest)
        OkExt.requestCache[reqWrapper.tag()] = call
        // Only a cancelled deferred cancels the HTTP call; normal completion leaves it alone.
        deferred.invokeOnCompletion { _ ->
            if (deferred.isCancelled) {
                OkExt.requestCache.remove(reqWrapper.tag(), call)
                call.cancel()
            }
        }
        try {
            val resp = call.execute()
            if (resp.isSuccessful && resp.body != null) {
                // Only a wrapper whose tag equals this marker has its body passed through
                // DecodeUtils.decodeHttp; otherwise the raw text is read.
                val responseString = if (reqWrapper.tag() == "_NeedDecode_") {
                    DecodeUtils.decodeHttp(resp)
                } else {
                    resp.body!!.string()
                }
                val type = object : TypeToken<BaseResponse<CircleInfoEntity>>() {}.type
                val result: BaseResponse<CircleInfoEntity> = when (type) {
                    String::class.java -> {
                        responseString as BaseResponse<CircleInfoEntity>
                    }
                    File::class.java -> {
                        val file = File(reqWrapper.savePath)
                        if (!file.exists()) file.createNewFile()
                        resp.body!!.byteStream().copyTo(FileOutputStream(file))
                        file as BaseResponse<CircleInfoEntity>
                    }
                    else -> {
                        val tempFormatter = OkExt.dateFormat
                        val lenient = OkExt.lenientJson
                        val gsonBuilder = GsonBuilder().setDateFormat(tempFormatter)
                        if (lenient) {
                            gsonBuilder.setLenient()
                        }
                        gsonBuilder.create().fromJson(responseString, type)
                    }
                }
                deferred.complete(result)
            } else {
                resp.body?.close()
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(e)
        } finally {
            // The two-argument remove drops the entry only while it still maps to this call, so a
            // newer call stored under the same tag stays.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
    }
    val response = deferred.await()
    // For example, with no network the response is null, so the fixed fallback message and an
    // empty code are posted.
    if (response == null || response.isSuccess().not()) {
        createCircle.postError(
            response?.msg ?: "创建圈子失败",
            response?.code ?: ""
        )
    }
    return response?.data
}
