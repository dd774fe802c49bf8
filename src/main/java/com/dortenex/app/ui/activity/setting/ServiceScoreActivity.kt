/*
 * Shows a user's name and an avatar looked up by ID in RongUserInfoManager, lets the viewer pick a
 * one-to-five star rating, and submits it with the user ID through ServiceVM. Tapping a star only
 * repaints the row; on submit, the score is read back from which star images currently show the
 * selected drawable. The view model's submitScore result decides the outcome: success locks the
 * stars and the submit button, and failure only shows a toast.
 */
package com.dortenex.app.ui.activity.setting

import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityServiceScoreBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.ServiceVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load

import io.rong.imkit.userinfo.RongUserInfoManager

/**
 * 服务评分
 */
class ServiceScoreActivity : AdapterPtActivity<ActivityServiceScoreBinding>() {

    private val serviceVM by lazy {
        getVM(ServiceVM::class.java)
    }

    private val starViews by lazy {
        listOf(
            binding.ivStar1,
            binding.ivStar2,
            binding.ivStar3,
            binding.ivStar4,
            binding.ivStar5
        )
    }

    /**
     * Both extras are keyed by the companion constants, and a missing extra becomes an empty
     * string.
     */
    private val userName: String by lazy {
        intent.getStringExtra(USER_NAME).orEmpty() // 传递==>用户名
    }

    private val userId: String by lazy {
        intent.getStringExtra(USER_ID).orEmpty() // 传递==>用户ID
    }

    override fun initView() {
        initTitle("")

        binding.tvName.text = userName

        //从融云中 获取
        val userInfo =
            RongUserInfoManager.getInstance().getUserInfo(userId)
        // If getUserInfo returns null, load is called with null.
        binding.ivAvatar.load(userInfo?.portraitUri)

        starViews.onEachIndexed { index, starView ->
            starView.setOnClickListener {
                // The star at index i gives rating i + 1, so tapping the third star (index 2)
                // lights stars 0 to 2.
                updateStarRating(index + 1)
            }
        }

        serviceVM.submitScore.observe(this) {
            if (it) {
                Tool.toastCircle(this, "提交成功", null, false, -800)
                // Disabling the stars stops the rating from changing after a successful submit.
                binding.ivStar1.isEnabled = false
                binding.ivStar2.isEnabled = false
                binding.ivStar3.isEnabled = false
                binding.ivStar4.isEnabled = false
                binding.ivStar5.isEnabled = false
                binding.tvSubmit.isEnabled = false
                binding.tvSubmit.text = "已提交"
                binding.tvSubmit.setTextColor(color(R.color.green_C7E0A9))
            } else {
                Tool.toastCircle(this, "评分提交失败，请稍后再试", Tool.ToastStyle.blackSmall)
            }
        }

        binding.tvSubmit.click {
            // The score comes from the last star whose drawable state matches the selected icon.
            // With three stars lit, lastIndex is 2 and the score is 3; before any tap nothing
            // matches and the result is -1.
            val lastIndex = starViews.indexOfLast { starImage ->
                starImage.drawable.constantState == resources.getDrawable(R.mipmap.icon_star_select).constantState
            }
            // 如果 lastIndex 的值为 -1 表示列表中没有符合条件的图片
            if (lastIndex.plus(1) == 0) {
                Tool.toastCircle(this, "请至少选择一个评分", Tool.ToastStyle.blackSmall)
                return@click
            }
            // 获取最后一个被点亮的图片距离起始数量+1作为分值
            serviceVM.submitScore(lastIndex + 1, userId)
        }

        // The confirm button only closes the screen and submits nothing.
        binding.tvConfirm.click {
            finish()
        }
    }

    /**
     * Stars with an index below rating get the selected icon and the rest the normal icon, so
     * every tap redraws all five stars.
     */
    private fun updateStarRating(rating: Int) {
        starViews.onEachIndexed { index, starView ->
            starView.setImageResource(
                if (index < rating) R.mipmap.icon_star_select else R.mipmap.icon_star_normal
            )
        }
    }

    override fun initData() {
    }

    companion object {
        const val USER_NAME = "USER_NAME"
        const val USER_ID = "USER_ID"
    }
}
