package com.dortenex.app.entity

/**
 * Sum of the unread counters (post/appMsgCount).
 */
data class UnReadNumEntity(
    val total: Int?
)
