/*
 * Fetches one page of CombineVistorEntity rows from "like/fromUserList" on the IO dispatcher and
 * hands them to the inherited paging logic, optionally filtered by user and topic.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.CombineVistorEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikeVM : PageListVM<CombineVistorEntity>() {
    /**
     * -1 means no filter: the matching query parameter is left out of the request entirely.
     */
    var userId = -1
    var toTopicId = -1

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>().apply {
                this["pageNum"] = page
                this["pageSize"] = 10
                if (userId != -1) this["userId"] = userId
                if (toTopicId != -1) this["toTopicId"] = toTopicId
            }
            val res = "like/fromUserList".http().params(params)
                .get<ListWrapper2<CombineVistorEntity>>().await()
            // If the response is null, processData still runs, but receives null rows.
            processData(res?.rows, true)
        }
    }
}
