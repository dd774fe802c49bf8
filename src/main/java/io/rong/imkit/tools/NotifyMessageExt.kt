/*
 * Builds group notice strings in which user IDs appear as bracketed digits, and later turns such
 * strings into SpannableStrings whose names are colored, tappable links. formatInteractiveMessage
 * first tries the fixed friend-verification notice and otherwise replaces every [digits] with a
 * display name. Taps on those links are routed to IMManager. Names are resolved against
 * currentGroupId, which has to be set to the shown group before formatting.
 */
package io.rong.imkit.tools

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.color

import io.rong.imkit.R
import io.rong.imkit.manager.IMManager
import io.rong.imkit.userinfo.RongUserInfoManager

object NotifyMessageExt {

    /**
     * Shared state read on every name lookup, so it must be set to the group being shown first, or
     * nicknames come from whichever group was set last.
     */
    var currentGroupId = ""

    fun formatInteractiveMessage(text: String): SpannableString {
        // 优先检查好友请求相关内容
        val verifyResult = formatVerifyFriend(text)
        // Order matters here, because the friend-verification notice also contains [digits] and
        // the general parser would otherwise turn its ID into a name link.
        return if (verifyResult != null) {
            verifyResult
        } else {
            // 如果不是特殊消息类型，使用默认解析规则
            parseGroupChatMessage(text)
        }
    }

    private fun formatVerifyFriend(text: String): SpannableString? {
        // 匹配"发送朋友验证[数字]"模式
        val regex = Regex("""对方已与你解除好友关系，发送朋友验证\[(\d+)]""")
        val matchResult = regex.find(text)
        if (matchResult != null) {
            val userId = matchResult.groupValues[1]
            val spannableText = "对方已与你解除好友关系，发送朋友验证"
            val spannableString = SpannableString(spannableText)
            // The clickable part is the trailing six-character phrase: start is 12 in this
            // 18-character text, so the span covers 12 until 18.
            val start = spannableText.indexOf("发送朋友验证")
            // The matched ID lives only inside this span, so tapping reapplies to that user even
            // though the ID no longer appears in the shown text.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    IMManager.reApplyFriend(userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = AndroidKTX.context.color(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableString
        }
        return null
    }

    // 根据用户ID获取用户在当前群内的显示名称
    private fun getUserNameById(userId: String): String {
        val groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(currentGroupId, userId)
        val userInfo = RongUserInfoManager.getInstance().getUserInfo(userId)
        // The group nickname, if any, goes to getUserDisplayName, and the curly quotes around the
        // result add two characters to every inserted name.
        val name = RongUserInfoManager.getInstance().getUserDisplayName(userInfo, groupUserInfo?.nickname)
        return "“$name”"
    }

    private fun parseGroupChatMessage(message: String): SpannableString {
        // 解析ID并保持位置对应关系
        val regex = Regex("""\[(\d+)]""")
        var processedMessage = message
        val ids = regex.findAll(message)
        val replacements = mutableListOf<Triple<String, IntRange, String>>()
        // offset is how much processedMessage has shrunk relative to the original, which lets
        // original match positions be mapped onto the already-edited text.
        var offset = 0

        var tip = ""
        // A dismissal notice gets a prefix, inserted only after the spans are set so the builder
        // shifts them along with the text.
        if (message.contains("解散了")) {
            if ("" != getUserId()) {
                tip = "群主"
            }
        }

        // 遍历所有匹配的ID，记录位置并替换为用户名称
        ids.forEach { matchResult ->
            val userId = matchResult.groupValues[1]
            val originalRange = matchResult.range
            val userName = if (userId == getUserId()) "你" else getUserNameById(userId)

            // 计算当前位置偏移量
            val start = originalRange.first - offset
            val end = originalRange.last + 1 - offset

            // 更新处理后的消息和偏移量
            processedMessage = processedMessage.replaceRange(start, end, userName)
            // The range ends one past the name because setSpan below uses range.last as its
            // exclusive end, so “Amy” at 0 gives 0 until 6 and a span from 0 to 5.
            replacements.add(Triple(userId, start until (start + userName.length + 1), userName))
            offset += matchResult.value.length - userName.length
        }

        // 创建可点击的文本
        val spannableString = SpannableStringBuilder(processedMessage)
        replacements.forEach { (userId, range, name) ->
            if (name != "你") {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        IMManager.onGroupUserClick(userId)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = AndroidKTX.context.color(R.color.main_color)
                        ds.isUnderlineText = false
                    }
                }, range.first, range.last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        spannableString.insert(0, tip)
        // Copying into a SpannableString keeps the spans already set on the builder.
        return SpannableString(spannableString)
    }


    private fun getUserId(): String {
        val userId = RongUserInfoManager.getInstance().currentUserInfo.userId
        return userId
    }

    /**
     * The builders below emit the [digits] form that parseGroupChatMessage later resolves, and
     * those without an ID parameter use the current user as the actor.
     */
    fun joinByQRCode(sharerId: String): String {
        return "[${getUserId()}]通过[${sharerId}]分享的二维码加入了群聊"
    }

    fun inviteUser(inviterId: String): String {
        return "[${inviterId}]邀请[${getUserId()}]加入了群聊"
    }

    fun addManager(targetId: String): String {
        return "[${getUserId()}]已将[${targetId}]添加为群管理员"
    }

    fun removeManager(targetId: String): String {
        return "[${getUserId()}]已将[${targetId}]从群管理员移除"
    }

    fun transferOwner(toId: String): String {
        return "[${getUserId()}]已将群主转让给[${toId}]"
    }

    fun renameGroup(): String {
        return "[${getUserId()}]修改了群名"
    }

    fun renameAvatarGroup(): String {
        return "[${getUserId()}]修改了头像"
    }

    fun dismissGroup(userId: String): String {
        return "[${userId}]解散了该群聊"
    }

    fun quitGroup(userId: String): String {
        return "[${userId}]已退出该群聊"
    }

    fun removedFromGroup(userId: String): String {
        return "[${userId}]已被移出该群聊"
    }

    fun createGroup(): String {
        return "[${getUserId()}]创建了群聊"
    }
}
