/*
 * Invoked when a CompletableDeferred completes; only a cancelled one causes the call to be dropped
 * from OkExt.requestCache, if still mapped to its tag, and cancelled.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

/**
 * Cancel Handler
 */
private class LoginDeviceCancelHandler(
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
