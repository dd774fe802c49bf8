/*
 * A Gson type token for a BaseResponse carrying a single PostEntity.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

internal class PostDetailTypeToken : TypeToken<BaseResponse<PostEntity>>()
