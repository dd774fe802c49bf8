/*
 * Carries storage access keys, security token, expiration, bucket and endpoint; every field is
 * nullable.
 */
package com.dortenex.app.entity

data class OssEntity(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val expiration: String?,
    val requestId: String?,
    val bucket: String?,
    val endPoint: String?,
    val securityToken: String?
)
