/*
 * Builds display records from RongUserInfoManager's cache and filters them. getUserList maps each
 * ImUserId through getImUserInfo, which combines the cached user, an optional group nickname and
 * fallbacks. searchUser filters the resulting list.
 */
package com.dortenex.app.im

import android.net.Uri
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

/**
 * IM 用户信息：当前用户、列表的显示信息（备注、群昵称）和本地搜索
 */
object IMUserHelper {

    data class ImUserId(val userId: String, val groupId: String)

    // 列表/搜索用的用户信息，经 Gson 在页面之间传递
    data class IMUserInfo(
        val userId: String?,
        val name: String,
        val alias: String?,
        val groupNickName: String?,
        val avatarImg: String?
    )

    /**
     * 设置当前用户并刷新缓存
     */
    fun setCurrentUserInfo(id: String, nickname: String, avatar: String) {
        /**
         * An empty avatar gives a null portrait rather than a Uri parsed from an empty string.
         */
        val info = UserInfo(id, nickname, if (avatar.isEmpty()) null else Uri.parse(avatar))
        RongUserInfoManager.getInstance().setCurrentUserInfo(info)
        RongUserInfoManager.getInstance().refreshUserInfoCache(info)
    }

    fun getUserInfo(): UserInfo = RongUserInfoManager.getInstance().currentUserInfo

    fun getImUserInfo(id: ImUserId): IMUserInfo {
        val user = RongUserInfoManager.getInstance().getUserInfo(id.userId)
        // An empty groupId skips the group lookup, so groupNickName stays null.
        val groupNickName = if (id.groupId.isEmpty()) null
        else RongUserInfoManager.getInstance().getGroupUserInfo(id.groupId, id.userId)?.nickname
        // If the user isn't cached, the name falls back to the userId.
        return IMUserInfo(id.userId, user?.name ?: id.userId, user?.alias, groupNickName, user?.portraitUri?.toString())
    }

    fun getUserList(ids: List<ImUserId>): MutableList<IMUserInfo> = ids.mapTo(mutableListOf()) { getImUserInfo(it) }

    /**
     * 按昵称、备注、群昵称或 ID 过滤
     */
    fun searchUser(keyword: String, list: List<IMUserInfo>): List<IMUserInfo> = list.filter {
        // Name, alias and group nickname match ignoring case, but userId matches case-sensitively.
        // For example, keyword "ab" matches the name "AB" but not the ID "AB12".
        it.name.contains(keyword, true) || it.alias?.contains(keyword, true) == true ||
                it.groupNickName?.contains(keyword, true) == true || it.userId?.contains(keyword) == true
    }
}
