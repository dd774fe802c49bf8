/*
 * Shows a bottom sheet of actions for one post or user. The layout depends on `type` and on
 * whether `userId` matches the current user. Four preference flags are loaded through
 * `shareVM.getUserConfig`. Each toggle writes all four back through `setUserConfig`, and
 * `setImage` redraws the icons after a load or a successful save. Delete and share close the sheet
 * first and then report "delete" or "share" through `confirm`.
 */
package com.dortenex.app.ui.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomShareBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.vm.PostVM
import com.dortenex.app.vm.ShareVM
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible

/**
 * `detailId` is used by delete, copy-link and report; a null `userId` is sent to the view model as
 * 0.
 */
@SuppressLint("SetTextI18n", "ViewConstructor")
class BottomSharePopup(
    context: Context,
    private val detailId: Int,
    private val type: Int,
    private val userId: Int?=0,
    private val confirm: ((result: String) -> Unit)? = null
) : BottomPopupView(context) {

    private val shareVM by lazy { getVM<ShareVM>() }
    private val postVM by lazy { getVM<PostVM>() }
    val binding by lazy { PopupBottomShareBinding.bind(popupImplView) }
    /**
     * Each of these four flags holds 1 (off) or 2 (on), starts at 1, and is kept only locally
     * until `setConfig` sends them.
     */
    var follow: Int = 1

    var lookFlag: Int = 1

    var quietFlag: Int = 1

    var toLookFlag: Int = 1

    override fun getImplLayoutId(): Int {
        return R.layout.popup_bottom_share
    }

    override fun onCreate() {
        super.onCreate()
        // Icons are redrawn only when the save result is true.
        shareVM.setUserConfig.observe(this) {
            if (it == true) {
                setImage()
            }
        }

        // For the user report type, the share header and delete row are hidden and the
        // other-actions block is shown.
        if (type == BusinessTools.ReportType.User.type) {
            binding.tvShare.invisible()
            binding.ivLine.visible()
            binding.hlTop.gone()
            binding.viewLine.gone()
            binding.llBottomDelete.gone()
            binding.llOther.visible()
        } else {
            // A null `userId` never equals the current id, so that case gets the non-owner layout,
            // which shows `llOther` instead of the delete row.
            if (userId == UserHelper.getUserId().toInt()) {
                binding.tvShare.visible()
                binding.ivLine.gone()
                binding.hlTop.visible()
                binding.viewLine.visible()
                binding.llBottomDelete.visible()
                binding.llOther.gone()
            } else {
                binding.tvShare.visible()
                binding.ivLine.gone()
                binding.hlTop.visible()
                binding.viewLine.visible()
                binding.llBottomDelete.gone()
                binding.llOther.visible()
            }
        }

        postVM.deletePost.observe(this) {
            // The callback runs only after the dismiss finishes, so the caller sees "delete" once
            // the sheet is gone.
            dismissWith { confirm?.invoke("delete") }
        }
        binding.llDelete.click {
            postVM.deletePost(detailId)
        }
        binding.llCopy.click {
            BusinessTools.copyToClipboard(context,"http://h5.app.example/pages/article/detail?id=${detailId}")
            // The toast is offset by -600 pt, converted to pixels for the current screen.
            toastCircle("已复制", position = AdaptScreenUtils.pt2Px(-600f))
        }
        // Each flag toggles between 1 and 2
        binding.llSpecialAttention.click {
            follow = 3 - follow
            // Every toggle sends all four flags, not just the changed one; for example, tapping
            // here with follow 1 saves follow=2 with the other three unchanged.
            setConfig()
        }
        binding.llNotLookHim.click {
            lookFlag = 3-lookFlag
            setConfig()
        }
        binding.llNotLetHimSeeMe.click {
            toLookFlag = 3-toLookFlag
            setConfig()
        }
        binding.llQuietlyWatchHim.click {
            quietFlag = 3 - quietFlag
            setConfig()
        }
        binding.Report.click {
            dismissWith {
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                val context = context
                val intent = Intent(context, ReportActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // `ReportActivity` receives the post or user id and the report type; the `!!`
                // throws if `toBundle` returns null.
                intent.putExtras(arrayOf("DATA_ID" to detailId, "TYPE" to type).toBundle()!!)
                context.startActivity(intent)
            }
        }
        binding.llShareFriends.click {
            dismissWith {
                confirm?.invoke("share")
            }
        }


        // This observer is registered before the request below, so the first result is not missed.
        shareVM.getUserConfig.observe(this) {
            it?.let {
                // A missing field becomes 1, the unselected state, so a null shows the normal
                // icon and toggling stays between 1 and 2.
                follow = it.follow ?: 1
                lookFlag = it.lookFlag ?: 1
                toLookFlag = it.toLookFlag ?: 1
                quietFlag = it.quietFlag ?: 1
                setImage()
            }
        }
        shareVM.getUserConfig(userId ?: 0)
    }

    private fun setConfig() {
        // The arguments go in the order follow, lookFlag, quietFlag, toLookFlag, which is not the
        // field order; keep this order when editing.
        shareVM.setUserConfig(follow, lookFlag,  quietFlag, toLookFlag , userId ?: 0)
    }

    /**
     * For the last three flags, a value of 1 shows a white background with the normal icon, and
     * any other value shows the main color with the selected icon; follow swaps only its icon.
     */
    private fun setImage() {
        if (follow == 1) {
            binding.imageAttention.load(R.mipmap.icon_attention_normal)
        } else {
            binding.imageAttention.load(R.mipmap.icon_attention_pink)
        }
        if (lookFlag == 1) {
            binding.llNotInterested.setup(color(R.color.white))
            binding.imageNotInterested.load(R.mipmap.icon_not_interested_normal)
        } else {
            binding.llNotInterested.setup(color(R.color.main_color))
            binding.imageNotInterested.load(R.mipmap.icon_not_interested_select)
        }
        if (toLookFlag == 1) {
            binding.llHideMe.setup(color(R.color.white))
            binding.imageHideMe.load(R.mipmap.icon_hide_me_normal)
        } else {
            binding.llHideMe.setup(color(R.color.main_color))
            binding.imageHideMe.load(R.mipmap.icon_hide_me_select)
        }
        if (quietFlag == 1) {
            binding.llQuietly.setup(color(R.color.white))
            binding.imageQuietly.load(R.mipmap.icon_watch_quietly_normal)
        } else {
            binding.llQuietly.setup(color(R.color.main_color))
            binding.imageQuietly.load(R.mipmap.icon_watch_quietly_select)
        }
    }
}
