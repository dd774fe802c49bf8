package com.dortenex.app.entity

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class LoginDeviceEntity(
    val browser: String?,// 浏览器信息
    val id: Int?, // 设备id
    val ipaddr: String?,  // ip地址
    val loginLocation: String?,
    val loginTime: String?,
    val nickname: String?, // 用户昵称
    val status: Int?, // 当前设备状态
    val udid: String?, // 设备唯一标识, 一个设备一个标识
    val userId: Int?, // 用户id
)
