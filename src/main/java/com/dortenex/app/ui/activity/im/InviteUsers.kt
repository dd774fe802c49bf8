/*
 * Sends the activity's postItem as an IM post-share message to each user in a JSON user list. It
 * shows the invite loading on the main thread first and calls finishInvite on the main thread
 * after the last send. The cover and duration come from the first entry of the post's image list.
 */
package com.dortenex.app.ui.activity.im

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.widget.AddUserItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun inviteUsers(activity: SearchCollectActivity, userList: String) {
    withContext(Dispatchers.Main) { activity.showInviteLoading() }

    val postItem = activity.postItem
    var coverUrl = ""
    if (postItem?.isAudioMode == true) {
        // 音频模式不需要封面
    } else {
        val imageEntity = postItem?.publishModel?.imageList?.getOrNull(0)
        // An image entry uses its linkUrl as the cover and any other entry uses its coverUrl, and
        // both fall back to an empty string.
        coverUrl = if (imageEntity != null && imageEntity.isImage()) imageEntity.linkUrl ?: "" else imageEntity?.coverUrl ?: ""
    }
    // The duration is read only when the first entry is a video, otherwise it is 0.
    val duration = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) postItem.publishModel?.imageList?.get(0)?.duration else 0
    val listType = object : TypeToken<List<AddUserItem>>() {}.type
    val userList = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<List<AddUserItem>>(userList, listType)

    for (item in userList) {
        // 发送圈子的消息
        IMMessageHelper.sendPostShareMessage(
            activity.postItem?.id.toString(),
            activity.postVM.circleId.toString(),
            activity.postItem?.content ?: "",
            coverUrl,
            activity.postItem?.type.toString(),
            activity.postItem?.shareType() ?: "",
            item.user?.userId.toString(),
            duration.toString()
        )
        // Sends are spaced 100 ms apart, so 10 users take at least about one second.
        delay(100L)
    }
    withContext(Dispatchers.Main) { finishInvite(activity) }
}
