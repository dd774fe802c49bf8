/*
 * Fetches one post by GET to the "topic" endpoint and returns the data field of the parsed
 * BaseResponse<PostEntity>. Caller parameters become the query, and the tagged Call sits in
 * OkExt.requestCache until execute finishes. PostDetailCancelHandler cancels that Call if the
 * deferred is cancelled. Each failure path completes the deferred with null and notifies
 * OkExt.globalFailHandler, so callers only see null.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.PostEntity
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

/**
 * Blocks the calling thread in execute and suspends only at await. For example, params {"id" to 5}
 * are sent as the query string.
 */
suspend fun postDetailCall(params: HashMap<String, Any>): PostEntity? {
    val reqWrapper = "topic".http().params(params, true) // 【接口地址】【入参】
      val request = reqWrapper.buildGetRequest() // 【接口类型】选择一：GET

      val deferred = CompletableDeferred<BaseResponse<PostEntity>?>()

      // 泛型是响应体的data中的类型
      val response: BaseResponse<PostEntity>? = if (!NetworkUtils.isConnected()) { // 网络不可用
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        null
      } else {
        val req = request.newBuilder().tag(reqWrapper.tag()).build()
        val call = OkExt.okHttpClient.newCall(req)
        OkExt.requestCache.put(reqWrapper.tag(), call)
        deferred.invokeOnCompletion(PostDetailCancelHandler(deferred, reqWrapper, call))
        try {
          val response = call.execute()
          if (response.isSuccessful && response.body != null) {
            // Text comes from DecodeUtils when the tag equals the marker string; otherwise the
            // body is read once as a string.
            val responseBody = if (reqWrapper.tag() == "_NeedDecode_") {
              DecodeUtils.decodeHttp(response)
            } else {
              response.body!!.string()
            }
            if (String::class.java == BaseResponse::class.java) { // 响应类型是String
              deferred.complete(responseBody as BaseResponse<PostEntity>)
            } else if (File::class.java == BaseResponse::class.java) { // 响应类型是File
              val file = File(reqWrapper.savePath)
              if (!file.exists()) {
                file.createNewFile()
              }
              response.body!!.byteStream().copyTo(file.outputStream())
              deferred.complete(file as BaseResponse<PostEntity>)
            } else {
              // Lenient parsing applies only when OkExt.lenientJson is set; the shared date format
              // is always used.
              val gsonBuilder = GsonBuilder().setDateFormat(OkExt.dateFormat).run {
                if (OkExt.lenientJson) {
                  this.setLenient()
                }
                this
              }
              deferred.complete(gsonBuilder.create().fromJson<BaseResponse<PostEntity>>(responseBody, PostDetailResponseType().type))
            }
          } else { // 响应失败或响应体为空
            // Closing releases the connection of a reply that is never read.
            response.close()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(null)
          }
        } catch (e: Exception) {
          // Parse errors from malformed JSON also land here and give null.
          e.printStackTrace()
          deferred.complete(null)
          OkExt.globalFailHandler?.invoke(e)
        } finally {
          // Runs after success, failure or an exception, so the cache does not keep a finished
          // Call.
          OkExt.requestCache.remove(reqWrapper.tag(), call)
        }
        deferred.await()
      }
      // A reply that parsed but has a null data field also returns null.
      response?.let {
        return it.data
      } ?: return null
}
