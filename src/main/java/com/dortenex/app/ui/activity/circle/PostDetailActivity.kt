/*
 * Shows one post in detail: a collapsing header with the author, text, image banner, audio and
 * like, collect and comment counts, above one of three lists (comments, users who collected, users
 * who liked). The list is picked from the FROM_INTERACTIVE extra. initView wires the views and
 * listeners. initData observes the view models and requests the post. When the post arrives, the
 * header is filled and comment loading starts. Comment clicks store a row position in fields such
 * as likePosition, commentPosition and loadCommentPosition before calling the view model, and the
 * LiveData observers read those fields back to update the matching row. Net like and collect
 * changes go back to the caller through setResult when finish runs.
 */
package com.dortenex.app.ui.activity.circle

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCircleDetailBinding
import com.dortenex.app.entity.CombineVistorEntity
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.ImageSizeCalculator
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.SelectMemberHelper.UserSelectionScenario.Companion.create
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.ui.popup.BottomCommentManagerPopup
import com.dortenex.app.ui.popup.BottomSharePopup
import com.dortenex.app.ui.popup.CommentPopup
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.CollectVM
import com.dortenex.app.vm.CommentVM
import com.dortenex.app.vm.LikeVM
import com.dortenex.app.vm.PostVM
import com.dortenex.app.widget.CircleDetailBannerAdapter
import com.galrabex.androidktx.core.height
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.post
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.scrollTop
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView
import com.galrabex.statelayout.StateLayout
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most screen state lives in mutable fields that click handlers write and LiveData observers read.
 * An observer relies on the click that started its request having set those fields first, so a
 * second click before the result arrives changes which row gets updated.
 */
class PostDetailActivity : AdapterPtActivity<ActivityCircleDetailBinding>() {
    /**
     * postVM and commentVM are public, unlike the other two view models, so code outside the class
     * can reach them. All four are created lazily on first use.
     */
    val postVM by lazy { getVM(PostVM::class.java) }
    val commentVM by lazy { getVM(CommentVM::class.java) }
    private val collectVM by lazy { getVM(CollectVM::class.java) }
    private val likeVM by lazy { getVM(LikeVM::class.java) }
    /**
     * Pixels the app bar has collapsed, stored as a positive number because initPage negates
     * AppBarLayout's non-positive verticalOffset. checkIfScrollPassed adds it to recyclerOffset.
     */
    private var appBarOffset = 0
    /**
     * True while ivTop is shown. It lets checkIfScrollPassed switch only on crossings, not on
     * every scroll event.
     */
    private var hasTriggered = false
    /**
     * How far the top of the first visible comment row sits above the list's top edge. It is
     * measured inside that one row, not summed over the whole list.
     */
    private var recyclerOffset = 0
    /**
     * Ninety percent of the device screen height in pixels, as a Double. For example, a 2400 px
     * screen gives 2160.0, so ivTop appears once the combined offset reaches 2160 and hides again
     * below 2060.
     */
    private val pageThreshold = Resources.getSystem().displayMetrics.heightPixels * 0.9
    /**
     * Selects the list that initBottomList shows. Collect and Like pick those lists; -1, or any
     * other value, shows comments. It starts from FROM_INTERACTIVE, and the comment tab resets it
     * to -1.
     */
    private var currentBottom: Int = -1
    /**
     * initBottomList runs again when the comment tab is tapped. This flag makes sure the comment
     * adapter and its listData observer are created only once.
     */
    private var commentListBound = false
    /**
     * setInfo runs again after every like or collect change. This flag keeps the banner from being
     * rebuilt each time.
     */
    private var bannerInitialized = false
    /**
     * Read only by the addComment observer in initData, and only when isCommentChild is true, to
     * find the parent row whose nested list gets the new reply.
     */
    var commentPosition = 0  //  当评论回复的时候，添加用于刷新recyclerViewChild的adapter
    /**
     * Chooses where a newly added comment lands: in a parent row's nested list when true, or at
     * the top of the main list when false. The bottom send button resets it to false.
     */
    var isCommentChild = false
    /**
     * Used by the getMoreComment observer both as an index into the main adapter's data and to
     * look up that row's view holder.
     */
    var loadCommentPosition = 0  //  加载更多
    /**
     * Read by notifyItemCommentLike to decide whether likePosition alone, or likePosition plus
     * likeChildPosition, points to the liked comment.
     */
    var isLikeChild = false  //  用于子评论是否点赞
    /**
     * Index inside the parent's child comment list. It is used only when isLikeChild is true.
     */
    var likeChildPosition = 0
    /**
     * Set from holder.adapterPosition in commentLikeClick. It indexes commentVM.listData.value
     * when the like result comes back.
     */
    var likePosition = 0
    /**
     * Starts at the Normal state value. It goes up by one for each successful like and down by one
     * for each successful unlike, so like, unlike, like returns Normal + 1 to the caller.
     */
    private var isLikePost = BusinessTools.LikePostState.Normal.state
    /**
     * Tracks the collect state the same way as isLikePost: plus one per successful collect, minus
     * one per successful cancel. The net value is returned in setFinishData.
     */
    private var isCollectPost = BusinessTools.CollectPostState.Normal.state

    /**
     * Holds the post detail as it was when the share-to-members flow started.
     */
    var postItem: PostEntity? = null
    /**
     * Post id from the intent, or 0 when the extra is missing. It is used for the detail request,
     * the comment topic and the collect and like lists.
     */
    private val detailId by lazy { intent.getIntExtra(DETAIL_ID, 0) }
    /**
     * Circle id from the intent, or -1 when absent. It is passed to every like, collect and
     * comment request and to the share scenario.
     */
    val circleId by lazy { intent.getIntExtra(CIRCLE_ID, -1) }
    /**
     * When greater than 0, initData fetches this comment first so it can be pinned at the top of
     * the comment list.
     */
    private val commentId by lazy { intent.getIntExtra(COMMENT_ID, -1) }
    /**
     * Each row in the like and collect lists is compared with this id, and a match gets a
     * highlighted background. The id is also handed to likeVM and collectVM.
     */
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()I
    private val userId by lazy { intent.getIntExtra(USER_ID, -1) }
    /**
     * A value greater than 0 collapses the app bar once the first comment page arrives, so the
     * comments take up the screen.
     */
    private val fromMainComment by lazy { intent.getIntExtra(FROM_MAIN_COMMENT, -1) }
    /**
     * Shown in the header as the source circle, but only when it is non-empty.
     */
    private val fromCircleName by lazy { intent.getStringExtra(FROM_CIRCLE_NAME) }
    /**
     * The initial value for currentBottom, so it decides which of the three lists opens first.
     */
    private val fromInteractive by lazy { intent.getIntExtra(FROM_INTERACTIVE, -1) }

