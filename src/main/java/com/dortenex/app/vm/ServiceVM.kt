/*
 * This file sends a customer-service rating as a POST to user/kefuScore with the score and the
 * rated account. The outcome of the request goes to the StateLiveData named submitScore, which
 * screens observe.
 */
package com.dortenex.app.vm

import androidx.lifecycle.ViewModel
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post

/**
 * 客服评价
 */
class ServiceVM : ViewModel() {

    val submitScore = StateLiveData<Boolean>()

    /**
     * @param score 1–5 stars
     * @param userId the customer-service account that was rated
     */
    fun submitScore(score: Int, userId: String) {
        // A missing response yields null here rather than false.
        submitScore.launchAndSmartPost {
            "user/kefuScore".http().params(mapOf("score" to score, "userId" to userId), true)
                .post<BaseResponse<Any>>().await()?.isSuccess()
        }
    }
}
