/*
 * Cancels a post-list request and removes its entry from OkExt.requestCache when the deferred
 * holding a ListWrapper2<PostEntity> result is cancelled.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class LoadCancelHandler(
    private val deferred: CompletableDeferred<ListWrapper2<PostEntity>?>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) :
    (Throwable?) -> Unit {
    /**
     * Registered through invokeOnCompletion, so it runs once when the deferred finishes; the
     * Throwable is not read.
     */
    override fun invoke(e: Throwable?) {
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
