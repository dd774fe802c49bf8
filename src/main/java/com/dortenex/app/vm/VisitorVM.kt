/*
 * Loads visitor group entries in pages of ten: each load fetches the current page on the IO
 * dispatcher and hands the result to the inherited processData.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.VisitorListEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.ListWrapperNew
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VisitorVM : PageListVM<VisitorListEntity>(){
    override fun load() {
        viewModelScope.launch(Dispatchers.IO){
            val requestData = http("visitor/groupList")
                .params(mapOf("offset" to page, "limit" to 10), true)
                .get<BaseResponse<ListWrapperNew<VisitorListEntity>>>()
                .await()
            // If the response or its nested data is missing, processData receives null instead of
            // the call throwing.
            processData(requestData?.data?.data, true)
        }
    }
}
