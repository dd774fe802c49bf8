/*
 * Shows an invitation screen for joining either an IM group or a circle, picked by whether a group
 * id extra is present. In group mode, group details are fetched asynchronously and joining goes
 * through ImGroupHelper, optionally behind an invite-code popup checked against the group's
 * extended profile. In circle mode, a circle decoded from a JSON extra fills the screen, and
 * joining goes through CircleVM. Its observed result either posts a bus event and leaves only
 * MainActivity, or shows a limit dialog.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAddInfoBinding
import com.dortenex.app.entity.CircleInfoEntity
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.im.GroupInfoActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.popup.InviteCodePopup
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.CircleVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.GroupInfo

class AddInfoActivity : AdapterPtActivity<ActivityAddInfoBinding>() {
    companion object {
        /**
         * Intent extra keys read by the lazy properties below; GROUP_ID is also reused as the key
         * when starting GroupInfoActivity after a join.
         */
        const val INVITE_USER_ID = "INVITE_USER_ID"
        const val CIRCLE_INFO = "CIRCLE_INFO"
        const val GROUP_ID = "GROUP_ID"
        const val IS_ADD = "IS_ADD"
        const val SOURCE = "SOURCE"
    }

    /**
     * An empty value, from a missing extra, switches every branch in initView to circle mode.
     */
    private val groupId: String by lazy {
        intent.getStringExtra(GROUP_ID) ?: ""
    }

    /**
     * Assigned only when the group lookup callback returns a non-null group, so the group-mode
     * click handler depends on that callback having already run.
     */
    lateinit var groupInfo: GroupInfo//群信息

    private val circleVM by lazy { getVM(CircleVM::class.java) }
    /**
     * Defaults to the SCAN source when the extra is absent, which makes a join post the QR-code
     * notify message.
     */
    private val source by lazy { intent.getIntExtra(SOURCE, BusinessTools.JoinSource.SCAN.source) }

    /**
     * When true, the invitation was already accepted, so the join button is shown disabled at half
     * opacity.
     */
    private val isAdd by lazy { intent.getBooleanExtra(IS_ADD, false) }

    //邀请人id
    private val inviteUserId: String by lazy {
        intent.getStringExtra(INVITE_USER_ID) ?: ""
    }

    /**
     * Null when the extra is missing; dates in the JSON must match the given pattern for Gson to
     * parse them.
     */
    private val info: CircleInfoEntity? by lazy {
        intent.getStringExtra(CIRCLE_INFO)?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<CircleInfoEntity>(it, object : TypeToken<CircleInfoEntity>() {}.type)
        }
    }

    override fun initView() {
        if (groupId.isNotEmpty()) {
            // A null group means the id is unknown, so the screen toasts and closes instead of
            // rendering.
            ImGroupHelper.getGroupInfo(groupId) { _: Int?, groupInfo: GroupInfo? ->
                if (groupInfo != null) {
                    this.groupInfo = groupInfo
                    binding.ivCircleAvatar.load(this.groupInfo.portraitUri ?: "",
                        R.mipmap.bg_me)
                    binding.ivCircleAvatar.setBorderWidth(AdaptScreenUtils.pt2Px(2f))
                    // A group named "Team" with 12 members shows as "Team(12)".
                    binding.tvName.text = "${(groupInfo.groupName ?: "")}(${groupInfo.membersCount})"
                    if (isAdd) {
                        binding.tvFinish.disable(0.5f)
                        binding.tvFinish.text = "你已接受该邀请"
                    } else {
                        binding.tvFinish.enable()
                        binding.tvFinish.text = "加入群聊"
                    }
                } else {
                    Tool.toastCircle(this,
                        "该群聊不存在", null, false, 0)
                    finish()
                }
            }
        } else {
            binding.ivCircleAvatar.load(info?.circleBg ?: "", R.mipmap.bg_me)
            // Falls back to one member, so a missing circle shows "(1)" after an empty name.
            binding.tvName.text = "${(info?.name ?: "")}(${info?.userNum ?: 1})"
            if (isAdd) {
                binding.tvFinish.disable(0.5f)
                binding.tvFinish.text = "你已接受该邀请"
            } else {
                binding.tvFinish.enable()
                binding.tvFinish.text = "加入圈子"
            }
        }

        binding.tvFinish.click {
            if (groupId.isNotEmpty()) {//进群
                // The expected invite code is read once here and compared against whatever the
                // popup returns.
                val s: String? = groupInfo.extProfile?.get("ext_inviteCode")
                // Only the exact string "1" requires a code; any other value or a missing profile
                // joins directly.
                if (groupInfo.extProfile?.get("ext_needInviteCode") == "1") {
                    XPopup.Builder(this).hasNavigationBar(false)
                        .asCustom(InviteCodePopup(this, true) {
                            if (s == it) {
                                ImGroupHelper.addGroup(groupInfo.groupId) { i: Int? ->
                                    if (i != null && i == 0) {
                                        RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo))
                                        finish()
                                        Tool.toastCircle(this,
                                            "加入成功", null, false, 0)
                                        // FLAG_ACTIVITY_NEW_TASK is added because the activity is
                                        // started after finish() has been called on this one.
                                        startActivity(Intent(this, GroupInfoActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(arrayOf(GROUP_ID to groupInfo.groupId).toBundle()!!))
                                    }
                                }
                            } else {
                                // The negative offset lifts the error toast above its default
                                // position, away from the popup.
                                Tool.toastCircle(this,
                                    "群口令错误", null, false,
                                    AdaptScreenUtils.pt2Px(-100f))
                            }
                        }).show()
                } else {
                    ImGroupHelper.addGroup(groupInfo.groupId) { i: Int? ->
                        if (i != null && i == 0) {
                            finish()
                            RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo))//刷新缓存
                            Tool.toastCircle(AndroidKTX.context,
                                "加入成功", null, false, 0)
                            // Sources other than SCAN and INVITE join silently without a notify
                            // message to the group.
                            when (source) {
                                BusinessTools.JoinSource.SCAN.source -> {
                                    IMMessageHelper.sendNotifyMessage(groupInfo.groupId, NotifyMessageExt.joinByQRCode(inviteUserId))
                                }
                                BusinessTools.JoinSource.INVITE.source -> {
                                    IMMessageHelper.sendNotifyMessage(groupInfo.groupId, NotifyMessageExt.inviteUser(inviteUserId))
                                }
                            }
                            Ext.sendMessage(this@AddInfoActivity, Conversation.ConversationType.GROUP, groupInfo.groupId)
                        }
                    }
                }
            } else {
                if (info?.needInviteCode() == true) {
                    XPopup.Builder(this).hasNavigationBar(false)
                        .asCustom(InviteCodePopup(this) {
                            // inviteUserId must be a numeric string here, because toInt() throws
                            // NumberFormatException on an empty or non-numeric value.
                            circleVM.addCircle(info?.id ?: 0, inviteUserId.toInt(), it, source)
                        }).show()
                } else {
                    circleVM.addCircle(info?.id ?: 0, inviteUserId.toInt(), "", source)
                }
            }
        }

        // Fires once per addCircle result, for both the popup path and the direct path.
        circleVM.addCircle.observe(this) {
            if (it) {
                // A circle id of 0 is posted when no circle was decoded; MainActivity is expected
                // to listen on "TO_CIRCLE".
                LiveEventBus.get<Any>("TO_CIRCLE").post(info?.id ?: 0)
                ActivityUtils.finishOtherActivities(MainActivity::class.java)
            } else {
                // Only error code "2001", the ten-circle limit, gets a dialog; other failures are
                // not shown here.
                when (circleVM.addCircle.errCode) {
                    "2001" -> XpopupUtils.showSingle("最多只能加入10个圈子", "", null, null, false, "确定", R.color.main_color, null)
                }
            }
        }
        binding.ivClose.click {
            finish()
        }
    }

    /**
     * Intentionally empty, since all loading happens in initView.
     */
    override fun initData() {

    }

}
