/*
 * Lets the user send written feedback or open a private chat with customer service. The customer
 * id is requested as soon as the view starts. When the id has not arrived yet, the contact row
 * asks for it again instead of opening the chat, so the user must tap once more. A true result
 * from submitFeedback closes the screen and shows a toast.
 */
package com.dortenex.app.ui.activity.setting

import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCustomerServiceCenterBinding
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import io.rong.imlib.model.Conversation

class CustomerServiceCenterActivity : AdapterPtActivity<ActivityCustomerServiceCenterBinding>() {

    /**
     * lazy creates the view model on its first use in initView.
     */
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    override fun initView() {
        initTitle("客服中心")
        userVM.getCustomerId()

        userVM.submitFeedback.observe(this) {
            if (it) {
                finish()
                Tool.toastCircle(this, "反馈成功")
            }
        }

        binding.tvConfirm.click {
            // Only an empty box is skipped; text of just spaces is still sent.
            if (binding.etContent.text.toString().isNotEmpty()) {
                userVM.submitFeedback(binding.etContent.text.toString())
            }
        }
        binding.llContactCustomerService.click {
            val customerId = userVM.getCustomerId.value
            if (customerId != null) {
                Ext.sendMessage(this, Conversation.ConversationType.PRIVATE, customerId.toString())
            } else {
                userVM.getCustomerId()
            }
        }
    }

    override fun initData() {
    }
}
