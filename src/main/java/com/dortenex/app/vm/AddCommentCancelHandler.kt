/*
 * Completion callback tied to a deferred; when the deferred ends by cancellation, the pending
 * OkHttp call is removed from the request cache and cancelled.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class AddCommentCancelHandler(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The cause argument is ignored; normal or failed completion leaves the call running.
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
