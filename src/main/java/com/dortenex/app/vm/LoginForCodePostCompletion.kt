package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

// Drops the cached call and cancels it once the deferred result is cancelled.
class LoginForCodePostCompletion(
  private val deferred: CompletableDeferred<*>,
  private val reqWrapper: RequestWrapper,
  private val call: Call): (Throwable?) -> Unit {
    /**
     * The cause is ignored; normal or exceptional completion leaves the cached call in place for
     * its owner to remove.
     */
    override fun invoke(cause: Throwable?) {
      if (deferred.isCancelled) {
        OkExt.requestCache.remove(reqWrapper.tag(), call)
        call.cancel()
      }
    }
}
