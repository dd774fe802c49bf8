package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

internal class PostDetailCancelHandler(
    private val deferred: CompletableDeferred<Any?>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // Fires on every completion; only a cancelled deferred drops the cached call and aborts
        // the request.
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag())
            call.cancel()
        }
    }
}
