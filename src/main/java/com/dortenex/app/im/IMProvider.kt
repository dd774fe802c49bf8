/*
 * Connects the chat library's ManagerProvider hooks to this app's own dialogs and screens,
 * covering popups, invite and share card taps, conversation header taps, forwarding, picture
 * picking and @-mentions. Many hooks take the current top activity and open a screen through the
 * private startActivity extension, which adds FLAG_ACTIVITY_NEW_TASK and packs key/value pairs
 * into intent extras. Invite taps first load circle or group data asynchronously and pick the
 * screen inside that callback. Forwarding and business-card sending instead start
 * SelectedMemberActivity from a fragment, passing a JSON-encoded selection scenario.
 * defaultContactCard builds the contact-card module and routes its send action and card taps into
 * the same member-selection and friend-info flows.
 */
package com.dortenex.app.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.dortenex.app.entity.CircleInfoEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.circle.AddInfoActivity
import com.dortenex.app.ui.activity.circle.AlreadySendActivity
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.dortenex.app.ui.activity.im.ApplyFriendActivity
import com.dortenex.app.ui.activity.im.GroupInfoActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.setting.ServiceScoreActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.luck.picture.lib.entity.LocalMedia
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import io.rong.imkit.manager.IMManager
import io.rong.imkit.manager.ManagerProvider
import io.rong.imlib.model.Conversation
import io.rong.contactcard.ContactCardExtensionModule
import io.rong.contactcard.IContactCardClickListener
import io.rong.contactcard.IContactCardInfoProvider
import io.rong.contactcard.message.ContactMessage

class IMProvider : ManagerProvider {
    /**
     * A null tip is shown as empty text. Tapping outside does not close the popup, so the callback
     * only fires with true when the user presses the single button.
     */
    override fun tipsPopup(tip: String?, callback: ManagerProvider.Callback<Boolean>?) {
        XpopupUtils.showSingle(
            tip ?: "",
            "",
            dismissOnTouchOutside = false,
            buttonText = "确定"
        ) { callback?.onSuccess(true) }
    }

    /**
     * This works like the single-argument overload, except the caller supplies the button label
     * instead of the fixed "确定".
     */
    override fun tipsPopup(
        tip: String?,
        buttonText: String,
        callback: ManagerProvider.Callback<Boolean>?
    ) {
        XpopupUtils.showSingle(
            tip ?: "",
            "",
            dismissOnTouchOutside = false,
            buttonText = buttonText
        ) { callback?.onSuccess(true) }
    }

    override fun doublePopup(
        title: String?,
        content: String?,
        rightContent: String?,
        confirmColor: Int,
        callback: ManagerProvider.Callback<Boolean>?
    ) {
        // Null title and content become empty text, and a null rightContent falls back to "确定".
        // Only the right button is wired to the callback. Any other way of closing the popup
        // reports nothing to the caller.
        XpopupUtils.showDouble(
            title ?: "",
            content ?: "",
            rightContent ?: "确定",
            rightColor = confirmColor,
            dismissOnTouchOutside = false,
            onRightCLick = { callback?.onSuccess(true) })
    }

    override fun clickInviteCircle(circleId: String, inviteUserId: String) {
        // The screen is chosen once the circle lookup returns. If the invite was sent by the
        // current user, AlreadySendActivity gets the circle JSON. Anyone else gets
        // AddInfoActivity, which also receives the inviter, the INVITE join source and the
        // circle's joinFlag.
        AppVM.getCircleInfo(circleId) { info: CircleInfoEntity? ->
            when (inviteUserId) {
                UserHelper.getUserId() -> ActivityUtils.getTopActivity().startActivity<AlreadySendActivity>(
                    "CIRCLE_INFO" to info?.toJson()
                )

                else -> {
                    // The rank and user lists are cleared on the fetched object before it is
                    // serialized, so their contents are not carried into the CIRCLE_INFO extra.
                    info?.rankList = null
                    info?.userList = null
                    ActivityUtils.getTopActivity().startActivity<AddInfoActivity>(
                        "INVITE_USER_ID" to inviteUserId,
                        "CIRCLE_INFO" to info?.toJson(),
                        "SOURCE" to BusinessTools.JoinSource.INVITE.source,
                        "IS_ADD" to info?.joinFlag
                    )
                }
            }
        }
    }

