/*
 * Shares the current circle post with a list of users: it shows the loading dialog, takes the
 * cover and duration from the post's first media item, decodes the user list JSON, sends one IM
 * share message per user, then hides the dialog and shows a success toast. Dialog and toast calls
 * are wrapped in Dispatchers.Main, so the function can be called from any dispatcher.
 */
package com.dortenex.app.ui.activity.circle

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.widget.AddUserItem
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

//圈子发帖分享
suspend fun CircleCombineActivity.inviteShare(userList:String) {
    withContext(Dispatchers.Main){
        loadingDialog.show()
    }

    var postCover = ""
    postItem?.isAudioMode
    // audio posts keep an empty cover
    if (postItem?.isAudioMode != true) {
        // For a non-audio post the cover is the first media item's link URL if it is an image,
        // otherwise its cover URL, and an empty string if there is no first item.
        postCover = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isImage() == true) {
            postItem?.publishModel?.imageList?.get(0)?.linkUrl ?: ""
        } else {
            postItem?.publishModel?.imageList?.getOrNull(0)?.coverUrl ?: ""
        }
    }

    // Only a video first item supplies a duration; any other post sends 0.
    val duration = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) {
        postItem?.publishModel?.imageList?.get(0)?.duration
    } else {
        0
    }


    // userList must be a JSON array of AddUserItem; an empty array sends nothing but still ends
    // with the success toast.
    val shareItems: List<AddUserItem> = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()
        .fromJson(
            userList,
            object : TypeToken<List<AddUserItem>>() {}.type
        )

    for (item in shareItems) {
        IMMessageHelper.sendPostShareMessage(
            postItem?.id.toString(),
            circleId.toString(),
            postItem?.content ?: "",
            postCover ,
            postItem?.type.toString(),
            postItem?.shareType() ?:"",
            item.user?.userId.toString(),
            duration.toString(),
        )

        // Waits 100 ms between sends, so sharing with ten users takes about a second before the
        // toast appears.
        delay(100)
    }

    withContext(Dispatchers.Main){
        loadingDialog.dismiss()
        toastCircle("分享成功", position = AdaptScreenUtils.pt2Px(-200f))
    }
}
