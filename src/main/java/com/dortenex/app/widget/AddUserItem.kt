/*
 * Builds list rows for user and conversation pickers, where each row holds either a CircleUser or
 * a conversation target, plus selection flags. The companion factories turn group members,
 * conversations, friends or existing CircleUser objects into rows, filling names and avatars from
 * the IM user-info cache. For member and friend sources the IM userId must be a decimal string in
 * Int range, because toInt throws otherwise. firstLetter gives an upper-case index letter from the
 * nickname.
 */
package com.dortenex.app.widget

import com.dortenex.app.R
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.ImBusinessHelper
import com.github.promeg.pinyinhelper.Pinyin
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.FriendInfo
import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole

/**
 * isSelected and isDisable are var so a list can toggle them in place; as data class fields they
 * also take part in equals and copy.
 */
data class AddUserItem(
    val user: CircleUser? = null,
    val conversationId: String? = null,
    val conversationType: Conversation.ConversationType? = null,
    val isAdd: Boolean = false,
    val isRemove: Boolean = false,
    var isSelected: Boolean = false,//是否被选中
    var isDisable: Boolean = false//是否不能编辑

) {
    companion object {
        /**
         * The alias comes from the cached user info and becomes empty when the cache has no entry
         * for this member.
         */
        fun transAddUserItem(memberInfo: GroupMemberInfo): AddUserItem {
            var userInfo = RongUserInfoManager.getInstance().getUserInfo(memberInfo.userId)
            return AddUserItem(
                user = CircleUser(
                    userId = memberInfo.userId.toInt(),
                    nickname = memberInfo.name,
                    alisName = userInfo?.alias ?: "",
                    groupNickName = memberInfo.nickname,
                    avatar = memberInfo.portraitUri
                )
            )
        }

        fun transAddUserItemOutList(memberInfo: GroupMemberInfo): AddUserItem {
            var title =
                RongUserInfoManager.getInstance().getUserDisplayName(RongUserInfoManager.getInstance().getUserInfo(memberInfo.userId),memberInfo.nickname)
            // An owner's row shows the owner label in place of the resolved display name.
            if(memberInfo.role==GroupMemberRole.Owner){
                title="群主"
            }
            return AddUserItem(
                user = CircleUser(
                    userId = memberInfo.userId.toInt(),
                    nickname = title,
                    groupNickName = memberInfo.nickname,
                    avatar = memberInfo.portraitUri
                )
            )
        }

        /**
         * Rows built here have no userId; for a private chat the target is looked up as a user,
         * and for any other type as a group. When no portrait is cached, avatar falls back to a
         * drawable resource id, so avatar may hold a URI, a string or an Int.
         */
        fun transAddUserItem(conversation: Conversation): AddUserItem {
            return AddUserItem(
                CircleUser(
                    nickname = if (conversation.conversationType == Conversation.ConversationType.PRIVATE) ImBusinessHelper.getDisplayName(
                        conversation.targetId
                    ) else ImBusinessHelper.getGroupDisplayName(conversation.targetId),
                    avatar = if (conversation.conversationType == Conversation.ConversationType.PRIVATE) RongUserInfoManager.getInstance().getUserInfo(conversation.targetId)?.portraitUri ?: R.mipmap.icon_avatar else RongUserInfoManager.getInstance().getGroupInfo(conversation.targetId)?.portraitUri?.toString() ?: R.mipmap.icon_group_avatar
                ),
                conversationType = conversation.conversationType,
                conversationId = conversation.targetId
            )
        }

        fun transAddUserItem(circleUser: CircleUser): AddUserItem {
            return AddUserItem(
                user = circleUser
            )
        }

        /**
         * The nickname is empty when the cache has no user info; the label is read through
         * IMFriendHelper.
         */
        fun transAddUserItem(friend: FriendInfo): AddUserItem {
            var userInfo = RongUserInfoManager.getInstance().getUserInfo(friend.userId)
            return AddUserItem(
                user = CircleUser(
                    avatar = friend.portraitUri,
                    nickname = userInfo?.name ?: "",
                    alisName = userInfo?.alias ?: "",
                    userId = friend.userId.toInt(),
                    label = with(IMFriendHelper) { friend.getLabel() }
                ),
                isAdd = false,
                isSelected = false
            )
        }
    }


    /**
     * Recomputed on each access: Chinese characters are turned into pinyin first, so "bob" gives
     * "B", and a null or empty nickname gives "".
     */
    val firstLetter: String get() {
        return Pinyin.toPinyin(
            user?.nickname?:"",
            ""
        ).run {
            if(length > 0) substring(0, 1).uppercase() else ""
        }
    }

}
