/*
 * Shows a refreshable list of collected posts and answers, loaded and paged through UserCollectVM,
 * with two row delegates that pick a layout per PostEntity. Row clicks record the row index in
 * operatePosition before opening a detail screen through toDetailLauncher or calling a like or
 * collect action on PostVM. The detail result handler and the PostVM observers set up in initData
 * then use that index to refresh only that row. Sharing a post stores it in postItem, opens member
 * selection through inviteLauncher, and the returned user list drives one chat message per chosen
 * user.
 */
package com.dortenex.app.ui.activity.user

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityMyCollectBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.circle.AnswerDetailActivity
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.dortenex.app.ui.activity.im.SearchCollectActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.popup.BottomSharePopup
import com.dortenex.app.vm.PostVM
import com.dortenex.app.vm.UserCollectVM
import com.dortenex.app.widget.AddUserItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//我的收藏
class MyCollectActivity : AdapterPtActivity<ActivityMyCollectBinding>() {
    /**
     * Index of the row the user last acted on; every click handler writes it before launching a
     * screen or a PostVM call, and the result callbacks read it later, so they assume it still
     * names that row.
     */
    var operatePosition = 0
    /**
     * The post being shared, set only by the share branch of the post row's popup and read when
     * inviteLauncher returns.
     */
    var postItem: PostEntity? = null
    internal val postVM: PostVM by lazy { getVM(PostVM::class.java) }
    private val userCollectVM: UserCollectVM by lazy { getVM(UserCollectVM::class.java) }

