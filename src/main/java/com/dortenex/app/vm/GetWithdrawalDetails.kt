/*
 * Loads one withdrawal record by id with a blocking GET and returns the data field of the parsed
 * BaseResponse, or null when offline, on a non-success response or on any exception. While the
 * call runs, it is kept in OkExt.requestCache under the wrapper's tag. Every outcome completes one
 * CompletableDeferred, which the function awaits at its end.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.WithdrawEntity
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

public suspend fun getWithdrawalDetails(
      id: String,
  ): WithdrawEntity?{
    // The id goes straight into the path; for example, id "42" requests ydmWithdraw/42.
    val reqWrapper = http("ydmWithdraw/$id") 
    val originRequest = reqWrapper.buildGetRequest()
    val deferred = CompletableDeferred<Any?>()
    if (!NetworkUtils.isConnected()) {
      deferred.complete(null)
      OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
      return (deferred.await() as? BaseResponse<WithdrawEntity?>)?.data
    }
    val cur = originRequest.newBuilder().tag(reqWrapper.tag()).build() 
    val call = OkExt.okHttpClient.newCall(cur)
    OkExt.requestCache[reqWrapper.tag()] = call
    // Only a cancelled deferred triggers this removal and cancellation; after normal completion,
    // the finally block does the cleanup.
    deferred.invokeOnCompletion { 
      if (deferred.isCancelled) {
        OkExt.requestCache.remove(reqWrapper.tag(), call)
        call.cancel()
      }
    }
    try {
      val resp = call.execute() 
      if (resp.isSuccessful && resp.body != null) {
        val content = if (reqWrapper.tag() == "_NeedDecode_") { 
        
          DecodeUtils.decodeHttp(resp)
        } else {
          resp.body!!.string()
        }
        when (BaseResponse::class) { 
          String::class -> deferred.complete(content as BaseResponse<WithdrawEntity>)
          File::class -> {
            val file = File(reqWrapper.savePath) 
            if (!file.exists()) file.createNewFile()
            resp.body!!.byteStream().copyTo(FileOutputStream(file))
            deferred.complete(file as  BaseResponse<WithdrawEntity>)
          }
          else -> {
          val gson = GsonBuilder().setDateFormat(OkExt.dateFormat) 
          if (OkExt.lenientJson) gson.setLenient()
          deferred.complete(gson.create().fromJson(content, object :  TypeToken<BaseResponse<WithdrawEntity>>(){}.type))
          }
        }
      } else {
        // Only the body is closed here, and the handler receives null because there is no
        // exception to pass.
        resp.body?.close()
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(null)
      }
    } catch (e: Exception) { 
      e.printStackTrace() 
      deferred.complete(null) 
      OkExt.globalFailHandler?.invoke(e)
    } finally {
      OkExt.requestCache.remove(reqWrapper.tag(), call) 
    }
    return (deferred.await() as? BaseResponse<WithdrawEntity?>)?.data
}
