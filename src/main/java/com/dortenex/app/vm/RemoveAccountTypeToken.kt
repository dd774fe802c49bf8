/*
 * Subclass that keeps BaseResponse<Any> as a generic type Gson can read.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class RemoveAccountTypeToken : TypeToken<BaseResponse<Any>>()