    override fun clickInviteGroup(groupId: String, inviteUserId: String) {
        // This runs two lookups in sequence. Group info comes first. For invites from other users,
        // a second async check finds out whether the current user is already in the group, and its
        // result becomes IS_ADD.
        ImGroupHelper.getGroupInfo(groupId) { _, groupInfo ->
            when (inviteUserId) {
                UserHelper.getUserId() -> ActivityUtils.getTopActivity().startActivity<AlreadySendActivity>(
                    "GROUP_ID" to groupId, "GROUP_INFO" to groupInfo?.toJson()
                )

                else -> ImGroupHelper.checkIsAddGroup(groupId) { _, isAdd ->
                    ActivityUtils.getTopActivity().startActivity<AddInfoActivity>(
                        "INVITE_USER_ID" to inviteUserId,
                        "GROUP_ID" to groupId,
                        "SOURCE" to BusinessTools.JoinSource.INVITE.source,
                        "IS_ADD" to isAdd
                    )
                }
            }
        }
    }

    override fun clickPostShare(circleId: String, postId: String) {
        // postId must be numeric, because toInt throws on other text. circleId uses toIntOrNull,
        // so a non-numeric value is passed as a null extra. For example, "12" becomes 12 and "abc"
        // becomes null.
        ActivityUtils.getTopActivity().startActivity<PostDetailActivity>(
            "DETAIL_ID" to postId.toInt(),
            "CIRCLE_ID" to circleId.toIntOrNull()
        )
    }

    override fun clickQuestShare(
        circleId: String,
        postTitle: String,
        postId: String,
        answerNum: Int
    ) {
        ActivityUtils.getTopActivity().startActivity<QuestionActivity>(
            "PID" to postId.toInt(),
            "PID_TITLE" to postTitle,
            "CIRCLE_ID" to circleId,
            "PID_NUM" to answerNum
        )
    }

    override fun reApplyFriend(userId: String?) {
        ActivityUtils.getTopActivity().startActivity<ApplyFriendActivity>(
            "CIRCLE_USER_ID" to userId?.toInt()
        )
    }

    override fun onGroupUserClick(userId: String?) {
        // A null userId opens the user detail screen with id 0.
        BusinessTools.toUserDetail(userId?.toInt() ?: 0)
    }

    override fun onDownloadVideo(videoUrl: String?) {
        BusinessTools.downloadVideo(videoUrl)
    }

    override fun recognizeQR(qr: String?) {
        BusinessTools.scanResult(qr)
    }

    override fun openPictureSelector(callback: IMManager.Callback<MutableList<LocalMedia>>?) {
        // The caller's callback is wrapped so that only a successful selection is passed on.
        // Errors stop inside this wrapper.
        BusinessTools.openPictureSelector(
            object : IMManager.Callback<MutableList<LocalMedia>> {
                override fun onSuccess(data: MutableList<LocalMedia>) {
                    callback?.onSuccess(data)
                }

                override fun onError() = Unit
            })
    }

    override fun getConversationList(): MutableList<Conversation>? = null

