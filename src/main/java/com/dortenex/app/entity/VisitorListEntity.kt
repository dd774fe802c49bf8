/*
 * Describes one visitor entry; every field is nullable and immutable, with no defaults supplied.
 */
package com.dortenex.app.entity

data class VisitorListEntity(
    val avatars: String?,
    val fromUserId: Int?,
    val collectNickname: String?,
    val dateShow: String?,
    val createTime: String?,
    val timeShow: String?,
    val visitorType: Int?,
    val isSilent: Boolean?
)
