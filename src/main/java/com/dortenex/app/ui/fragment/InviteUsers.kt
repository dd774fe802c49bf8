/*
 * Shares the fragment's postItem as a message to each user picked in a member selector, once for
 * the main and once for the outside circle fragment. Each version shows loading on the main
 * thread, takes a media URL and a duration from the post's first media item, parses the JSON user
 * list, sends one message per user 100 ms apart, then reports success on the main thread. The post
 * is read from postItem, not passed in, so postItem must be set before the call.
 */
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
    // Switches to the main thread only for the dialog; the sends below stay on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) { showLoadingDialog() }
    //转发帖子
    val image = if (postItem?.isAudioMode == true) ""
    else if (postItem?.publishModel?.imageList?.getOrNull(0)?.isImage() == true) postItem?.publishModel?.imageList?.get(0)?.linkUrl ?: ""
    else postItem?.publishModel?.imageList?.getOrNull(0)?.coverUrl ?: ""
    // Only a video first item supplies its own duration; any other item, no media or no post gives
    // 0.
    val duration = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) postItem?.publishModel?.imageList?.get(0)?.duration else 0

    // Malformed JSON makes Gson throw before any send, so success is not reported; an empty array
    // sends nothing but still reports success.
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
        // The 100 ms pause follows every send, so three users add about 300 ms before success is
        // reported.
        delay(100)
    }
    withContext(Dispatchers.Main) { onShareSuccess(this) }
}

/**
 * Sends one share message per user in userList, a JSON array of AddUserItem whose dates use
 * "yyyy-MM-dd HH:mm:ss". The loading dialog is shown first and dismissed after the last send.
 */
internal suspend fun OutsideCircleFragment.inviteUsers(userList: String) {
    withContext(Dispatchers.Main) { ShowLoadingDialogAction(this@inviteUsers)() }
    var linkUrl = ""
    postItem?.isAudioMode
    // The URL is empty in audio mode; otherwise it is the first item's linkUrl when that item is
    // an image, else its coverUrl, and it stays empty when there is no media.
    if (postItem?.isAudioMode != true) {
        val image = postItem?.publishModel?.imageList?.getOrNull(0)
        linkUrl = if (image != null && image.isImage()) {
            image.linkUrl ?: ""
        } else {
            image?.coverUrl ?: ""
        }
    }
    val duration: Int? = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) {
        postItem?.publishModel?.imageList?.get(0)?.duration
    } else {
        0
    }
    val inviteUserItems = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        .fromJson<List<AddUserItem>>(userList, object : TypeToken<List<AddUserItem>>() {}.type)
    inviteUserItems.forEach {
        // Unlike the MainCircleFragment version, the circle id comes from the post itself rather
        // than from the fragment.
        IMMessageHelper.sendPostShareMessage(
            "${postItem?.id}",
            "${postItem?.circleId}",
            postItem?.content ?: "",
            linkUrl,
            "${postItem?.type}",
            postItem?.shareType() ?: "",
            "${it.user?.userId}",
            "$duration"
        )
        delay(100)
    }
    withContext(Dispatchers.Main) { InviteSuccessAction(this@inviteUsers)(this) }
}
