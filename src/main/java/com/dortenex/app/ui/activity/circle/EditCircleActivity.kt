/*
 * Edits a circle's name and description, prefilled from intent extras, and saves both through
 * CircleVM. A true edit result shows a toast, posts REFRESH_CIRCLE_INFO on the event bus, reloads
 * the user's circles through AppVM and closes the screen. Length counters under both fields follow
 * the text as it changes.
 */
package com.dortenex.app.ui.activity.circle

import android.text.Editable
import android.text.TextWatcher
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditCircleInfoBinding
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.CircleVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.getVM

//编辑圈子
class EditCircleActivity : AdapterPtActivity<ActivityEditCircleInfoBinding>() {
    /**
     * These are the extra keys a caller must use when starting this screen, and all three are read
     * lazily from the intent.
     */
    companion object{
        const val CIRCLE_NAME="CIRCLE_NAME" //圈子名称
        const val CIRCLE_ID="CIRCLE_ID" //圈子id
        const val CIRCLE_PROFILE="CIRCLE_PROFILE" //圈子简介
    }
    private val circleVM: CircleVM by lazy {
        getVM(CircleVM::class.java)
    }
    private val circleName by lazy {
        intent.getStringExtra(CIRCLE_NAME)?:""
    }
    private val circleId by lazy {
        // A missing id falls back to 0, and that 0 is still sent when saving.
        intent.getIntExtra(CIRCLE_ID,0)
    }
    private val circleProfile by lazy {
        intent.getStringExtra(CIRCLE_PROFILE)?:""
    }
    override fun initView() {
        initTitle("编辑圈子资料")
        // Only a true result is acted on, so false leaves the screen open with no message.
        circleVM.editCircleProfile.observe(this,{
            if (it){
                toastCircle("修改成功")
                LiveEventBus.get<Any>("REFRESH_CIRCLE_INFO").post("")
                AppVM.getUserAllCircle()
                finish()
            }
        })
        defaultRight(binding.etCircleName, "保存"){
            circleVM.editCircleProfile(circleId,
                binding.etCircleName.text.toString(),  binding.etDescribe.text.toString())
        }
        binding.etCircleName.addTextChangedListener(object :  TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 9, so "abc" gives "3/9", but nothing here cuts
                // text beyond that.
                binding.tvNum.text="${s?.length?:0}/9"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.etDescribe.addTextChangedListener(object :  TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                binding.tvDesNum.text="${s?.length?:0}/50"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // These fields are filled after the watchers are attached, so both counters update for the
        // prefilled values.
        binding.etCircleName.setText(circleName)
        binding.etDescribe.setText(circleProfile)
    }

    override fun initData() {
    }
}
