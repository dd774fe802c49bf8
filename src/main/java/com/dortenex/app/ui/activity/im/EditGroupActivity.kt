/*
 * Lets the user edit an IM group's name and avatar. The group arrives as JSON in the intent and is
 * parsed lazily. Tapping the avatar opens an image screen, whose returned local path is uploaded
 * through UserVM; the resulting URL comes back through the uploadFile observer. Saving writes the
 * name, and any uploaded URL, into the same group object and pushes it with ImGroupHelper. A
 * result of 0 sends notify messages, refreshes the Rong group cache and finishes.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityEditGroupInfoBinding
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.ui.activity.user.ImageBlackActivity
import com.dortenex.app.vm.UserVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.widthAndHeight
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup
import io.rong.imlib.model.GroupInfo
import java.io.File

class EditGroupActivity : AdapterPtActivity<ActivityEditGroupInfoBinding>() {

    companion object {
        const val GROUP_INFO = "GROUP_INFO"
    }

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Parsed once on first access. It is null when the extra is absent, and then every
     * `groupInfo?.` write below is skipped.
     */
    private val groupInfo: GroupInfo? by lazy {
        intent.getStringExtra(GROUP_INFO)?.run {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            gson.fromJson(this, object : TypeToken<GroupInfo?>() {}.type)
        }
    }
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }
    /**
     * Stays empty until an upload succeeds. Once set, it keeps the save button enabled whatever
     * the name text is, and it marks the avatar as changed on save.
     */
    private var imgUrl = ""
    private var isEditAvatar = false
    /**
     * Captured before any edit, because the save handler overwrites groupName on the same object
     * and this is the only copy of the previous name.
     */
    private var oldGroupName = ""

    override fun initData() {
    }

    override fun initView() {
        oldGroupName = groupInfo?.groupName ?: ""
        // A null or empty result counts as a failed upload, and imgUrl keeps its earlier value.
        userVM.uploadFile.observe(this) {
            if (!it.isNullOrEmpty()) {
                imgUrl = it
                binding.ivAvatar.load(imgUrl, R.mipmap.icon_group_avatar)
                getRightView()?.enable(color(R.color.main_color), color(R.color.white))
            } else toastCircle("上传失败，请重试")
        }
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
            if (r.resultCode == RESULT_OK) {
                // The local file path from the picker is only uploaded; imgUrl is set by the
                // uploadFile observer with the returned value.
                val path = r.data?.getStringExtra("IMAGE") ?: ""
                userVM.uploadFile(File(path))
            }
        }

        initTitle("修改群聊名称")
        binding.ivAvatar.load(groupInfo?.portraitUri, R.mipmap.icon_group_avatar)
        // This text is set before setRight attaches its watcher, so the prefilled name does not
        // enable the save button.
        binding.etGroupName.setText(groupInfo?.groupName)
        binding.ivAvatar.click {
            launcher.launch(Intent(this, ImageBlackActivity::class.java).apply {
                putExtra("IS_AVATAR", true)
                putExtra("IS_GROUP", true)
                putExtra("IMAGE", groupInfo?.portraitUri)
            })
        }

        setRight(binding.etGroupName, "保存") {
            val groupName = binding.etGroupName.text.toString()
            if (groupName.isEmpty()) {
                toastCircle("群组名称不能为空")
                return@setRight
            }
            // Mutates the shared groupInfo in place before the server call, so the new values are
            // already on the object even if the call does not return 0.
            groupInfo?.groupName = groupName
            if (imgUrl.isNotEmpty()) {
                groupInfo?.portraitUri = imgUrl
                isEditAvatar = true
            }
            // Only result code 0 is handled. Any other code leaves the screen open with no
            // message.
            ImGroupHelper.setGroupInfo(groupInfo) { t ->
                if (t == 0) {
                    updateNotify()
                    RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo!!))
                    setResult(RESULT_OK)
                    toastCircle("修改成功", null, false, -330)
                    finish()
                }
            }
        }
    }

    /**
     * Sends up to two notifications. The avatar one is sent when a new URL was saved, and the
     * rename one when the name differs from oldGroupName. For example, changing only the picture
     * sends just the first.
     */
    fun updateNotify() {
        if (isEditAvatar)
            IMMessageHelper.sendNotifyMessage(groupInfo?.groupId ?: "", NotifyMessageExt.renameAvatarGroup())
        if (oldGroupName != groupInfo?.groupName)
            IMMessageHelper.sendNotifyMessage(groupInfo?.groupId ?: "", NotifyMessageExt.renameGroup())
    }

    private fun setRight(bindEt: EditText, rightText: String, onClick: () -> Unit) {
        getRightView()?.apply {
            text = rightText
            // Tablets size the button in dp and other devices in adapted pt, so margin, width and
            // height follow the same rule.
            setup(marginEnd = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(46f) else AdaptScreenUtils.pt2Px(
                46f
            ))
            setTextSize(TypedValue.COMPLEX_UNIT_PT, 28f)
            widthAndHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(108f) else AdaptScreenUtils.pt2Px(
                108f
            ), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(52f) else AdaptScreenUtils.pt2Px(52f))
            // Starts disabled. It becomes enabled only after a text change or a successful upload.
            disableRight(this)
            click { onClick() }
            bindEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Without an uploaded avatar, the button follows whether the name is empty.
                    // After an upload it stays enabled even for an empty name, and the save
                    // handler's empty check rejects that case.
                    if (imgUrl.isEmpty()) {
                        getRightView()?.apply {
                            if (!s.isNullOrEmpty()) {
                                enable(
                                    color(R.color.main_color),
                                    color(R.color.white),
                                )
                            } else {
                                disableRight(this)
                            }
                        }
                    } else {
                        getRightView()?.enable(
                            color(R.color.main_color),
                            color(R.color.white),
                        )
                    }
                }
            })
        }
    }
}
