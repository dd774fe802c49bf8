/*
 * Sends visitor/groupItem as a GET built from the given params and returns the data field of the
 * parsed BaseResponse untyped, or null on failure. The blocking call stays cached in
 * OkExt.requestCache by tag until the finally block runs. A CompletableDeferred collects each
 * branch's result for the single return at the end.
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
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred

public suspend fun groupItem(
      params: HashMap<String,Any>,
  ): Any?{
    val reqWrapper = http("visitor/groupItem").params(params, true)
    val originRequest = reqWrapper.buildGetRequest()
    val deferred = CompletableDeferred<Any?>()
    if (!NetworkUtils.isConnected()) {
      deferred.complete(null)
      OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
      return (deferred.await() as? BaseResponse<Any?>)?.data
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
      if (resp.isSuccessful && resp.body != null) {
        val content = if (reqWrapper.tag() == "_NeedDecode_") { 
        
          DecodeUtils.decodeHttp(resp)
        } else {
          resp.body!!.string()
        }
        when (BaseResponse::class) { 
          String::class -> deferred.complete(content as BaseResponse<Any>)
          File::class -> {
            val file = File(reqWrapper.savePath) 
            if (!file.exists()) file.createNewFile()
            resp.body!!.byteStream().copyTo(FileOutputStream(file))
            deferred.complete(file as  BaseResponse<Any>)
          }
          else -> {
          // The builder's date format applies when Gson parses date fields, and lenient mode is
          // switched on only when OkExt.lenientJson is true.
          val gson = GsonBuilder().setDateFormat(OkExt.dateFormat) 
          if (OkExt.lenientJson) gson.setLenient()
          // With Any as the data type, Gson returns generic values such as maps, lists, strings
          // and doubles, so callers must cast the result.
          deferred.complete(gson.create().fromJson(content, object :  TypeToken<BaseResponse<Any>>(){}.type))
          }
        }
      } else {
        resp.close()
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(null)
      }
    } catch (e: Exception) { 
      // For a malformed JSON body, the stack trace is printed, the deferred gets null, the handler
      // gets the exception, and the function returns null.
      e.printStackTrace() 
      deferred.complete(null) 
      OkExt.globalFailHandler?.invoke(e)
    } finally {
      OkExt.requestCache.remove(reqWrapper.tag(), call) 
    }
    return (deferred.await() as? BaseResponse<Any?>)?.data
}
