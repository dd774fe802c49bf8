/*
 * Posts the password to "user/initPwd" on the IO dispatcher, yielding isSuccess or null when await
 * returns nothing.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserVM.setNewPasswordRequest(password: String) = withContext(Dispatchers.IO) {
    http("user/initPwd").params(
        mapOf("password" to password), true
    ).post<BaseResponse<Any>>().await()?.isSuccess.also {
    // Only true runs getInfo; also returns the flag unchanged either way.
    if(it == true){
        getInfo()
    }
}
}
