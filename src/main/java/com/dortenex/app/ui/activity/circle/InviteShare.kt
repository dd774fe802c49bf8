/*
 * Sends the current post as an IM share message to each user in a JSON list. A loading dialog is
 * shown on the main thread before sending, and a success toast appears after. The thumbnail stays
 * empty in audio mode. Otherwise it is the first media item's link when that item is an image, or
 * its cover in other cases. The duration is taken from that item only when it is a video, and is 0
 * otherwise.
 */
package com.dortenex.app.ui.activity.circle

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.widget.AddUserItem
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun PostDetailActivity.shareInvite(userList: String) {
    withContext(Dispatchers.Main) {
        loadingDialog.show()
    }
    var thumb = ""
    postItem?.isAudioMode
    //缩略图
    if (postItem?.isAudioMode != true) {
        thumb = if (postItem?.publishModel?.imageList?.firstOrNull()?.isImage() == true) {
            postItem?.publishModel?.imageList?.firstOrNull()?.linkUrl ?: ""
        } else {
            postItem?.publishModel?.imageList?.firstOrNull()?.coverUrl ?: ""
        }
    }
    val dur = if (postItem?.publishModel?.imageList?.firstOrNull()?.isVideo() == true) {
        postItem?.publishModel?.imageList?.firstOrNull()?.duration
    } else {
        0
    }

    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    val list: List<AddUserItem> = gson.fromJson(userList, UserListTypeToken().type)

    list.forEach {
        IMMessageHelper.sendPostShareMessage(
            postItem?.id.toString(),
            "$circleId",
            postItem?.content ?: "",
            thumb,
            "${postItem?.type}",
            postItem?.shareType() ?: "", it.user?.userId.toString(), dur.toString()
        )

        // Each send is followed by a 100 ms pause, so sharing to ten users takes at least one
        // second.
        delay(100)
    }
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        Tool.toastCircle(this, "分享成功", position = AdaptScreenUtils.pt2Px(-200f))
    }
}
