/*
 * Shows and edits the settings of one group chat whose id arrives in the GROUP_ID extra. initData
 * calls initGroup, which fetches the group record and the caller's own membership record. The
 * group record fills the header, notice and invite-code switch. The membership record sets myRole,
 * decides which controls are visible and then triggers the member and manager list load. Every
 * member, manager and owner change goes through SelectedMemberActivity: each click handler first
 * stores a SelectorType, and the one shared selectorMemberLauncher callback reads it to choose
 * which ImGroupHelper call to make with the picked users. A registered user-data observer reruns
 * initGroup on updates and is removed in onDestroy.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityGroupInfoBinding
import com.dortenex.app.im.IMConversationHelper
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.IMUserHelper
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.circle.QrCodeActivity
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.ui.popup.BottomDismissGroupPopup
import com.dortenex.app.ui.popup.BottomExitGroupPopup
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.widget.AddUserItem
import com.dortenex.app.widget.AddUserType
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.animateGone
import com.galrabex.androidktx.core.animateVisible
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import io.rong.imkit.IMCenter
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.launch

/**
 * 群聊设置
 */
class GroupInfoActivity : AdapterPtActivity<ActivityGroupInfoBinding>() {
    companion object {
        /**
         * Intent extra key that groupId reads the group id from.
         */
        const val GROUP_ID = "GROUP_ID"
    }

    /**
     * Read once from the launching intent on first access; an absent extra becomes an empty
     * string, which is then passed as is to the helper calls.
     */
    internal val groupId by lazy {
        intent.getStringExtra(GROUP_ID) ?: ""
    }

    /**
     * Cap on managers, given to the manager list view and used to compute how many more the picker
     * may accept.
     */
    private val MAX_MANAGER_NUM = 5

    /**
     * Assigned only by getGroupData on a successful non-null lookup; click handlers that read it
     * check ::groupInfo.isInitialized first because taps can come before the fetch returns.
     */
    lateinit var groupInfo: GroupInfo
    /**
     * Replaced wholesale by getMemberData; both lists are empty until then, so the list views
     * start empty.
     */
    private var groupMemberAllList: List<GroupMemberInfo> = mutableListOf()
    /**
     * Members whose role is Manager; its size sets the MAX_NUM extra when adding managers.
     */
    private var managerMemberList: List<GroupMemberInfo> = mutableListOf()
    private lateinit var myInfo: GroupMemberInfo
    /**
     * Starts as Normal, so isOwner and isManager return false until getMyInfo succeeds; the list
     * setup in initView runs under this default.
     */
    private var myRole: GroupMemberRole = GroupMemberRole.Normal

    /**
     * Shared by the group info, notice and nickname editors; only the result code is used, not any
     * returned data.
     */
    private lateinit var editLauncher: ActivityResultLauncher<Intent>
    private lateinit var selectorMemberLauncher: ActivityResultLauncher<Intent>

    /**
     * Needed because all five picker flows share selectorMemberLauncher, and its callback can only
     * tell them apart through this value.
     */
    enum class SelectorType {
        ADD_USER,
        REMOVE_USER,
        ADD_MANAGER,
        REMOVE_MANAGER,
        TRANSFER_OWNER,
    }

    /**
     * Set right before every selectorMemberLauncher.launch, so the result callback always sees the
     * flow that opened the picker.
     */
    private lateinit var selectorType: SelectorType

    override fun initView() {
        // registerForActivityResult must run before the activity is started, and the listeners
        // attached next launch these launchers, so registration comes first.
        initLauncher()
        initTitle("群聊设置")
        initListener()
        initUserRecycleView()
        initManagerRecycleView()
    }

