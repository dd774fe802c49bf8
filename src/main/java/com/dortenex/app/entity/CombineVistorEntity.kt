package com.dortenex.app.entity

/**
 * 描述 : 访客部分的实体类
 */
data class CombineVistorEntity(
    val avatar: String?,
    val nickname: String?,
    val userId: Int?,
    val id:Int?
)
