/*
 * Loads balance records in pages of ten, sending the inherited page number as pageNum on the IO
 * dispatcher; viewModelScope cancels the request when the ViewModel is cleared.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.BalanceEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WalletListVM : PageListVM<BalanceEntity>() {
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val requestData = http("balance/list")
                .params(hashMapOf("pageNum" to page, "pageSize" to 10))
                .get<ListWrapper2<BalanceEntity>>()
                .await()
            // A null response passes null rows to processData.
            processData(requestData?.rows, true)
        }
    }

}
