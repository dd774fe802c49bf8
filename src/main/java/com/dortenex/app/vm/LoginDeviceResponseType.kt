package com.dortenex.app.vm

import com.dortenex.app.entity.LoginDeviceEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

/**
 * Response Type
 */
private class LoginDeviceResponseType : TypeToken< BaseResponse< List<LoginDeviceEntity> > >()
