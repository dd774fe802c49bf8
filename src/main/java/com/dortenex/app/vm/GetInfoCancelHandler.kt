/*
 * Completion handler for a CompletableDeferred: once the deferred ends cancelled, it removes the
 * call from OkExt.requestCache only if its tag still maps to it, then cancels the call.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

/**
 * Cancel Handler
 */
private class GetInfoCancelHandler(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if ( deferred.isCancelled ) {
            OkExt.requestCache.remove( reqWrapper.tag(), call )
            call.cancel()
        }
    }

}
