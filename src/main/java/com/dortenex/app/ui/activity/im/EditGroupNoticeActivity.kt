/*
 * Edits the notice of a group whose GroupInfo arrives as a JSON string extra. The field is
 * prefilled with the current notice. A live counter keeps it at 500 characters or fewer. Saving
 * copies the text into the same groupInfo object and sends it through ImGroupHelper.setGroupInfo.
 * When the result code is 0, the screen refreshes the Rong group cache, shows a toast and closes.
 * On open it shows the keyboard and expands the flKeyboard spacer to the keyboard height stored in
 * preferences. That stored height is updated whenever the keyboard reports a positive height.
 */
package com.dortenex.app.ui.activity.im

import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditGroupNoticeBinding
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.Tool
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.core.animateHeight
import com.galrabex.androidktx.core.putInt
import com.galrabex.androidktx.core.sp
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup
import io.rong.imlib.model.GroupInfo

class EditGroupNoticeActivity : AdapterPtActivity<ActivityEditGroupNoticeBinding>() {
    internal val groupInfo: GroupInfo? by lazy {
        intent.getStringExtra(GROUP_INFO)?.let {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            val type = object : TypeToken<GroupInfo>() {}.type
            gson.fromJson<GroupInfo>(it, type)
        }
    }

    companion object {
        const val GROUP_INFO = "GROUP_INFO"
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle("群公告")
        binding.etGroupNotice.setText(groupInfo?.notice)
        binding.etGroupNotice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Pasting 520 characters shows 520/500, and the text is then cut to its first 500.
                // That setText fires this method again with 500, so the count reads 500/500 and no
                // further trim happens. The cursor is moved to the end.
                binding.tvNoticeCount.text = "${binding.etGroupNotice.text.toString().length}/500"
                if (binding.etGroupNotice.text.toString().length > 500) {
                    binding.etGroupNotice.setText(binding.etGroupNotice.text.toString().substring(0, 500))
                    binding.etGroupNotice.setSelection(500)
                }
            }
        })
        defaultRight(binding.etGroupNotice, "保存") {
            // The notice is written only when groupInfo parsed, and the same object is then passed
            // to setGroupInfo.
            groupInfo?.let {
                it.notice = binding.etGroupNotice.text.toString()
            }
            ImGroupHelper.setGroupInfo(groupInfo) {
                // Only a result of 0 counts as success. Any other code leaves the screen open with
                // the edited text.
                if (it == 0) {
                    // Refreshing the cached group lets other screens show the new notice without
                    // refetching it.
                    RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo!!))
                    Tool.toastCircle(this, "更新成功")
                    finish()
                }
            }
        }
        initEdit()
    }

    /**
     * Guards the spacer so it is animated at most once, either from the stored height or from the
     * first keyboard callback.
     */
    private var isSettingHeight = false
    private fun initEdit() {
        KeyboardUtils.showSoftInput(binding.etGroupNotice)

        // A height of 0 means none has been saved yet. In that case the spacer waits for the
        // keyboard listener below.
        val height = sp().getInt("KEY_BOARD_HEIGHT", 0)
        if (height != 0 && !isSettingHeight) {
            isSettingHeight = true
            binding.flKeyboard.animateHeight(height)
        }

        KeyboardUtils.registerSoftInputChangedListener(this) {
            // Only positive heights are saved and applied, so hiding the keyboard (height 0)
            // neither overwrites the stored value nor shrinks the spacer.
            if (it > 0) {
                sp().putInt("KEY_BOARD_HEIGHT", it)
                if (!isSettingHeight) {
                    isSettingHeight = true
                    binding.flKeyboard.animateHeight(it)
                }
            }
        }
        binding.etGroupNotice.requestFocus()

    }
}
