package com.dortenex.app.vm

import com.dortenex.app.entity.CommentEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

/**
 * A named subclass keeps the full generic type at runtime for Gson.
 */
class AddCommentResponseType : TypeToken<BaseResponse<CommentEntity>>()
