/*
 * Posts the wallet password to "user/editWalletPwd" on the IO dispatcher, yielding isSuccess or
 * null when await returns nothing.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserVM.setWalletPasswordRequest(password: String) = withContext(Dispatchers.IO) {
    http("user/editWalletPwd").params(
        mapOf("password" to password), true
    ).post<BaseResponse<Any>>().await()?.isSuccess.also {
    // Null and false skip getInfo, but the caller still receives that value.
    if(it == true){
        getInfo()
    }
}
}
