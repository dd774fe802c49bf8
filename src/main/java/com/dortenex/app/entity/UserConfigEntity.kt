package com.dortenex.app.entity

/**
 * The current user's settings towards one other user (userConfig/{userId}): 1 = off, 2 = on.
 * follow 特别关注, lookFlag 不看他, quietFlag 悄悄看他, toLookFlag 不让他看我.
 */
data class UserConfigEntity(
    val follow: Int?,
    val lookFlag: Int?,
    val quietFlag: Int?,
    val toLookFlag: Int?
)
