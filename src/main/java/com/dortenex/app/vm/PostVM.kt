package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.delete
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostVM {

    /**
     * Switches to Dispatchers.IO so the request runs off the caller's thread.
     */
    suspend fun collectPost(toTopicId: Int, circleId: Int): Boolean = withContext(Dispatchers.IO) {
        val result: BaseResponse<Any>? = "collect".http().params(
            mapOf("toTopicId" to toTopicId, "circleId" to circleId), true
        ).post()
        // A null response and a non-success response both yield false, giving callers one failure
        // signal.
        result != null && result.isSuccess
    }

    suspend fun deletePost(id: Int): Boolean = withContext(Dispatchers.IO) {
        val result = "topic/${id}".http().delete<BaseResponse<Any>>()
        result != null && result.isSuccess
    }

}
