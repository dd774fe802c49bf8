/*
 * Shows and edits one private-chat friend's settings: avatar, name, remark, a single label,
 * do-not-disturb and pin state, plus actions to send the friend's card, report, clear history,
 * delete the friend and open a chat. initData and the user-data observer both call getFriend,
 * which loads the friend and fills userRemark, userLabel and their views. Each later edit goes
 * through setFriendAlias, which is always passed both remark and label, so those two fields must
 * hold current values before any such call. A helper result code of 0 counts as success; only then
 * are fields and views updated and IM_REFRESH_CONTACT posted on the event bus.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityFreindInfoBinding
import com.dortenex.app.databinding.PopupEditLabelBinding
import com.dortenex.app.entity.UserLabel
import com.dortenex.app.im.IMConversationHelper
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.circle.EditUserRemarkActivity
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.LabelVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo

/**
 * 单聊设置
 */
class FriendInfoActivity : AdapterPtActivity<ActivityFreindInfoBinding>() {

    /**
     * Read lazily from the launching intent; when the extra is missing it becomes an empty string,
     * and every helper call below then receives that empty id.
     */
    private val userId: String by lazy { intent.getStringExtra(USER_ID) ?: "" }

    companion object {
        const val USER_ID = "USER_ID"
    }

    /**
     * Registered in initView because result launchers must be registered before the activity is
     * started; the remark button launches it.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Label edit mode, toggled by a long press on the label; while true the close icon that
     * removes the label is shown.
     */
    private var isEdit = false

    /**
     * Last remark the server accepted or the editor returned; it is resent with every
     * setFriendAlias call so that changing the label keeps the remark.
     */
    private var userRemark = ""

