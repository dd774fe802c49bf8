/*
 * A completion handler that cancels the running OkHttp call and drops it from the request cache
 * when its deferred is cancelled.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call

class UserVmUpdateUserImageCancel(
    val deferred: CompletableDeferred<*>,
    val api: RequestWrapper,
    val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Normal completion leaves the call alone, and the caller's finally block clears the
        // cache.
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(api.tag(), call)
            call.cancel()
        }
    }

}
