/*
 * Saves the text typed into a single field as a new user label through LabelVM and closes the
 * screen once the save succeeds.
 */
package com.dortenex.app.ui.activity.im

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAddLabelBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.LabelVM

class AddLabelActivity : AdapterPtActivity<ActivityAddLabelBinding>() {

    override fun initView() {
        initTitle("标签")
        // The screen stays open on the tap; it finishes only in the addUserLabel success callback.
        defaultRight(binding.etLabel, "保存") {
            // Closes the keyboard before the request starts.
            KeyboardUtils.hideSoftInput(this)
            LabelVM.addUserLabel(binding.etLabel.text.toString()) {
                finish()
                // Runs after finish(), so the toast is attached to whatever activity ActivityUtils
                // reports on top.
                Tool.toastCircle(ActivityUtils.getTopActivity(), "添加成功", Tool.ToastStyle.pureWhite, false, 0)
            }
        }
    }

    override fun initData() {

    }
}
