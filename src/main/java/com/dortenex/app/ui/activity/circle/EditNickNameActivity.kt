/*
 * Changes the user's nickname inside one circle. The old name is shown only as a hint, and
 * whatever is typed is sent through CircleVM on save. A true result shows a toast, posts
 * REFRESH_CIRCLE_INFO and finishes the screen.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditNicknameBinding
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.vm.CircleVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.getVM

//修改圈子昵称（圈子内小名）
class EditNickNameActivity :AdapterPtActivity<ActivityEditNicknameBinding>() {
    companion object{
        const val NICK_NAME="NICK_NAME"
        const val CIRCLE_ID="CIRCLE_ID"
    }
    private val oldNickName by lazy {
        // This may be null when the extra is absent, and it is only used as a hint, so the field
        // starts empty.
        intent.getStringExtra(NICK_NAME)
    }
    private val circleId by lazy {
        intent.getIntExtra(CIRCLE_ID,0)
    }
    private val circleVM: CircleVM by lazy {
        getVM(CircleVM::class.java)
    }
    override fun initView() {
        initTitle("修改昵称")
        circleVM.editCircleNickName.observe(this,{
            if (it){
                toastCircle("修改成功")
                LiveEventBus.get<Any>("REFRESH_CIRCLE_INFO").post("")
                finish()
            }
        })
        binding.etNickName.hint=oldNickName
        defaultRight(binding.etNickName, "保存"){
            // The typed text is sent as it is, so an untouched field submits an empty string.
            circleVM.editCircleNickName(circleId,binding.etNickName.text.toString())
        }
        // This is deferred to the view's message queue so the focus and keyboard requests run once
        // the field is attached and laid out.
        binding.etNickName.post {
            binding.etNickName.isFocusable = true
            binding.etNickName.isFocusableInTouchMode = true
            binding.etNickName.requestFocus()
            val imm =
                    this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etNickName, InputMethodManager.SHOW_FORCED)
        }
    }

    override fun initData() {
    }
}
