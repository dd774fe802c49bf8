package com.dortenex.app.ui.activity.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.BaseActivity
import com.dortenex.app.databinding.ActivityPostDetailBinding
import com.dortenex.app.entity.CombineVistorEntity
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.ImageSizeCalculator
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.SelectMemberHelper.UserSelectionScenario.Companion.create
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.CommentVM
import com.dortenex.app.vm.PostVM
import com.dortenex.app.widget.CircleDetailBannerAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.ImageModel
import com.galrabex.androidktx.core.height
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson

class PostDetailActivity : BaseActivity<ActivityPostDetailBinding>() {

    val postVM by viewModels<PostVM>()
    val commentVM by viewModels<CommentVM>()

    var circleId = 0L
    private var postItem: PostEntity? = null
    private var likePosition = 0
    private var isLikeChild = false

    private val inviteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun initBanner(list: List<ImageModel>?) {
        // The banner height comes from the first image only, and a null list counts as empty.
        val bannerSetup = {
            (ImageSizeCalculator.getMaxHeight(
                list?.take(1) ?: emptyList(),
                false
            )).also {
                binding.headerTitle.banner.height(it)
                LogUtils.d("BannerHeight ", "height = $it")
            }

            binding.headerTitle.banner.isAutoLoop(false)
            binding.headerTitle.banner.addBannerLifecycleObserver(this@PostDetailActivity)

            val dataList: List<ImageModel> = list ?: emptyList()
            binding.headerTitle.banner.setAdapter(
                CircleDetailBannerAdapter(
                    dataList,
                    Rect(
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f)
                    ),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f),
                    R.mipmap.bg_top_bg
                ) { position, view ->
                    XpopupUtils.showImagePopupView(
                        this@PostDetailActivity,
                        view,
                        position,
                        dataList,
                        { _, index ->
                            // keep the banner in sync with the page shown in the image viewer
                            binding.headerTitle.banner.setCurrentItem(index, false)
                        })
                }
            )
            binding.headerTitle.indicator.attachToPager(binding.headerTitle.banner.viewPager2)
        }
        bannerSetup()
    }

    private val shareSelectionHandler: (String) -> Unit = {
        if (it == "delete") {
            finish()
        } else {
            // Takes the post detail as it is when sharing starts.
            postItem = postVM.postDetail.value

            val intent = Intent(this, SelectedMemberActivity::class.java)
            intent.putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                    circleId = circleId.toString(),
                ).toJson()
            )

            // The launcher's callback is empty, so the picker's result is dropped.
            inviteLauncher.launch(intent)
        }
    }

    private fun collectVisitorClick(entity: CombineVistorEntity): (View) -> Unit = {
        BusinessTools.toUserDetail(entity.id)
    }

    /**
     * Keeps only comments whose isFirst is false.
     */
    private val firstCommentFilter: (CommentEntity) -> Boolean = { !it.isFirst }

    /**
     * Returns true for entries whose isEmpty() is true.
     */
    private val removeEmptyFilter: (CommentEntity) -> Boolean = { it.isEmpty() }

    /**
     * Routes through the row's own click, so this does the same as tapping clRoot. The "Reply"
     * action does the same.
     */
    private fun commentRowClick(holder: ViewHolder): () -> Unit = {
        (holder.getView(R.id.clRoot) as ConstraintLayout).performClick()
    }

    private fun commentAvatarClick(entity: CommentEntity): (View) -> Unit = {
        BusinessTools.toUserDetail(entity.fromUserId)
    }

    /**
     * The viewer gets a single page made from this comment's imgs and opens at index 0.
     */
    private fun commentImageClick(imageView: ImageView, entity: CommentEntity): (View) -> Unit = {
        XpopupUtils.showImagePopupView(
            this@PostDetailActivity,
            imageView,
            0,
            listOf(entity.imgs)
        )
    }

    private fun commentLikeClick(
        holder: ViewHolder,
        entity: CommentEntity,
        ivLike: LottieAnimationView,
    ): (View) -> Unit = {
        likePosition = holder.adapterPosition
        isLikeChild = false
        if (entity.isShowLike) {
            // The choice follows the current isShowLike. Unliking plays no animation, so its icon
            // is set only when the row is rebound. A null id is sent as 0.
            commentVM.cancelLikeComment(
                entity.id ?: 0,
            )
        } else {
            ivLike.playAnimation()
            commentVM.likeComment(entity.id ?: 0)
        }
    }

    private fun commentMenuAction(
        holder: ViewHolder,
        entity: CommentEntity,
        imageView: ImageView,
    ): (String) -> Unit = { action ->
        when (action) {
            "Report" -> {
                val view: View = imageView
                val data = arrayOf<Pair<String, Any?>>(
                    "DATA_ID" to entity.id,
                    "TYPE" to BusinessTools.ReportType.Comment.type
                )
                val context = view.context
                val intent = Intent(context, ReportActivity::class.java)
                if ((intent as Any) !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(data.toBundle()!!)
                context.startActivity(intent)
            }
            "Copy" -> {
                ClipboardUtils.copyText(entity.content)
                imageView.toastCircle("已复制", null, false, AdaptScreenUtils.pt2Px(-600f))
            }
            "Reply" -> {
                (holder.getView(R.id.clRoot) as ConstraintLayout).performClick()
            }
            "Delete" -> {
                // A comment with a null id is sent as 0.
                commentVM.deleteComment(
                    entity.id ?: 0
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private val commentPayloadBinder: (ViewHolder, CommentEntity, Int, List<Any>) -> Unit =
        { holder, entity, _, payloads ->
            if (payloads.isNotEmpty()) {
                holder.setText(R.id.tvLike, "${(entity.likeNum ?: 0)}")
                val likeAnimation = holder.getView(R.id.ivLike) as LottieAnimationView

                // A like started in commentLikeClick may still be playing. Waiting 500 ms before
                // snapping the frame keeps the refresh from cutting it short.
                if (likeAnimation.isAnimating) {
                    likeAnimation.postDelayed({
                        likeAnimation.progress = if (entity.isShowLike) 1f else 0f
                    }, 500)
                } else {
                    // Frame 1 shows the liked state and frame 0 the unliked one, so the icon
                    // always ends on the state in isShowLike.
                    likeAnimation.progress = if (entity.isShowLike) 1f else 0f
                }
            }
        }
}
