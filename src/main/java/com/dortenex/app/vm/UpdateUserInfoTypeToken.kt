/*
 * Gson type token for decoding user-info responses into BaseResponse<AppUserInfo>.
 */
package com.dortenex.app.vm

import com.dortenex.app.tools.AppUserInfo
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class UpdateUserInfoTypeToken : TypeToken<BaseResponse<AppUserInfo>>()
