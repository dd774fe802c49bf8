package com.dortenex.app.entity

/**
 * 账号对象
 */
data class AccountEntity (var avatar:String?, val userid: Int, var nickname: String?, var isCheck:Boolean, var token: String )