    private fun initLauncher() {
        editLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // On success the current groupInfo is wrapped and written into the RongIM group
                // cache; nothing happens if the group record never loaded.
                if (it.resultCode == Activity.RESULT_OK && ::groupInfo.isInitialized) {
                    RongUserInfoManager.getInstance()
                        .refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo) as Group)
                }
            }

        selectorMemberLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The picker returns its selection as a JSON array under USER_LIST; a missing
                    // extra leaves userList null.
                    val userList =
                        it.data?.getStringExtra("USER_LIST")?.let { json ->
                            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<MutableList<AddUserItem>?>(
                                    json,
                                    object : TypeToken<MutableList<AddUserItem>?>() {}.type
                                )
                        }

                    // Cancelled, missing or empty selections stop here without any group call.
                    if (userList.isNullOrEmpty()) {
                        return@registerForActivityResult
                    }
                    when (selectorType) {
                        SelectorType.ADD_USER -> {
                            // For invites, items flagged isDisable are dropped before ids are
                            // collected; e.g. picking A and a flagged B invites only A.
                            val users = userList.filter { !it.isDisable }.toList().map {
                                it.user?.userId.toString()
                            }.toList()
                            // inviteMembers is called inside lifecycleScope.launch, which ties the
                            // work to this activity's lifecycle.
                            lifecycleScope.launch {
                                inviteMembers(users)
                            }

                        }

                        SelectorType.REMOVE_USER -> {
                            val users = userList.toList().map {
                                it.user?.userId.toString()
                            }.toList()
                            // The removed ids go both to the helper and to the callback object,
                            // which also gets this activity.
                            ImGroupHelper.removeGroupMembers(groupId, users.toMutableList(), RemoveMembersCallback(this, users))
                        }

                        SelectorType.ADD_MANAGER -> {
                            val users = userList.toList().map {
                                it.user?.userId.toString()
                            }.toList()
                            ImGroupHelper.addGroupManagers(groupId, users.toMutableList(), AddMembersCallback(this, users))
                        }

                        SelectorType.REMOVE_MANAGER -> {
                            val users = userList.toList().map {
                                it.user?.userId.toString()
                            }.toList()
                            ImGroupHelper.removeGroupManagers(groupId, users.toMutableList(), RemoveManagersCallback(this, users))
                        }

                        SelectorType.TRANSFER_OWNER -> {
                            // Only the first picked user becomes owner; the non-empty check above
                            // guarantees index 0 exists.
                            val users = userList.get(0).user?.userId.toString()
                            ImGroupHelper.transferGroup(groupId, users, TransferOwnerCallback(this, users))
                        }
                    }

                }
            }
    }


    /**
     * Non-zero codes are ignored and leave the screen unchanged; a zero code with a null group
     * calls Ext.dismissGroup instead of setInfo.
     */
    private fun getGroupData() {
        ImGroupHelper.getGroupInfo(groupId) { code, group ->
            if (code == 0) {
                if (group != null) {
                    groupInfo = group
                    setInfo()
                } else {
                    Ext.dismissGroup()
                }
            }
        }
    }

    /**
     * Fills both lists and both list views from one member fetch. It is called from getMyInfo
     * after myRole is set, so the permission flags here match the caller's role.
     */
    internal fun getMemberData() {
        ImGroupHelper.getGroupMembers(groupId) { res ->
            groupMemberAllList = res
            managerMemberList = res.filter { it.role == GroupMemberRole.Manager }.toMutableList()
//        图标列表
            binding.tvGroupNumber.text = "群聊成员(${res.size})"
            // Members are ordered by role value, highest first; sortedByDescending is stable, so
            // equal roles keep fetch order.
            binding.addUserMember.updateList(groupMemberAllList.sortedByDescending {
                it.role?.value
            }.toMutableList().map {
                AddUserItem.transAddUserItemOutList(it)
            }, true, isManager())

            // Unlike the member list, whose middle flag is fixed to true, both flags of the
            // manager list follow ownership.
            binding.addUserMemberManager.updateList(managerMemberList.map { item ->
                AddUserItem.transAddUserItem(item)
            }.toList(), isOwner(), isOwner())
            // setInfo also calls showContent, so whichever fetch finishes first reveals the
            // content.
            binding.stateLayout.showContent()
        }
    }


    /**
     * A zero code is taken to carry a non-null record with a role; the nickname row is filled from
     * the same record.
     */
    private fun getMyInfo() {
        ImGroupHelper.getMyInfo(groupId) { code, ext ->
            if (code == 0) {
                myInfo = ext!!
                myRole = ext!!.role!!
                updateRoleUI(myRole)
                binding.tvNickName.text = ext.nickname
                // Members load only once the role is known, so their edit flags use the real role.
                getMemberData()
            }
        }
    }

    /**
     * 加载数据
     */
    internal fun initGroup() {
        // Neither fetch uses the other's result; their callbacks update separate parts of the
        // screen.
        getGroupData()
        getMyInfo()
    }


    /**
     * 根据权限更新UI
     */
    private fun updateRoleUI(role: GroupMemberRole) {
        // Each branch sets only some views; e.g. the Manager branch leaves tvDismiss and
        // llManagerTransfer untouched, so they keep whatever state the layout or an earlier call
        // gave them.
        when (role) {
            GroupMemberRole.Manager -> {
                binding.apply {
                    ivEdit.visible()
                    llManagerCode.visible()
                    tvExit.visible()
                }
            }

            GroupMemberRole.Owner -> {
                binding.apply {
                    ivEdit.visible()
                    tvDismiss.visible()
                    llManagerTransfer.visible()
                    llManagerCode.visible()
                    tvExit.gone()
                }
            }

            else -> {
                binding.apply {
                    ivEdit.gone()
                    tvDismiss.gone()
                    llManagerTransfer.gone()
                    llManagerCode.gone()
                    tvExit.visible()
                }
            }
        }
    }

    private fun updateSwitchStatus() {
        // Invite-code row and tips text are shown alternately: the code row only while the switch
        // is on, the tips only while it is off.
        if (binding.switchInvite.isChecked) {
            binding.llInviteCode.animateVisible()
            binding.tvTips.animateGone()
        } else {
            binding.tvTips.animateVisible()
            binding.llInviteCode.animateGone()
        }
    }

    /**
     * 设置加群方式
     */
    private fun setJoinType() {
        // A null extProfile is replaced by an empty map stored back on groupInfo, so the index
        // writes through groupInfo.extProfile below have a map.
        var profile = groupInfo.extProfile
        if (profile == null) {
            profile = HashMap<String, String>()
            groupInfo.extProfile = profile
        }
        // Only the exact string "1" counts as enabled; a missing key or any other value reads as
        // off.
        val isInvite = profile.get("ext_needInviteCode") == "1"
        var code = profile.get("ext_inviteCode")

        // The listener is removed before setting isChecked, so restoring the saved state does not
        // run the listener below and its settingInviteCode call.
        binding.switchInvite.setOnCheckedChangeListener(null)
        binding.switchInvite.isChecked = isInvite

        updateSwitchStatus()
        binding.tvInviteCode.text = code ?: ""

        // Turning on keeps an existing code or generates one if the field is empty; turning off
        // writes "0" and leaves the stored code in place. Either way the whole groupInfo is sent
        // and the cache then refreshed.
        binding.switchInvite.setOnCheckedChangeListener { compoundButton, isChecked ->
            updateSwitchStatus()
            if (isChecked) {
                if (binding.tvInviteCode.text.isEmpty()) {
                    val newCode = BusinessTools.generateRandomString()
                    binding.tvInviteCode.text = newCode
                }
                groupInfo.extProfile["ext_needInviteCode"] = "1"
                groupInfo.extProfile["ext_inviteCode"] = binding.tvInviteCode.text.toString()
            } else {
                groupInfo.extProfile["ext_needInviteCode"] = "0"
            }

            ImGroupHelper.settingInviteCode(groupInfo) {
                RongUserInfoManager.getInstance()
                    .refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo) as Group)
            }
        }
        updateSwitchStatus()
    }

    /**
     * 是群主
     */
    private fun isOwner(): Boolean {
        return myRole == GroupMemberRole.Owner
    }

    /**
     * 是群管理
     */
    private fun isManager(): Boolean {
        // Owners count as managers for member-list permissions and the notice editor.
        return myRole == GroupMemberRole.Owner || myRole == GroupMemberRole.Manager
    }

    /**
     * 初始化群成员列表
     */
    private fun initUserRecycleView() {
        // Runs in initView before any fetch, so the initial list is empty and the role is still
        // Normal; getMemberData later replaces the contents and flags.
        binding.addUserMember.init(true, isManager(), initList = groupMemberAllList.sortedByDescending {
            it.role?.value
        }.map { item -> AddUserItem.transAddUserItem(item) }.toList())

        // ADD and REMOVE open the picker in the matching group scenario; NORMAL opens the tapped
        // member's friend profile; other types do nothing.
        binding.addUserMember.onItemClick = { type, item ->
            when (type) {
                AddUserType.ADD -> {
                    selectorType = SelectorType.ADD_USER
                    Intent(this, SelectedMemberActivity::class.java).apply {
                        this.putExtra("SELECTION_TYPE",
                            SelectMemberHelper.UserSelectionScenarioEnum.GROUP_ADD_MEMBERS.scenario.create(
                                circleId = groupId.toString()
                            ).toJson())
                    }.run {
                        selectorMemberLauncher.launch(this)
                    }
                }

                AddUserType.REMOVE -> {
                    selectorType = SelectorType.REMOVE_USER
                    Intent(this, SelectedMemberActivity::class.java).apply {
                        this.putExtra("SELECTION_TYPE",
                            SelectMemberHelper.UserSelectionScenarioEnum.GROUP_REMOVE_MEMBERS.scenario.create(
                                circleId = groupId.toString()
                            ).toJson())
                    }.run {
                        selectorMemberLauncher.launch(this)
                    }
                }

                AddUserType.NORMAL -> {
                    IMFriendHelper.toFriendInfo(
                        item!!.user!!.userId.toString(),
                        BusinessTools.UserSource.Group
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * 初始化管理员列表
     */
    private fun initManagerRecycleView() {
        // The owner flag controls the list's edit rights, and MAX_MANAGER_NUM bounds its size.
        binding.addUserMemberManager.init(
            isOwner(), isOwner(), MAX_MANAGER_NUM, managerMemberList.map { item ->
                AddUserItem.transAddUserItem(item)
            }.toList()
        )

        binding.addUserMemberManager.onItemClick = { type, item ->
            when (type) {
                AddUserType.ADD -> {
                    selectorType = SelectorType.ADD_MANAGER
                    Intent(this, SelectedMemberActivity::class.java).apply {
                        this.putExtra("SELECTION_TYPE",
                            SelectMemberHelper.UserSelectionScenarioEnum.GROUP_ADD_ADMIN.scenario.create(
                                circleId = groupId.toString()
                            ).toJson())
                        // Remaining manager slots; e.g. a cap of 5 with 2 current managers lets
                        // the picker accept 3.
                        putExtra("MAX_NUM", MAX_MANAGER_NUM - managerMemberList.size)
                    }.run {
                        selectorMemberLauncher.launch(this)
                    }
                }

                AddUserType.REMOVE -> {
                    selectorType = SelectorType.REMOVE_MANAGER
                    Intent(this, SelectedMemberActivity::class.java).apply {
                        this.putExtra("SELECTION_TYPE",
                            SelectMemberHelper.UserSelectionScenarioEnum.GROUP_REMOVE_ADMIN.scenario.create(
                                circleId = groupId.toString()
                            ).toJson())
                    }.run {
                        selectorMemberLauncher.launch(this)
                    }
                }

                else -> {}
            }
        }
    }

    private fun initListener() {
        //        消息免打扰
        IMConversationHelper.getConversationNotDisturb(groupId, Conversation.ConversationType.GROUP) { code, isNotify ->
            if (code == 0) {
                // The icons start from the stored conversation settings; a non-zero code leaves
                // them at the layout default.
                updateNotify(isNotify == Conversation.ConversationNotificationStatus.NOTIFY)
            }
        }
//        置顶
        IMConversationHelper.getConversationTop(groupId, Conversation.ConversationType.GROUP) { code, isTop ->
            if (code == 0) {
                updateTop(isTop == true)
            }
        }
//        消息免打扰
        binding.ivMessageNotify.click {
            // The selected state mirrors the current setting, so the icon shown after success is
            // its inverse.
            val isNotify = binding.ivMessageNotify.isSelected
            IMConversationHelper.setConversationNotDisturb(groupId, Conversation.ConversationType.GROUP, isNotify) {
                updateNotify(!isNotify)
            }
        }
//        置顶
        binding.ivMessageTop.click {
            val isTop = binding.ivMessageTop.isSelected
            // Asks for the opposite of the current pin state and updates the icon only in the
            // success callback.
            IMConversationHelper.setConversationTop(groupId, Conversation.ConversationType.GROUP, !isTop) {
                updateTop(!isTop)
            }
        }
//        群二维码
        binding.llGroupQr.click {
            // The QR screen needs the loaded name and portrait, so the tap does nothing until
            // groupInfo exists.
            if (!::groupInfo.isInitialized) return@click
            Intent(this, QrCodeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "IS_GROUP" to true,
                        "CIRCLE_ID" to groupId.toString(),
                        "GROUP_NAME" to groupInfo.groupName,
                        "GROUP_AVATAR" to groupInfo.portraitUri,
                    ).toBundle()!!
                )
            }.run {
                startActivity(this)
            }
        }
//        清空聊天记录
        binding.llClear.click {
            // Messages are cleared only after the user confirms the dialog.
            XpopupUtils.showDouble("清空聊天记录？", "", "确定", rightColor = R.color.red6) {
                IMCenter.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, null)
            }
        }
//        编辑群信息
        binding.ivEdit.click {
            if (!::groupInfo.isInitialized) return@click
            editLauncher.launch(Intent(this, EditGroupActivity::class.java).apply {
                putExtra("GROUP_INFO", groupInfo.toJson())
            })
        }

//        群公告
        binding.llNotice.click {
            // Non-managers, and taps made before groupInfo loads, get no response.
            if (isManager() && ::groupInfo.isInitialized) {
                editLauncher.launch(Intent(this, EditGroupNoticeActivity::class.java).apply {
                    putExtra("GROUP_INFO", groupInfo.toJson())
                })
            }

        }

//        群昵称
        binding.llNickName.click {
            editLauncher.launch(Intent(this, EditGroupNickNameActivity::class.java).apply {
                putExtra("GROUP_ID", groupId.toString())
                putExtra("GROUP_MEMBER_INFO", myInfo.toJson())
            })
        }

        binding.llGroupUser.click {
            Intent(this, SearchGroupMemberActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "GROUP_ID" to groupId.toString(),
                        "OUT_LIST" to IMUserHelper.getUserList(groupMemberAllList.map {
                            IMUserHelper.ImUserId(it.userId, groupId.toString())
                        }).toJson(),
                    ).toBundle()!!
                )
            }.run {
                startActivity(this)
            }
        }

//        转让群主权限
        binding.llManagerTransfer.click {
            // Uses the same picker path; the result callback makes the first picked user the
            // owner.
            selectorType = SelectorType.TRANSFER_OWNER
            Intent(this, SelectedMemberActivity::class.java).apply {
                this.putExtra("SELECTION_TYPE",
                    SelectMemberHelper.UserSelectionScenarioEnum.SELECT_NEW_GROUP_OWNER.scenario.create(
                        circleId = groupId.toString()
                    ).toJson())
            }.run {
                selectorMemberLauncher.launch(this)
            }
        }

//        解散
        binding.tvDismiss.click {
            // The popup is given a DismissGroupAction bound to this activity.
            XPopup.Builder(this).navigationBarColor(com.galrabex.androidktx.util.Ext.NavBarColor.Grey.color)
                .asCustom(BottomDismissGroupPopup(this, DismissGroupAction(this))).show()
        }

//        退出群聊
        binding.tvExit.click {
            XPopup.Builder(this).navigationBarColor(com.galrabex.androidktx.util.Ext.NavBarColor.Grey.color)
                .asCustom(BottomExitGroupPopup(this, if (::groupInfo.isInitialized) groupInfo.groupName else "", QuitGroupAction(this))).show()
        }

//        刷新口令
        binding.ivRefresh.click {
            if (!::groupInfo.isInitialized) return@click
            XpopupUtils.showDouble("是否要更新群口令", "") {
                // Each confirmed refresh generates a new code, shows it, writes it into extProfile
                // and saves groupInfo, whatever the switch state.
                val newCode = BusinessTools.generateRandomString()
                binding.tvInviteCode.text = newCode
                groupInfo.extProfile["ext_inviteCode"] = newCode
                ImGroupHelper.settingInviteCode(groupInfo) {
                    RongUserInfoManager.getInstance()
                        .refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo) as Group)
                }
            }
        }

