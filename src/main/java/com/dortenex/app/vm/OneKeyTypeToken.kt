/*
 * Gson TypeToken subclass that keeps the full BaseResponse<UserToken> type readable at runtime.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.UserToken
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class OneKeyTypeToken : TypeToken<BaseResponse<UserToken>>()