    /**
     * Both launchers are assigned in the init block below.
     */
    internal lateinit var inviteLauncher: ActivityResultLauncher<Intent>
    internal lateinit var toDetailLauncher: ActivityResultLauncher<Intent>

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the launchers are
     * registered during construction rather than in initView.
     */
    init {
        inviteLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                if (res.resultCode == Activity.RESULT_OK) res.data?.let { data ->
                    // 获取返回的用户列表 JSON 数据
                    val users = data.getStringExtra("USER_LIST")
                    // An empty or missing USER_LIST sends nothing and shows no dialog.
                    if (!users.isNullOrEmpty()) {
                        // Sending runs on a background dispatcher and switches to Main only to
                        // show and dismiss the loading dialog.
                        lifecycleScope.launch(Dispatchers.Default) {
                            withContext(Dispatchers.Main) { loadingDialog.show() }
                            var img = ""
                            // Audio-mode posts share no picture, so img stays empty for them.
                            if (postItem?.isAudioMode != true) {
                                // The first media entry decides the picture: its linkUrl when it
                                // is an image, otherwise its coverUrl; a post without media yields
                                // an empty string.
                                img = if (postItem?.publishModel?.imageList?.getOrNull(0)?.isImage() == true) {
                                    postItem?.publishModel?.imageList?.getOrNull(0)?.linkUrl ?: ""
                                } else {
                                    postItem?.publishModel?.imageList?.getOrNull(0)?.coverUrl ?: ""
                                }
                            }
                            // Only a video as the first entry carries a duration; anything else
                            // sends 0, and because the value is nullable, a missing video duration
                            // is sent as the text null.
                            val duration: Int? =
                                if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) {
                                    postItem?.publishModel?.imageList?.getOrNull(0)?.duration
                                } else {
                                    0
                                }
                            // The date format only matters if AddUserItem holds date fields; the
                            // JSON is read back as a mutable list of AddUserItem.
                            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                            val sendList =
                                gson.fromJson<MutableList<AddUserItem>>(users, object : TypeToken<MutableList<AddUserItem>>() {}.type)
                            // One share message per selected user, all using the same post data
                            // computed above.
                            for (item in sendList) {
                                IMMessageHelper.sendPostShareMessage(
                                    postItem?.id.toString(),
                                    postVM.circleId.toString(),
                                    postItem?.content ?: "",
                                    img,
                                    postItem?.type.toString(),
                                    postItem?.shareType() ?: "",
                                    item.user?.userId.toString(),
                                    duration.toString()
                                )
                                // Waits 100 ms between messages, so sending to 10 users takes at
                                // least one second before the success toast.
                                delay(100)
                            }
                            withContext(Dispatchers.Main) {
                                loadingDialog.dismiss()

                                // The toast is lifted 200 pt above its default position.
                                Tool.toastCircle(this@MyCollectActivity, "分享成功", position = AdaptScreenUtils.pt2Px(-200f))
                            }
                        }
                    }
                }
            }
        // Detail screens report the final like and collect state; an absent extra reads as 0.
        toDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
                if (res.resultCode == Activity.RESULT_OK) res.data?.let { data ->
                    val isLikePost = data.getIntExtra("isLikePost", 0)
                    val isCollectPost = data.getIntExtra("isCollectPost", 0)
                    // Like and collect are checked independently, so one result can refresh the
                    // row twice, once per flag.
                    if (isLikePost == BusinessTools.LikePostState.LikePost.state) {
                        // Across these calls the first flag selects like (true) or collect
                        // (false), and the second is the new on or off state.
                        CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true,)
                    } else if (isLikePost == BusinessTools.LikePostState.CancelLikePost.state) {
                        CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false,)
                    }
                    if (isCollectPost == BusinessTools.CollectPostState.CollectPost.state) {
                        CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true,)
                    } else if (isCollectPost == BusinessTools.CollectPostState.CancelCollectPost.state) {
                        CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false,)
                    }
                }
            }
    }

    /**
     * Sets the title, turns the right title icon into a search button, then builds the list.
     */
    override fun initView() {
        initTitle("我的收藏")
        binding.layoutTitle.ivRightImage.run {
            setImageResource(R.mipmap.icon_search2)
            click {
                val intent = Intent(context, SearchCollectActivity::class.java)
                // The flag is added because the intent is started from the view's context rather
                // than through an activity launcher.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        // Must run after the binding exists, since initRecyclerView reads binding.recyclerView and
        // its refresh and state layouts.
        initRecyclerView()
    }

    /**
     * Wires the comment-count event, the adapter with both delegates, the divider and the
     * ViewModel paging in that order.
     */
    private fun initRecyclerView() {
        // 添加观察者
        LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this) { value ->
            CircleExt.updateCommentListNum(value, binding.recyclerView)
        }
        // 创建 MultiItemTypeAdapter 并添加帖子和回答的 ItemDelegate
        val adapter = object : MultiItemTypeAdapter<PostEntity>(
            userCollectVM.listData.value ?: ArrayList()
        ) {
            // When a row scrolls away, the player inside its flVideo container is released so a
            // recycled holder does not keep playing.
            override fun onViewRecycled(holder: ViewHolder) {
                super.onViewRecycled(holder)
                // The answer layout may have no flVideo, hence the nullable lookup.
                val flVideo = holder.getViewOrNull<FrameLayout>(R.id.flVideo)
                // 检查 FrameLayout 是否为空
                if (flVideo != null && flVideo.childCount != 0) {
                    // 检查是否是 StyledPlayerView 类型
                    val playerView = flVideo.getChildAt(0) as? StyledPlayerView
                    // The cast yields null when the first child is not a StyledPlayerView, and
                    // that null is what gets passed on.
                    PlayerHolderView.unbindPlayer(playerView)
                }
            }
        }.addItemDelegate(userPost)
            .addItemDelegate(answerPost)

        // 设置 RecyclerView 的分割线和适配器
        binding.recyclerView
            .divider(
                Color.parseColor("#f8f8f8"),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(5f) else AdaptScreenUtils.pt2Px(5f)
            )
            .setAdapter(adapter)

        // 绑定 ViewModel 和 UI 组件
        userCollectVM.bindRecyclerView(
            this,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            hasHeader = true,
            isRefresh = true
        )
        // Installed after the adapter and paging are bound to the same RecyclerView.
        CircleExt.addActiveListener(binding.recyclerView)
    }

    /**
     * Delegate for ordinary posts, rendered with item_circle.
     */
    private val userPost by lazy {
        object : ItemDelegate<PostEntity> {
            /**
             * Partial updates go first to CircleExt.updatePayloads; only when it returns false
             * does the row fall back to a full bind.
             */
            override fun bindWithPayloads(
                holder: ViewHolder,
                t: PostEntity,
                position: Int,
                payloads: List<Any>
            ) {
                // An empty payload list comes through here too, so updatePayloads decides whether
                // that case is handled.
                if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
                    super.bindWithPayloads(holder, t, position, payloads)
                }
            }

            /**
             * Click handlers below capture position at bind time, so a row that moves without
             * being rebound still reports its old index.
             */
            @SuppressLint("SetTextI18n")
            override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
                holder.getView<ImageView>(R.id.ivAvatar).load(
                    url = t.avatar,
                    placeholder = R.mipmap.icon_avatar,
                )
                // Tapping the avatar opens the author's profile.
                holder.getView<View>(R.id.ivAvatar).click {
                    BusinessTools.toUserDetail(t.userId)
                }
                holder
                    .setText(R.id.tvName, t.nickname ?: "")
                    .setText(R.id.tvCollect, t.collectNum.toString())
                    .setText(R.id.tvLike, t.likeNum.toString())
                    .setText(R.id.tvComment, t.commentNum.toString())
                // The comment area opens the detail screen with FROM_MAIN_COMMENT set; the plain
                // row click further down omits that extra.
                holder.getView<View>(R.id.llComment).click {
                    operatePosition = position
                    val intent = Intent(this@MyCollectActivity, PostDetailActivity::class.java).apply {
                        putExtra("DETAIL_ID", t.id)
                        putExtra("CIRCLE_ID", postVM.circleId)
                        putExtra("FROM_MAIN_COMMENT", 1)  // 传递 int 类型的值
                    }
                    toDetailLauncher.launch(intent)
                }

                // Expansion uses bindingAdapterPosition, the holder's current index, rather than
                // the captured position.
                val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
                val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
                CircleExt.processExpand(binding.recyclerView, tvDescribe, tvExpand, t, holder.bindingAdapterPosition)
                // The popup callback receives a text code; delete refreshes the whole list, and
                // any other code starts sharing.
                holder.getView<View>(R.id.ivRightImage).click {
                    XPopup.Builder(this@MyCollectActivity)
                        .navigationBarColor(Ext.NavBarColor.Grey.color)
                        .asCustom(
                            BottomSharePopup(
                                this@MyCollectActivity,
                                t.id ?: 0,
                                BusinessTools.ReportType.Posts.type,
                                t.userId
                            ) { text ->
                                if (text == "delete") {
                                    // autoRefresh reloads the list from the ViewModel.
                                    binding.smartRefresh.autoRefresh()
                                } else {
                                    // Saved before launching so the inviteLauncher callback knows
                                    // which post to send.
                                    postItem = t
                                    val intent = Intent(
                                        this@MyCollectActivity,
                                        SelectedMemberActivity::class.java
                                    ).apply {
                                        // The selection scenario is passed as JSON built with the
                                        // current circle id.
                                        putExtra(
                                            "SELECTION_TYPE", SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                                                circleId = postVM.circleId.toString()
                                            ).toJson()
                                        )
                                    }
                                    inviteLauncher.launch(intent)
                                }
                            }
                        ).show()
                }

                //收藏
                val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
                // Progress is set directly to the end or start frame so a rebound row shows its
                // state without replaying the animation.
                ivCollect.progress = if (t.isShowCollect) 1f else 0f
                // Only the add path animates; the confirmed state comes back through the collect
                // observers in initData.
                holder.getView<View>(R.id.llCollect).click {
                    operatePosition = position
                    if (t.isShowCollect) {
                        postVM.cancelCollectPost(t.id ?: 0)
                    } else {
                        ivCollect.playAnimation()
                        // Posts pass their circle id when collecting, unlike answers.
                        postVM.collectPost(t.id ?: 0, t.circleId ?: 0)
                    }
                }
                // Likes follow the same pattern as collects: static frame on bind, animation only
                // when liking.
                val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
                ivLike.progress = if (t.isShowLike) 1f else 0f
                holder.getView<View>(R.id.llLike).click {
                    operatePosition = position
                    if (t.isShowLike) {
                        postVM.cancelLikePost(t.id ?: 0)
                    } else {
                        ivLike.playAnimation()
                        postVM.likePost(t.id ?: 0, t.circleId ?: 0)
                    }
                }

                // Audio content is set up before the media branches below.
                CircleExt.setAudioRecyclerView(binding.recyclerView, holder, t, position)
                val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
                val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
                val flContainer = holder.getView<FrameLayout>(R.id.flContainer)
                // A recycled holder may still hold a player from an earlier row, so it is looked
                // up first and released in every branch.
                val flChild = flVideo.childCount
                var video: StyledPlayerView? = null
                if (flChild != 0) {
                    video = flVideo.getChildAt(0) as? StyledPlayerView
                }
                when {
                    // Without media, the grid, the player and its container are all hidden.
                    t.mediaList == null -> {
                        recyclerViewChild.gone()
                        PlayerHolderView.unbindPlayer(video)
                        flVideo.removeAllViews()
                        flContainer.gone()
                    }
                    // A single live entry is shown through the grid path, not the player; this
                    // check comes before the video check.
                    t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true -> {
                        PlayerHolderView.unbindPlayer(video)
                        flVideo.removeAllViews()
                        flContainer.gone()
                        CircleExt.imageOrVideoMode(t, recyclerViewChild)
                    }
                    // Only a single video gets the inline player inside flContainer, with the grid
                    // hidden.
                    t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true -> {
                        recyclerViewChild.gone()
                        PlayerHolderView.unbindPlayer(video)
                        flVideo.removeAllViews()
                        flContainer.visible()
                        // The first callback handles mute changes and the trailing one hands the
                        // container to updateOldVideoContainer.
                        PlayerHolderView.changeSingleVideo(
                            holder.itemView.context,
                            position,
                            t.mediaList!![0],
                            t.mediaList!!,
                            flContainer,
                            {
                                // 使用局部刷新更新视频静音状态
                                binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
                            }
                        ) {
                            PlayerHolderView.updateOldVideoContainer(flContainer)
                        }
                    }
                    else -> {
                        PlayerHolderView.unbindPlayer(video)
                        flVideo.removeAllViews()
                        flContainer.gone()
                        CircleExt.imageOrVideoMode(t, recyclerViewChild)
                    }
                }
                // The whole row opens the post detail through the same launcher, so its result
                // updates this row.
                holder.itemView.click {
                    operatePosition = position
                    val intent = Intent(this@MyCollectActivity, PostDetailActivity::class.java).apply {
                        putExtra("DETAIL_ID", t.id)
                        putExtra("CIRCLE_ID", postVM.circleId)
                    }
                    toDetailLauncher.launch(intent)

                }
            }

            /**
             * Normal messages that are not combined use this delegate; answers use the other one.
             */
            override fun isThisType(item: PostEntity, position: Int): Boolean {
                return item.isNormalMessage && !item.isCombineMessage
            }

            override fun getLayoutId(): Int {
                return R.layout.item_circle
            }
        }
    }

    /**
     * Delegate for answers, rendered with item_circle_post_answer.
     */
    private val answerPost by lazy {
        object : ItemDelegate<PostEntity> {
            override fun bindWithPayloads(
                holder: ViewHolder,
                t: PostEntity,
                position: Int,
                payloads: List<Any>
            ) {
                // Same payload handling as the post delegate.
                if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
                    super.bindWithPayloads(holder, t, position, payloads)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
                // Unlike the post delegate, this one has no media or audio handling.
                holder.getView<ImageView>(R.id.ivAvatar).load(
                    url = t.avatar,
                    placeholder = R.mipmap.icon_avatar,
                )
                // The title opens the question with its id, answer count (0 when missing) and
                // title.
                holder.getView<TextView>(R.id.tvTitle).click {
                    operatePosition = position
                    val intent = Intent(this@MyCollectActivity, QuestionActivity::class.java)
                    intent.putExtra("PID", t.pid)
                    intent.putExtra("PID_NUM", t.answerNum ?: 0)
                    intent.putExtra("PID_TITLE", t.pidTitle)
                    toDetailLauncher.launch(intent)
                }
                // The whole user-info block, not only the avatar, opens the profile.
                holder.getView<View>(R.id.llUserInfo).click {
                    BusinessTools.toUserDetail(t.userId)
                }
                holder
                    .setText(R.id.tvName, t.nickname ?: "")
                    .setText(R.id.tvCollect, t.collectNum.toString())
                    .setText(R.id.tvLike, t.likeNum.toString())
                    .setText(R.id.tvComment, t.commentNum.toString())
                    .setText(R.id.tvTitle, t.pidTitle.toString())

                // Only the delete code is handled here; answers have no share branch and never set
                // postItem.
                holder.getView<View>(R.id.ivRightImage).click {
                    XPopup.Builder(this@MyCollectActivity)
                        .navigationBarColor(Ext.NavBarColor.Grey.color)
                        .asCustom(
                            BottomSharePopup(
                                this@MyCollectActivity,
                                t.id ?: 0,
                                BusinessTools.ReportType.Posts.type,
                                t.userId
                            ) { text ->
                                if (text == "delete") {
                                    binding.smartRefresh.autoRefresh()
                                }
                            }
                        ).show()
                }

                // Answer comments pass the answer's own circle id, where the post delegate passes
                // postVM.circleId.
                holder.getView<View>(R.id.llComment).click {
                    operatePosition = position
                    val intent = Intent(this@MyCollectActivity, PostDetailActivity::class.java)
                    intent.putExtra("DETAIL_ID", t.id)
                    intent.putExtra("CIRCLE_ID", t.circleId)
                    intent.putExtra("FROM_MAIN_COMMENT", 1)  // 传递 int 类型的值
                    toDetailLauncher.launch(intent)
                }

                val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
                val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
                // The description gets the expand handling first and then its own click handler
                // below.
                CircleExt.processExpand(binding.recyclerView, tvDescribe, tvExpand, t, holder.bindingAdapterPosition)
                // Tapping the description opens the answer detail, the same target as the row
                // click.
                holder.getView<ShapeTextView>(R.id.tvDescribe).click {
                    operatePosition = position
                    val intent = Intent(this@MyCollectActivity, AnswerDetailActivity::class.java)
                    intent.putExtra("AID", t.id)
                    intent.putExtra("PID", t.pid)
                    intent.putExtra("PID_TITLE", t.pidTitle)
                    toDetailLauncher.launch(intent)
                }

                //收藏
                val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
                ivCollect.progress = if (t.isShowCollect) 1f else 0f
                holder.getView<View>(R.id.llCollect).click {
                    operatePosition = position
                    if (t.isShowCollect) {
                        postVM.cancelCollectPost(t.id ?: 0)
                    } else {
                        ivCollect.playAnimation()
                        // Answer collect and like calls send only the id, with no circle id.
                        postVM.collectPost(t.id ?: 0)
                    }
                }
                val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
                ivLike.progress = if (t.isShowLike) 1f else 0f
                holder.getView<View>(R.id.llLike).click {
                    operatePosition = position
                    if (t.isShowLike) {
                        postVM.cancelLikePost(t.id ?: 0)
                    } else {
                        ivLike.playAnimation()
                        postVM.likePost(t.id ?: 0)
                    }
                }
                // Row clicks set operatePosition so the detail result refreshes this answer row.
                holder.itemView.click {
                    operatePosition = position
                    val intent = Intent(this@MyCollectActivity, AnswerDetailActivity::class.java)
                    intent.putExtra("AID", t.id)
                    intent.putExtra("PID", t.pid)
                    intent.putExtra("PID_TITLE", t.pidTitle)
                    toDetailLauncher.launch(intent)
                }
            }

            /**
             * Answers are picked by isAnswerMessage alone.
             */
            override fun isThisType(item: PostEntity, position: Int): Boolean {
                return item.isAnswerMessage
            }

            override fun getLayoutId(): Int {
                return R.layout.item_circle_post_answer
            }
        }
    }

    /**
     * Each observer reacts only to a true result and refreshes the row at operatePosition, the
     * index set by the click that started the request.
     */
    override fun initData() {
        // show is always true inside the branch, so this passes the like flag the same as the
        // cancel case below.
        postVM.likePost.observe(this) { show ->
            if (show) CircleExt.notifyItem(binding.recyclerView, operatePosition, show, true)
        }
        postVM.cancelLikePost.observe(this) { show ->
            if (show) CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
        }
        // Collect results pass false as the first flag, marking them as collect rather than like
        // updates.
        postVM.collectPost.observe(this) { show ->
            if (show) CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
        }
        postVM.cancelCollectPost.observe(this) { show ->
            if (show) CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
        }
    }
}
