/*
 * Gson type token that ydmWithdrawRequest uses to parse BaseResponse<BalanceEntity> replies.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.BalanceEntity
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.okhttp.BaseResponse

class YdmWithdrawTypeToken : TypeToken<BaseResponse<BalanceEntity>>()
