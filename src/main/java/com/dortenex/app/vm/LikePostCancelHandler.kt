/*
 * Cancels an in-flight like request and drops it from the shared request cache when the deferred
 * carrying its result ends in cancellation.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class LikePostCancelHandler(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) :
    (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Normal completion, even with a null result, leaves the cache and the Call untouched.
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