    override fun clickConversationTop(
        conversationType: Int,
        targetId: String?,
        name: String?,
        extKefu: String?
    ) {
        // Group conversations open group info. For one-to-one chats, extKefu picks between the
        // service rating screen and the friend info screen.
        if (conversationType == Conversation.ConversationType.GROUP.value) {
            ActivityUtils.getTopActivity().startActivity<GroupInfoActivity>("GROUP_ID" to targetId)
        } else {
            if (extKefu == BusinessTools.UserType.KeFu.type) {
                ActivityUtils.getTopActivity().startActivity<ServiceScoreActivity>(
                    "USER_NAME" to name, "USER_ID" to targetId
                )
            } else {
                // A null targetId is passed on as an empty string, with the user source Recommend.
                IMFriendHelper.toFriendInfo(targetId ?: "", BusinessTools.UserSource.Recommend)
            }
        }
    }

    override fun checkIsJoinGroup(groupId: String?, onResult: (Boolean) -> Unit) {
        ImGroupHelper.checkIsAddGroup(groupId ?: "") { _, isAdd -> onResult(isAdd) }
    }

    override fun transferMessage(
        fragment: Fragment,
        messageIds: ArrayList<Int>,
        forwardType: Int
    ) {
        // The FORWARD_MESSAGES scenario tells SelectedMemberActivity which selection mode to use.
        // It travels as JSON under SELECTION_TYPE, together with the message ids and the forward
        // type.
        val scenario = SelectMemberHelper.UserSelectionScenario.create(
            SelectMemberHelper.UserSelectionScenarioEnum.FORWARD_MESSAGES.scenario
        )
        val intent = Intent(fragment.context, SelectedMemberActivity::class.java)
        intent.putExtra(
            "SELECTION_TYPE",
            scenario.toJson()
        )
        intent.putExtra("forwardType", forwardType)
        intent.putIntegerArrayListExtra("messageIds", messageIds)
        // The result comes back to this fragment's activity-result handling under request code
        // 104, so that handler must check for the same code.
        fragment.startActivityForResult(intent, 104)
    }

    override fun atGroupMember(groupId: String) {
        XpopupUtils.showAtMember(groupId)
    }
}

// Starts T as a new task, passing the pairs as intent extras.
private inline fun <reified T : Activity> Context.startActivity(vararg pairs: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // toBundle's result is force-unwrapped, so a null bundle throws a NullPointerException before
    // the activity starts.
    intent.putExtras(pairs.toBundle()!!)
    startActivity(intent)
}

/**
 * The first lambda runs when the user starts sending a card. It builds a SEND_BUSINESS_CARD
 * selection scoped to the conversation's target id and opens SelectedMemberActivity together with
 * the conversation type. The click listener opens friend info for a tapped card.
 */
fun defaultContactCard() = ContactCardExtensionModule(
    { activity, fragment, extension, conversationInfo ->
        // 点击开启后的回调
        val userDataScenario =
            SelectMemberHelper.UserSelectionScenarioEnum.SEND_BUSINESS_CARD.scenario
        val selection = userDataScenario.create(
            circleId = extension?.targetId
        )
        // Without a fragment nothing is opened, so the activity parameter is never used to start
        // the selection screen.
        if (fragment != null) {
            val intent = Intent(fragment.activity, SelectedMemberActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "SELECTION_TYPE" to selection.toJson(),
                    "CONVERSATION_TYPE" to extension?.conversationType?.value
                ).toBundle()!!
            )
            fragment.startActivity(intent)
        }
    },
    object : IContactCardInfoProvider {
        override fun getContactAllInfoProvider(contactInfoCallback: IContactCardInfoProvider.IContactCardInfoCallback?) {
        }

        override fun getContactAppointedInfoProvider(
            userId: String?,
            name: String?,
            portrait: String?,
            contactInfoCallback: IContactCardInfoProvider.IContactCardInfoCallback?
        ) {
        }
    },
    object : IContactCardClickListener {
        // The card's id is the friend to show. The sender id goes along as a string, and Recommend
        // is the source.
        override fun onContactCardClick(view: View?, message: ContactMessage?) {
            // 点击联系人卡片消息后的回调
            IMFriendHelper.toFriendInfo(message?.id ?: "", BusinessTools.UserSource.Recommend, "${message?.sendUserId}")
        }
    })
