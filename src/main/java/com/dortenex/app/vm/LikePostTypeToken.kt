/*
 * A Gson type token for a BaseResponse whose data is a Boolean, used by likePost.
 */
package com.dortenex.app.vm

import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

internal class LikePostTypeToken : TypeToken<BaseResponse<Boolean>>()
