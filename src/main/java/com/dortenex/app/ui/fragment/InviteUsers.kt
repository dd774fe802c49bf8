package com.dortenex.app.ui.fragment

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.widget.AddUserItem
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 邀请特定用户合集
 */
internal suspend fun MainCircleFragment.inviteUsers(userList: String) {
    // The preparation step runs on the main thread; the sends below stay on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) { prepareInvite(requireContext()) }
    //转发帖子
    val image = if (postItem?.isAudioMode == true) ""
    else if (postItem?.publishModel?.imageList?.get(0)?.isImage() == true) postItem?.publishModel?.imageList?.get(0)?.linkUrl ?: ""
    else postItem?.publishModel?.imageList?.get(0)?.coverUrl ?: ""
    // Only a video first item supplies a duration; every other post sends 0.
    val duration = if (postItem?.publishModel?.imageList?.get(0)?.isVideo() == true) postItem?.publishModel?.imageList?.get(0)?.duration else 0

    // userList is a JSON array of AddUserItem, with dates parsed as "yyyy-MM-dd HH:mm:ss".
    val addUserList = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<List<AddUserItem>>(userList, object : TypeToken<List<AddUserItem>>() {}.type)
    addUserList.forEach { user ->
        IMMessageHelper.sendPostShareMessage(
            postItem?.id.toString(),
            circleId.toString(),
            postItem?.content ?: "",
            image,
            postItem?.type.toString(),
            postItem?.shareType() ?: "",
            user.user?.userId.toString(),
            duration.toString()
        )
        // A 100 ms pause between recipients, so ten users take at least one second.
        delay(100)
    }
    // Reached only after every recipient in the list has been sent the post.
    withContext(Dispatchers.Main) { finishInvite(requireContext()) }
}
