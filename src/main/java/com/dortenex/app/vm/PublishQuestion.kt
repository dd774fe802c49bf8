package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Posts the question to the given circles; true only if the server reports success.
suspend fun publishQuestion(circleIds: List<Int>, content: String): Boolean = withContext(Dispatchers.IO) {
    // No check on circleIds, so an empty list still sends the request.
    val response = "topic/addQuestion".http()
        .params(mapOf("circleIds" to circleIds, "content" to content), true)
        .post<BaseResponse<Any>>()
        .await()
    // A null response counts as failure, so it returns false instead of dereferencing null.
    response != null && response.isSuccess()
}
