/*
 * Returns a callback that converts the received friends and the captured group members to rows and
 * hands both lists to setData; the code is unused, and a null friend list stays null.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.widget.AddUserItem
import io.rong.imlib.model.FriendInfo
import io.rong.imlib.model.GroupMemberInfo

private inline fun SelectedMemberActivitySetFriendList2(
    activity: SelectedMemberActivity,
    groupList: List<GroupMemberInfo>
):(
    Int,
    List<FriendInfo>?,
) -> Unit = {code,list1 ->
    val dataList = list1?.map { AddUserItem.transAddUserItem(it) }
    val circleData = groupList.map { AddUserItem.transAddUserItem(it) }
    activity.setData(dataList, circleData)
}
