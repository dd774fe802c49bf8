/*
 * Builds the confirm-button action, choosing by the selection scenario's type what to do with the
 * rows selected in the activity: send a business card, mention group members, forward messages,
 * start a group, or return the selection as a result. The activity is finished in most branches,
 * but not on group creation, on an empty result selection, or when a card would go to its own
 * user; the forward branch finishes only after a 200 ms delay.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.net.Uri
import android.view.View
import com.dortenex.app.im.IMConversationHelper
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.Tool.toastCircle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.widget.ShapeTextView
import io.rong.imkit.feature.forward.ForwardManager
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

internal inline fun initRightClick(
    selectType: SelectMemberHelper.UserSelectionScenario,
    activity: SelectedMemberActivity,
    targetview: ShapeTextView
):(View) -> Unit = lambda@{
    when (selectType.type) {
        SelectMemberHelper.UserSelectionScenarioEnum.SEND_BUSINESS_CARD.scenario.type -> {
            val firstOrNull = activity.listData.firstOrNull { it.isSelected }
            if (firstOrNull != null) {
                val transConversationType = IMConversationHelper.transConversationType(activity.conversationType)
                if(transConversationType == Conversation.ConversationType.PRIVATE){
                    // In a private chat toSendOtherContact swaps the roles: when set, thisUser is
                    // the sourceId user and selectUser is the selected row's user; otherwise the
                    // reverse. thisUser supplies the card's id, name and portrait, and
                    // selectUser's id is passed first.
                    val thisUser = if (activity.toSendOtherContact){
                        RongUserInfoManager.getInstance().getUserInfo(selectType.sourceId?:"")
                    }else{
                        RongUserInfoManager.getInstance().getUserInfo(firstOrNull.user?.userId.toString())
                    }
                    val selectUser = if (activity.toSendOtherContact){
                        RongUserInfoManager.getInstance().getUserInfo(firstOrNull.user?.userId.toString())
                    }else{
                        RongUserInfoManager.getInstance().getUserInfo(selectType.sourceId?:"")
                    }
                    // Equal ids would send a user their own card; the return here skips finish, so
                    // the screen stays open.
                    if(selectUser.userId == thisUser.userId){
                        targetview.toastCircle("不能给用户发送他本人的名片")
                        return@lambda
                    }else{
                        targetview.toastCircle("已发送", Tool.ToastStyle.greenSmall, false)
                        IMMessageHelper.sendCardMessage(selectUser.userId,thisUser.userId?:"",thisUser.name,thisUser.portraitUri?.toString() ?: "",
                            conversationType = transConversationType)
                    }
                }else{
                    // Outside private chats the selected user is the card content, and sourceId is
                    // passed as the first argument.
                    val selectUser = RongUserInfoManager.getInstance().getUserInfo(firstOrNull.user?.userId.toString())
                    targetview.toastCircle("已发送", Tool.ToastStyle.greenSmall, false)
                    IMMessageHelper.sendCardMessage(selectType.sourceId?:"",selectUser.userId?:"",selectUser.name,selectUser.portraitUri?.toString() ?: "",
                        conversationType = transConversationType)
                }
            }
            activity.finish()
        }
        SelectMemberHelper.UserSelectionScenarioEnum.AT_MESSAGE_GROUP_MEMBERS.scenario.type ->{
            val list = activity.listData.filter { it.isSelected }
            // The first selected member is mentioned from a UserInfo built from the row; the rest
            // are mentioned by id within the group whose id is sourceId.
            list.forEachIndexed { index, addUserItem ->
                if (index == 0){
                    RongMentionManager.getInstance().mentionMember(UserInfo(addUserItem.user?.userId.toString(),addUserItem.user?.nickname,Uri.parse(addUserItem.user?.avatar.toString())))
                }else{
                    RongMentionManager.getInstance().mentionMember(Conversation.ConversationType.GROUP,
                        selectType.sourceId?:"",
                        addUserItem.user?.userId.toString())
                }
            }
            activity.finish()
        }
        SelectMemberHelper.UserSelectionScenarioEnum.FORWARD_MESSAGES.scenario.type ->{
            val list = activity.listData.filter { it.isSelected }
            val conversations = mutableListOf<Conversation>()
            // The selected rows' conversationIds go into a set, and each known conversation whose
            // targetId is in it is kept; ids with no matching conversation are dropped.
            val targetIds = list.map { it.conversationId  }.toSet()
            for (c in activity.allConversations) {
                val key = c.targetId
                if (targetIds.contains(key)) {
                    conversations.add(c)
                }
            }
            targetview.toastCircle("已发送", Tool.ToastStyle.greenSmall, false)
            ForwardManager.setForwardMessageResult(activity,conversations)
            // After 200 ms the first matched conversation, if any, is passed to Ext.sendMessage,
            // and then the activity finishes.
            targetview.postDelayed(Runnable {
                conversations.firstOrNull()?.let { Ext.sendMessage(activity, it.conversationType, it.targetId ?: "") }
                activity.finish()
            }, 200)
        }
        SelectMemberHelper.UserSelectionScenarioEnum.CREATE_GROUP_ADD_MEMBERS.scenario.type ->{
            activity.startToGroup(activity.listData.filter { it.isSelected && !it.isDisable })
        }
        else ->{
            // Disabled rows are excluded even when selected, and the rest are returned as JSON
            // under USER_LIST on the activity's own intent.
            val list = activity.listData.filter { it.isSelected && !it.isDisable }
            if (list.isNullOrEmpty()){
                targetview.toastCircle("请选择新的成员")
                return@lambda
            }
            val intent = activity.intent
            activity.setResult(Activity.RESULT_OK,intent.putExtra("USER_LIST",list.toJson()))
            activity.finish()
        }
    }
}
