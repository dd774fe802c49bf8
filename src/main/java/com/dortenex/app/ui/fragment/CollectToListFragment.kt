/*
 * Shows a refreshable list of collect notifications, each row showing who collected a post and a
 * preview of that post. initView sets the view model's request path, hands the recycler, refresh
 * and state views to the view model, then binds each entity into item_interactive_collect. Rows
 * with more than one collector open a bottom popup listing them, and other taps open
 * PostDetailActivity through toDetailLauncher. When the detail screen returns OK and reports that
 * the post was un-collected, the whole list is refreshed rather than patched in place.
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
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView

//收藏到列表
class CollectToListFragment : PagerLazyVBFragment<FragmentInteractiveBinding>() {

    /**
     * Resolved lazily, on first use in initView.
     */
    private val interactiveVM: InteractiveVM by lazy { getVM(InteractiveVM::class.java) }
    private var operatePosition = 0

    override fun initView() {
        interactiveVM.run {
            // Set before bindRecyclerView is called, so the path is in place before the list is
            // wired to the refresh and state views.
            url = "collect/toList"
            bindRecyclerView(this@CollectToListFragment, binding.recyclerView, binding.smartRefresh, binding.stateLayout, true, true)
            //平板按dp，其他按pt适配间距
            binding.recyclerView.divider(
                color(R.color.transparent),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f)
            ).bindData(listData.value?: mutableListOf(), R.layout.item_interactive_collect, bindFn = { holder, dataItem, position ->
                holder.getView<ImageView>(R.id.ivDescImage).load(R.mipmap.icon_collect)
                val collectNum = dataItem.collectNum ?: 1
                if (collectNum > 1){
                    //如果不止一条数据，显示多头像样式
                    //处理多头像的问题
                    val avatarList = dataItem.collectAvatar?.split(",")
                    // Multi-collector style: collectNum defaults to 1 when null, so only a real
                    // count above 1 reaches this branch. The comma-separated collectAvatar is
                    // split, and for example "a,b,c" puts a in ivAvatar1 and b in ivAvatar2, with
                    // the rest left unused.
                    holder.getView<View>(R.id.rlAvatar).visible()
                    holder.getView<View>(R.id.ivAvatar).gone()
                    //第一个位置的图片
                    holder.getView<ImageView>(R.id.ivAvatar1).load(avatarList?.get(0), R.mipmap.icon_avatar)
                    // A null avatar list counts as size 1, so the second slot is loaded only when
                    // the split gives at least two entries.
                    if ((avatarList?.size ?: 1) > 1){
                        //如果大于1
                        holder.getView<ImageView>(R.id.ivAvatar2).load(avatarList?.get(1), R.mipmap.icon_avatar)
                    }
                    // For collectNum 3 and nickname Tom this reads "Tom...等3人收藏"; collectNum is
                    // non-null here because the branch needs it above 1.
                    holder.setText(R.id.tvName, "${dataItem.collectNickname}...等${dataItem.collectNum}人收藏")
                }else{
                    //如果只有一条数据，显示一条满头像样式
                    holder.getView<View>(R.id.rlAvatar).gone()
                    // Single-collector style: the combined avatar group is hidden, and the
                    // full-size avatar is shown and loaded with icon_avatar as fallback.
                    val avatar = holder.getView<RoundImageView>(R.id.ivAvatar)
                    avatar.visible()
                    avatar.load(dataItem.collectAvatar, R.mipmap.icon_avatar)
                    //点击头像相应的操作
                    avatar.click {
                        // Tapping the avatar opens the collector's profile by fromUserId instead
                        // of the post.
                        BusinessTools.toUserDetail(dataItem.fromUserId)
                    }
                    // A null nickname shows as empty text.
                    holder.getView<TextView>(R.id.tvName).text = dataItem.collectNickname ?: ""
                }
                holder.setText(R.id.tvTime, dataItem.timeShow ?: "")
                val ivImage = holder.getView<ImageView>(R.id.ivImage)//图片
                val tvVideoDuration = holder.getView<ShapeTextView>(R.id.tvVideoDuration)//视频时长
                val tvPostContent = holder.getView<TextView>(R.id.tvPostContent)//帖子文本内容
                ivImage.gone()
                tvVideoDuration.gone()
                tvPostContent.gone()
                //按帖子类型显示内容
                when(dataItem.postType){
                    // All three preview views were hidden just above, so a recycled row never
                    // keeps the previous post's views; each branch re-shows only what its type
                    // needs. Image previews crop mediaPhoto to fill the view.
                    InteractiveEntity.PostType.Image -> {ivImage.visible();ivImage.scaleType = ImageView.ScaleType.CENTER_CROP;ivImage.load(dataItem.mediaPhoto)}
                    // Video also crops its cover and adds the duration badge on top.
                    InteractiveEntity.PostType.Video -> {ivImage.scaleType = ImageView.ScaleType.CENTER_CROP;ivImage.visible();ivImage.load(dataItem.mediaPhoto);tvVideoDuration.visible();tvVideoDuration.text = dataItem.videoDuration}
                    // Audio has no cover, so a fixed icon is shown uncropped with CENTER_INSIDE.
                    InteractiveEntity.PostType.Audio -> {ivImage.visible();ivImage.scaleType = ImageView.ScaleType.CENTER_INSIDE;ivImage.load(R.mipmap.icon_audio_right)}
                    // Text-only posts show the content instead of an image; any other type leaves
                    // the preview area empty.
                    InteractiveEntity.PostType.SingleText -> {tvPostContent.visible();tvPostContent.text = dataItem.content?: ""}
                    else -> {}
                }
                holder.getView<View>(R.id.rlImage).click {
                    // Tapping the preview always opens the post detail, even for multi-collector
                    // rows, and unlike the row tap it sends no FROM_INTERACTIVE extra.
                    operatePosition = position
                    val intent = Intent(this@CollectToListFragment.activity, PostDetailActivity::class.java)
                    intent.putExtra("USER_ID", dataItem.fromUserId)
                    intent.putExtra("DETAIL_ID", dataItem.topicId)
                    toDetailLauncher.launch(intent)
                }
                holder.itemView.click {
                    // Here a null count defaults to 0 rather than 1, but both defaults keep null
                    // rows on the single-collector path, matching the binding above.
                    val collectNum = dataItem.collectNum ?: 0
                    // More than one collector: a non-draggable bottom popup is shown for this
                    // topic, with the collect count and groupId each defaulting to 0 when null.
                    if (collectNum > 1){
                        //弹出列表popup
                        XPopup.Builder(requireContext())
                            .enableDrag(false)
                            .asCustom(BottomCombineVisitorPopup(
                                requireActivity(),
                                dataItem.topicId.toString(),
                                dataItem.collectNum?: 0,
                                dataItem.groupId?: 0,
                                CombineVisitorVM.CombineType.Collect
                            ))
                            .show()
                    }else{
                        // One collector: opens the detail screen tagged with the Collect value of
                        // FromInteractive.
                        operatePosition = position
                        val intent = Intent(this@CollectToListFragment.activity, PostDetailActivity::class.java)
                        intent.putExtra("DETAIL_ID", dataItem.topicId)
                        intent.putExtra("USER_ID", dataItem.fromUserId)
                        intent.putExtra(
                            "FROM_INTERACTIVE",
                            BusinessTools.FromInteractive.Collect.type
                        )
                        toDetailLauncher.launch(intent)
                    }
                }
            })
            // Retry on the state layout reuses the pull-to-refresh path through autoRefresh.
            binding.stateLayout.config(reloadClick = { binding.smartRefresh.autoRefresh()
            })
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created.
     */
    var toDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK){
            //操作界面详情回来
            val isCollectPost = it.data?.getIntExtra("isCollectPost", 0)
            // A missing extra reads as 0 and a null result intent gives null. Only a value equal
            // to the CancelCollectPost state triggers a refresh, so the un-collected post drops
            // out of the list; any other result leaves the list untouched.
            if (isCollectPost == BusinessTools.CollectPostState.CancelCollectPost.state){
                //取消收藏
                //直接刷新列表
                binding.smartRefresh.autoRefresh()
            }
        }
    }

    /**
     * Empty, because the list is set up entirely in initView.
     */
    override fun initData() {}

}
