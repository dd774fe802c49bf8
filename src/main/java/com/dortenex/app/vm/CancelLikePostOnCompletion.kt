/*
 * A completion handler for a request's deferred that, only on cancellation, unregisters the call
 * from the shared request cache and cancels it.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

// Cancels the in-flight call when the deferred is cancelled
internal class CancelLikePostOnCompletion(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (deferred.isCancelled) {
            // Removes the entry only while it still maps to this call.
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
