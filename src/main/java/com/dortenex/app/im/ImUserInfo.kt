/*
 * A plain data holder for a user's profile, with every field nullable.
 */
package com.dortenex.app.im

data class ImUserInfo(
    val avatar: String?,
    val imaccid: String?,
    val nickname: String?,
    val user_id: Int?
)
