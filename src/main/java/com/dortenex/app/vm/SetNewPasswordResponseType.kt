/*
 * Gson type token for parsing a body into BaseResponse<Any>.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

internal class SetNewPasswordResponseType : TypeToken<BaseResponse<Any>>()
