/*
 * This is the "+" menu attached under the message tab's add button. Each of its three items first
 * dismisses the popup and then acts through the owning MessageFragment: it opens the add-friend
 * screen, opens the member picker to create a group, or calls the fragment's scan().
 */
package com.dortenex.app.ui.fragment

import android.content.Context
import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupMessageRightBinding
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.AddFriendActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.lxj.xpopup.core.AttachPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.toJson

/**
 * 消息页右上角 "+"：添加好友、发起群聊、扫一扫
 * */
class MessageRightPopupView(
    private val fragment: MessageFragment,
    context: Context
) : AttachPopupView(context) {

    /**
     * The binding is lazy because popupImplView exists only once the layout from getImplLayoutId
     * is inflated; it is first read in onCreate.
     */
    val binding: PopupMessageRightBinding by lazy {
        PopupMessageRightBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_message_right
    }

    override fun onCreate() {
        super.onCreate()
        binding.tvAddFriend.click {
            dismiss()
            fragment.startActivity(Intent(fragment.activity, AddFriendActivity::class.java))
        }
        binding.tvCreatGroup.click {
            dismiss()
            // The member picker creates the group itself once friends are chosen.
            val intent = Intent(fragment.activity, SelectedMemberActivity::class.java)
            // The picker receives its scenario as JSON text under SELECTION_TYPE.
            intent.putExtra(
                SelectedMemberActivity.SELECTION_TYPE,
                SelectMemberHelper.UserSelectionScenarioEnum.CREATE_GROUP_ADD_MEMBERS.scenario.toJson()
            )
            fragment.startActivity(intent)
        }
        binding.tvScan.click {
            dismiss()
            fragment.scan()
        }
    }
}
