/*
 * Cancels a publish-question request and removes it from OkExt.requestCache when its
 * BaseResponse<Any> deferred is cancelled.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class PublishQuestionCancelHandler(private val deferred: CompletableDeferred<BaseResponse<Any>?>, private val reqWrapper: RequestWrapper, private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // The passed Throwable is ignored; only the deferred's cancelled state decides whether to
        // cancel.
        if (deferred.isCancelled) {
            OkExt.requestCache.remove(reqWrapper.tag(), call)
            call.cancel()
        }
    }
}