    private var fromPosition: Int = 0
    var childComment: CommentEntity? = null
    /**
     * Comment depth sent with postVM.addComment. The bottom send button resets it to 1 for a
     * top-level comment.
     */
    var layer = 1
    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * STARTED state. A non-empty USER_LIST string from an OK result goes to shareInvite on the
     * Default dispatcher, away from the main thread. Cancelled or empty results are ignored.
     */
    var inviteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val userList = it.data?.getStringExtra("USER_LIST")
                if (!userList.isNullOrEmpty()) {
                    lifecycleScope.launch(Dispatchers.Default) {
                        shareInvite(userList)
                    }
                }
            }
        }

    /**
     * Clearing the scroll flags keeps the toolbar layout from scrolling with the content. The
     * layoutParams object is assigned back so the view picks up the changed flags.
     */
    private fun noScroller() {
        val params = binding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0 // 禁止滚动
        binding.toolbarLayout.layoutParams = params
    }

    /**
     * SCROLL with EXIT_UNTIL_COLLAPSED lets the toolbar scroll away with the content until it
     * reaches its minimum height.
     */
    private fun resumeScroller() {
        val params = binding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED // 启用滚动
        binding.toolbarLayout.layoutParams = params
    }

    /**
     * Filled by the getComments observer. Its first element is pinned at position 0 of the comment
     * list when the first page loads, and the row binder highlights position 0 while it is
     * non-empty.
     */
    var commentTop = listOf<CommentEntity>()
    var collectTop: List<CombineVistorEntity> = arrayListOf()

    /**
     * Shows llTopInfo fully as soon as the app bar moves at all, and hides it only when fully
     * expanded. For example, a range of 600 and an offset of -30 give 0.05, so alpha becomes 1. A
     * zero range gives 0/0 = NaN, which is not > 0, so alpha becomes 0.
     */
    private fun appbarLayoutListener() {
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 获取可折叠的最大距离（一般为 AppBarLayout 的高度）
            val totalScrollRange = appBarLayout.totalScrollRange
            // 计算当前滚动的百分比
            val percentage = abs(verticalOffset).toFloat() / totalScrollRange
            Log.d("appBar", "percentage = $percentage")
            if (percentage > 0) {
                binding.llTopInfo.alpha = 1f
            } else {
                binding.llTopInfo.alpha = 0f
            }
        }
    }

    /**
     * The getComments observer is registered before the lists are bound. It stores the fetched
     * comments as commentTop, or toasts that the original comment was deleted when the list is
     * empty.
     */
    override fun initView() {
        commentVM.getComments.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                toastCircle("原评论已被删除", Tool.ToastStyle.black)
            } else {
                commentTop = list
            }
            // Called after both outcomes. When commentId > 0, initData calls only getComments, so
            // this refresh is what loads the main comment list, after commentTop is set.
            commentVM.refresh()
        }


        // currentBottom has to be set before initBottomList, which reads it to choose the list.
        currentBottom = fromInteractive
        initBottomList()

        appbarLayoutListener()
        binding.ivBack.click { finish() }
        // checkCanPushMore gates posting. Setting layer to 1 and isCommentChild to false makes the
        // addComment observer put the result at the top of the main list; pid 0 marks a top-level
        // comment.
        binding.tvSendComment.click {
            if (BusinessTools.checkCanPushMore(this@PostDetailActivity)) {
                layer = 1
                isCommentChild = false
                showComment(0)
            }
        }

        initInfo()
        initPage()
    }

    /**
     * Shows one of the three lists, with its divider under the header tab and the bottom comment
     * bar only for comments. The Collect and Like branches bind their view model on every call.
     * The comment list is bound at most once, guarded by commentListBound.
     */
    private fun initBottomList() {
        //  判断点击的是收藏还是点赞还是评论
        if (currentBottom == BusinessTools.FromInteractive.Collect.type) {
            //  底部布局
            binding.llBottomComment.gone()
            //  这三个列表显示隐藏
            binding.recyclerCollect.visible()
            binding.recyclerComment.gone()
            binding.recyclerLike.gone()

            //  头部bar三个线显示隐藏
            binding.headerTitle.viewCollectDivider.visible()
            binding.headerTitle.viewCommentDivider.invisible()
            binding.headerTitle.viewLikeDivider.invisible()

            // Assigned before bindRecyclerView so the view model already has the target post and
            // user for any request the binding starts.
            collectVM.toTopicId = detailId
            collectVM.userId = userId
            //  收藏列表
            collectVM.bindRecyclerView(
                this,
                binding.recyclerCollect,
                binding.smartRefresh,
                binding.stateLayout,
                isRefresh = true,
                loadMore = true,
            )
            // On the first page, collapses the app bar so the collect list gets the full height.
            collectVM.listData.observe(this) { list ->
                if (collectVM.page == collectVM.startPage) {
                    binding.appBarLayout.setExpanded(false, true)
                }
            }
            initRecyclerViewCollect()
        } else if (currentBottom == BusinessTools.FromInteractive.Like.type) {
            //  底部布局
            binding.llBottomComment.gone()
            //  这三个列表显示隐藏
            binding.recyclerCollect.gone()
            binding.recyclerComment.gone()
            binding.recyclerLike.visible()

            //  头部bar三个线显示隐藏
            binding.headerTitle.viewCollectDivider.invisible()
            binding.headerTitle.viewCommentDivider.invisible()
            binding.headerTitle.viewLikeDivider.visible()

            // Assigned before bindRecyclerView so the view model already has the target post and
            // user for any request the binding starts.
            likeVM.toTopicId = detailId
            likeVM.userId = userId
            //  点赞列表
            likeVM.bindRecyclerView(
                this,
                binding.recyclerLike,
                binding.smartRefresh,
                binding.stateLayout,
                isRefresh = true,
                loadMore = true,
            )
            // On the first page, collapses the app bar so the like list gets the full height.
            likeVM.listData.observe(this) { list ->
                if (likeVM.page == likeVM.startPage) {
                    binding.appBarLayout.setExpanded(false, true)
                }
            }
            initRecyclerViewLike()
        } else {
            //  底部布局
            binding.llBottomComment.visible()
            //  这三个列表显示隐藏
            binding.recyclerCollect.gone()
            binding.recyclerComment.visible()
            binding.recyclerLike.gone()

            //  头部bar三个线显示隐藏
            binding.headerTitle.viewCollectDivider.invisible()
            binding.headerTitle.viewCommentDivider.visible()
            binding.headerTitle.viewLikeDivider.invisible()
        }


        // Tapping the comment tab after viewing likes or collects runs this method again.
        // Returning here keeps a second adapter, a second observer and duplicate pinned rows from
        // being added.
        if (commentListBound) return
        commentListBound = true
        // Load-more is off for comments. When the view model reports no more pages, onDataUpdate
        // appends a footer row marked isBottom. For example, three comments and no more pages put
        // the footer at index 3 and call notifyItemInserted(3).
        commentVM.bindRecyclerView(
            this,
            binding.recyclerComment,
            binding.smartRefresh,
            binding.stateLayout,
            isRefresh = true,
            loadMore = false, onDataUpdate = {
                if (!commentVM.hasMore) {
                    if (!commentVM.listData.value.isNullOrEmpty()) {
                        Log.d("onDataUpdate", "hasMore = ${commentVM.hasMore}")
                        // An isEmpty placeholder at index 0 means there are no real comments, so
                        // no footer is added after it.
                        if (commentVM.listData.value!![0].isEmpty) {
                            return@bindRecyclerView
                        }
                        commentVM.listData.value?.add(CommentEntity(isBottom = true))
                        binding.recyclerComment.adapter?.notifyItemInserted(
                            (commentVM.listData.value?.size ?: 1) - 1
                        )
                    }
                }

            })
        // Runs only for the first page and edits the adapter's own data list. With no comments and
        // no pinned comment it adds an isEmpty placeholder. When a pinned comment exists it
        // inserts commentTop[0] at index 0 and collapses the app bar.
        commentVM.listData.observe(this) { list ->
            if (commentVM.page == commentVM.startPage) {
                if (list.isNullOrEmpty()) {
                    if (commentTop.isNullOrEmpty()) {
                        ((binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).data as MutableList<CommentEntity>).add(
                            CommentEntity(isEmpty = true)
                        )
                        (binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).notifyDataSetChanged()
                    } else {
                        ((binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).data as MutableList<CommentEntity>).add(
                            0, commentTop[0]
                        )
                        (binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).notifyDataSetChanged()
                        binding.appBarLayout.setExpanded(false, true)
                    }
                } else {
                    if (!commentTop.isNullOrEmpty()) {
                        ((binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).data as MutableList<CommentEntity>).add(
                            0, commentTop[0]
                        )
                        (binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).notifyDataSetChanged()
                        binding.appBarLayout.setExpanded(false, true)
                    }
                }

                // Collapses the app bar on the first page whenever the screen was opened from a
                // main comment, whether or not a comment was pinned.
                if (fromMainComment > 0) {
                    binding.appBarLayout.setExpanded(false, true)
                }
            }
        }
        initRecyclerViewComment()
    }

    //  点赞列表
    private fun initRecyclerViewLike() {
        // Binds the users who liked the post, with a 2-unit transparent divider: dp on tablets, pt
        // otherwise. A row matching userId is highlighted and then faded out.
        binding.recyclerLike.divider(
            color(R.color.trans),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(2f) else AdaptScreenUtils.pt2Px(2f)
        )
            .bindData(
                likeVM.listData.value ?: arrayListOf(),
                R.layout.item_popup_visitor,
                null,
                { holder, item, position ->
                    holder.getView<ImageView>(R.id.ivAvatar).load(item.avatar)

                    holder.getView<View>(R.id.divider).gone()
                    holder.setText(R.id.tvName, item.nickname ?: "")

                    //  如果是自己,背景设置颜色
                    if (userId == item.id) {
                        // Posted so the check runs after layout. If the highlighted row is off
                        // screen, the app bar collapses to give the list more room. The 3-second
                        // fade starts on a later frame, after the highlight color is set.
                        binding.recyclerLike.post {
                            if (isItemOutOfView(position, binding.recyclerLike))
                                binding.appBarLayout.setExpanded(false, true)
                            holder.getView<LinearLayout>(R.id.clRoot)
                                .setBackgroundColor(holder.color(R.color.main_color_15))
                            binding.recyclerLike.post {
                                fadeOutBackgroundAlpha(holder.getView<View>(R.id.clRoot), 3000L)
                            }
                        }
                    } else {
                        // Rows are recycled, so every row that does not match userId gets the
                        // white background back explicitly.
                        holder.getView<LinearLayout>(R.id.clRoot)
                            .setBackgroundColor(holder.color(R.color.white))
                    }

                    holder.itemView.click(LikeUserClick(item))
                }
            )
    }

    //  收藏列表
    private fun initRecyclerViewCollect() {
        // Binds the users who collected the post, in the same way as the like list: transparent
        // divider, own row highlighted and faded over 3 seconds, and each row opening that user's
        // profile.
        binding.recyclerCollect.divider(
            color(R.color.trans),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(2f) else AdaptScreenUtils.pt2Px(2f)
        )
            .bindData(
                collectVM.listData.value ?: arrayListOf(),
                R.layout.item_popup_visitor,
                null,
                { holder, item, position ->
                    holder.getView<ImageView>(R.id.ivAvatar).load(item.avatar)

                    holder.getView<View>(R.id.divider).gone()
                    holder.setText(R.id.tvName, item.nickname ?: "")

                    //  如果是自己,背景设置颜色
                    if (userId == item.id) {
                        // Posted so the check runs after layout. If the highlighted row is off
                        // screen, the app bar collapses. The fade starts on a later frame, after
                        // the highlight color is set.
                        binding.recyclerCollect.post {
                            if (isItemOutOfView(position, binding.recyclerCollect))
                                binding.appBarLayout.setExpanded(false, true)
                            holder.getView<LinearLayout>(R.id.clRoot)
                                .setBackgroundColor(holder.color(R.color.main_color_15))
                            binding.recyclerCollect.post {
                                fadeOutBackgroundAlpha(holder.getView<View>(R.id.clRoot), 3000L)
                            }
                        }
                    } else {
                        holder.getView<LinearLayout>(R.id.clRoot)
                            .setBackgroundColor(holder.color(R.color.white))
                    }

                    holder.itemView.click(collectVisitorClick(item))
                }
            )
    }

    // 判断 item 是否在 RecyclerView 的可见范围内
    fun isItemOutOfView(targetPosition: Int, recyclerView: RecyclerView): Boolean {
        // Returns true when the layout manager is not a LinearLayoutManager. For example, with
        // rows 2 to 8 visible, target 10 gives true and target 5 gives false. With nothing visible
        // both positions are -1, so any target of 0 or more gives true.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return true

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        return targetPosition < firstVisibleItemPosition || targetPosition > lastVisibleItemPosition
    }

    // 初始化监听逻辑
    private fun initPage() {
        // The app bar and the comment list each report their own offset. Both listeners store
        // their part and call checkIfScrollPassed, which uses the sum.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            appBarOffset = -verticalOffset
            checkIfScrollPassed()
        }
        binding.recyclerComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val firstView = layoutManager.findViewByPosition(firstVisible)
                // A missing first view counts as 0. Because this is the offset inside the current
                // first row, it restarts near 0 each time a new row becomes the first visible one.
                recyclerOffset = firstView?.let { -it.top } ?: 0
                checkIfScrollPassed()
            }
        })
    }

    // 触发检测逻辑
    fun checkIfScrollPassed() {
        // The 100 px gap between showing and hiding stops ivTop from flickering at the edge. With
        // a threshold of 2160, it shows at 2160 or more, hides below 2060, and keeps its state in
        // between.
        val totalOffset = appBarOffset + recyclerOffset
        if (!hasTriggered && totalOffset >= pageThreshold) {
            hasTriggered = true
            binding.ivTop.alpha = 1f
        } else if (hasTriggered && totalOffset < pageThreshold - 100) {
            hasTriggered = false
            binding.ivTop.alpha = 0f
        }
    }

    fun fadeOutBackgroundAlpha(view: View, duration: Long = 500L) {
        // Animates the background alpha from 255 to 0. mutate() gives the view its own drawable
        // state, so other drawables loaded from the same resource do not fade too. A view with no
        // background is left unchanged.
        ValueAnimator.ofInt(255, 0).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Int
                val originalBg = view.background

                originalBg?.mutate()?.apply {
                    this.alpha = alpha
                    view.background = this
                }
            }
            start()
        }
    }

    //  基本信息
    private fun initInfo() {
        //  收藏
        binding.headerTitle.llCollect.click {
            // Does nothing until the post detail has loaded. It chooses cancel or collect from the
            // current isShowCollect, plays the animation only when collecting, and leaves the
            // count update to the collectPost observers.
            postVM.postDetail.value?.let {
                if (it.isShowCollect) {
                    postVM.cancelCollectPost(it.id ?: 0)
                } else {
                    binding.headerTitle.ivCollect.playAnimation()
                    postVM.collectPost(it.id ?: 0, circleId)
                }
            }
        }

        //  点赞
        binding.headerTitle.llLike.click {
            // Chooses cancel or like from the current isShowLike, and plays the animation only
            // when liking. The count and icon are updated later by the likePost observers through
            // notifyItem.
            postVM.postDetail.value?.let {
                if (it.isShowLike) {
                    postVM.cancelLikePost(it.id ?: 0)
                } else {
                    binding.headerTitle.ivLike.playAnimation()
                    postVM.likePost(it.id ?: 0, circleId)
                }
            }
        }

        //  评论
        binding.headerTitle.llComment.click {
            // Acts only when another list is showing. It switches back to comments and rebinds row
            // 0, so the pinned-comment highlight is applied again.
            if (currentBottom != -1) {
                currentBottom = -1
                initBottomList()

                binding.recyclerComment.adapter?.notifyItemChanged(0)
            }
        }

        //  分享
        binding.ivRightImage.click {
            // The share popup gets the post id, the report type and the author id. Its selection
            // goes to shareSelectionHandler.
            XPopup.Builder(this@PostDetailActivity).navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(
                    BottomSharePopup(
                        this@PostDetailActivity,
                        detailId,
                        BusinessTools.ReportType.Posts.type,
                        postVM.postDetail.value?.userId,
                        shareSelectionHandler
                    )
                ).show()
        }
    }

    override fun finish() {
        // setResult has to run before super.finish() for the like and collect counts to reach the
        // caller, so the result is set here on every way of leaving.
        setFinishData()
        super.finish()
    }

    /**
     * Runs on the first load and again after each like or collect change through notifyItem. Click
     * listeners are replaced on each call, and the banner is guarded so it is built only once.
     */
    private fun setInfo(item: PostEntity) {

        // The parent title is only ever made visible here, never hidden again.
        if (!item.pidTitle.isNullOrEmpty()) {
            binding.headerTitle.tvPidTitle.text = item.pidTitle ?: ""
            binding.headerTitle.tvPidTitle.visible()
        }

        //  头像
        binding.headerTitle.ivAvatar.load(item.avatar ?: "", R.mipmap.icon_avatar)
        binding.headerTitle.ivAvatar.click {
            BusinessTools.toUserDetail(postVM.postDetail.value?.userId ?: 0)
        }

        //  IP地址
        binding.headerTitle.tvIp.text = item.topicIp ?: ""

        //  内容
        binding.headerTitle.tvDescribe.text = item.content ?: ""
        if (item.content.isNullOrEmpty()) {
            binding.headerTitle.tvDescribe.gone()
        } else {
            binding.headerTitle.tvDescribe.visible()
        }
        // Returning false when there is no text leaves the long-press unconsumed. Otherwise the
        // text is copied and a toast is shown.
        binding.headerTitle.tvDescribe.setOnLongClickListener {
            if (item.content.isNullOrEmpty()) {
                return@setOnLongClickListener false
            }
            ClipboardUtils.copyText(item.content ?: "")
            item.toastCircle("已复制", position = AdaptScreenUtils.pt2Px(-600f))
            true
        }

        //  用户名字
        binding.headerTitle.tvName.text = item.nickname ?: ""

        //  收藏数
        binding.headerTitle.tvCollect.text = item.collectNum.toString()
        // If the click animation is still playing, setting the progress is delayed 500 ms so the
        // animation is not cut off. Progress 1 is the selected frame and 0 the unselected one.
        if (binding.headerTitle.ivCollect.isAnimating) {
            postDelay(500L) {
                binding.headerTitle.ivCollect.progress = if (item.isShowCollect) 1f else 0f
            }
        } else {
            binding.headerTitle.ivCollect.progress = if (item.isShowCollect) 1f else 0f
        }


        //  点赞按钮
        if (binding.headerTitle.ivLike.isAnimating) {
            postDelay(500L) {
                binding.headerTitle.ivLike.progress = if (item.isShowLike) 1f else 0f
            }
        } else {
            binding.headerTitle.ivLike.progress = if (item.isShowLike) 1f else 0f
        }
        binding.headerTitle.tvLike.text = item.likeNum.toString()

        //  总评论数
        binding.headerTitle.tvComment.text = item.commentNum.toString()

        //  时间
        binding.headerTitle.tvTime.text = item.timeShow ?: ""

        //  来源
        if (!fromCircleName.isNullOrEmpty()) {
            binding.headerTitle.tvFromCircle.text = "来自：$fromCircleName" + "  圈子"
        }


        //  顶部小头像
        binding.ivAvatarTop.load(item.avatar ?: "", R.mipmap.icon_avatar)
        // Scrolls the comment list back to the top and expands the app bar. This is what the
        // floating ivTop button does once checkIfScrollPassed has shown it.
        binding.ivTop.click {
            binding.recyclerComment.scrollTop(0)
            binding.appBarLayout.setExpanded(true, true)
        }
        //  用户昵称
        binding.tvNameTop.text = item.nickname ?: ""

        //  Banner图
        if (!item.mediaList.isNullOrEmpty() && !bannerInitialized) {
            bannerInitialized = true
            initBanner(item.mediaList)
        }

        //  音频模式处理
        if (item.isAudioMode) {
            setAudioMode(item)
        }
    }

    //  设置音频模式
    private fun setAudioMode(item: PostEntity) {
        CircleExt.setAudioSingle(
            item,
            binding.headerTitle.llAudioMode,
            binding.headerTitle.ivAudioImg,
            binding.headerTitle.tvAudioSecond,
        )
    }

    /**
     * Each comment row renders as one of four kinds: pinned highlight, empty placeholder, footer,
     * or normal comment. commentPayloadBinder handles partial rebinds that carry the "like"
     * payload.
     */
    private fun initRecyclerViewComment() {
        binding.recyclerComment
            .divider(
                color(R.color.trans),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(32f) else AdaptScreenUtils.pt2Px(32f)
            )
            .bindData(
                commentVM.listData.value ?: emptyList(),
                R.layout.item_comment,
                commentPayloadBinder,
                { holder, item, position ->
                    Log.d("binding.recyclerComment", "position = $position")
                    // Row 0 is the pinned comment only while commentTop is non-empty. Its
                    // highlight fades over 2 seconds, starting on the next frame.
                    if (position == 0 && commentTop.isNotEmpty()) {
                        holder.getView<ConstraintLayout>(R.id.clRoot)
                            .setBackgroundColor(color(R.color.main_color_15))
                        binding.recyclerComment.post {
                            fadeOutBackgroundAlpha(holder.getView<View>(R.id.clRoot), 2000L)
                        }
                    } else {
                        holder.getView<ConstraintLayout>(R.id.clRoot)
                            .setBackgroundColor(color(R.color.white))
                    }

                    // The placeholder stretches to the list height and hides the comment parts.
                    // Returning here skips all comment binding for it.
                    if (item.isEmpty) {
                        val params =
                            holder.getView<View>(R.id.clRoot).layoutParams as RecyclerView.LayoutParams
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT
                        holder.getView<View>(R.id.llEmpty).visible()
                        holder.getView<View>(R.id.clRoot).layoutParams = params
                        holder.getView<View>(R.id.llLike).gone()
                        holder.getView<View>(R.id.clComment).gone()
                        holder.getView<View>(R.id.llBottom).gone()
                        return@bindData
                    }

                    // The footer hides the comment, like and empty views but leaves llBottom
                    // visible.
                    if (item.isBottom) {
                        holder.getView<View>(R.id.llLike).gone()
                        holder.getView<View>(R.id.clComment).gone()
                        holder.getView<View>(R.id.llEmpty).gone()
                        return@bindData
                    }
                    // Recycled rows may have been the full-height placeholder, so WRAP_CONTENT and
                    // the normal visibility are restored before binding.
                    val params =
                        holder.getView<View>(R.id.clRoot).layoutParams as RecyclerView.LayoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    holder.getView<View>(R.id.llEmpty).gone()
                    holder.getView<View>(R.id.llLike).visible()
                    holder.getView<View>(R.id.clRoot).layoutParams = params
                    holder.getView<View>(R.id.clComment).visible()
                    holder.getView<View>(R.id.llBottom).gone()

                    holder.getView<ImageView>(R.id.ivAvatar).click(commentAvatarClick(item))
                    //  头像
                    holder.getView<ImageView>(R.id.ivAvatar).load(item.fromAvatar, R.mipmap.icon_avatar)

                    //  图片
                    (holder.getView<View>(R.id.ivCommentImg) as ImageView).apply {
                        if (item.imgs.isNullOrEmpty()) {
                            gone()
                        } else {
                            visible()
                            click(commentImageClick(this, item))
                            load(item.imgs, R.mipmap.bg_me)
                            // Long-pressing the image opens the same manage popup as the row.
                            // showDeleteButton is told whether the viewer is the post's author.
                            setOnLongClickListener {
                                XPopup.Builder(this@PostDetailActivity)
                                    .navigationBarColor(Ext.NavBarColor.Grey.color)
                                    .hasShadowBg(true)
                                    .asCustom(
                                        BottomCommentManagerPopup(
                                            this@PostDetailActivity,
                                            item.id.toString(),
                                            item.showDeleteButton(
                                                isPostAuthor = postVM.postDetail.value?.isAuthor == true
                                            ),
                                            commentMenuAction(holder, item, this)
                                        )
                                    ).show()
                                true
                            }
                        }
                    }


                    //  内容
                    holder.getView<ShapeTextView>(R.id.tvComment).apply {
                        if (item.content.isNullOrEmpty()) {
                            gone()
                        } else {
                            visible()
                            item.setContent(this, commentRowClick(holder))
                            // Long-pressing the text is forwarded to the row, so the text and the
                            // row open the same menu.
                            setOnLongClickListener {
                                holder.getView<ConstraintLayout>(R.id.clRoot).performLongClick()
                                true
                            }
                        }
                    }

                    //  用户名字
                    item.getCommentName(
                        holder.getView(R.id.tvName),
                        postVM.postDetail.value?.userId ?: 0,
                        false
                    )

                    //  点赞
                    holder.setText(R.id.tvLike, (item.likeNum ?: 0).toString())
                        .setText(R.id.tvTimeLocation, item.getLocationTime())
                    // The icon is set straight to its end or start frame with no animation.
                    // llLike's selected state mirrors isShowLike.
                    holder.getView<LottieAnimationView>(R.id.ivLike).apply {
                        progress = if (item.isShowLike) 1f else 0f
                    }.also { icon ->
                        holder.getView<View>(R.id.llLike).apply {
                            isSelected = item.isShowLike
                            click(
                                commentLikeClick(
                                    holder,
                                    item,
                                    icon
                                )
                            )
                        }
                    }

                    //  子评论
                    holder.getView<StateLayout>(R.id.stateLayoutComment).apply {
                        // The expand bar is shown only when haveMoreComment reports more replies.
                        // Its click handler also gets the row's holder and this StateLayout.
                        if (item.haveMoreComment()) {
                            visible()
                        } else {
                            gone()
                        }
                        click(CommentExpandClick(item, holder, this@PostDetailActivity, this))
                    }
                    holder.setText(R.id.tvExpand, item.moreCommentText)
                    // Tapping the row starts a reply through CommentReplyClick. Long-pressing
                    // opens the comment menu, with delete offered according to showDeleteButton.
                    holder.getView<ConstraintLayout>(R.id.clRoot).apply {
                        click(
                            CommentReplyClick(this@PostDetailActivity, holder, item)
                        )
                        setOnLongClickListener {
                            XPopup.Builder(this@PostDetailActivity)
                                .hasShadowBg(true)
                                .navigationBarColor(Ext.NavBarColor.Grey.color)
                                .asCustom(
                                    BottomCommentManagerPopup(
                                        this@PostDetailActivity,
                                        item.id.toString(),
                                        item.showDeleteButton(
                                            isPostAuthor = postVM.postDetail.value?.isAuthor == true
                                        ),
                                        CommentMenuAction(holder, this@PostDetailActivity, item, this)
                                    )
                                ).show()
                            true
                        }
                    }

                    // Nested replies are bound through loadChildComment, which reuses the nested
                    // adapter when this recycled row already has one.
                    loadChildComment(
                        holder.getView<RecyclerView>(R.id.recyclerViewChild),
                        item.getChildCommentList(),
                        holder, item.fromUserId.toString()
                    )
                }
            )
        val adapter = binding.recyclerComment.adapter
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()

                val list =
                    (binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).data as List<CommentEntity>

                for (item in list) {
                }
            }

        })
    }

    // 滚动到指定item，使其居中
    fun centerItemInRecyclerView(recyclerView: RecyclerView, position: Int) {
        // For example, a 1000 px list and a row at top 700 with height 200 give 700 + 100 - 500 =
        // 300, so the list scrolls down 300 px. A row without a holder is jumped to first, and the
        // centering is retried 50 ms after the next frame.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // 获取目标 View 的 ViewHolder
        val targetView = recyclerView.findViewHolderForAdapterPosition(position)
        if (targetView != null) {
            // 获取 RecyclerView 中心
            val recyclerHeight = recyclerView.height
            val targetHeight = targetView.itemView.height
            val targetTop = targetView.itemView.top

            val offset = targetTop + targetHeight / 2 - recyclerHeight / 2
            recyclerView.smoothScrollBy(0, offset)
        } else {
            // 若目标 item 不在可见范围，先跳过去，再尝试居中
            recyclerView.scrollToPosition(position)
            recyclerView.post {
                recyclerView.postDelayed({
                    centerItemInRecyclerView(recyclerView, position) // 再次尝试居中
                }, 50) // 稍微延迟一下
            }
        }
    }


    //  子评论列表
    // isLoadMore: 是否加载更多
    private fun loadChildComment(
        recyclerView: RecyclerView,
        childList: List<CommentEntity>,
        parentHolder: ViewHolder,
        parentUserId: String,
        isLoadMore: Boolean = false
    ) {
        // The bind lambda below is created once, with the first parent's parentUserId. The tag is
        // updated on every call so a recycled row's delete check reads the current parent's user
        // id.
        recyclerView.setTag(R.id.recyclerViewChild, parentUserId)
        // Only the first bind creates the adapter. Later calls reuse it, appending for load-more
        // and replacing the data otherwise.
        if (recyclerView.adapter == null) {
            recyclerView.bindData(
                childList,
                R.layout.item_comment_child,
                ChildCommentLikeBinder,
                { holderChild, childT, _ ->
                    //  用户名字
                    childT.getCommentName(
                        holderChild.getView(R.id.tvName),
                        postVM.postDetail.value?.userId ?: 0,
                        true
                    )
                    // Tapping the child's avatar is handled by ChildCommentUserClick for that
                    // reply.
                    holderChild.getView<View>(R.id.ivAvatar).click(ChildCommentUserClick(childT))
                    //  头像
                    holderChild.getView<ImageView>(R.id.ivAvatar).load(childT.fromAvatar, R.mipmap.icon_avatar)

                    //  图片
                    (holderChild.getView<View>(R.id.ivCommentImg) as ImageView).apply {
                        if (childT.imgs.isNullOrEmpty()) {
                            gone()
                        } else {
                            visible()
                            click(ChildCommentImageClick(this@PostDetailActivity, this, childT))
                            setOnLongClickListener {
                                // Long-pressing a child image opens the manage popup. Delete
                                // permission comes from the parent user id read off the tag, plus
                                // whether the viewer is the post's author.
                                XPopup.Builder(this@PostDetailActivity)
                                    .hasShadowBg(true)
                                    .navigationBarColor(Ext.NavBarColor.Grey.color)
                                    .asCustom(
                                        BottomCommentManagerPopup(
                                            this@PostDetailActivity,
                                            childT.id.toString(),
                                            childT.showDeleteButton(
                                                recyclerView.getTag(R.id.recyclerViewChild) as? String ?: parentUserId,
                                                postVM.postDetail.value?.isAuthor == true
                                            ),
                                            ChildCommentMenuAction(holderChild, this@PostDetailActivity, childT, this)
                                        )
                                    ).show()
                                true
                            }
                            load(childT.imgs, R.mipmap.bg_me)
                        }
                    }

                    //  内容
                    holderChild.getView<ShapeTextView>(R.id.tvComment).apply {
                        if (childT.content.isNullOrEmpty()) {
                            gone()
                        } else {
                            visible()
                            childT.setContent(this, ChildCommentReplyClick(holderChild))
                            setOnLongClickListener {
                                // Long-pressing child text is forwarded to the child row, so both
                                // open the same menu.
                                holderChild.getView<ConstraintLayout>(R.id.clRoot).performLongClick()
                                true
                            }
                        }
                    }

                    //  点赞
                    holderChild.setText(R.id.tvLike, (childT.likeNum ?: 0).toString())
                        .setText(R.id.tvTimeLocation, childT.getLocationTime())
                    // The icon is set straight to its end or start frame. The like click gets both
                    // the parent and child holders.
                    holderChild.getView<LottieAnimationView>(R.id.ivLike).apply {
                        progress = if (childT.isShowLike) 1f else 0f
                    }.also { icon ->
                        holderChild.getView<View>(R.id.llLike).apply {
                            isSelected = childT.isShowLike
                            click(
                                ChildCommentLikeClick(
                                    this@PostDetailActivity,
                                    parentHolder,
                                    holderChild,
                                    childT,
                                    icon
                                )
                            )
                        }
                    }

                    // Tapping a child row starts a reply through ChildCommentCommentClick.
                    // Long-pressing opens the child row's menu.
                    holderChild.getView<ConstraintLayout>(R.id.clRoot).apply {
                        click(
                            ChildCommentCommentClick(this@PostDetailActivity, parentHolder, childT)
                        )
                        setOnLongClickListener {
                            XPopup.Builder(this@PostDetailActivity)
                                .hasShadowBg(true)
                                .navigationBarColor(Ext.NavBarColor.Grey.color)
                                .asCustom(
                                    BottomCommentManagerPopup(
                                        this@PostDetailActivity,
                                        childT.id.toString(),
                                        childT.showDeleteButton(
                                            recyclerView.getTag(R.id.recyclerViewChild) as? String ?: parentUserId,
                                            postVM.postDetail.value?.isAuthor == true
                                        ),
                                        ChildCommentLayoutMenuAction(holderChild, this@PostDetailActivity, childT, this)
                                    )
                                ).show()
                            true
                        }
                    }
                }
            )
        } else {
            (recyclerView.adapter as EasyAdapter<CommentEntity>).apply {
                // Appends the new page. For example, 3 existing replies plus 10 new ones call
                // notifyItemRangeInserted(3, 10).
                if (isLoadMore) {
                    val list = data as MutableList<CommentEntity>
                    val oldSize = list.size
                    list.addAll(childList)
                    notifyItemRangeInserted(oldSize, childList.size)
                } else {
                    // Without load-more the whole list is replaced, as happens when a recycled row
                    // is bound to a different parent.
                    data = childList
                    notifyDataSetChanged()
                }
            }
        }
    }

    // 设置 Banner
    private fun initBanner(list: List<ImageModel>?) {
        // The banner height is computed from the first image only. The images open in a
        // full-screen viewer at the tapped position, and paging there moves the banner without
        // animation. Padding and corner values are all zero.
        binding.headerTitle.clBanner.visible()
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
        // Posted so the banner is set up after the current layout pass.
        post { bannerSetup() }
    }

    //  更新评论
    fun updateComment() {
        // Updates the local count and header text, then broadcasts the post id on ADD_COMMENT_NUM.
        // Nothing happens if the post has not loaded.
        postVM.postDetail.value?.let {
            it.commentNum = (it.commentNum ?: 0) + 1
            binding.headerTitle.tvComment.text = it.commentNum.toString()

            LiveEventBus.get<Any>("ADD_COMMENT_NUM").post(it.id)
        }
    }

    override fun initData() {
        // Fires when postDetail emits. notifyItem changes the same object in place and calls
        // setInfo directly, so like and collect updates do not reload the comments.
        postVM.postDetail.observe(this) {
            it?.apply {
                it.transJson()
                AppVM.visitor(it.userId ?: 0, AppVM.VisitorType.POST)
                setInfo(it)

                LogUtils.dTag("commentVM.topicId", "it.id" + it.id)
                // The topic is taken from detailId, the intent extra, not from the loaded entity's
                // id.
                commentVM.topicId = detailId
                commentVM.pid = 0
                commentVM.circleId = circleId ?: -1
                commentVM.commentId = commentId

                // With a target comment, only getComments is called here. Its observer in initView
                // stores commentTop and then calls refresh.
                if (commentId > 0) {
                    commentVM.getComments(commentId, detailId)
                } else {
                    commentVM.refresh()
                }
            }
        }
        // Puts a newly posted comment either into the parent row's nested list (isCommentChild) or
        // at the top of the main list, then raises the comment count in either case.
        postVM.addComment.observe(this) { item ->
            item?.let {
                if (isCommentChild) {
                    (binding.recyclerComment.findViewHolderForAdapterPosition(commentPosition) as ViewHolder?)?.apply {
                        val recyclerView = getView<RecyclerView>(R.id.recyclerViewChild)
                        val adapter = recyclerView.adapter as EasyAdapter<CommentEntity>
                        val data = adapter.data
                        // An empty nested list gets a fresh mutable list, so later appends can
                        // cast it to MutableList.
                        if (data.isEmpty()) {
                            (recyclerView.adapter as EasyAdapter<CommentEntity>).data =
                                mutableListOf(
                                    item
                                )
                            recyclerView.adapter?.notifyDataSetChanged()
                        } else {
                            (data as MutableList<CommentEntity>).add(it)
                            recyclerView.adapter?.notifyItemInserted(data.size - 1)
                        }
                    }
                } else {
                    ((binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).data as MutableList<CommentEntity>).let { itemList ->
                        val isRemove = itemList.removeIf { item -> item.isShowDelete }
                        itemList.add(0, it)

                        if (isRemove) {
                            binding.recyclerComment.adapter?.notifyItemChanged(0)
                        } else {
                            binding.recyclerComment.adapter?.notifyItemInserted(0)
                        }
                    }
                }
                updateComment()
            }
        }

        // Fewer than 10 replies mark the parent as fully loaded, and 10 or more mark it expanded.
        // For example, 7 results give AllLoad. The page number advances and the replies are
        // appended. If the parent row has no holder, nothing is updated, not even the page.
        commentVM.getMoreComment.observe(this) { list ->
            if (list != null) {
                val holder =
                    binding.recyclerComment.findViewHolderForAdapterPosition(loadCommentPosition)
                val item = (binding.recyclerComment.adapter as EasyAdapter<CommentEntity>).data[loadCommentPosition]
                (holder as? ViewHolder)?.apply {
                    getView<StateLayout>(R.id.stateLayoutComment).showContent()
                    if (list.size < 10) {
                        item.status = CommentEntity.CommentStatus.AllLoad.type
                    } else {
                        item.status = CommentEntity.CommentStatus.Expanded.type
                    }
                    setText(R.id.tvExpand, item.moreCommentText)
                    item.page++
                    loadChildComment(
                        getView<RecyclerView>(R.id.recyclerViewChild),
                        list, this, item.fromUserId.toString(), true
                    )
                }
            }
        }

        // A successful delete reloads the whole comment list instead of removing a single row.
        commentVM.deleteComment.observe(this) {
            if (it) {
                commentVM.refresh()
            }
        }

        // The detail request is made here. Its result reaches the postDetail observer registered
        // at the top of initData.
        postVM.postDetail(detailId, circleId)
        // The like and unlike results for comments are applied through notifyItemCommentLike,
        // using the position fields set by the like click.
        commentVM.likeComment.observe(this) {
            if (it) {
                notifyItemCommentLike(true)
            }
        }
        commentVM.cancelLikeComment.observe(this) {
            if (it) {
                notifyItemCommentLike(false)
            }
        }
        //  点赞
        postVM.likePost.observe(this) {
            if (it) {
                isLikePost++
                notifyItem(true, true)
            }
        }

        //  取消点赞
        postVM.cancelLikePost.observe(this) {
            if (it) {
                isLikePost--
                notifyItem(true, false)
            }
        }

        //  收藏
        postVM.collectPost.observe(this) {
            if (it) {
                isCollectPost++
                notifyItem(false, true)
            }
        }
        //  取消收藏
        postVM.cancelCollectPost.observe(this) {
            if (it) {
                isCollectPost--
                notifyItem(false, false)
            }
        }
    }

    //  添加或者删除点赞、收藏数量
    private fun notifyItem(isLike: Boolean, isAdd: Boolean) {
        // Flips the like or collect flag with reserve, moves the count by one (a null count stays
        // null), then redraws the header with setInfo. The LiveData itself is not re-emitted.
        postVM.postDetail.value?.apply {
            if (isLike) {
                this.isLike = reserve(this.isLike)
                if (isAdd) {
                    likeNum = likeNum?.plus(1)
                } else {
                    likeNum = likeNum?.minus(1)
                }
            } else {
                isCollect = reserve(isCollect)
                if (isAdd) {
                    collectNum = collectNum?.plus(1)
                } else {
                    collectNum = collectNum?.minus(1)
                }
            }
            setInfo(this)
        }
    }

    // 更新评论点赞数量
    private fun notifyItemCommentLike(isAdd: Boolean) {
        // Uses the likePosition, likeChildPosition and isLikeChild fields set by the like click.
        // The "like" payload makes the main list rebind only the count and icon through
        // commentPayloadBinder. If the parent row has no holder, only the data is updated.
        commentVM.listData.value?.apply {
            if (isLikeChild) {
                // getOrNull leaves the child untouched if likeChildPosition falls outside the
                // child list.
                this[likePosition].getChildCommentList().getOrNull(likeChildPosition)?.apply {
                    isLike = reserve(isLike)
                    if (isAdd) {
                        likeNum = likeNum?.plus(1)
                    } else {
                        likeNum = likeNum?.minus(1)
                    }
                }
                //  如果点赞了那么就更新notifyItemChanged
                binding.recyclerComment.findViewHolderForAdapterPosition(
                    likePosition
                )?.apply {
                    itemView?.apply {
                        findViewById<RecyclerView>(R.id.recyclerViewChild)?.apply {
                            adapter?.notifyItemChanged(likeChildPosition, "like")
                        }
                    }
                }
            } else {
                //  如果点赞了那么就更新notifyItemChanged
                this[likePosition].apply {
                    isLike = reserve(isLike)
                    if (isAdd) {
                        likeNum = likeNum?.plus(1)
                    } else {
                        likeNum = likeNum?.minus(1)
                    }
                }
                binding.recyclerComment.adapter?.notifyItemChanged(likePosition, "like")
            }
        }
    }

    /**
     * The shared AudioPlayer follows the activity lifecycle: it resumes here, pauses in onPause
     * and is released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        AudioPlayer.onResume()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayer.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayer.release()
    }

    /**
     * Returns the net like and collect counters so the caller can adjust its own list item.
     */
    private fun setFinishData() {
        val data = Intent()
        data.putExtra("isLikePost", isLikePost)
        data.putExtra("isCollectPost", isCollectPost)
        setResult(RESULT_OK, data)
    }

    // 评论
    // pid = 0 父评论  pid> 0 子评论
    fun showComment(pid: Int, name: String = "") {
        // topId is 0 when the post has not loaded. layer is read when the user submits, not when
        // the popup opens, so it uses whatever value the reply click last set.
        val topId = postVM.postDetail.value?.id ?: 0
        XPopup.Builder(this).autoOpenSoftInput(true)
            .moveUpToKeyboard(false)
            .autoFocusEditText(true)
            .isViewMode(true)
            .asCustom(
                CommentPopup(
                    this,
                    circleId,
                    topId,
                    name
                ) { comment, atFriends, filePath ->
                    postVM.addComment(comment, atFriends, filePath, topId, layer, circleId, pid)
                }
            )
            .show()
    }


    /**
     * "delete" from the share popup closes the screen. Any other choice keeps a copy of the post
     * detail in postItem and opens the member picker for the circle share scenario.
     */
    private val shareSelectionHandler: (String) -> Unit = {
        if (it == "delete") {
            finish()
        } else {
            postItem = postVM.postDetail.value

            val intent = Intent(this, SelectedMemberActivity::class.java)
            intent.putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                    circleId = circleId.toString(),
                ).toJson()
            )

            // The picked users come back to inviteLauncher, which sends them the post.
            inviteLauncher.launch(intent)
        }
    }

    private fun collectVisitorClick(entity: CombineVistorEntity): (View) -> Unit = {
        BusinessTools.toUserDetail(entity.id)
    }

    /**
     * Taps on the comment text are routed to the row's click, so the reply handler runs.
     */
    private fun commentRowClick(holder: ViewHolder): () -> Unit = {
        (holder.getView(R.id.clRoot) as ConstraintLayout).performClick()
    }

    private fun commentAvatarClick(entity: CommentEntity): (View) -> Unit = {
        BusinessTools.toUserDetail(entity.fromUserId)
    }

    /**
     * Opens the comment's single image in the viewer, starting at index 0. A null image becomes an
     * empty string.
     */
    private fun commentImageClick(imageView: ImageView, entity: CommentEntity): (View) -> Unit = {
        XpopupUtils.showImagePopupView(
            this@PostDetailActivity,
            imageView,
            0,
            listOf(entity.imgs.orEmpty())
        )
    }

    /**
     * Records the row position and clears isLikeChild before the request, so the like observers
     * update this top-level row. The animation plays only when liking.
     */
    private fun commentLikeClick(
        holder: ViewHolder,
        entity: CommentEntity,
        ivLike: LottieAnimationView,
    ): (View) -> Unit = {
        likePosition = holder.adapterPosition
        isLikeChild = false
        if (entity.isShowLike) {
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
                // The report target goes in as DATA_ID and TYPE. FLAG_ACTIVITY_NEW_TASK is added
                // only when the view's context is not an Activity, as Android requires for
                // starting an activity from such a context.
                val view: View = imageView
                val data = arrayOf<Pair<String, Any?>>(
                    "DATA_ID" to entity.id,
                    "TYPE" to BusinessTools.ReportType.Comment.type
                )
                val context = view.context
                val intent = Intent(context, ReportActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(data.toBundle()!!)
                context.startActivity(intent)
            }
            "Copy" -> {
                // Copies the comment text and shows the toast near the image view.
                ClipboardUtils.copyText(entity.content)
                imageView.toastCircle("已复制", null, false, AdaptScreenUtils.pt2Px(-600f))
            }
            "Reply" -> {
                (holder.getView(R.id.clRoot) as ConstraintLayout).performClick()
            }
            "Delete" -> {
                // The deleteComment observer in initData refreshes the whole list after a
                // successful delete.
                commentVM.deleteComment(
                    entity.id ?: 0
                )
            }
        }
    }

    /**
     * Used only for rebinds that carry a payload, such as "like". It updates the count and icon
     * without rebinding the whole row, and waits 500 ms while the click animation is still
     * playing.
     */
    @SuppressLint("SetTextI18n")
    private val commentPayloadBinder: (ViewHolder, CommentEntity, Int, List<Any>) -> Unit =
        { holder, entity, _, payloads ->
            if (payloads.isNotEmpty()) {
                holder.setText(R.id.tvLike, "${(entity.likeNum ?: 0)}")
                val likeAnimation = holder.getView(R.id.ivLike) as LottieAnimationView

                if (likeAnimation.isAnimating) {
                    likeAnimation.postDelayed({
                        likeAnimation.progress = if (entity.isShowLike) 1f else 0f
                    }, 500)
                } else {
                    likeAnimation.progress = if (entity.isShowLike) 1f else 0f
                }
            }
        }

    /**
     * Intent extra keys read by the lazy fields near the top of the class.
     */
    companion object {
        const val DETAIL_ID = "DETAIL_ID"
        const val CIRCLE_ID = "CIRCLE_ID"
        const val COMMENT_ID = "COMMENT_ID"
        const val USER_ID = "USER_ID"
        const val FROM_MAIN_COMMENT = "FROM_MAIN_COMMENT"
        const val FROM_CIRCLE_NAME = "FROM_CIRCLE_NAME"
        const val FROM_INTERACTIVE = "FROM_INTERACTIVE"
        const val PID_TITLE = "PID_TITLE"

    }
}

/**
 * Keeps only comments whose isFirst is false: collapsing a reply list drops every row but the first.
 */
internal val CommentExpandFilter: (CommentEntity) -> Boolean = { !it.isFirst }
