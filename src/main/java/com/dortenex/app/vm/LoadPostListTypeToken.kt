/*
 * A Gson type token describing a BaseResponse that wraps a ListWrapperNew of PostEntity items.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.PostEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.ListWrapperNew

internal class LoadPostListTypeToken :
	TypeToken<BaseResponse<ListWrapperNew<PostEntity>>>()
