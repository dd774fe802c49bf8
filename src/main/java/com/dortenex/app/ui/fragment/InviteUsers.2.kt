package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.R
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.ToastTools
import com.dortenex.app.widget.AddUserItem
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Sends one share message per user in userList, a JSON array of AddUserItem whose dates use
 * "yyyy-MM-dd HH:mm:ss". The progress bar is shown first and hidden after the last send.
 */
internal suspend fun OutsideCircleFragment.inviteUsers(userList: String) {
    withContext(Dispatchers.Main) {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progress = 0
    }
    var linkUrl = ""
    postItem?.isAudioMode
    // Audio posts send an empty link. Otherwise the first media item gives its link if it is an
    // image, else its cover.
    if (postItem?.isAudioMode != true) {
        val image = postItem?.publishModel?.imageList?.get(0)
        linkUrl = if (image != null && image.isImage()) {
            image.linkUrl ?: ""
        } else {
            image?.coverUrl ?: ""
        }
    }
    // Non-video posts send duration "0".
    val duration: Int? = if (postItem?.publishModel?.imageList?.get(0)?.isVideo() == true) {
        postItem?.publishModel?.imageList?.get(0)?.duration
    } else {
        0
    }
    val inviteUserItems = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        .fromJson<List<AddUserItem>>(userList, object : TypeToken<List<AddUserItem>>() {}.type)
    inviteUserItems.forEach {
        IMMessageHelper.sendPostShareMessage(
            "${postItem?.id}",
            "circleId.toString()",
            postItem?.content ?: "",
            linkUrl,
            "${postItem?.type}",
            postItem?.shareType() ?: "",
            "${it.user?.userId}",
            "$duration"
        )
        // The 100 ms pause per send makes five users take at least 0.5 s.
        delay(100)
    }
    withContext(Dispatchers.Main) {
        binding.progressBar.visibility = View.GONE
        ToastTools.showSuccess(R.string.send_success)
    }
}
