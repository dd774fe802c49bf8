/*
 * Shows the user's recent login sessions and lets them sign out any one of them. The state layout
 * follows the `getLoginDevice` result and rebuilds the list on each success. Each row's quit
 * button calls `delLoginLog`. The `delLoginLog` observer then fetches the list again, so the row
 * goes away.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLoginRecordBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.observeState

class LoginRecordActivity : AdapterPtActivity<ActivityLoginRecordBinding>() {
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    override fun initView() {
        initTitle("最近登录记录")

        val activity = this
        // Only a true result reloads the list. A false result changes nothing on screen.
        userVM.delLoginLog.observe(this) {
            if (it) {
                Tool.toastCircle(activity, "退出成功", null, false, -600)
                userVM.getLoginDevice()
            }
        }

        // Each success rebinds the whole list from the current `getLoginDevice` value, so the
        // delete-then-refresh path rebuilds every row.
        binding.stateLayout.observeState(this@LoginRecordActivity, userVM.getLoginDevice, onSuccess = {
            userVM.getLoginDevice.value?.let { list ->
                binding.recyclerView.bindData(list, R.layout.item_login_record, bindFn = { holder, data, _ ->
                    holder.setText(R.id.tvTitle, "(${data.nickname}) ${data.browser}")
                    holder.setText(R.id.tvContent, "${data.loginTime} | ${data.loginLocation}")

                    holder.getView<View>(R.id.tvQuit).click {
                        // A missing id is sent as 0.
                        userVM.delLoginLog(data.id ?: 0)
                    }
                })
            }
        })

        // Reload reruns the same fetch as the initial load.
        binding.stateLayout.config(reloadClick = { userVM.getLoginDevice() })

        // The first fetch runs only after both observers are attached.
        userVM.getLoginDevice()
    }

    override fun initData() {
    }
}
