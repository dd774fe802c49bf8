package com.dortenex.app.im

import android.content.Intent
import android.view.View
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import io.rong.contactcard.ContactCardExtensionModule
import io.rong.contactcard.IContactCardClickListener
import io.rong.contactcard.IContactCardInfoProvider
import io.rong.contactcard.message.ContactMessage

/**
 * Wires three pieces: the plugin tap opens member selection, the card info provider, and the tap
 * on a received card.
 */
fun defaultContactCard() = ContactCardExtensionModule(
    { activity, fragment, extension, conversationInfo ->
        // 点击开启后的回调
        val userDataScenario =
            SelectMemberHelper.UserSelectionScenarioEnum.SEND_BUSINESS_CARD.scenario
        val selection = userDataScenario.create(
            targetId = extension?.targetId
        )
        // Without a fragment there is no host to start the activity from, so the tap does nothing.
        if (fragment != null) {
            val intent = Intent(fragment.activity, SelectedMemberActivity::class.java)
            // The selection travels as JSON and the conversation type as its numeric value, which
            // is null when extension is absent.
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
        // A null message gives an empty id and the sender text "null".
        override fun onContactCardClick(view: View?, message: ContactMessage?) {
            // 点击联系人卡片消息后的回调
            IMFriendHelper.toFriendInfo(message?.id ?: "", BusinessTools.UserSource.Recommend, "${message?.sendUserId}")
        }
    })
