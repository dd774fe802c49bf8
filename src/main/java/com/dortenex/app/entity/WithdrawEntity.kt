/*
 * Holds one withdraw entry; every field is nullable with no default, so all twelve must be passed,
 * possibly as null.
 */
package com.dortenex.app.entity

data class WithdrawEntity(
    val account: String?,
    val amount: Int?,
    val applyTime: String?,
    val examineTime: String?,
    val examineUser: String?,
    val id: Int?,
    val orderNo: String?,
    val realName: String?,
    val receiveTime: String?,
    val remark: String?,
    val status: Int?,
    val userId: Int?
)
