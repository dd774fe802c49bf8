/*
 * Makes a random invite code and spins the refresh icon a full turn over 300 ms. Only when the
 * animation ends does it show the code, flag the invite code as required in extProfile and save
 * the group through ImGroupHelper.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.BusinessTools

internal class RefreshInviteCodeAction(private val activity: GroupInfoActivity) : () -> Unit {
    override fun invoke() {
        val code = BusinessTools.generateRandomString()
        activity.binding.ivRefresh.animate().rotation(360F).withEndAction {
            // Resetting to 0 lets the next rotation(360) call animate again.
            activity.binding.ivRefresh.rotation = 0F
            activity.binding.tvInviteCode.text = code
            activity.groupInfo.extProfile.put("ext_needInviteCode", "1")
            activity.groupInfo.extProfile.put("ext_inviteCode", activity.binding.tvInviteCode.text.toString())
            ImGroupHelper.settingInviteCode(activity.groupInfo, InviteCodeSettingCallback(activity))
        }.setDuration(300).start()
    }
}
