/*
 * Subclassing TypeToken captures BaseResponse<UserToken> as a runtime Type for Gson parsing.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.UserToken
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class LoginForCodeTokenType :  TypeToken<BaseResponse<UserToken>>(){ 
}
