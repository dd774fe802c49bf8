/*
 * Lets the user change their own display nickname inside one group. The member record arrives as a
 * JSON string extra and the group id as a plain string extra. Both are read lazily the first time
 * they are used. The current nickname appears only as the hint, so the field starts empty. Tapping
 * the save action sends the typed text through ImGroupHelper.setNickName. Its callback shows a
 * toast, returns RESULT_OK and closes the screen.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditNicknameGroupBinding
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.Tool
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.GroupMemberInfo

class EditGroupNickNameActivity: AdapterPtActivity<ActivityEditNicknameGroupBinding>() {

    /**
     * Parsed with the same date pattern used when the record was serialized. It stays null when
     * the extra is absent.
     */
    private val memberInfo : GroupMemberInfo? by lazy {
        intent.getStringExtra(GROUP_MEMBER_INFO)?.let {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            val type = object : TypeToken<GroupMemberInfo>() {}.type
            gson.fromJson<GroupMemberInfo>(it, type)
        }
    }
    /**
     * Falls back to an empty string when the extra is missing, so it never throws at this point.
     */
    private val groupId : String by lazy { intent.getStringExtra(GROUP_ID) ?: "" }

    companion object {
        const val GROUP_MEMBER_INFO = "GROUP_MEMBER_INFO"
        const val GROUP_ID = "GROUP_ID"
    }
    override fun initData() {
    }

    override fun initView() {
        initTitle("修改昵称")
        defaultRight(binding.etNickName, "保存") {
            // The callback runs only when setNickName invokes it, and only then is the result set
            // and the screen finished.
            ImGroupHelper.setNickName(groupId, memberInfo?.userId.toString(), binding.etNickName.text.toString()) {
                Tool.toastCircle(this,"设置成功")
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        binding.etNickName.hint = memberInfo?.nickname

        // Posting defers focusing until the field is attached and laid out, so the soft keyboard
        // can actually open for it.
        binding.etNickName.post {
            binding.etNickName.isFocusable = true
            binding.etNickName.isFocusableInTouchMode = true
            binding.etNickName.requestFocus()
            //获取焦点 光标出现
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.etNickName, 2)
        }
    }
}
