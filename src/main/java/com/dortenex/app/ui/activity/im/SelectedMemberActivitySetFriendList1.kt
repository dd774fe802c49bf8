/*
 * Returns a callback that converts the received friends and the captured circle users to rows and
 * hands both lists to setData; the code is unused, and a null friend list stays null.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.entity.CircleUser
import com.dortenex.app.widget.AddUserItem
import io.rong.imlib.model.FriendInfo

private inline fun SelectedMemberActivitySetFriendList1(
    activity: SelectedMemberActivity,
    circleList: List<CircleUser>
):(
    Int,
    List<FriendInfo>?,
)->Unit = {code,list1: List<FriendInfo>? ->
    val dataList = list1?.map { AddUserItem.transAddUserItem(it) }
    val circleData = circleList.map { AddUserItem.transAddUserItem(it) }
    activity.setData(dataList, circleData)
}
