/*
 * Completion handler for a CompletableDeferred: if the deferred ended cancelled, it removes the
 * call from OkExt.requestCache under the wrapper's tag and cancels it.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class RemoveAccountCancelHandler<T>(private val deferred: CompletableDeferred<T>,private val reqWrapper: RequestWrapper,private val call: Call): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }

}
