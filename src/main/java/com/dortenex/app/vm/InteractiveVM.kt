/*
 * Fetches paged and grouped interaction records over HTTP and exposes them to the UI. A private
 * suspend helper builds a GET call on the shared OkExt client and caches it under the wrapper's
 * tag. It ties the call's cancellation to the calling coroutine and parses the body with Gson into
 * a BaseResponse. The view model's load passes rows to the paging base class, while three group
 * methods post their results through separate StateLiveData fields.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CombineVistorEntity
import com.dortenex.app.entity.InteractiveEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.IOException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the request as a GET and parses the body into a [BaseResponse];
 * yields null (and notifies the global fail handler) when offline or on failure.
 */
@OptIn(InternalCoroutinesApi::class)
private suspend inline fun <reified T> RequestWrapper.sendSuccessAwait(): BaseResponse<T>? {
    val request = buildGetRequest()
    val deferred = CompletableDeferred<BaseResponse<T>?>()
    // When offline, the deferred completes with null before any call is created, so nothing is
    // cached or needs cancelling.
    if (!NetworkUtils.isConnected()) {
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
        return deferred.await()
    }
    val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(tag()).build())
    OkExt.requestCache[tag()] = call
    // Only a cancelled deferred removes the cache entry and cancels the OkHttp call; normal
    // completion leaves cleanup to the finally block.
    deferred.invokeOnCompletion {
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(tag(), call)
            call.cancel()
        }
    }
    // With onCancelling = true, the deferred is cancelled as soon as the job starts cancelling,
    // which in turn cancels the blocking call.
    val cancelHandle = coroutineContext[Job]?.invokeOnCompletion(onCancelling = true) { deferred.cancel() }
    try {
        val response = call.execute()
        if (response.isSuccessful && response.body != null) {
            // The "_NeedDecode_" tag routes the body through DecodeUtils instead of reading it as
            // plain text.
            val body = if (tag() == "_NeedDecode_") {
                DecodeUtils.decodeHttp(response)
            } else {
                response.body!!.string()
            }
            val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
            if (OkExt.lenientJson) {
                builder.setLenient()
            }
            // Because T is reified, the anonymous TypeToken keeps the full generic type, so list
            // payloads parse into their element type.
            deferred.complete(
                builder.create().fromJson(body, object : TypeToken<BaseResponse<T>>() {}.type)
            )
        } else {
            // Unsuccessful or bodiless responses are closed and reported to the fail handler with
            // a null cause.
            response.close()
            deferred.complete(null)
            OkExt.globalFailHandler?.invoke(null)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        deferred.complete(null)
        OkExt.globalFailHandler?.invoke(e)
    } finally {
        cancelHandle?.dispose()
        // The two-argument remove deletes the entry only if it still maps to this call, so a newer
        // request under the same tag stays cached.
        OkExt.requestCache.remove(tag(), call)
    }
    return deferred.await()
}

class InteractiveVM : PageListVM<InteractiveEntity>() {
    /**
     * Endpoint used by load; set it before load is called.
     */
    var url = ""

    val groupItem = StateLiveData<List<CombineVistorEntity>>()
    val getLikeGroupItem = StateLiveData<List<CombineVistorEntity>>()
    val getCollectGroupItem = StateLiveData<List<CombineVistorEntity>>()

    override fun load() {
        viewModelScope.launch(Dispatchers.Default) {
            // Requests 10 items for the base class's current page; a failed request passes null
            // rows to processData.
            val map = hashMapOf("pageNum" to page, "pageSize" to 10)
            val result =
                http(url).params(map).sendSuccessAwait<List<InteractiveEntity>>()
            processData(result?.rows, true)
        }
    }

    fun groupItem(createTime: String?, visitorType: Int?) {
        val map = hashMapOf<String, Any>(
            "createTime" to (createTime ?: ""),
            "visitorType" to "$visitorType"
        )
        groupItem.launchAndSmartPost {
            return@launchAndSmartPost http("visitor/groupItem")
                .params(map, true)
                .sendSuccessAwait<List<CombineVistorEntity>>()?.data
        }
    }

    fun getLikeGroupItem(toTopicId: String) {
        val map = hashMapOf<String, Any>("toTopicId" to toTopicId)
        getLikeGroupItem.launchAndSmartPost {
            // Unlike groupItem, which reads data, the like and collect groups read rows from the
            // response.
            return@launchAndSmartPost http("like/groupItem")
                .params(map, true)
                .sendSuccessAwait<List<CombineVistorEntity>>()?.rows
        }
    }

    fun getCollectGroupItem(toTopicId: String) {
        val map = hashMapOf<String, Any>("toTopicId" to toTopicId)
        getCollectGroupItem.launchAndSmartPost {
            return@launchAndSmartPost http("collect/groupItem")
                .params(map, true)
                .sendSuccessAwait<List<CombineVistorEntity>>()?.rows
        }
    }

}
