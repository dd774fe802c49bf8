/*
 * Function object shaped like an invokeOnCompletion handler; it ignores the passed Throwable and
 * checks the deferred's own cancelled state instead.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper

import kotlinx.coroutines.CompletableDeferred

import okhttp3.Call

class OneKeyCancelHandler constructor(
    private val deferred: CompletableDeferred<*>,
    private val reqWrapper: RequestWrapper,
    private val call: Call
) : (Throwable?) -> Unit {
    /**
     * 一旦触发取消请求事件立即从全局请求队列删除  以及 Call.cancel() 真正停止该请求
     */
    override fun invoke(e: Throwable?) {
        // Removal uses remove(key, value), so a different call stored under the same tag stays
        // cached.
        if (deferred.isCancelled) {
            (OkExt.requestCache as MutableMap).remove(this.reqWrapper.tag(), call)
            this.call.cancel()
        }
    }
}
