package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

// Drops the request from the cache and cancels the call when the deferred gets cancelled
class UpdateUserInfoCancelHandler(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {
        // Runs on every completion, but only a cancelled deferred drops the cached call and aborts
        // the request.
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
