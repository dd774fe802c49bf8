/*
 * Loads one page of posts from the topic/myTopic endpoint on the IO dispatcher, optionally
 * filtered by circle and user. Each response publishes its noDataType to userPostStatus, then
 * converts every post with transJson before passing the list to processData.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.PostEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.ListWrapperNew
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserPostVM : PageListVM<PostEntity>() {
    /**
     * Set these before load() runs, because each call reads them when it builds the request.
     */
    var circleId = -1
    var userId = -1
    var userPostStatus = StateLiveData<String>()
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["offset"] = page
            params["limit"] = 10
            // -1 means no filter; the parameter is left out of the request
            if (circleId != -1) {
                params["circleId"] = circleId
            }
            if (userId != -1) {
                params["userId"] = userId
            }
            val response = http("topic/myTopic").params(params)
                .get<BaseResponse<ListWrapperNew<PostEntity>>>().await()
            // If the request yields no response or data, this posts null.
            userPostStatus.postValue(response?.data?.noDataType)
            // Conversion happens in place, so the list passed below already holds converted
            // entries.
            response?.data?.data?.forEach { it.transJson() }
            val list = response?.data?.data
            processData(list, true)
        }
    }
}
