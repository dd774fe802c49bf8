/*
 * Shows a refreshable list of posts for one question circle in the order passed in its arguments,
 * and lets the user like, collect, open, share or delete each post. The circle id and order are
 * read from the arguments and handed to QuestionVM, which is bound to the RecyclerView, the
 * refresh layout and the state layout, while a single item delegate draws every row. Each click
 * first stores operatePosition. The view model's like/collect LiveData or the detail screen's
 * activity result then updates the row at that position through CircleExt.notifyItem. Sharing
 * stores the tapped post in postItem, opens member selection, and on return sends one IM share
 * message per chosen user off the main thread.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.popup.BottomSharePopup
import com.dortenex.app.vm.QuestionVM
import com.dortenex.app.widget.AddUserItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.baseVB.PagerLazy2VBFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView
import com.dortenex.app.databinding.FragmentQuestionBinding
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuestionCircleFragment : PagerLazy2VBFragment<FragmentQuestionBinding>() {

    companion object {
        private const val QUESTION_ID = "QUESTION_ID"
        private const val QUESTION_TITLE = "QUESTION_TITLE"
        private const val QUESTION_TYPE = "QUESTION_TYPE"

        /**
         * The order is stored as the enum's name string, so QuestType.new_ arrives as "new_" and
         * is passed unchanged to QuestionVM.orderBy.
         */
        fun create(pid: Int, pidTitle: String, type: QuestType): QuestionCircleFragment {
            return QuestionCircleFragment().apply {
                arguments = Bundle().apply {
                    putInt(QUESTION_ID, pid)
                    putString(QUESTION_TITLE, pidTitle)
                    putString(QUESTION_TYPE, type.name)
                }
            }
        }
    }

    /**
     * Each value is read from the arguments once, on first access; missing arguments give pid 0
     * and an empty type string.
     */
    internal val pid: Int by lazy { arguments?.getInt(QUESTION_ID, 0) ?: 0 }
    private val pidTitle: String by lazy { arguments?.getString(QUESTION_TITLE) ?: "" }
    private val type: String by lazy { arguments?.getString(QUESTION_TYPE) ?: "" }

    private var isPost = false

    /**
     * Auto refresh runs only once the base fragment reports isInit, so a call that arrives before
     * the view is ready is ignored instead of touching binding.
     */
    fun refresh() {
        if (isInit) {
            binding.smartRefresh.autoRefresh()
        }
    }

    enum class QuestType {
        hot, new_
    }

    internal val questionVM: QuestionVM by lazy { getVM(QuestionVM::class.java) }

    /**
     * Position of the last row the user acted on. Click handlers write it, and the view model
     * observers and the detail result callback read it, so a second tap before a result arrives
     * moves the row that result updates.
     */
    var operatePosition = 0

    //邀请会员启动器
    lateinit var inviteLauncher: ActivityResultLauncher<Intent>
    //跳转详情启动器
    lateinit var toDetailLauncher: ActivityResultLauncher<Intent>
    /**
     * Post chosen in the share popup, read by inviteLauncher's callback to build each share
     * message; it stays null until a share is started.
     */
    var postItem: PostEntity? = null

    /**
     * Both launchers are registered in the initializer because the Activity Result API requires
     * registration before the fragment is started.
     */
    init {
        //邀请会员结果
        inviteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Nothing happens unless the result is RESULT_OK and carries a non-empty
                // "USER_LIST" JSON string.
                val data = result.data
                val userItemsJson: String? = data?.getStringExtra("USER_LIST")
                if (!userItemsJson.isNullOrEmpty()) {
                    // Parsing and sending run on Dispatchers.Default, and the code switches to
                    // Main only to show and dismiss the loading dialog and the toast.
                    lifecycleScope.launch(Dispatchers.Default) {
                        withContext(Dispatchers.Main) {
                            loadingDialog.show()
                        }
                        // The thumbnail is empty in audio mode. Otherwise it is the first media
                        // item's linkUrl when that item is an image and its coverUrl when it is
                        // not, so a video post sends its cover.
                        val circleLogo = if (postItem?.isAudioMode == true) {
                            ""
                        } else {
                            if (postItem?.publishModel?.imageList?.getOrNull(0)?.isImage() == true) {
                                postItem?.publishModel?.imageList?.getOrNull(0)?.linkUrl ?: ""
                            } else {
                                postItem?.publishModel?.imageList?.getOrNull(0)?.coverUrl ?: ""
                            }
                        }
                        // Only a video first item contributes its duration; every other post sends
                        // 0.
                        val duration = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) {
                            postItem?.publishModel?.imageList?.getOrNull(0)?.duration
                        } else {
                            0
                        }
                        // 创建 Gson 实例，并设置日期格式
                        val gson = GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss") // 设置日期格式
                            .create()

                        // The TypeToken keeps the element type of List<AddUserItem>, which erasure
                        // would otherwise hide from Gson.
                        val userItemType = object : TypeToken<List<AddUserItem>>() {}.type
                        val userItems = gson.fromJson<List<AddUserItem>>(userItemsJson, userItemType)
                        // Messages go out one per selected user in list order, with a 100 ms pause
                        // after each, so three users take at least about 300 ms before the success
                        // toast.
                        userItems.forEach {
                            IMMessageHelper.sendPostShareMessage(
                                postItem?.id.toString(),
                                pid.toString(),
                                postItem?.content ?: "",
                                circleLogo,
                                postItem?.type.toString(),
                                postItem?.shareType() ?: "",
                                it.user?.userId.toString(),
                                duration.toString()
                            )
                            delay(100L)
                        }
                        withContext(Dispatchers.Main) {
                            loadingDialog.dismiss()
                            with(Tool) {
                                // The toast is shifted by -200 pt, converted to pixels for the
                                // current screen.
                                this@withContext.toastCircle("分享成功",
                                    position = AdaptScreenUtils.pt2Px(-200f))
                            }
                        }
                    }
                }
            }
        }

        //调整详情启动器
        toDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                //通过某种方式更新列表
                val data = result.data
                //是否点赞
                val isLike = data?.getIntExtra("isLikePost", 0)
                //是否收藏
                val isCollect = data?.getIntExtra("isCollectPost", 0)
                //点赞
                if (isLike == BusinessTools.LikePostState.LikePost.state) {
                    // The detail screen returns "isLikePost" and "isCollectPost" as state codes. A
                    // missing extra reads as 0 and changes the row only if 0 equals one of those
                    // codes.
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
                } else if (isLike == BusinessTools.LikePostState.CancelLikePost.state) {
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
                }
                //收藏
                if (isCollect == BusinessTools.CollectPostState.CollectPost.state) {
                    // Collect is checked independently of like, so one result can update both
                    // flags of the same row.
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
                } else if (isCollect == BusinessTools.CollectPostState.CancelCollectPost.state) {
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
                }
            }
        }
    }

    /**
     * 有序评论Item
     */
    private val userPost by lazy {
        // isThisType always returns true, so every PostEntity is drawn with item_question.
        object : ItemDelegate<PostEntity> {
            override fun getLayoutId() = R.layout.item_question

            override fun isThisType(item: PostEntity, position: Int) = true

            override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
                holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
                holder.getView<View>(R.id.ivAvatar).click { BusinessTools.toUserDetail(t.userId) }
                //是否外国人
                val ivIsOut = holder.getView<ImageView>(R.id.ivIsOut)
                // Any isOut value other than 1 hides the badge, which matters because holders are
                // reused across posts.
                if (t.isOut == 1) ivIsOut.visible() else ivIsOut.gone()
                //昵称、收藏量、点赞量、评论量
                holder.setText(R.id.tvName, t.nickname ?: "")
                    .setText(R.id.tvCollect, "${t.collectNum}")
                    .setText(R.id.tvLike, "${t.likeNum}")
                    .setText(R.id.tvComment, "${t.commentNum}")

                //评论
                val llComment = holder.getView<View>(R.id.llComment)
                // The comment area opens the detail with FROM_MAIN_COMMENT set to 1, while the
                // whole row opens it without that extra. Both go through toDetailLauncher, so like
                // and collect changes made there come back to this row.
                llComment.click {
                    operatePosition = position
                    //跳转到评论详情
                    val intent = Intent(activity, PostDetailActivity::class.java).apply {
                        putExtra("DETAIL_ID", t.id)
                        putExtra("CIRCLE_ID", pid)
                        putExtra("FROM_MAIN_COMMENT", 1)
                    }
                    toDetailLauncher.launch(intent)
                }

                //圈子主帖文案
                val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
                val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
                CircleExt.processExpand(binding.recyclerView, tvDescribe, tvExpand, t, holder.bindingAdapterPosition)
                // Tapping the text is forwarded to the row's click, so it also opens the detail
                // screen.
                tvDescribe.click {
                    holder.itemView.performClick()
                }

                val ivRightImage = holder.getView<View>(R.id.ivRightImage)
                // In the popup callback, "delete" refreshes the whole list. Any other type stores
                // the post and opens member selection in the circle-share scenario, with the
                // circle id passed as a string.
                ivRightImage.click {
                    XPopup.Builder(requireContext()).apply {
                        navigationBarColor(Ext.NavBarColor.Grey.color)
                    }.asCustom(BottomSharePopup(requireContext(),
                        t.id ?: 0,
                        BusinessTools.ReportType.Posts.type,
                        t.userId
                    ) { type ->
                        if (type == "delete") {
                            binding.smartRefresh.autoRefresh()
                        } else {
                            postItem = t
                            val intent = Intent(activity, SelectedMemberActivity::class.java).apply {
                                putExtra("SELECTION_TYPE",
                                    SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(circleId = "$pid").toJson()
                                )
                            }
                            inviteLauncher.launch(intent)
                        }
                    }).show()
                }

                //收藏
                val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
                // The Lottie progress is set to the last frame when the post is collected and to
                // the first frame otherwise, so a reused holder shows this post's state without
                // animating.
                ivCollect.progress = if (t.isShowCollect) 1f else 0f
                holder.getView<View>(R.id.llCollect).click {
                    operatePosition = position
                    // Tapping toggles the collect state. The row itself changes only when the view
                    // model's result arrives in initData, or stays as is when the request reports
                    // false.
                    if (t.isShowCollect) {
                        questionVM.cancelCollectPost(toTopicId = t.id ?: 0)
                    } else {
                        ivCollect.playAnimation()
                        questionVM.collectPost(toTopicId = t.id ?: 0, circleId = pid)
                    }
                }

                //点赞
                val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
                // Like follows the same pattern as collect: the icon is set without animation,
                // only the like request plays it, and the row updates from the view model's
                // result.
                ivLike.progress = if (t.isShowLike) 1f else 0f
                holder.getView<View>(R.id.llLike).click {
                    operatePosition = position
                    //点赞
                    if (t.isShowLike) {
                        questionVM.cancelLikePost(toTopicId = t.id ?: 0)
                    } else {
                        ivLike.playAnimation()
                        questionVM.likePost(toTopicId = t.id ?: 0, circleId = pid)
                    }
                }

                //处理音频结果展示
                CircleExt.setAudioRecyclerView(binding.recyclerView, holder, t, position)

                //处理动态媒体图片、视频结果展示
                val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
                val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
                val flContainer = holder.getView<FrameLayout>(R.id.flContainer)

                // flVideo can still hold a StyledPlayerView from an earlier bind of this holder.
                // Every branch below unbinds that player and clears the container before reuse.
                val playerView = if (flVideo.childCount != 0) {
                    flVideo.getChildAt(0) as? StyledPlayerView
                } else {
                    null
                }
                when {
                    //空
                    t.mediaList == null -> {
                        recyclerViewChild.gone()
                        PlayerHolderView.unbindPlayer(playerView)
                        flVideo.removeAllViews()
                        flContainer.gone()
                    }

                    //单张图片（处理了假直播）
                    t.mediaList?.size == 1 && (t.mediaList?.get(0)?.isLive() == true) -> {
                        PlayerHolderView.unbindPlayer(playerView)
                        flVideo.removeAllViews()
                        flContainer.gone()
                        //展示图片列表
                        CircleExt.imageOrVideoMode(t, recyclerViewChild)
                    }

                    //单张视频
                    t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true -> {
                        recyclerViewChild.gone()
                        PlayerHolderView.unbindPlayer(playerView)
                        flVideo.removeAllViews()
                        flContainer.visible()
                        // The mute callback refreshes only this row, using the
                        // "REFRESH_MUTE_STATUS" payload, which bindWithPayloads handles without a
                        // full bind.
                        PlayerHolderView.changeSingleVideo(
                            holder.itemView.context,
                            position = position,
                            model = t.mediaList!![0],
                            modelList = t.mediaList!!,
                            updateMuteIcon = {
                                binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
                            },
                            container = flContainer
                        ) {
                            //旧容器
                            PlayerHolderView.updateOldVideoContainer(flContainer)
                        }
                    }

                    //其他默认展示图片列表
                    else -> {
                        PlayerHolderView.unbindPlayer(playerView)
                        flVideo.removeAllViews()
                        flContainer.gone()
                        //展示图片列表
                        CircleExt.imageOrVideoMode(t, recyclerViewChild)
                    }
                }

                //外层 item 点击事件
                holder.itemView.click {
                    // A row tap records the position before launching the detail screen, so the
                    // returned like and collect states land on this row.
                    operatePosition = position
                    val intent = Intent(activity, PostDetailActivity::class.java).apply {
                        putExtra("DETAIL_ID", t.id)
                        putExtra("CIRCLE_ID", pid)
                    }
                    toDetailLauncher.launch(intent)
                }
            }

            override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
                // CircleExt.updatePayloads reports whether it handled the payloads; when it did
                // not, the delegate's default handling runs.
                val isUpdate = CircleExt.updatePayloads(holder, t, position, payloads)
                if (!isUpdate) {
                    super.bindWithPayloads(holder, t, position, payloads)
                }
            }
        }
    }

    override fun initView() {
        //添加评论
        LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this) {
            CircleExt.updateCommentListNum(it, binding.recyclerView)
        }
        // The circle id and order are set on the view model before bindRecyclerView is called.
        questionVM.apply {
            this.pid = this@QuestionCircleFragment.pid
            this.orderBy = this@QuestionCircleFragment.type
        }
        binding.smartRefresh.setEnableClipHeaderWhenFixedBehind(true)
        binding.smartRefresh.setEnableClipFooterWhenFixedBehind(true)
        // After each data update, the total count is pushed to the host only when the host is a
        // QuestionActivity.
        questionVM.bindRecyclerView(this, binding.recyclerView, binding.smartRefresh, binding.stateLayout, true, onDataUpdate = {
            //更新总数量
            if (activity is QuestionActivity) {
                (activity as QuestionActivity).updateNum(questionVM.total)
            }
        })
        initRecyclerViewListener()
        // The adapter starts from the view model's current list, or from a new empty list when
        // there is none yet.
        val adapter = object : MultiItemTypeAdapter<PostEntity>(questionVM.listData.value ?: arrayListOf()) {
            override fun onViewRecycled(holder: ViewHolder) {
                super.onViewRecycled(holder)
                //销毁视频
                val flVideo = holder.getViewOrNull<FrameLayout>(R.id.flVideo) ?: return
                if (flVideo.childCount != 0) {
                    val playerView = flVideo.getChildAt(0) as? StyledPlayerView
                    PlayerHolderView.unbindPlayer(playerView)
                }
            }
        }
        adapter.addItemDelegate(userPost)
        // The divider is #F8F8F8 and 5 dp thick on tablets, or 5 pt converted to pixels on other
        // devices.
        binding.recyclerView.divider(Color.parseColor("#F8F8F8"), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(5f) else {
            AdaptScreenUtils.pt2Px(5f)
        }).adapter = adapter
    }

    /**
     * 获取可见的viewHolder
     */
    private fun initRecyclerViewListener() {
        // The RecyclerView is handed to CircleExt.addActiveListener once, during initView.
        CircleExt.addActiveListener(binding.recyclerView)
    }

    /**
     * Each observer acts only on true, updating the like or collect flag of the row at
     * operatePosition. A false result leaves the row unchanged.
     */
    override fun initData() {
        //点赞帖子
        questionVM.likePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
            }
        }
        //取消点赞帖子
        questionVM.cancelLikePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
            }
        }
        //收藏帖子
        questionVM.collectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
            }
        }
        //取消收藏帖子
        questionVM.cancelCollectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
            }
        }
    }

    /**
     * The shared AudioPlayer is released whenever this fragment pauses, so audio stops when the
     * user leaves this page.
     */
    override fun onPause() {
        super.onPause()
        // 离开界面后释放播放器
        AudioPlayer.release()
    }
}
