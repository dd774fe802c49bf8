/*
 * Subclassing TypeToken keeps BaseResponse<CommentEntity> available at runtime for Gson despite
 * type erasure.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.CommentEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class AddCommentResponseType : TypeToken<BaseResponse<CommentEntity>>()
