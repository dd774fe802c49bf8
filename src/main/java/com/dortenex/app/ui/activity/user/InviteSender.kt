package com.dortenex.app.ui.activity.user

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.widget.AddUserItem
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Sends the current post as an IM share message to every selected user, then shows a toast. */
internal suspend fun CoroutineScope.sendInvites(activity: UserDetailsActivity, userList: String) {
    // The loading dialog is shown and dismissed on the main thread, so this can run on any
    // dispatcher.
    withContext(Dispatchers.Main) {
        activity.loadingDialog.show()
    }

    var linkUrl = ""
    val p = activity.postItem
    val im = p?.isAudioMode
    // Only the first media item is used; an empty imageList gives no item.
    val publishModel = p?.publishModel?.imageList?.firstOrNull()
    // Audio posts are shared without a link or cover
    if (!(p != null && p.isAudioMode)) {
        // Images share their linkUrl and other media their coverUrl; a missing item or cover gives
        // "".
        linkUrl = publishModel?.let {
            if (it.isImage()) {
                it.linkUrl
            } else {
                it.coverUrl ?: ""
            }
        } ?: ""
    }

    // Only videos carry a duration; everything else sends 0.
    val duration = if (publishModel?.isVideo() == true) publishModel.duration else 0

    val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
    // userList must be a JSON array of AddUserItem.
    val mList: List<AddUserItem> =
        gson.fromJson(userList, object : TypeToken<List<AddUserItem>>() {}.type)

    // One message per user. A null user id is sent as the text "null". An empty list sends nothing
    // but still shows the success toast.
    repeat(mList.size) {
        IMMessageHelper.sendPostShareMessage(
            activity.postItem?.id.toString(),
            activity.postVM.circleId.toString(),
            activity.postItem?.content ?: "",
            linkUrl,
            activity.postItem?.type.toString(),
            activity.postItem?.shareType() ?: "",
            mList[it].user?.userId.toString(),
            duration.toString()
        )
        // Sends are spaced 100 ms apart, so 5 users take about 500 ms.
        delay(100)
    }

    withContext(Dispatchers.Main) {
        activity.loadingDialog.dismiss()
        Tool.toastCircle(activity, "分享成功", position = AdaptScreenUtils.pt2Px(-200f))
    }
}
