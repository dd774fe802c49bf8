/*
 * Gson type token that keeps BaseResponse<PostEntity> intact when parsing post details.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class PostDetailResponseType : TypeToken<BaseResponse<PostEntity>>()
