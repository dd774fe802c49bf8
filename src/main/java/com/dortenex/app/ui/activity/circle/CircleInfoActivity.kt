/*
 * Shows one circle's details, loaded by the id passed in the intent, and gives members and
 * managers actions on it. initView registers three result launchers, wires click handlers,
 * requests circleVM.circleInfo and draws the screen each time the state layout reports success.
 * initData observes the exit and transfer results and sets up the invite-code refresh. Click
 * handlers read circleVM.circleInfo.value when tapped, so before the first load they fall back to
 * 0 or empty strings. isManager stays false until a load succeeds.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCircleInfoBinding
import com.dortenex.app.entity.CircleInfoEntity
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.ui.activity.user.ImageBlackActivity
import com.dortenex.app.ui.popup.BottomExitPopup
import com.dortenex.app.ui.popup.BottomHotRankPopup
import com.dortenex.app.ui.popup.BottomReportPopup
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.CircleVM
import com.dortenex.app.widget.AddUserItem
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.*
import com.galrabex.androidktx.util.Ext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class CircleInfoActivity : AdapterPtActivity<ActivityCircleInfoBinding>() {

    /**
     * Created lazily on first access, so the view model is obtained only once the activity is
     * running.
     */
    private val circleVM by lazy { getVM(CircleVM::class.java) }
    /**
     * Falls back to 0 when the extra is absent; it is read lazily because the intent is not
     * available at construction time.
     */
    private val circleId by lazy { intent.getIntExtra(CIRCLE_ID, 0) }
    /**
     * Receives the background chosen in ImageBlackActivity; the result carries a file path under
     * the CIRCLE_BG key.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Recomputed from canManager() on every successful load; it gates the llTop click and the
     * manager views.
     */
    private var isManager = false
    /**
     * Assigned on every successful load from info.userList, or an empty list when that is null.
     */
    private lateinit var circleMemberList: List<CircleUser>
    private lateinit var inviteLauncher: ActivityResultLauncher<Intent>
    private lateinit var  transLauncher: ActivityResultLauncher<Intent>
    override fun initView() {
        // AndroidX requires registerForActivityResult before the activity reaches STARTED, so all
        // three launchers are registered at the start of initView.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val path = it.data?.getStringExtra(CIRCLE_BG)
                // A missing or empty path is ignored, so nothing is uploaded.
                if (!path.isNullOrEmpty()) {
                    val file = File(path)
                    circleVM.updateCircleBg(circleId, file)
                }
            }
        }
        inviteLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // JSON for the list of AddUserItem picked in SelectedMemberActivity.
                    val userList = result.data?.getStringExtra("USER_LIST")
                    if (!userList.isNullOrEmpty()) {
                        // Bound to the activity lifecycle: if the screen is destroyed mid-loop,
                        // the remaining invites are not sent.
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                loadingDialog.show()
                            }
                            // Send an invite message to each selected member, spaced out
                            withContext(Dispatchers.IO) {
                                userList.toBean<List<AddUserItem>>()
                                    .forEach {
                                        val userId = it.user?.userId.toString()
                                        val circleId = circleId.toString()
                                        // The circle name and background are read from the current
                                        // info on each pass and fall back to empty strings if
                                        // nothing has loaded.
                                        val circleName = circleVM.circleInfo.value?.name ?: ""
                                        val avatar = circleVM.circleInfo.value?.circleBg ?: ""
                                        IMMessageHelper.sendInviteCircleMessage(
                                            userId, circleName, circleId, avatar
                                        )
                                        // Spaces the sends 250 ms apart, so 4 members add about
                                        // one second. delay works here because forEach is inline
                                        // and runs inside the coroutine.
                                        delay(250)
                                    }
                            }

                            // The dialog closes and the toast shows only after every invite has
                            // been attempted.
                            withContext(Dispatchers.Main) {
                                loadingDialog.dismiss()
                                toastCircle("已发送邀请")
                            }
                        }

                    }
                }
            }

        transLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val userList = result.data?.getStringExtra("USER_LIST")
                    if (!userList.isNullOrEmpty()) {
                        // Only the first selected item is used, because a transfer has one target.
                        // A missing user gives id 0.
                        val userId =
                            userList.toBean<List<AddUserItem>>()[0]
                                .user?.userId ?: 0
                        circleVM.transCircle(circleId, userId)
                    }
                }
            }

        // After a successful upload, the circle info is reloaded so the new background shows, and
        // the user's circle list is refreshed.
        circleVM.updateCircleBg.observe(this) {
            if (it) {
                toastCircle("修改成功")
                circleVM.circleInfo(circleId)
                AppVM.getUserAllCircle(false)
            }
        }
        binding.llTransfer.click {
            // The selection scenario is passed as JSON under SELECTION_TYPE; the picked member
            // comes back as USER_LIST to transLauncher.
            val scenario = SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_TRANSFER.scenario.create(
                circleId = circleId.toString()
            )
            val intent = Intent(this, SelectedMemberActivity::class.java)
            intent.putExtra("SELECTION_TYPE", scenario.toJson())
            transLauncher.launch(intent)
        }
        // Uses the same picker as transfer with the add-members scenario; results go to
        // inviteLauncher.
        binding.llInvite.click {
            val intent = Intent(this, SelectedMemberActivity::class.java)
            intent.putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_ADD_MEMBERS.scenario.create(
                    circleId = circleId.toString(),
                ).toJson()
            )
            inviteLauncher.launch(intent)
        }
        // Any post on REFRESH_CIRCLE_INFO reloads the info, so changes made on other screens
        // appear here.
        LiveEventBus.get<Any>("REFRESH_CIRCLE_INFO").observe(this) {
            circleVM.circleInfo(circleId)
        }
        // The first request; observeState below renders the loading, error and success states of
        // this LiveData.
        circleVM.circleInfo(circleId)
        binding.stateLayout.observeState(
            this, circleVM.circleInfo,
            onSuccess = {
                val info = circleVM.circleInfo.value
                info?.let {
                    binding.ivBg.load(info.circleBg, R.mipmap.bg_circle)
                    binding.tvTitle.text = (info.name ?: "")
                    binding.tvDescribe.text = (info.profile ?: "")
                    binding.tvNickName.text = info.nickname ?: ""
                    val userNum = info.userNum
                    val topicNum = info.topicNum
                    // For example, userNum 12 and topicNum 30 give "12名圈子成员·30条圈子".
                    binding.tvInfo.text = "${userNum}名圈子成员·${topicNum}条圈子"
                    circleMemberList = info.userList ?: mutableListOf()
                    // Only the first member with isAdmin == 1 is shown. If there is none,
                    // llCircleManager keeps whatever visibility it already had.
                    val circleAdmin= circleMemberList.firstOrNull { it.isAdmin == 1 }
                    circleAdmin?.let {
                        binding.llCircleManager.visible()
                        binding.ivCircleManagerAvatar.load(circleAdmin.avatar,R.mipmap.icon_avatar)
                        // Re-registered on each reload, replacing the earlier handler so it opens
                        // the current admin's profile.
                        binding.llCircleManager.click {
                            BusinessTools.toUserDetail(circleAdmin.userId ?: 0)
                        }
                    }
                    setJoinType(info)
                    // isManager must be set before setManagerView runs on the next lines, or the
                    // manager views would reflect the previous load.
                    isManager = info.canManager()
                    initRecyclerView(info.rankList)
                    setManagerView()
                }
            })
        // Only managers can open the background editor; others' taps do nothing.
        binding.ivBg.click {
            val data = circleVM.circleInfo.value
            if (data?.canManager() == true) {
                val intent = Intent(this, ImageBlackActivity::class.java)
                intent.putExtra("IS_CIRCLE_BG", true)
                intent.putExtra("IS_AVATAR", false)
                intent.putExtra("IMAGE", data.circleBg ?: "")
                launcher.launch(intent)
            }
        }

        binding.llHotRank.click {
            XPopup.Builder(this)
                .asCustom(
                    BottomHotRankPopup(this, circleId)
                )
                .show()
        }
        // Non-managers' taps are ignored; managers open the editor with the current id, profile
        // and name.
        binding.llTop.click {
            if (!isManager) {
                return@click
            } else {
                startActivity<EditCircleActivity>(
                    CIRCLE_ID to (circleVM.circleInfo.value?.id ?: 0),
                    "CIRCLE_PROFILE" to (circleVM.circleInfo.value?.profile ?: ""),
                    "CIRCLE_NAME" to (circleVM.circleInfo.value?.name ?: "")
                )
            }
        }

        binding.ivRightImage.click {
            // The report popup's callback opens ReportActivity for this circle with the circle
            // report type.
            XPopup.Builder(this)
                .navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(
                    BottomReportPopup(this) {
                        startActivity<ReportActivity>(
                            "DATA_ID" to circleId,
                            "TYPE" to BusinessTools.ReportType.Circles.type
                        )
                    }
                )
                .show()
        }
        binding.ivBack.click {
            finish()
        }
        binding.llQrCode.click {
            // The name and background are passed as they are and may be null if info has not
            // loaded.
            startActivity<QrCodeActivity>(
                CIRCLE_ID to circleId,
                "CIRCLE_NAME" to circleVM.circleInfo.value?.name,
                CIRCLE_BG to circleVM.circleInfo.value?.circleBg
            )
        }
        binding.llNickName.click {
            // Passes the nickname currently shown on screen rather than the value in the loaded
            // info.
            startActivity<EditNickNameActivity>(
                "NICK_NAME" to binding.tvNickName.text,
                CIRCLE_ID to (circleVM.circleInfo.value?.id ?: 0)
            )
        }
        binding.tvExit.click {
            // The exit request is sent only when the popup confirms; the outcome is handled by the
            // exitCircle observer in initData.
            XPopup.Builder(this)
                .navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(
                    BottomExitPopup(this, circleVM.circleInfo.value?.name ?: "", {
                        circleVM.exitCircle(circleVM.circleInfo.value?.id ?: 0)
                    })
                )
                .show()
        }
    }

    /**
     * Both manager-only views follow the same flag.
     */
    private fun setManagerView() {
        if (isManager) {
            binding.llManager.visible()
        } else {
            binding.llManager.gone()
        }
        if (isManager) {
            binding.ivEdit.visible()
        } else {
            binding.ivEdit.gone()
        }
    }

    private fun setJoinType(entity: CircleInfoEntity) {
        // The listener is detached before isChecked is set, so syncing the switch to server data
        // does not fire editCircleCode.
        binding.switchInvite.setOnCheckedChangeListener(null)
        binding.switchInvite.isChecked = entity.needInviteCode()

        updateSwitchStatus()
        // When no code is required, a freshly generated string is only displayed; it is sent only
        // if the user turns the switch on.
        binding.tvInviteCode.text = if (entity.needInviteCode()) {
            entity.invitationCode ?: ""
        } else {
            BusinessTools.generateRandomString()
        }

         // Re-attached after the sync. Turning it on sends the shown code with mode 2; turning it
         // off sends an empty code with mode 1.
         binding.switchInvite.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSwitchStatus()
            if (isChecked) {
                // Guards against an empty text, so mode 2 is never sent without a code.
                if (binding.tvInviteCode.text.isNullOrEmpty()) {
                    binding.tvInviteCode.text = BusinessTools.generateRandomString()
                }
                circleVM.editCircleCode(circleId, binding.tvInviteCode.text.toString(), 2)

            } else {
                circleVM.editCircleCode(circleId, "", 1)

            }
        }

        // Runs again so the panel matches the final switch state after the listener is
        // re-attached.
        updateSwitchStatus()
    }

    private fun initRecyclerView(userList: List<CircleUser>?) {

        // Tablets use a 7 dp gap converted to pixels; other devices use the screen-adapted 7 pt
        // value.
        binding.recyclerView.divider(
            color(R.color.trans),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(7f) else AdaptScreenUtils.pt2Px(7f)
        ).bindData<CircleUser>(
            userList ?: emptyList(),
            R.layout.item_circle_user,
            bindFn = { vh, entity, position ->
                val avatarId = when (position) {
                    0 -> R.mipmap.icon_first
                    1 -> R.mipmap.icon_second
                    2 -> R.mipmap.icon_third
                    else -> 0
                }
                vh.getView<ImageView>(R.id.ivAnchor)
                    .load(avatarId)
                vh.getView<View>(R.id.ivAvatar).click {
                    BusinessTools.toUserDetail(entity.userId)
                }
                vh.getView<ImageView>(R.id.ivAvatar).load(entity.avatar, R.mipmap.icon_avatar)
            }
        )
    }

    override fun initData() {
        // After a successful exit, the user's circle list is refreshed and this screen closes.
        circleVM.exitCircle.observe(this) {
            if (it == true) {
                toastCircle("已退出圈子")
                AppVM.getUserAllCircle()
                finish()
            }
        }
        // After a transfer, the info is reloaded, so isManager is recomputed and the manager views
        // update to match.
        circleVM.transCircle.observe(this) {
            if (it) {
                AppVM.getUserAllCircle(false)
                circleVM.circleInfo(circleId)
                // The toast is shifted by a negative screen-adapted offset instead of using its
                // default position.
                toastCircle("已转让", position = AdaptScreenUtils.pt2Px(-600f))
            }
        }
        circleVM.editCircleCode.observe(this) {
        }
        // Refreshing the code asks for confirmation, then sends a new random code with mode 2
        // before the animation starts.
        binding.ivRefresh.click {
            XpopupUtils.showDouble(
                "确定更新当前邀请码？",
                "",
                "更换",
                onRightCLick = {
                    val code = BusinessTools.generateRandomString()
                    circleVM.editCircleCode(circleId, code, 2)
                    binding.ivRefresh.animate().rotation(360f).withEndAction {
                        // The text changes only when the 300 ms spin ends. Resetting rotation to 0
                        // lets the next 360° animation spin again.
                        binding.tvInviteCode.text = code
                        binding.ivRefresh.rotation = 0f
                    }.setDuration(300).start()
                }
            )

        }
    }

    /**
     * The switch state decides which view is shown: the invite-code row when on, the tips text
     * when off.
     */
    private fun updateSwitchStatus() {
        if (binding.switchInvite.isChecked)  {
            binding.llInviteCode.animateVisible()
            binding.tvTips.animateGone()
        }else {
            binding.tvTips.animateVisible()
            binding.llInviteCode.animateGone()
        }

    }

    companion object {
        /**
         * Extra key for both the circle id sent to other screens and the background path returned
         * by the image screen.
         */
        const val CIRCLE_BG = "CIRCLE_BG"
        const val CIRCLE_ID = "CIRCLE_ID"

    }

}
