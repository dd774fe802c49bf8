package com.dortenex.app.entity

/**
 * Unread counters of the "me" page badges (post/getAppMsgList); a null counter counts as 0.
 */
data class UnReadEntity(
    val visitor: Int?,
    val like: Int?,
    val comment: Int?,
    val collect: Int?,
    val balance: Int?
)
