/*
 * Captures the generic type BaseResponse<Any> so Gson can parse responses into it.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class UserVmUpdateUserImageType:
    TypeToken<BaseResponse<Any>>() {}
