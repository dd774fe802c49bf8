/*
 * Shows a confirmation screen after an invitation is sent, either for a group chat or for a
 * circle. The group or circle arrives as JSON in intent extras and is parsed lazily on first
 * access. Whether the group id extra is present decides which branch initView fills, and the close
 * button finishes the screen.
 */
package com.dortenex.app.ui.activity.circle

import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAlreadySendInfoBinding
import com.dortenex.app.entity.CircleInfoEntity
import com.dortenex.app.tools.Tool
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load
import io.rong.imlib.model.GroupInfo

class AlreadySendActivity : AdapterPtActivity<ActivityAlreadySendInfoBinding>(){
    /**
     * This is parsed from the CIRCLE_INFO extra on first use, and stays null when that extra is
     * absent; malformed JSON makes Gson throw.
     */
    private val info by lazy {
        val str = intent.getStringExtra(CIRCLE_INFO)
        if (str != null) {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<CircleInfoEntity>(
                str, object : TypeToken<CircleInfoEntity?>() {}.type
            )
        } else {
            null
        }
    }

    private val groupInfo by lazy {
        val str = intent.getStringExtra(GROUP_INFO)
        if (str != null) {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson<GroupInfo>(
                str, object : TypeToken<GroupInfo?>() {}.type
            )
        } else {
            null
        }
    }

    private val groupId by lazy {
        intent.getStringExtra(GROUP_ID)
    }


    override fun initData() {
    }

    override fun initView() {
        // A non-null group id picks the group layout even if circle info was also passed. A
        // missing group record then shows a toast and closes the screen before any view is filled.
        if (groupId != null) {
            if (groupInfo == null) {
                Tool.toastCircle(this, "该群组不存在")
                finish()
                return
            }
            binding.ivCircleAvatar.load(groupInfo?.portraitUri ?: "", R.mipmap.icon_group_avatar)
            // The name is shown with its member count, for example "Team(5)"; a missing count
            // falls back to 1.
            binding.tvName.text = "${groupInfo?.groupName ?: ""}(${groupInfo?.membersCount ?: 1})"
            binding.tvTop.text = "该群聊邀请已发送"
            binding.ivCircleAvatar.setBorderWidth(AdaptScreenUtils.pt2Px(2f))
        } else {
            //圈子详情
            binding.ivCircleAvatar.load(info?.circleBg ?: "", R.mipmap.bg_me)
            binding.tvName.text = "${info?.name ?: ""}(${info?.userNum ?: 1})"
            binding.tvTop.text = "该圈子邀请已发送"
        }
        binding.ivClose.click {
            finish()
        }
    }

    companion object {
        /**
         * These are the extra keys, and callers must use the same strings when building the
         * intent.
         */
        const val GROUP_ID = "GROUP_ID"
        const val CIRCLE_INFO = "CIRCLE_INFO"
        const val GROUP_INFO = "GROUP_INFO"
    }
}
