/*
 * Previews an avatar or background image named by intent extras and lets the user pick a
 * replacement. Lazy flags read from the launching Intent decide which default image shows when no
 * link is given, and they also set the picker's prompt and crop mode. The picked image is handed
 * back through setResult, under "CIRCLE_BG" for a circle background and IMAGE otherwise, and then
 * the screen closes.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.margin
import com.galrabex.androidktx.imageSelector.ImagePicker

/*
  背景图更改和头像更改
 */

class ImageBlackActivity : AdapterPtActivity<com.dortenex.app.databinding.ActivityImageBlackBinding>() {
    /**
     * These are extra keys a caller sets on the launching Intent; IMAGE is also the result key for
     * picks that are not circle backgrounds.
     */
    companion object {
        const val IS_AVATAR = "IS_AVATAR" //头像
        const val IS_GROUP = "IS_GROUP" //群头像
        const val IMAGE = "IMAGE" //图片链接
        const val IS_CIRCLE_BG = "IS_CIRCLE_BG" //朋友圈背景
    }

    /**
     * A missing extra reads as false, so a launch with no extras is treated as a plain background.
     */
    private val isAvatar: Boolean by lazy {
        intent.getBooleanExtra(IS_AVATAR, false)
    }

    private val isGroup: Boolean by lazy {
        intent.getBooleanExtra(IS_GROUP, false)
    }

    private val image: String? by lazy {
        intent.getStringExtra(IMAGE)
    }

    private val userVM: UserVM by lazy {
        getVM(UserVM::class.java)
    }

    val isCircle: Boolean by lazy { intent.getBooleanExtra(IS_CIRCLE_BG, false) }

    private val imageDefaultBg = R.mipmap.bg_me
    private val imageCircleBg = R.mipmap.bg_circle
    private val avatarDefault = R.mipmap.icon_avatar
    private val groupAvatarDefault = R.mipmap.icon_group_avatar

    override fun initView() {
        // Avatars get a 44-unit margin on the left and right; backgrounds keep the full width.
        if (isAvatar) {
            // 平板用 dp，手机用 pt 适配
            binding.ivPhoto.margin(
                left = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(44f) else AdaptScreenUtils.pt2Px(
                    44f
                ), right = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(44f) else AdaptScreenUtils.pt2Px(44f)
            )
        }
        // A null link and an empty link both fall back to a bundled image. For example, with the
        // avatar and group flags set, the group default is shown drawn round.
        if (image.isNullOrEmpty()) {
            if (isAvatar) {
                if (isGroup) {
                    binding.ivPhoto.load(groupAvatarDefault, isCircle = true)
                } else {
                    binding.ivPhoto.load(avatarDefault, isCircle = true)
                }
            } else {
                if (isCircle) binding.ivPhoto.load(imageCircleBg) {
                } else {
                    binding.ivPhoto.load(imageDefaultBg)
                }
            }
        } else {
            // Only avatars are drawn round.
            binding.ivPhoto.load(image, isCircle = isAvatar)
        }
        binding.ivBack.click {
            finish()
        }
    }

    override fun initData() {
        // The label and the picker prompt both follow isAvatar, so a circle background gets the
        // background wording.
        binding.tvPhoto.text = if (isAvatar) "更换头像" else "更换背景图"
        binding.tvPhoto.click {
            // Cropping is always on. Permission denials and explanations go to shared helpers, and
            // the right button of the explanation dialog grants the request.
            ImagePicker.simplerSelector(
                this,
                requestText = if (isAvatar) ImagePicker.RequestText.Avatar else ImagePicker.RequestText.Background,
                enableCrop = true,
                cropOutside = isAvatar,
                onRejectPermission = { BusinessTools.rejectPermission(it) },
                uiStyle = BusinessTools.defaultUIStyle(),
                onPermissionDes = { content, result -> XpopupUtils.showDouble("权限请求", content, onRightCLick = { result(true) }) },
                callback = {
                    if (!it.isNullOrEmpty()) {
                        // Only the first selected item is used; an empty or null selection does
                        // nothing and leaves the screen open.
                        val result = ImagePicker.fetchResult(it[0])
                        // The circle flag decides the result key before the avatar flag does, so a
                        // caller that sets IS_CIRCLE_BG must read "CIRCLE_BG".
                        if (isCircle) {
                            val intent = Intent().putExtra("CIRCLE_BG", result)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            val intent = Intent().putExtra(IMAGE, result)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            )
        }
    }
}
