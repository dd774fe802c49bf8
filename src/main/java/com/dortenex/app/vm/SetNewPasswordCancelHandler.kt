/*
 * Completion callback for a CompletableDeferred. When the deferred ends cancelled, it removes the
 * request from OkExt.requestCache only while the tag still maps to this call, then cancels the
 * call.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

internal class SetNewPasswordCancelHandler(private val deferred: CompletableDeferred<BaseResponse<*>?>,
                       private val reqWrapper: RequestWrapper,
                                           private val call: Call,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
