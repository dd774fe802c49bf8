/*
 * Fetches like or collect group items from the endpoint chosen by type, either page by page for a
 * topic or as one list for a group. load sends the current page, a page size of 10 and toTopicId,
 * then hands the returned rows to processData. getGroupItem sends only groupId and feeds the
 * response data into the getGroupItem live data. type must be set before either call.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.CombineVistorEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import kotlinx.coroutines.launch

class CombineVisitorVM: PageListVM<CombineVistorEntity>() {

    /**
     * Each entry pairs an endpoint path with a display title.
     */
    enum class CombineType  constructor(val url: String, val title: String) {
        Like("like/groupItem", "点赞"),
        Collect("collect/groupItem", "收藏"),
    }

    /**
     * Accessing this before it is assigned throws UninitializedPropertyAccessException, so both
     * load and getGroupItem need it set first.
     */
    lateinit var type: CombineType
    var toTopicId = ""
    var groupId = -1

    val getGroupItem = StateLiveData<List<CombineVistorEntity>>()

    override fun load() {
        val params = hashMapOf(
            "pageNum" to page,
            "pageSize" to 10,
            "toTopicId" to toTopicId,
        )
        viewModelScope.launch {
            val result = http(type.url)
                .params(params).get<BaseResponse<List<CombineVistorEntity>>>().await()

            // The safe call yields null rows when the awaited result is null; this path reads
            // rows, whereas getGroupItem reads data.
            processData(result?.rows, true)

        }
    }

    /**
     * This calls the same type.url as load but filters by groupId instead of paging by topic.
     */
    fun getGroupItem() {
        val params = hashMapOf(
            "groupId" to groupId,
        )
        getGroupItem.launchAndSmartPost {
            http(type.url)
                .params(params, true).get<BaseResponse<List<CombineVistorEntity>>>().await()?.data
        }

    }

}
