/*
 * Fetches the "collect/fromList" list with a GET request and returns its PostEntity rows, or null
 * on any failure. The call runs synchronously on the shared OkExt client and stays in
 * OkExt.requestCache under the wrapper's tag while it runs. Each handled outcome completes a
 * CompletableDeferred, which is then awaited, and failures are also passed to
 * OkExt.globalFailHandler when one is set.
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
import kotlinx.coroutines.CompletableDeferred

/**
 * 获得收藏列表 （GET）
 *
 * -----------
 * @return 成功 - List<PostEntity>；失败 - null
 * -----------
 */
suspend fun getCollectFromList(
): List<PostEntity>? {

    val reqWrapper = http("collect/fromList")

    val req = reqWrapper.buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<List<PostEntity>>?>()

    // With no connection, no call is made: the result is null and the fail handler receives an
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
            // Acts only when the deferred ended cancelled; the two-argument remove drops the cache
            // entry only while the tag still maps to this call, so a newer call under the same tag
            // is kept.
            if ( deferred.isCancelled ) {
                OkExt.requestCache.remove( reqWrapper.tag(), call )
                call.cancel()
            }
        }

        // Execute Request
        try {
            val response = call.execute()

            // isSuccessful covers codes 200 to 299, so a 404 ends here: the body is closed, the
            // result is null, and the fail handler gets null rather than an exception.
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
                        deferred.complete( bodyString as BaseResponse<List<PostEntity>> )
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

                        deferred.complete( saveFile as BaseResponse<List<PostEntity>> )
                    }

                    // Response Type is Others
                    else -> {
                        // Gson is built for each call with OkExt.dateFormat, and is lenient when
                        // OkExt.lenientJson is set; the anonymous TypeToken keeps the generic type
                        // so rows become PostEntity objects.
                        val customGson = OkExt.dateFormat.let {
                            GsonBuilder().setDateFormat( it )
                        }.apply {
                            if ( OkExt.lenientJson ) {
                                setLenient()
                            }
                        }.create()

                        deferred.complete(
                            customGson.fromJson( bodyString, object : TypeToken< BaseResponse< List<PostEntity> > >() {}.type )
                        )
                    }

                }
            }
        }

        // Handle RealTime Exception
        catch (e: Exception) {
            // Any exception from executing, reading or parsing gives a null result and is handed
            // to the fail handler.
            e.printStackTrace()
            deferred.complete( null )
            OkExt.globalFailHandler?.invoke( e )
        }

        // Remove Request
        finally {
            // Runs on every path once the call exists, so the tag no longer points at a finished
            // call.
            OkExt.requestCache.remove( reqWrapper.tag(), call )
        }
    }

    // A null response gives null; otherwise transJson runs on each row before the rows are
    // returned, and a response without rows also yields null.
    return deferred.await().apply {
        this?.rows?.forEach {
            it.transJson()
        }
    }?.rows
}
