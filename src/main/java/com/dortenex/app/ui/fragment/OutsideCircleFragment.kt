/*
 * Shows a paged, pull-to-refresh feed of posts in a RecyclerView through a multi-type adapter
 * whose item delegates mostly receive this fragment. OutSidePostVM loads the list through
 * bindRecyclerView, while like and collect changes, whether from PostVM LiveData or from a detail
 * page result, are pushed to the row held in operatePosition through CircleExt.notifyItem. That
 * index therefore has to be set before such an action or launch, or the wrong row changes. A
 * scroll listener shows or hides MainActivity's bottom bar, and event-bus messages trigger
 * refresh, comment-count updates and scroll-to-top.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.databinding.FragmentCircleOutsideBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.vm.OutSidePostVM
import com.dortenex.app.vm.PostVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.post
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.toBundle
import io.rong.imkit.widget.CustomerHeader
import kotlin.math.abs
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OutsideCircleFragment : PagerLazyVBFragment<FragmentCircleOutsideBinding>() {

    /**
     * Its four like and collect LiveData are observed in initData, and every true value updates
     * the row at operatePosition.
     */
    internal val postVM: PostVM by lazy { getVM(PostVM::class.java) }

    private val outsidePostVM: OutSidePostVM by lazy { getVM(OutSidePostVM::class.java) }

    /**
     * Read by toAnswerLauncher when building QuestionActivity extras; if still null, PID and
     * PID_TITLE are null and PID_NUM becomes 0.
     */
    var postItem: PostEntity? = null

    /**
     * Does nothing until isInit() is true, so a USER_REFRESH_INFO event arriving before the view
     * is set up is dropped rather than queued.
     */
    fun refresh() {
        if (isInit()) {
            postDelay(100) {
                outsidePostVM.refresh()
            }
        }
    }

    /**
     * Adapter position that every like and collect notification targets; it defaults to 0.
     */
    internal var operatePosition = 0

    /**
     * Once true, later scrolls with the first item exactly at the top schedule nothing more until
     * something sets it back to false.
     */
    internal var isPost = false

    /**
     * 选择邀请好友结果
     */
    internal val inviteLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (RESULT_OK == activityResult.resultCode) {
            // A missing or empty USER_LIST extra skips the invite entirely.
            val stringExtra = activityResult.data?.getStringExtra("USER_LIST")
            if (!stringExtra.isNullOrEmpty()) {
                // Runs on Dispatchers.Default inside the fragment's lifecycleScope, so it is
                // cancelled if that scope ends first.
                lifecycleScope.launch(Dispatchers.Default) {
                    inviteUsers(stringExtra)
                }
            }
        }
    }

    /**
     * 去详情页
     */
    internal val toDetailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (RESULT_OK == activityResult.resultCode) {
            //点赞
            val isLikePost = activityResult.data?.getIntExtra("isLikePost", 0)
            //收藏
            val isCollectPost = activityResult.data?.getIntExtra("isCollectPost", 0)
            // Like and collect flags are checked independently, so one result can update both on
            // the same row; the third argument picks like (true) or collect (false) and the fourth
            // turns it on or off.
            if (isLikePost == BusinessTools.LikePostState.LikePost.state) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
            } else if (isLikePost == BusinessTools.LikePostState.CancelLikePost.state) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
            }
            if (isCollectPost == BusinessTools.CollectPostState.CollectPost.state) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
            } else if (isCollectPost == BusinessTools.CollectPostState.CancelCollectPost.state) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
            }
        }
    }

    /**
     * On an OK result this opens QuestionActivity for the current postItem, with TO_NEW set to
     * true.
     */
    private val toAnswerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (RESULT_OK == activityResult.resultCode) {
            val intent = Intent(activity, QuestionActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "PID" to postItem?.id,
                    "PID_TITLE" to postItem?.content,
                    "PID_NUM" to (postItem?.answerNum ?: 0).toInt(),
                    "TO_NEW" to true,
                ).toBundle()!!
            )
            startActivity(intent)
        }
    }

    /**
     * Each delegate is created lazily on first use in initView; all but systemPost are handed this
     * fragment.
     */
    private val userPost by lazy { OutsideCircleItemDelegate(this) }

    private val groupPost by lazy { GroupPostItemDelegate(this) }

    private val systemPost by lazy { SystemPostDelegateFactory() }

    private val systemGroupPost by lazy { SystemGroupPostDelegate(this) }

    private val questionPost by lazy { QuestionPostDelegate(this) }

    private val answerPost by lazy { AnswerPostItemDelegate(this) }

    /**
     * Throttle flag for hideTopAndBottom: true for 500 ms after an accepted call.
     */
    private var isAnim: Boolean = false

    override fun initView() {
        post(MeasureMaxHeightAction)
        //刷新数据
        LiveEventBus.get<Any>("USER_REFRESH_INFO").observe(this) {
            refresh()
        }
        //更新动态评论数
        LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this) {
            // The Int payload from ADD_COMMENT_NUM is passed unchanged to CircleExt, which updates
            // the matching row's comment count.
            CircleExt.updateCommentListNum(it, binding.recyclerView)
        }

        //下拉刷新
        binding.smartRefresh.setRefreshHeader(CustomerHeader(requireContext()))
        binding.smartRefresh.setEnableClipHeaderWhenFixedBehind(true)
        binding.smartRefresh.setEnableClipFooterWhenFixedBehind(true)
        // 平滑滚动回顶部，速度随列表长度变化
        LiveEventBus.get<Any>("TO_TOP_OUT").observe(this) {
            val manager = binding.recyclerView.layoutManager as LinearLayoutManager
            // The value passed grows with the content height, for example a 6000 px scroll range
            // gives 6000 / 300 = 20.
            val linearSmoothScroller = OutsideCircleSmoothScroller(binding.recyclerView.computeVerticalScrollRange().toFloat() / 300L, binding.recyclerView.context)
            linearSmoothScroller.targetPosition = 0
            manager.startSmoothScroll(linearSmoothScroller)
            // After 350 ms, enough for a short scroll to settle, OutsideAutoRefreshAction runs
            // with this fragment.
            postDelay(350, OutsideAutoRefreshAction(this))
        }
        //隐藏底部
        initRecyclerViewListener()
        //list
        val list: List<PostEntity> = outsidePostVM.listData.value ?: arrayListOf()
        val mAdapter = object : MultiItemTypeAdapter<PostEntity>(list) {}
        mAdapter.addItemDelegate(userPost)
            .addItemDelegate(groupPost)
            .addItemDelegate(systemPost)
            .addItemDelegate(systemGroupPost)
            .addItemDelegate(questionPost)
            .addItemDelegate(answerPost)
        binding.recyclerView.divider(
            Color.parseColor("#F8F8F8"),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(3f) else AdaptScreenUtils.pt2Px(3f)
        ).adapter = mAdapter
        outsidePostVM.bindRecyclerView(
            this,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            true,
            false,
        ) {
            // Only the first page activates item 0, so loading further pages leaves the active
            // item alone; the 300 ms delay lets the new rows lay out first.
            if (outsidePostVM.page == 1) {
                binding.recyclerView.postDelayed({
                    with(CircleExt) { binding.recyclerView.itemVisibilityHelper }?.activateItem(0)
                }, 300)
            }
        }
    }

    private fun initRecyclerViewListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                layoutManager?.let {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val firstVisibleItem = layoutManager.findViewByPosition(firstVisibleItemPosition)
                    firstVisibleItem?.let { view ->
                        val top = view.top
                        Log.d("Scroll", "First visible item top offset: $top")
                        Log.d("Scroll", "dy: $dy")
                        // Scroll steps under 10 px in either direction are ignored, so small
                        // jitters never toggle the bottom bar.
                        if (abs(dy) < 10) {
                            return
                        }
                        // This branch does not return, so a downward scroll falls through to the
                        // dy > 0 check, where abs(0) is below the threshold and returns.
                        if (top == 0) {
                            if (isPost) {
                                return
                            }
                            isPost = true
                            Log.d("Scroll", "postDelay")
                            postDelay(500, OnScrolledHideAction(this@OutsideCircleFragment))
                        }
                        // Hides only after the first visible row's top has moved past the
                        // threshold, for example a top of -100 stays visible on a 165-unit
                        // threshold, while -200 hides.
                        if (dy > 0) {
                            //列表顶部与recyclerView顶部小于一定距离 则不隐藏
                            val absTop = abs(top)
                            if (absTop < (if (DeviceUtils.isTablet()) ConvertUtils.dp2px(165f) else AdaptScreenUtils.pt2Px(165f))) return

                            Log.d("Scroll", "direction = 1")
                            hideTopAndBottom(true)
                        } else if (dy < 0) {
                            // 用户向上滚动
                            Log.d("Scroll", "direction = 2")
                            hideTopAndBottom(false)
                        }
                    }
                }
            }
        })
        CircleExt.addActiveListener(binding.recyclerView)
    }

    /**
     * A call within 500 ms of an accepted one is dropped, even if it asks for the opposite state;
     * the host must be MainActivity or the cast throws.
     */
    fun hideTopAndBottom(isHide: Boolean = true) {
        if (isAnim) {
            return
        } else {
            isAnim = true
            postDelay(500) {
                isAnim = false
            }
        }
        (activity as MainActivity).hideBottom(isHide)
    }

    override fun initData() {
        postVM.likePost.observe(this) { boolean ->
            if (boolean) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
            }
        }
        postVM.cancelLikePost.observe(this) { boolean ->
            if (boolean) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
            }
        }
        postVM.collectPost.observe(this) { boolean ->
            if (boolean) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
            }
        }
        postVM.cancelCollectPost.observe(this) { boolean ->
            if (boolean) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
            }
        }
        // The first load runs only for a logged-in user, 400 ms after the observers are attached;
        // otherwise the list stays at whatever initView bound.
        if (UserHelper.isLogin()) {
            postDelay(400) {
                outsidePostVM.refresh()
            }
        }
    }

    override fun onHide() {
        super.onHide()
        // Unbinds every player when the page leaves view, so media stops for off-screen rows.
        PlayerHolderView.unbindPlayerAll()
    }

    override fun onShow() {
        super.onShow()
        // Registers the active-item listener again each time the page becomes visible, in addition
        // to the registration in initRecyclerViewListener.
        CircleExt.addActiveListener(binding.recyclerView)
    }

    override fun onPause() {
        super.onPause()
        // Releases the shared AudioPlayer on every pause, not only when the page is hidden.
        AudioPlayer.release()
    }
}
