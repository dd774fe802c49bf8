/*
 * Shows a refreshable, paged list of likes on posts, loaded by the view model from the
 * "like/groupList" endpoint into the recycler, refresh layout and state layout. Each row shows the
 * liker's avatar or avatars, the name line, any comment text, the time and a preview of the post.
 * Tapping a row opens either a popup listing the grouped likers or the post detail screen. When
 * the detail screen returns RESULT_OK with the cancel-like state, the list reloads through
 * auto-refresh.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentInteractiveBinding
import com.dortenex.app.entity.InteractiveEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.popup.BottomCombineVisitorPopup
import com.dortenex.app.vm.CombineVisitorVM
import com.dortenex.app.vm.InteractiveVM
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView
import java.io.Serializable

//点赞
class LikeToListFragment() : PagerLazyVBFragment<FragmentInteractiveBinding>() {
    /**
     * Created on first use; initView sets its url and reads its listData, so the first access
     * happens there.
     */
    private val interactiveVM:InteractiveVM by lazy { getVM(InteractiveVM::class.java) }
    /**
     * Written with the row's adapter position each time the detail screen is opened through
     * toDetailLauncher.
     */
    private var operatePosition=0
    // Refresh the list when the post was unliked on the detail screen
    private val toDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode== Activity.RESULT_OK){
            // A missing extra reads as 0, and a result with no data Intent gives null; in both
            // cases no refresh happens unless 0 equals the cancel state.
            val isDelete = it.data?.getIntExtra("isLikePost",0)
            if (isDelete==BusinessTools.LikePostState.CancelLikePost.state) {
                binding.smartRefresh.autoRefresh()
            }
        }
    }
    override fun initView() {
        // The endpoint is set before the view model is bound to the list views.
        interactiveVM.url = "like/groupList"
        interactiveVM.bindRecyclerView(
            this,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            true,
            true
        )
        // The transparent divider only adds spacing: 15 dp on tablets, 15 pt converted by
        // AdaptScreenUtils on other devices.
        binding.recyclerView.divider(color(R.color.transparent), Tool.run {
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f)
        }).bindData(
            interactiveVM.listData.value ?: ArrayList<InteractiveEntity>(),
            R.layout.item_interactive_like,
            null,
            { holder, bean, adapterPosition ->
                if ((bean.likeNum ?: 1) > 1) {
                    // A null likeNum counts as 1 and takes the single-avatar branch. likeAvatar is
                    // a comma-separated list, so "u1,u2,u3" puts u1 and u2 into the two small
                    // avatars.
                    val nameList = bean.likeAvatar?.split(",")
                    holder.getView<View>(R.id.rlAvatar).visible()
                    holder.getView<View>(R.id.ivAvatar).gone()
                    holder.getView<ImageView>(R.id.ivAvatar1).load(nameList?.get(0), R.mipmap.icon_avatar)
                    // The second avatar is loaded only when the split gives at least two entries.
                    if ((nameList?.size ?: 1) > 1)
                    holder.getView<ImageView>(R.id.ivAvatar2).load(nameList?.get(1), R.mipmap.icon_avatar)
                    // With likeNum 3 and nickname "A", this reads "A...等3人点赞".
                    holder.setText(R.id.tvName, "${bean.likeNickname}...等${bean.likeNum}人点赞")
                } else {
                    holder.getView<View>(R.id.rlAvatar).gone()
                    holder.getView<RoundImageView>(R.id.ivAvatar).run {
                        visible()
                        load(bean.likeAvatar, R.mipmap.icon_avatar)
                        // Only the single-liker avatar opens the liker's profile from fromUserId.
                        click {
                            bean.fromUserId.run { BusinessTools.toUserDetail(this) }
                        }
                    }
                    holder.getView<TextView>(R.id.tvName).text = bean.likeNickname ?: ""
                }
                // Both branches set the text, so a recycled row never keeps comment text from an
                // earlier item.
                holder.getView<TextView>(R.id.tvCommentContent).run {
                    if (!bean.toCommentContent.isNullOrEmpty()) {
                        visible()
                        text = bean.setContent(bean.toCommentContent)
                    } else {
                        gone()
                        text = ""
                    }
                }
                holder.setText(R.id.tvTime, bean.timeShow ?: "")
                val ivImage = holder.getView<ImageView>(R.id.ivImage)
                val tvVideoDuration = holder.getView<ShapeTextView>(R.id.tvVideoDuration)
                val tvPostContent = holder.getView<TextView>(R.id.tvPostContent)
                // All three preview views are hidden first, and only the branch that matches
                // postType shows its own views again. Any other type shows no preview.
                ivImage.gone()
                tvVideoDuration.gone()
                tvPostContent.gone()
                when (bean.postType) {
                    InteractiveEntity.PostType.SingleText -> {
                        tvPostContent.visible()
                        tvPostContent.text = bean.content ?: ""
                    }
                    InteractiveEntity.PostType.Image -> {
                        ivImage.visible()
                        ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        ivImage.load(bean.mediaPhoto)
                    }
                    InteractiveEntity.PostType.Audio -> {
                        ivImage.visible()
                        ivImage.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        ivImage.load(R.mipmap.icon_audio_right)
                    }
                    InteractiveEntity.PostType.Video -> {
                        ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                        ivImage.visible()
                        ivImage.load(bean.mediaPhoto)
                        tvVideoDuration.visible()
                        tvVideoDuration.text = bean.videoDuration
                    }
                    else -> {}
                }
                // A tap on the preview always opens the post detail screen through the launcher,
                // whatever the like count.
                holder.getView<View>(R.id.rlImageContent).click {
                    operatePosition = adapterPosition
                    val intent = Intent(activity, PostDetailActivity::class.java)
                    intent.putExtra("DETAIL_ID", bean.topicId as Serializable?)
                    intent.putExtra("USER_ID", bean.fromUserId as Serializable?)
                    toDetailLauncher.launch(intent)
                }
                holder.itemView.click {
                    // Row taps are checked in this order. More than one liker on a non-silent item
                    // opens the grouped-likers popup; here a null likeNum counts as 0. Otherwise a
                    // comment like opens the detail screen with the comment id. Everything else
                    // opens it through the launcher.
                    if ((bean.likeNum ?: 0) > 1 && bean.isSilent!=true) {
                            XPopup.Builder(requireContext()).enableDrag(false)
                            .asCustom(
                                BottomCombineVisitorPopup(
                                    requireActivity(),
                                    "${bean.topicId}",
                                    bean.likeNum ?: 0,
                                    bean.groupId ?: 0,
                                    CombineVisitorVM.CombineType.Like
                                )
                            )
                        .show()
                    } else if (bean.commentId != null) {
                        val intent = Intent(activity, PostDetailActivity::class.java)
                        // toBundle is asserted non-null with "!!", so a null result would throw
                        // here.
                        intent.putExtras(
                            arrayOf<Pair<String, Any?>>(
                                "DETAIL_ID" to bean.topicId,
                                "COMMENT_ID" to bean.commentId
                            ).toBundle()!!
                        )
                        // Started with a plain startActivity, so no result comes back and the list
                        // is not refreshed after a comment like.
                        startActivity(intent)
                    } else {
                        operatePosition = adapterPosition
                        val intent = Intent(activity, PostDetailActivity::class.java)
                        intent.putExtra("DETAIL_ID", bean.topicId as Serializable?)
                        intent.putExtra("USER_ID", bean.fromUserId as Serializable?)
                        // Tells the detail screen that it was opened from the likes list.
                        intent.putExtra("FROM_INTERACTIVE", BusinessTools.FromInteractive.Like.type)
                        toDetailLauncher.launch(intent)
                    }
                }
            })
        // The state layout's reload button starts the same auto-refresh as pull-to-refresh.
        binding.stateLayout.config(reloadClick = {
            binding.smartRefresh.autoRefresh()
        })
    }

    /**
     * Left empty, because loading starts from the binding and refresh set up in initView.
     */
    override fun initData() {

    }
}
