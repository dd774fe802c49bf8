/*
 * Fetches the balance list with a blocking GET and returns the rows of the parsed BaseResponse, or
 * null when offline, on a non-success response or on any exception. While it runs, the call sits
 * in OkExt.requestCache under the wrapper's tag. Every branch completes one CompletableDeferred,
 * which feeds the single return. Failures also reach OkExt.globalFailHandler when it is set.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.BalanceEntity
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

public suspend fun getWalletDetail(
  ): List<BalanceEntity>?{
    val reqWrapper = http("balance/list") 
    val originRequest = reqWrapper.buildGetRequest()
    val deferred = CompletableDeferred<Any?>()
    // When offline, the deferred gets null and the handler gets an IOException. The cast then
    // yields null, so no call is built.
    if (!NetworkUtils.isConnected()) {
      deferred.complete(null)
      OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
      return (deferred.await() as? BaseResponse<List<BalanceEntity>?>)?.rows
    }
    val cur = originRequest.newBuilder().tag(reqWrapper.tag()).build() 
    val call = OkExt.okHttpClient.newCall(cur)
    OkExt.requestCache[reqWrapper.tag()] = call
    deferred.invokeOnCompletion { 
      if (deferred.isCancelled) {
        OkExt.requestCache.remove(reqWrapper.tag(), call)
        call.cancel()
      }
    }
    try {
      val resp = call.execute() 
      // A non-2xx status or a missing body closes the response and passes null to the handler.
      if (resp.isSuccessful && resp.body != null) {
        val content = if (reqWrapper.tag() == "_NeedDecode_") { 
        
          DecodeUtils.decodeHttp(resp)
        } else {
          resp.body!!.string()
        }
        when (BaseResponse::class) { 
          String::class -> deferred.complete(content as BaseResponse<List<BalanceEntity>>)
          File::class -> {
            val file = File(reqWrapper.savePath) 
            if (!file.exists()) file.createNewFile()
            resp.body!!.byteStream().copyTo(FileOutputStream(file))
            deferred.complete(file as  BaseResponse<List<BalanceEntity>>)
          }
          else -> {
          val gson = GsonBuilder().setDateFormat(OkExt.dateFormat) 
          if (OkExt.lenientJson) gson.setLenient()
          // The anonymous TypeToken keeps the list's element type at runtime, so Gson builds
          // BalanceEntity items rather than maps.
          deferred.complete(gson.create().fromJson(content, object :  TypeToken<BaseResponse<List<BalanceEntity>>>(){}.type))
          }
        }
      } else {
        resp.close()
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(null)
      }
    } catch (e: Exception) { 
      e.printStackTrace() 
      deferred.complete(null) 
      OkExt.globalFailHandler?.invoke(e)
    } finally {
      // The two-argument remove drops the entry only while it still maps to this call, so a newer
      // call under the same tag stays cached.
      OkExt.requestCache.remove(reqWrapper.tag(), call) 
    }
    return (deferred.await() as? BaseResponse<List<BalanceEntity>?>)?.rows
}
