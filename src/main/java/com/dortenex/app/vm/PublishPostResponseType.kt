/*
 * Captures the generic type BaseResponse<Any> as a reusable Gson TypeToken.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class PublishPostResponseType : TypeToken<BaseResponse<Any>>()
