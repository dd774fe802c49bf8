/*
 * Gson type token for a base response wrapping a nullable post list.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

internal class GetGroupListResponseType : TypeToken<BaseResponse<List<PostEntity>?>>()
