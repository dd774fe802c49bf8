// Stand-in for the customised IMKit's tools Ext (the app's own helpers in the kit, missing from the tree): alias text, the group-dismissed notice, swipe-to-delete accounts.
package io.rong.imkit.tools

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.InformationNotificationMessage

object Ext {

    /** [textView] shows [userId]'s alias (my remark) and, after it in grey, "(his name)"; without an alias his name alone */
    fun getAliasSpan(textView: TextView, userId: String) {
        val manager = RongUserInfoManager.getInstance()
        val info = manager.getUserInfo(userId)
        val name = info.name ?: userId
        val alias = info.alias
        if (alias.isNullOrEmpty() || alias == name) {
            textView.text = name
            return
        }
        val text = SpannableStringBuilder(alias).append(" (").append(name).append(")")
        text.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), alias.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = text
    }

    /**
     * Keeps "[userId]解散了该群聊" as the last message of my chat of [groupId]. The group is gone, so
     * it takes no more messages: the notice is stored for me alone.
     */
    fun handlerGroupDismiss(groupId: String, userId: String) {
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.GROUP, groupId,
            InformationNotificationMessage.obtain(NotifyMessageExt.dismissGroup(userId)),
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message) = IMCenter.getInstance().refreshMessage(message)
                override fun onError(e: RongIMClient.ErrorCode) = Unit
            })
    }

    /** a "删除" swipe menu on every row but [myPosition] (the signed-in account); its tap gives [onDelete] the row */
    fun bindSwipeAccount(recyclerView: SwipeRecyclerView, myPosition: Int, onDelete: (Int) -> Unit) {
        val width = (72 * recyclerView.resources.displayMetrics.density).toInt()
        recyclerView.setSwipeMenuCreator { _, rightMenu, position ->
            if (position != myPosition) {
                rightMenu.addMenuItem(
                    SwipeMenuItem(recyclerView.context).setText("删除").setTextColor(Color.WHITE)
                        .setBackgroundColor(Color.parseColor("#FF4D4F")).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
        recyclerView.setOnItemMenuClickListener { bridge, position ->
            bridge.closeMenu()
            onDelete(position)
        }
    }
}
