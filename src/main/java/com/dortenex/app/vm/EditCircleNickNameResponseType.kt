/*
 * Gson type token that keeps BaseResponse's generic Any parameter at runtime.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

private class EditCircleNickNameResponseType : TypeToken<BaseResponse<Any>>()
