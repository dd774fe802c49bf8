/*
 * Fetches one page of collect records from "collect/fromUserList" on the IO dispatcher and passes
 * the rows to processData. The call runs synchronously through OkExt's shared client and is stored
 * in OkExt.requestCache under its tag while it is in flight. Its outcome goes into a
 * CompletableDeferred, which holds either the parsed ListWrapper2 or null. Every failure path,
 * whether offline, a non-success response or an exception, completes with null and then notifies
 * OkExt.globalFailHandler.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CombineVistorEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CollectVM : PageListVM<CombineVistorEntity>() {

    /**
     * A value of -1 means no filter, so the matching param is left out of the request.
     */
    var userId = -1
    var toTopicId = -1

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            // page comes from PageListVM, and the page size is fixed at 10.
            params["pageNum"] = page
            params["pageSize"] = 10

            if (userId != -1) params["userId"] = userId

            if (toTopicId != -1) params["toTopicId"] = toTopicId

            val http = "collect/fromUserList".http().params(params)
            val request = http.buildGetRequest()
            // Making the deferred a child of the launched job means that cancelling viewModelScope
            // cancels it, which fires the invokeOnCompletion hook that cancels the HTTP call.
            val deferred = CompletableDeferred<ListWrapper2<CombineVistorEntity>?>(coroutineContext[Job])
            // When offline, the deferred completes with null before the handler runs, so
            // processData is still called, with null rows.
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(http.tag()).build())
                OkExt.requestCache[http.tag()] = call
                // Cancel the underlying call if the deferred gets cancelled
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        // The two-argument remove drops the entry only while the tag still maps to
                        // this call, so a newer request with the same tag stays cached.
                        OkExt.requestCache.remove(http.tag(), call)
                        call.cancel()
                    }
                }
                try {
                    val response = call.execute()
                    if (response.isSuccessful && response.body != null) {
                        // Responses tagged "_NeedDecode_" are read through DecodeUtils.decodeHttp
                        // instead of as plain text.
                        val body: String = if (http.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(response)
                        } else {
                            response.body!!.string()
                        }
                        if (ListWrapper2::class.java == String::class.java) {
                            @Suppress("UNCHECKED_CAST")
                            deferred.complete(body as Any as ListWrapper2<CombineVistorEntity>)
                        } else if (ListWrapper2::class.java == File::class.java) {
                            val file = File(http.savePath)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            response.body!!.byteStream().copyTo(FileOutputStream(file))
                            @Suppress("UNCHECKED_CAST")
                            deferred.complete(file as Any as ListWrapper2<CombineVistorEntity>)
                        } else {
                            val dateFormat = OkExt.dateFormat
                            val lenientJson = OkExt.lenientJson
                            // A new Gson is built for each call from OkExt's date format and
                            // lenient flag, and the TypeToken keeps the generic
                            // CombineVistorEntity argument.
                            val builder = GsonBuilder().setDateFormat(dateFormat)
                            if (lenientJson) {
                                builder.setLenient()
                            }
                            deferred.complete(
                                builder.create().fromJson<ListWrapper2<CombineVistorEntity>>(
                                    body,
                                    object : TypeToken<ListWrapper2<CombineVistorEntity>>() {}.type
                                )
                            )
                        }
                    } else {
                        // Closing the unread body releases the connection, and the handler gets
                        // null because no exception exists.
                        response.body?.close()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    // Runs after success, failure and exceptions alike, so the cache never keeps a
                    // finished call.
                    OkExt.requestCache.remove(http.tag(), call)
                }
            }
            // The deferred is already complete here, so await returns at once, and a null result
            // makes processData receive null rows.
            val result = deferred.await()
            processData(result?.rows, true)
        }
    }
}
