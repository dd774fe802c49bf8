/*
 * Represents a circle member whose nullable fields default to zero, empty or null, and builds
 * members from the chat library's friend and group-member records. Both converters fill only
 * avatar, nickname and userId and leave every other field at its default.
 */
package com.dortenex.app.entity

import io.rong.imlib.model.FriendInfo
import io.rong.imlib.model.GroupMemberInfo

data class CircleUser(
    val avatar: Any? = null,
    val circleId :Int?= 0,
    val createTime: String? = "",
    val id: Int? = 0,
    val uid: Int? = 0,
    val isAdmin: Int? = 0,
    val hotNum: Int? = 0,
    var nickname: String? = "",
    var groupNickName: String? = "",
    var alisName: String? = "",
    val orderIndex: Any? = null,
    val userId: Int? = 0,
    val userNickname: String? = "",
    val label:String = "",
){
        /**
         * True only when isAdmin is exactly 1, so null or any other value counts as not a manager.
         */
        val isManager:Boolean
            get() = isAdmin==1
        companion object{
            fun transCircleUser(friend: FriendInfo):CircleUser{
               return  CircleUser(avatar =friend.portraitUri, nickname = friend.name, userId = friend.userId.toInt())
            }

            fun transCircleUserGroup(memberInfo: GroupMemberInfo):CircleUser{
                // The member's group nickname goes into nickname, not groupNickName.
                return  CircleUser(avatar =memberInfo.portraitUri, nickname = memberInfo.nickname, userId =memberInfo.userId.toInt())
            }
        }

}
