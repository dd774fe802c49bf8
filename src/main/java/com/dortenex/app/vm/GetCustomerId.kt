/*
 * Requests "user/kefu" with a GET and returns the Int carried in the response's data field, or
 * null when anything fails. The request is executed synchronously on OkExt's shared client and is
 * registered in OkExt.requestCache under the wrapper's tag until it finishes. Results flow through
 * a CompletableDeferred that is completed before it is awaited. Failures are also reported to
 * OkExt.globalFailHandler when one is set.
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

/**
 * 获取客服 ID
 *
 * -----------
 * @return 成功 - Int；失败 - null
 * -----------
 */
suspend fun getCustomerId(
): Int? {

    // The wrapper's tag is used as the OkHttp request tag, the cache key and the decode switch
    // below.
    val reqWrapper = http("user/kefu")

    val req = reqWrapper.buildGetRequest()
    val deferred = CompletableDeferred< BaseResponse<Int>? >()

    // When offline the request is skipped: the deferred gets null and the fail handler an
    // IOException.
    if ( !NetworkUtils.isConnected() ) {
        deferred.complete( null )
        OkExt.globalFailHandler?.invoke( IOException("Network is not available!") )
    }

    else {
        // Load Request （set tag for cancel）
        val call = OkExt.okHttpClient.newCall(
            req.newBuilder().tag( reqWrapper.tag() ).build()
        )
        // Cache Request
        OkExt.requestCache[ reqWrapper.tag() ] = call

        // Handle Request Cancel
        deferred.invokeOnCompletion {
            // Only a cancelled deferred triggers cleanup; the call is removed from the cache only
            // if it is still the entry for this tag, and is then cancelled.
            if ( deferred.isCancelled ) {
                OkExt.requestCache.remove( reqWrapper.tag(), call )
                call.cancel()
            }
        }

        // Execute Request
        try {
            val response = call.execute()

            // Any non-2xx status or missing body yields null; the body is closed first, and the
            // fail handler is invoked with null.
            if ( !response.isSuccessful || response.body == null ) {
                response.body?.close()
                deferred.complete( null )
                OkExt.globalFailHandler?.invoke( null )
            }

            else {
                // Decide if need Decode
                val bodyString = if ( reqWrapper.tag() == "_NeedDecode_" ) {
                    DecodeUtils.decodeHttp( response )
                } else {
                    response.body!!.string()
                }

                // Decide Type of Response
                when (BaseResponse::class.java) {

                    // Response Type is String
                    String::class.java -> {
                        deferred.complete( bodyString as BaseResponse<Int> )
                    }

                    // Response Type is Download File
                    File::class.java -> {
                        // Get Save File
                        val saveFile = File( reqWrapper.savePath ).apply {
                            // Create new file if not exists
                            if ( !this.exists() ) createNewFile()
                        }

                        // Write File
                        response.body!!.byteStream()
                            .copyTo( FileOutputStream(saveFile) )

                        deferred.complete( saveFile as BaseResponse<Int> )
                    }

                    // Response Type is Others
                    else -> {
                        // The Gson used here takes OkExt.dateFormat and becomes lenient when
                        // OkExt.lenientJson is true; the TypeToken keeps BaseResponse<Int> so data
                        // parses as an Int.
                        val customGson = OkExt.dateFormat.let {
                            GsonBuilder().setDateFormat( it )
                        }.apply {
                            if ( OkExt.lenientJson ) {
                                setLenient()
                            }
                        }.create()

                        deferred.complete(
                            customGson.fromJson( bodyString, object : TypeToken< BaseResponse<Int> >() {}.type )
                        )
                    }

                }
            }
        }

        // Handle RealTime Exception
        catch (e: Exception) {
            // Exceptions from execute, decoding or parsing are printed, turned into a null result
            // and forwarded to the fail handler.
            e.printStackTrace()
            deferred.complete( null )
            OkExt.globalFailHandler?.invoke( e )
        }

        // Remove Request
        finally {
            // Clears this call's cache entry on every path once the call has been created.
            OkExt.requestCache.remove( reqWrapper.tag(), call )
        }
    }

    // Null when the request failed, and also when the parsed response has no data.
    return deferred.await()?.data
}