    /**
     * Current label, empty when none is set; updateLabelUi shows the add button in that case.
     */
    private var userLabel = ""

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addUserDataObserver call in initView so the observer stops calling
        // getFriend once the activity is gone.
        RongUserInfoManager.getInstance().removeUserDataObserver(userUpdate)
    }

    override fun initView() {
        initTitle("资料设置")

        RongUserInfoManager.getInstance().addUserDataObserver(userUpdate)

        // An OK result replaces the remark with the editor's value, or with an empty string when
        // none comes back, and then pushes it together with the current label.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                userRemark = it.data?.getStringExtra("USER_REMARK") ?: ""
                updateRemark()
            }
        }

        binding.tvLabel.setOnLongClickListener {
            isEdit = !isEdit
            if (isEdit) binding.ivClose.visible() else binding.ivClose.gone()
            true
        }
        binding.ivClose.click { removeLabel() }
        //发送名片
        binding.llSendCard.click {
            // The selection scenario is serialised to JSON and passed as an extra so the member
            // picker knows it is sending this user's card.
            val scenario = SelectMemberHelper.UserSelectionScenarioEnum.SEND_BUSINESS_CARD.scenario
                .create(userId)
            val intent = Intent(this, SelectedMemberActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "TO_SEND_OTHER_CONTACT" to true,
                    "SELECTION_TYPE" to scenario.toJson(),
                    "CONVERSATION_TYPE" to Conversation.ConversationType.PRIVATE
                ).toBundle()!!
            )
            startActivity(intent)
        }
        //移动至详情
        binding.llToDetail.click {
            // toInt() parses userId, so this action requires a numeric id.
            BusinessTools.toUserDetail(userId.toInt())
        }
        //添加标签
        binding.ivAdd.click { showEditLabelPopup() }
        //编辑备注
        binding.llRemark.click {
            launcher.launch(Intent(this, EditUserRemarkActivity::class.java)
                .apply { putExtra("USER_REMARK", userRemark) })
        }
        //清空聊天
        binding.tvClear.click {
            XpopupUtils.showDouble("清空聊天记录？", "", "确定", rightColor = R.color.red6) {
                // The callback receives a result code; the toast appears only on 0.
                IMConversationHelper.clearMessages(userId) {
                    if (it == 0) {
                        with(Tool) { toastCircle("清空成功") }
                    }
                }
            }
        }
        //举报
        binding.tvReport.click {
            val intent = Intent(this, ReportActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "DATA_ID" to userId,
                    "TYPE" to BusinessTools.ReportType.User.type
                ).toBundle()!!
            )
            startActivity(intent)
        }
        //删除好友
        binding.tvDelete.click {
            XpopupUtils.showDouble("确定删除好友？", "", "确定", rightColor = R.color.red6) {
                // Before deleting, the remark is cleared while the current label is kept; the
                // friend is deleted only if that call returns 0.
                IMFriendHelper.setFriendAlias(userId, "", userLabel){
                    if (it == 0){
                        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
                        IMFriendHelper.deleteFriend(userId) {
                            if (it == 0) {
                                with(Tool) { toastCircle("删除成功") }
                                // Closes any open chat screen by its simple class name so the
                                // deleted friend's conversation does not stay on the back stack.
                                Ext.finishActivity(listOf(RongConversationActivity::class.simpleName ?: ""))
                                LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
                                finish()
                            }
                        }
                    }
                }
            }
        }
        //设置免打扰
        binding.ivMessageNotify.click {
            // The selected state mirrors "notifications on". For example, when selected (true),
            // isDisturb = true is sent, and on success the icon flips to false with the "do not
            // disturb" text.
            val isNotify = binding.ivMessageNotify.isSelected
            IMConversationHelper.setConversationNotDisturb(
                userId, isDisturb = isNotify
            ) { if (it == 0) updateNotify(!isNotify) }
        }
        binding.ivMessageTop.click {
            // Requests the opposite of the current pin state and mirrors it in the UI only after a
            // result code of 0.
            val isTop = binding.ivMessageTop.isSelected
            IMConversationHelper.setConversationTop(
                userId, isTop = !isTop
            ) { if (it == 0) updateTop(!isTop) }
        }
        binding.tvSend.click {
            Ext.sendMessage(this, Conversation.ConversationType.PRIVATE, userId)
        }
    }

    /**
     * Every user, group or group-member update triggers a full getFriend reload, not only updates
     * for this friend.
     */
    private val userUpdate = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            getFriend()
        }

        override fun onGroupUpdate(group: Group) {
            getFriend()
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
            getFriend()
        }
    }

    /**
     * 添加标签
     */
    private fun showEditLabelPopup() {
        // Bottom sheet listing LabelVM's labels. Confirm stays grey until a label is selected, and
        // on dismissal the selected title, or an empty string, goes to addLabel.
        val popup = object : BottomPopupView(this@FriendInfoActivity) {

            // The single selected label, or null; it drives the confirm colour and the title
            // passed to addLabel.
            private var selector: UserLabel? = null

            private var labelObserver: Observer<Any?>? = null

            private val binding: PopupEditLabelBinding by lazy { PopupEditLabelBinding.bind(popupImplView) }

            override fun onCreate() {
                super.onCreate()
                initRecyclerView()
                setListener()
                binding.tvConfirm.setTextColor(color(R.color.color_999))
                binding.tvConfirm.click {
                    // addLabel runs after the dismiss animation; with no selection it gets an
                    // empty string and returns at once.
                    dismissWith { addLabel(selector?.title ?: "") }
                }
            }

            private fun setListener() {
                // The observer is tied to whichever activity is on top when the popup is created,
                // not to this popup, so onDismiss removes it. Each emission replaces the adapter
                // data with a list freshly parsed by Gson.
                LabelVM.userLabels.observe(ActivityUtils.getTopActivity() as FragmentActivity, Observer<Any?> {
                    it?.apply {
                        @Suppress("UNCHECKED_CAST")
                        (binding.recyclerView.adapter as EasyAdapter<UserLabel>).data =
                            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson(LabelVM.getUserLabelList().toJson(),
                                    object : TypeToken<List<UserLabel>>() {}.type)
                        // Replacing the data alone does not redraw the list, so a full refresh
                        // follows.
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }.also { labelObserver = it })
            }

            private fun initRecyclerView() {
                // The initial list is a deep copy made by a JSON round trip, so toggling
                // isSelected changes only these copies, not LabelVM's stored labels.
                binding.recyclerView.bindData(
                    GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                        .fromJson<List<UserLabel>>(LabelVM.getUserLabelList().toJson(),
                            object : TypeToken<List<UserLabel>>() {}.type),
                    R.layout.item_user_label,
                    bindFn = { binder, bean, _ ->
                        if (bean.isAdd) {
                            // An entry flagged isAdd is drawn as the add button instead of a label
                            // chip.
                            binder.getView<View>(R.id.clContent).gone()
                            binder.getView<View>(R.id.ivAdd).visible()
                        } else {
                            binder.getView<View>(R.id.ivAdd).gone()
                            binder.getView<View>(R.id.clContent).visible()
                        }
                        val tvLabel = binder.getView<ShapeTextView>(R.id.tvLabel)
                        // stroke width in pt on phones, in dp on tablets
                        val stroke = if (bean.isSelected) 0 else 2
                        tvLabel.setup(
                            solidColor = tvLabel.color(if (bean.isSelected) R.color.main_color else R.color.white),
                            strokeWidth = if (!DeviceUtils.isTablet()) AdaptScreenUtils.pt2Px(stroke.toFloat())
                            else ConvertUtils.dp2px(stroke.toFloat())
                        )
                        tvLabel.setTextColor(tvLabel.color(if (!bean.isSelected) R.color.main_text_color else R.color.white))
                        binder.setText(R.id.tvLabel, bean.title ?: "")
                        binder.itemView.click(300L) {
                            // The add entry opens the label-creation screen; any resulting change
                            // reaches this list through the userLabels observer set in
                            // setListener.
                            if (bean.isAdd) {
                                val intent = Intent(context, AddLabelActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                            } else {
                                @Suppress("UNCHECKED_CAST")
                                val dataList = (binding.recyclerView.adapter as EasyAdapter<*>).data as List<UserLabel>
                                dataList.forEach {
                                    // Single-choice toggle. With labels A, B, C and nothing
                                    // selected, tapping B selects B and clears A and C; tapping B
                                    // again deselects it, leaving none selected.
                                    if (it.userId == bean.userId && it.id == bean.id) {
                                        bean.isSelected = !bean.isSelected
                                    } else {
                                        it.isSelected = false
                                    }
                                }
                                // Every row is refreshed because selecting one label may have
                                // cleared another anywhere in the list.
                                binding.recyclerView.adapter?.notifyItemRangeChanged(0, dataList.size)
                                // The selection and the confirm colour are set together, so
                                // confirm is highlighted only while a label is selected.
                                selector = if (bean.isSelected) {
                                    binding.tvConfirm.setTextColor(color(R.color.main_color))
                                    bean
                                } else {
                                    binding.tvConfirm.setTextColor(color(R.color.color_999))
                                    null
                                }
                            }
                        }
                    }
                )
            }

            override fun getImplLayoutId(): Int = R.layout.popup_edit_label

            override fun onDismiss() {
                super.onDismiss()
                // Removing the observer here stops it from writing into a dismissed popup's
                // adapter on later label updates.
                labelObserver?.let { LabelVM.userLabels.removeObserver(it) }
                labelObserver = null
            }

        }
        XPopup.Builder(this@FriendInfoActivity).asCustom(popup).show()
    }

    /**
     * 添加标签
     */
    private fun addLabel(label: String) {
        // An empty label means nothing was picked, so no request is sent.
        if (label.isEmpty()) return
        // The current remark is sent with the new label so that setting the label does not clear
        // the remark.
        IMFriendHelper.setFriendAlias(userId, userRemark, label) {
            if (it == 0) {
                userLabel = label
                updateLabelUi()
                with(Tool) { toastCircle("添加成功", position = -800) }
            }
        }
    }

    private fun updateLabelUi() {
        // Non-empty shows the label chip and hides the add button; empty does the reverse.
        if (userLabel.isNotEmpty()) {
            binding.tvLabel.text = userLabel
            binding.clContent.visible()
            binding.ivAdd.gone()
        } else {
            binding.clContent.gone()
            binding.ivAdd.visible()
        }
        // Posting here means every label change, including the one done while loading in
        // getFriend, notifies event-bus listeners.
        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
    }

    /**
     * 删除标签
     */
    private fun removeLabel() {
        // Clears only the label, keeping the remark; on success edit mode is also left and the
        // close icon hidden.
        IMFriendHelper.setFriendAlias(userId, userRemark, "") {
            if (it == 0) {
                userLabel = ""
                updateLabelUi()
                isEdit = false
                binding.ivClose.gone()
                with(Tool) { toastCircle("移除成功", position = -800) }
            }
        }
    }

    /**
     * 更新备注
     */
    private fun updateRemark() {
        // Both the remark and the current label are sent, so updating the remark keeps the label.
        IMFriendHelper.setFriendAlias(userId, userRemark, userLabel) {
            if (it == 0) {
                binding.tvRemark.text = userRemark
                with(Tool) { toastCircle("更新成功") }
                LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
            }
        }
    }

    override fun initData() {
        getFriend()
        // The toggle is selected only when the status is NOTIFY; any other status shows the
        // do-not-disturb text.
        IMConversationHelper.getConversationNotDisturb(userId) { i, b ->
            if (i == 0) updateNotify(b == Conversation.ConversationNotificationStatus.NOTIFY)
        }
        // A null pin flag counts as not pinned.
        IMConversationHelper.getConversationTop(userId) { i, b ->
            if (i == 0) updateTop(b == true)
        }
    }

    fun getFriend() {
        IMFriendHelper.getFriendInfo(userId) { _, b ->
            var isSuccess = false
            // Only the first entry returned is used; an empty or null list leaves isSuccess false.
            b?.firstOrNull()?.let { user ->
                isSuccess = true
                binding.ivAvatar.load(user.portraitUri, R.mipmap.icon_avatar)
                io.rong.imkit.tools.Ext.getAliasSpan(binding.tvName, user.userId)
                binding.tvRemark.text = user.remark ?: ""
                userRemark = user.remark ?: ""
                // The label comes from an extension in IMFriendHelper's scope, so
                // with(IMFriendHelper) is needed to call it.
                userLabel = with(IMFriendHelper) { user.getLabel() }
                updateLabelUi()
            }
            // The screen closes when no friend data came back, or when showContent() on the state
            // layout returns null.
            if (!isSuccess || binding.stateLayout.showContent() == null) finish()
        }
    }

    fun updateNotify(isNotify: Boolean) {
        // Selected means notifications are on; the click handler reads this state back to decide
        // the next request.
        binding.ivMessageNotify.isSelected = isNotify
        binding.tvMessage.text = if (isNotify) "消息提醒" else "消息免打扰"
    }

    fun updateTop(isTop: Boolean) {
        // Selected means pinned; the label text names the action the next tap will perform.
        binding.ivMessageTop.isSelected = isTop
        binding.tvMessageTop.text = if (isTop) "取消置顶" else "消息置顶"
    }
}
