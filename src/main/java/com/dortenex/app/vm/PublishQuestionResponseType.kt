/*
 * Gson type token that keeps BaseResponse<Any> intact for parsing.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class PublishQuestionResponseType : TypeToken<BaseResponse<Any>>(){

}
