/*
 * Gson type token for parsing responses as BaseResponse with untyped data.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

internal class CancelLikePostTypeToken : TypeToken<BaseResponse<Any>?>()
