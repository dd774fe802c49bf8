/*
 * Loads pages of posts from "collect/fromList" into the page list inherited from PageListVM,
 * optionally filtered by a content string. Each load launches on the IO dispatcher and runs the
 * GET synchronously while it is registered in OkExt.requestCache. It parses the body with Gson
 * into a ListWrapper2, converts each row with transJson and passes the rows to processData.
 * Setting content before load changes the filter, and page supplies the page number.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.PostEntity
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

class UserCollectVM : PageListVM<PostEntity>() {
    /**
     * When left empty, no content parameter is sent, so the list is unfiltered.
     */
    var content: String = ""

    override fun load() {
        // Runs on the IO dispatcher because execute blocks.
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            // page is read from the PageListVM state when the coroutine runs; each request asks
            // for 10 rows.
            params["pageNum"] = page
            params["pageSize"] = 10
            if (content.isNotEmpty()) {
                params["content"] = content
            }
            val http = http("collect/fromList").params(params)
            val request = http.buildGetRequest()
            // Making the launched Job the parent means that cancelling viewModelScope also cancels
            // this deferred. That fires the completion handler below, which cancels the blocking
            // call.
            val deferred = CompletableDeferred<ListWrapper2<PostEntity>?>(coroutineContext[Job])
            if (NetworkUtils.isConnected()) {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(http.tag()).build())
                OkExt.requestCache[http.tag()] = call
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
                        // ListWrapper2's class matches neither String nor File, so parsing goes
                        // through the Gson branch.
                        val data: ListWrapper2<PostEntity>? = when (ListWrapper2::class.java as Class<*>) {
                            String::class.java -> json as ListWrapper2<PostEntity>
                            File::class.java -> File(http.savePath).let { file ->
                                if (!file.exists()) file.createNewFile()
                                response.body!!.byteStream().copyTo(FileOutputStream(file))
                                file as ListWrapper2<PostEntity>
                            }
                            else -> {
                                val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                                if (OkExt.lenientJson) {
                                    builder.setLenient()
                                }
                                builder.create().fromJson<ListWrapper2<PostEntity>>(
                                    json,
                                    object : TypeToken<ListWrapper2<PostEntity>>() {}.type
                                )
                            }
                        }
                        deferred.complete(data)
                    } else {
                        response.close()
                        // On a bad status the response is closed and the deferred resolves to
                        // null, so the page below receives null rows.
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

            // If the deferred was cancelled, await throws CancellationException and the rows are
            // never processed.
            val listWrapper = deferred.await()
            // transJson runs on every row before the rows reach processData; a failed request
            // skips this step and passes null.
            listWrapper?.rows?.forEach { it.transJson() }

            processData(listWrapper?.rows, true)
        }
    }
}
