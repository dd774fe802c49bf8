/*
 * Shows another user's profile, reached from a new-friend list or a scan, using the user id,
 * source code and source id passed in the launching intent. FriendVM.searchUser fills the avatar
 * and nickname, and the source code picks a label that says where the user came from. Tapping add
 * first asks FriendVM.checkAddFriend, and only a true answer opens ApplyFriendActivity and closes
 * this screen.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityScanNewFriendBinding
import com.dortenex.app.tools.BusinessTools.ReportType
import com.dortenex.app.tools.BusinessTools.UserSource
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.vm.FriendVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible

/**
 * 新朋友
 *  或者 扫一扫
 */
class NewFriendActivity : AdapterPtActivity<ActivityScanNewFriendBinding>() {

    /**
     * Intent extra keys that callers use to pass the viewed user's id, the source code and the
     * source id.
     */
    companion object {
        const val USER_ID = "USER_ID"
        const val SOURCE = "SOURCE"
        const val SOURCE_ID = "SOURCE_ID"
    }

    private val friendVM by lazy { getVM(FriendVM::class.java) }

    private val userId: String by lazy {
        intent.getStringExtra(USER_ID).orEmpty()
    }

    /**
     * Defaults to 0 when the extra is missing, and is matched against each UserSource.source value
     * in initView.
     */
    private val source: Int by lazy {
        intent.getIntExtra(SOURCE, 0)
    }
    private val sourceId: String by lazy {
        intent.getStringExtra(SOURCE_ID).orEmpty()
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Filled from the USER_REMARK extra when a screen started through launcher returns RESULT_OK.
     */
    private var userRemark = ""

    override fun initView() {
        initTitle("")

        val user = UserHelper.getUser()
        // Ids are compared as strings, so with no logged-in user the left side is "null". Viewing
        // your own profile hides the add button and skips the source label.
        if (user?.id.toString() == userId) {
            binding.tvAddFriend.gone()
        } else {
            var userSource: UserSource? = null
            // Takes the first UserSource whose code equals source. If none match, userSource stays
            // null and tvSource is left as the layout set it.
            for (value in UserSource.values()) {
                if (value.source == source) {
                    userSource = value
                    break
                }
            }
            userSource?.let {
                // A Recommend source with an empty source id hides the label. Any other match
                // shows the text that getDesc builds from sourceId.
                if (sourceId.isEmpty() && source == UserSource.Recommend.source) binding.tvSource.gone() else {
                    binding.tvSource.visible()
                    binding.tvSource.text = it.getDesc(sourceId)
                }
            }
        }

        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    userRemark = it.data?.getStringExtra("USER_REMARK").orEmpty()
                }
            }

        friendVM.searchUser.observe(this) {
            if (it != null) {
                binding.ivAvatar.load(it.avatar, R.mipmap.icon_avatar)
                binding.tvName.text = it.nickname.orEmpty()
            }
        }
        friendVM.searchUser(userId)

        // userId must be numeric here, because toInt() throws on an empty or non-numeric id.
        binding.tvReport.click {
            val pairs = arrayOf<Pair<String, Any?>>(
                "DATA_ID" to userId.toInt(), "TYPE" to ReportType.User.type
            )
            val intent = Intent(this, ReportActivity::class.java)
            if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(pairs.toBundle()!!)
            startActivity(intent)
        }

        // True opens the apply screen and finishes this one. False shows a toast that says the
        // daily limit is 20 friend adds.
        friendVM.checkAddFriend.observe(this) {
            if (it) {
                val pairs = arrayOf<Pair<String, Any?>>("CIRCLE_USER_ID" to userId.toInt())
                val intent = Intent(this, ApplyFriendActivity::class.java)
                if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(pairs.toBundle()!!)
                startActivity(intent)
                finish()
            } else {
                with(Tool) {
                    toastCircle("今日添加好友上限为20个", Tool.ToastStyle.black, position = -200)
                }
            }
        }

        binding.tvAddFriend.click {
            // 先检查今日已申请数量
            friendVM.checkAddFriend()
        }
    }

    override fun initData() {

    }
}
