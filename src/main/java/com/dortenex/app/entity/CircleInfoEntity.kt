/*
 * Holds one circle's details in nullable fields; userList and rankList stay reassignable after
 * construction.
 */
package com.dortenex.app.entity

data class CircleInfoEntity(
    val avatar: Any?,
    val circleBg: String?,
    val createTime: String?,
    val id: Int?,
    val invitationCode: String?,
    val isAdmin: Int?,
    val joinType: Int?,
    val name: String?,
    val nickname: String?,
    val profile: String?,
    val topicNum: Int?,
    val userNum: Int?,
    val joinFlag: Boolean?,
    val status: Int?,
    var userList: List<CircleUser>?,
    var rankList: List<CircleUser>?
) {
    fun canManager(): Boolean {
        // Only the value 1 counts, so null or any other value gives false.
        return isAdmin == 1
    }

    fun needInviteCode(): Boolean {
        return joinType == 2
    }
}
