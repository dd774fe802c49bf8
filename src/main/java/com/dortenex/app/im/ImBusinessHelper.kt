/*
 * Turns RongCloud user and group lookups into display strings, and can color the first
 * case-insensitive match of a search keyword. getFriendDisplayName chains the two: it looks up the
 * user's display name, then highlights the keyword in it.
 */
package com.dortenex.app.im

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.dortenex.app.R
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.color
import io.rong.imkit.userinfo.RongUserInfoManager

object ImBusinessHelper {

    /**
     * 高亮关键词
     */
    fun highlightKeyword(fullText: String, keyword: String) = SpannableString(fullText).apply {
        // The search runs on lowercased copies, but the span is set on the original text. For
        // example, "Hello World" with "wor" finds index 6 and colors 6 until 9. Only the first
        // match is colored, and no span is added when nothing matches.
        fullText.lowercase()
            .indexOf(keyword.lowercase())
            .takeIf { it != -1 }
            ?.let { setSpan(ForegroundColorSpan(AndroidKTX.context.color(R.color.main_color)), it, it + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    fun getFriendDisplayName(
        userId: String?,
        keyword: String
    ) = highlightKeyword(getDisplayName(userId), keyword)

    /**
     * 获取展示的名字
     */
    fun getDisplayName(
        userId: String?
    ): String = RongUserInfoManager.getInstance().let {
        // Looks up the user info for this id, then lets the manager choose the name to show for
        // it.
        it.getUserDisplayName(it.getUserInfo(userId))
    }

    /**
     * 获取展示的名字
     */
    fun getGroupDisplayName(
        userId: String?
    ) = RongUserInfoManager.getInstance().run { getGroupInfo(userId)?.name ?: "" }
}
