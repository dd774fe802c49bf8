/*
 * Shows one circle's post feed in a RecyclerView whose adapter uses seven item delegates, with
 * paging, refresh and empty or loading states handled by PostVM through bindRecyclerView. The
 * circle id comes from the arguments set by create and is copied into the view model in initView.
 * operatePosition is shared state: the detail-screen result and the view model's like and collect
 * LiveData both use it to pick the row that CircleExt.notifyItem updates. Event-bus messages
 * scroll to the top or update comment counts, scrolling shows or hides the parent MainFragment's
 * bars, and hiding or pausing the page releases players.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.databinding.FragmentCircleMainBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.CircleExt.itemVisibilityHelper
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.vm.PostVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.baseVB.PagerLazy2VBFragment
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.divider
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainCircleFragment : PagerLazy2VBFragment<FragmentCircleMainBinding>() {

    companion object {
        private const val CIRCLE_ID = "CIRCLE_ID"
        /**
         * Puts the id in the arguments Bundle rather than a field, because Android restores
         * fragment arguments when it recreates the fragment.
         */
        fun create(circleId: Int): MainCircleFragment {
            val fragment = MainCircleFragment()
            val bundle = Bundle()
            bundle.putInt(CIRCLE_ID, circleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to 0 when there are no arguments or no CIRCLE_ID key; being lazy, it reads the
     * arguments only once.
     */
    internal val circleId by lazy {
        arguments?.getInt(
            CIRCLE_ID,
            0
        ) ?: 0
    }

    internal val postVM by lazy { getVM(PostVM::class.java) }
    /**
     * Row index that both result paths update. The detail launcher and the four view-model
     * observers read it but never change it, so it must point at the right row before they fire.
     */
    internal var operatePosition = 0
    var postItem: PostEntity? = null
    private val userPost by lazy { MainCircleUserPostDelegate(this) }
    private val groupPost by lazy { GroupMessageDelegate(this) }
    private val systemPost by lazy { SystemPostFactory() }
    private val systemGroupPost by lazy { SystemGroupPostItemDelegate(this) }
    private val questionPost by lazy { QuestionPostItemDelegate(this) }
    private val questionGroupPost by lazy { QuestionGroupPostDelegate(this) }
    private val answerPost by lazy { AnswerPostDelegate(this) }

    lateinit var inviteLauncher: ActivityResultLauncher<Intent>
    lateinit var toDetailLauncher: ActivityResultLauncher<Intent>

    /**
     * Both launchers are registered in init because registerForActivityResult has to be called
     * before the fragment is created.
     */
    init {
        inviteLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // A null or empty USER_LIST is ignored; otherwise inviteUsers runs off the
                    // main thread and is cancelled with the fragment's lifecycle.
                    val list = result.data?.getStringExtra("USER_LIST")
                    if (!list.isNullOrEmpty()) {
                        lifecycleScope.launch(Dispatchers.Default) {
                            inviteUsers(list)
                        }
                    }
                }
            }
        toDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                LogUtils.d("result.resultCode:${result.resultCode}")
                if (result.resultCode == Activity.RESULT_OK) {
                    // Both values are null when the result has no data, so no branch matches. Like
                    // and collect are checked separately, so one result can update both.
                    val isLike = result.data?.getIntExtra("isLikePost", 0)
                    val isCollect = result.data?.getIntExtra("isCollectPost", 0)
                    if (isLike == BusinessTools.LikePostState.LikePost.state)
                        CircleExt.notifyItem(
                            binding.recyclerView,
                            operatePosition,
                            isLike = true,
                            isAdd = true
                        )
                    else if (isLike == BusinessTools.LikePostState.CancelLikePost.state)
                        CircleExt.notifyItem(
                            binding.recyclerView,
                            operatePosition,
                            isLike = true,
                            isAdd = false
                        )

                    // isLike = false makes notifyItem update the collect state instead of the like
                    // state.
                    if (isCollect == BusinessTools.CollectPostState.CollectPost.state)
                        CircleExt.notifyItem(
                            binding.recyclerView,
                            operatePosition,
                            isLike = false,
                            isAdd = true
                        )
                    else if (isCollect == BusinessTools.CollectPostState.CancelCollectPost.state)
                        CircleExt.notifyItem(
                            binding.recyclerView,
                            operatePosition,
                            isLike = false,
                            isAdd = false
                        )
                }
            }
    }

    val fmCircleId: Int get() = circleId

    override fun initView() {
        // Each Int posted on ADD_COMMENT_NUM goes to updateCommentListNum. The observer is bound
        // to this fragment's lifecycle.
        LiveEventBus
            .get<Int>("ADD_COMMENT_NUM")
            .observe(
                this
            ) {
                CircleExt.updateCommentListNum(it, binding.recyclerView)
            }
        // The circle id is set on the view model first, so it is already in place when the view
        // model is bound below.
        postVM.circleId = circleId
        binding.smartRefresh.setEnableClipHeaderWhenFixedBehind(true)
        binding.smartRefresh.setEnableClipFooterWhenFixedBehind(true)
        // While the helper is null, the delayed activateItem(0) call below does nothing because of
        // the safe call.
        binding.recyclerView.itemVisibilityHelper = null
        postVM.bindRecyclerView(
            this,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            isRefresh = true,
            onDataUpdate = {
                if (postVM.page == 1 && _binding != null) {
                    // Runs only for the first page. _binding is checked again inside the 300 ms
                    // delay because the view may be destroyed while it waits.
                    binding.recyclerView.postDelayed({
                        if (_binding != null) {
                            binding.recyclerView.itemVisibilityHelper
                                ?.activateItem(0)
                        }
                    }, 300)
                }
            }
        )
        // The value passed to SpeedScroller is the total scroll range divided by 300, so a 6000 px
        // range gives 20. AutoRefreshAction is posted 350 ms later, after the smooth scroll has
        // started.
        LiveEventBus.get<Any>("TO_TOP")
            .observe(
                this
            ) {
                (binding.recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(
                    SpeedScroller(
                        binding.recyclerView.computeVerticalScrollRange().toFloat() / 300,
                        binding.recyclerView.context
                    ).apply {
                        targetPosition = 0
                    }
                )
                postDelay(
                    350,
                    AutoRefreshAction(
                        this@MainCircleFragment
                    )
                )
            }
        initRecyclerViewListener()
        // The divider is 3 dp on tablets and 3 adapted pt on other devices. The adapter starts
        // from the view model's current list, or from an empty list when there is none.
        binding.recyclerView.divider(
            Color.parseColor("#F8F8F8"),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(3f) else AdaptScreenUtils.pt2Px(
                3f
            )
        ).adapter = CircleAdapter(
            postVM.listData.value as CopyOnWriteArrayList<PostEntity>? ?: arrayListOf()
        )
            .addItemDelegate(
                userPost
            )
            .addItemDelegate(
                groupPost
            )
            .addItemDelegate(
                systemPost
            )
            .addItemDelegate(
                systemGroupPost
            )
            .addItemDelegate(
                questionPost
            )
            .addItemDelegate(
                questionGroupPost
            )
            .addItemDelegate(
                answerPost
            )
    }

    /**
     * Works only after the view has been initialised. It also shows the parent's bars, so the
     * parent must be a MainFragment.
     */
    fun refresh() {
        if (isInit) {
            binding.smartRefresh.autoRefresh()
            (parentFragment as MainFragment).hideTopAndBottom(false)
        }
    }

    /**
     * Stops HideTopAndBottomAction from being scheduled more than once. This class only ever sets
     * it to true.
     */
    internal var isPost = false

    private fun initRecyclerViewListener() {

        // Hides the parent's top and bottom bars when scrolling down past a threshold, shows them when scrolling up
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The first visible item's top offset is measured from that item's own view, not
                // from the total scroll distance.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val firstPosition = layoutManager?.findFirstVisibleItemPosition()
                val firstVisibleItemView =
                    firstPosition?.let { layoutManager.findViewByPosition(it) }
                firstVisibleItemView?.let {
                    val topOffset = it.top
                    Log.d("Scroll", "First visible item top offset: $topOffset")
                    Log.d("Scroll", "dy: $dy")
                    // Tiny moves do nothing; for example, dy = 6 returns here before either check
                    // below.
                    if (abs(dy) < 10) {
                        return@onScrolled
                    }
                    // Offset 0 means the first item is exactly aligned with the top. The code
                    // schedules the hide action 500 ms later and then still falls through to the
                    // direction check.
                    if (topOffset == 0) {
                        if (isPost) {
                            return@onScrolled
                        }
                        isPost = true
                        Log.d("Scroll", "postDelay")
                        postDelay(500, HideTopAndBottomAction(this@MainCircleFragment))

                    }
                    if (dy > 0) {
                        // When scrolling down, the bars are hidden only after the first visible
                        // item has moved at least 165 units past the top. For example, an offset
                        // of -200 hides them, while -100 returns here.
                        if (abs(topOffset) < if (DeviceUtils.isTablet()) ConvertUtils.dp2px(165f) else AdaptScreenUtils.pt2Px(
                                165f
                            )
                        )
                            return@onScrolled
                        Log.d("Scroll", "direction = 1")
                        (parentFragment as MainFragment).hideTopAndBottom(true)
                    } else if (dy < 0) {
                        // Any upward scroll past the small-move filter shows the bars again, with
                        // no threshold.
                        Log.d("Scroll", "direction = 2")
                        (parentFragment as MainFragment).hideTopAndBottom(false)
                    }
                }
            }
        })
        // The same listener is attached again in onShow whenever the page becomes visible.
        CircleExt.addActiveListener(binding.recyclerView)
    }

    override fun onHide() {
        super.onHide()
        // Every bound player is detached when the page is hidden.
        PlayerHolderView.unbindPlayerAll()
    }

    override fun onShow() {
        super.onShow()
        CircleExt.addActiveListener(binding.recyclerView)
    }

    /**
     * Each observer acts only on true, updating the like or collect state at operatePosition;
     * false is ignored.
     */
    override fun initData() {
        postVM.likePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = true, true)
            }
        }
        postVM.cancelLikePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = true, false)
            }
        }
        postVM.collectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = false, true)
            }
        }
        postVM.cancelCollectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = false, false)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Audio playback is released whenever the fragment pauses, not only when it is hidden.
        AudioPlayer.release()
    }
}
