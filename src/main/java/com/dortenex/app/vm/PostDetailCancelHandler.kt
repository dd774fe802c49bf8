/*
 * Cancels a post-detail request and clears its cache entry when the deferred for its
 * BaseResponse<PostEntity> result is cancelled.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.RequestWrapper
import kotlinx.coroutines.CompletableDeferred
import okhttp3.Call

class PostDetailCancelHandler(
  private val deferred: CompletableDeferred<BaseResponse<PostEntity>?>,
  private val reqWrapper: RequestWrapper,
  private val call: Call
) : (Throwable?) -> Unit {
  override fun invoke(e: Throwable?) {
    // A normal or null completion does nothing; only a cancelled deferred removes the tag entry
    // and stops the OkHttp call.
    if (deferred.isCancelled) {
      OkExt.requestCache.remove(reqWrapper.tag(), call)
      call.cancel()
    }
  }
}