//        投诉
        binding.tvReport.click {
            Intent(this, ReportActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "DATA_ID" to groupId.toString(),
                        "TYPE" to BusinessTools.ReportType.Group.type,
                    ).toBundle()!!
                )
            }.run {
                startActivity(this)
            }
        }

    }

    /**
     * Any user, group or group-member update reloads the whole screen through initGroup, whichever
     * id changed.
     */
    private val userUpdate = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            initGroup()
        }

        override fun onGroupUpdate(group: Group) {
            initGroup()
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
            initGroup()
        }
    }


    override fun initData() {
        initGroup()
        // The observer is registered after the first load starts and removed in onDestroy, so no
        // updates reach this activity after it is destroyed.
        RongUserInfoManager.getInstance().addUserDataObserver(userUpdate)
    }

    override fun onDestroy() {
        super.onDestroy()
        RongUserInfoManager.getInstance().removeUserDataObserver(userUpdate)
    }

    private fun setInfo() {
        binding.ivAvatar.load(groupInfo.portraitUri, R.mipmap.icon_group_avatar)
        binding.tvName.text = groupInfo.groupName
        binding.tvNotice.text = groupInfo.notice
        // An empty notice hides its view instead of leaving a blank row.
        if (binding.tvNotice.text.isEmpty()) {
            binding.tvNotice.gone()
        } else {
            binding.tvNotice.visible()
        }
        // The invite switch is set up here because it needs groupInfo, which is first available at
        // this point.
        setJoinType()

        binding.stateLayout.showContent()
    }

    fun updateNotify(isNotify: Boolean) {
        // true means notifications are on: the label then reads as message reminder, and false as
        // do-not-disturb.
        binding.ivMessageNotify.isSelected = isNotify
        binding.tvMessage.text = if (isNotify) "消息提醒" else "消息免打扰"
    }

    fun updateTop(isTop: Boolean) {
        // The label names the action the next tap performs: unpin while pinned, pin otherwise.
        binding.ivMessageTop.isSelected = isTop
        binding.tvMessageTop.text = if (isTop) "取消置顶" else "消息置顶"
    }
}
