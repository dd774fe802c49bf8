/*
 * Requests one page of posts from "topic/getOutList" on the IO dispatcher, optionally narrowed to
 * a single user, and converts each row before handing the list to the inherited paging logic.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.PostEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutSidePostVM : PageListVM<PostEntity>() {
    /**
     * With the default -1, no userId parameter is sent, so the list is not narrowed to one user.
     */
    var userId = -1

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>().apply {
                this["pageNum"] = page
                this["pageSize"] = 10
                if (userId != -1) this["userId"] = userId
            }
            val res = "topic/getOutList".http().params(params)
                .get<ListWrapper2<PostEntity>>().await()
            // transJson runs on every row before processData sees the list, so the rows arrive
            // already converted.
            res?.rows?.forEach { it.transJson() }
            processData(res?.rows, true)
        }

    }
}
