/*
 * Gson type token describing BaseResponse with an untyped Any payload.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class UpdateUserSearchTypeTypeToken : TypeToken<BaseResponse<Any>>()
