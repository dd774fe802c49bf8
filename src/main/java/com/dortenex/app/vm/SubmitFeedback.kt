/*
 * Posts feedback text to "feedback" on the IO dispatcher, with no follow-up call.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns isSuccess, or null when await yields no response.
 */
suspend fun UserVM.submitFeedbackRequest(content: String): Boolean? = withContext(Dispatchers.IO) {
    http("feedback").params(
        mapOf("content" to content), true
    ).post<BaseResponse<Any>>().await()?.isSuccess
}
