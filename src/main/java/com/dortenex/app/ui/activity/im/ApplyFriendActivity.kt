/*
 * Sends a friend request built from a message, the selected label id, a remark and the target user
 * id taken from the launching intent. The screen finishes only when the applyFriend LiveData
 * reports true; a false result leaves the screen open with its input kept.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityApplyFriendBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.FriendVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM

class ApplyFriendActivity : AdapterPtActivity<ActivityApplyFriendBinding>() {

    companion object {
        const val CIRCLE_USER_ID = "CIRCLE_USER_ID"
    }

    private val friendVM by lazy {
        getVM(FriendVM::class.java)
    }
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()I
    private val userId by lazy {
        // Falls back to 0 when the extra is missing or not stored as an Int.
        intent.getIntExtra(CIRCLE_USER_ID, 0)
    }

    override fun initView() {
        initTitle("添加朋友")

        friendVM.applyFriend.observe(this) {
            if (it) {
                Tool.toastCircle(this, "发送成功")
                finish()
            }
        }
        binding.tvSend.click {
            // With no label selected, the label id is sent as 0.
            friendVM.applyFriend(
                binding.etDescribe.text.toString(),
                binding.LabelView.selector?.id ?: 0,
                binding.etRemark.text.toString(),
                userId
            )
        }
    }

    override fun initData() {
    }
}
