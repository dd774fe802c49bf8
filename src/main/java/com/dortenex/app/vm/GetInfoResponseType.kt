package com.dortenex.app.vm

import com.dortenex.app.tools.AppUserInfo
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

/**
 * Response Type
 */
private class GetInfoResponseType : TypeToken< BaseResponse<AppUserInfo> >()
