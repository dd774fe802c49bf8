/*
 * Shows a circle group's posts in one list that mixes user, system, question and answer posts
 * through four item delegates. The list loads from PostVM.getGroupList and is replaced whole on
 * each success. Item handlers set operatePosition before acting, and like, collect and
 * detail-screen results then update that row through CircleExt.notifyItem. The invite result
 * starts sharing with the chosen users off the main thread.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCircleGroupBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.vm.PostVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.observeState
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CircleCombineActivity : AdapterPtActivity<ActivityCircleGroupBinding>() {

    private val userPost by lazy { UserPostDelegate(this) }
    private val systemPost by lazy { SystemPostDelegateFactory() }
    private val questionPost by lazy { QuestionPostDelegate(this) }
    private val answerPost by lazy { AnswerPostDelegate(this) }

    override fun initView() {
        // Comment counts posted on the bus by other screens are applied to the visible list; the
        // activity as owner limits this to its lifecycle.
        LiveEventBus.get<Int>("ADD_COMMENT_NUM")
            .observe(this) { addCommentNum ->
                CircleExt.updateCommentListNum(addCommentNum, binding.recyclerView)
            }

        initTitle("详情")
        val dataList = mutableListOf<PostEntity>()
        val listAdapter = object : MultiItemTypeAdapter<PostEntity>(dataList) {}
        listAdapter.addItemDelegate(userPost)
            .addItemDelegate(systemPost)
            .addItemDelegate(questionPost)
            .addItemDelegate(answerPost)
        // Gap between rows is 5 dp on tablets and 5 pt on other devices.
        binding.recyclerView.divider(Color.parseColor("#F8F8F8"), if (DeviceUtils.isTablet()) ConvertUtils.dp2px(5f) else AdaptScreenUtils.pt2Px(5f)).adapter = listAdapter

        binding.stateLayout
            .observeState(this, postVM.getGroupList, onSuccess = {
                postVM.getGroupList.value?.let {
                    // A full refresh is used because the new list may differ in size and order.
                    listAdapter.data = it
                    listAdapter.notifyDataSetChanged()
                }
            })
        // Loads the group's posts using ids from the launching intent; both default to 0 when
        // absent.
        postVM.getGroupList(groupId, circleId)
        CircleExt.addActiveListener(binding.recyclerView)
    }

    override fun initData() {
        // Each true result toggles the like or collect count on the row at operatePosition; a
        // false result changes nothing.
        postVM.likePost.observe(this) {
            if (it) CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = true, isAdd = true)
        }
        postVM.cancelLikePost.observe(this) {
            if (it) CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = true, isAdd = false)
        }
        postVM.collectPost.observe(this) {
            if (it) CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = false, isAdd = true)
        }
        postVM.cancelCollectPost.observe(this) {
            if (it) CircleExt.notifyItem(binding.recyclerView, operatePosition, isLike = false, isAdd = false)
        }
    }

    //获取数据
    internal val postVM by lazy { getVM(PostVM::class.java) }

    /**
     * Row index of the last post acted on; item handlers write it before launching a screen or
     * request, and the refreshes here read it.
     */
    internal var operatePosition = 0
    /**
     * Lazy because the activity's intent is not yet set when fields are initialised.
     */
    internal val groupId by lazy { intent.getIntExtra(GROUP_ID, 0) }
    internal val circleId by lazy { intent.getIntExtra(CIRCLE_ID, 0) }
    internal lateinit var toDetailLauncher: ActivityResultLauncher<Intent>
    internal lateinit var inviteLauncher: ActivityResultLauncher<Intent>
    var postItem: PostEntity? = null

    init {
        // Registered during construction, since AndroidX requires launchers to be registered
        // before the activity starts.
        toDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Missing data gives null and skips the update; a missing extra reads as 0 and
                // changes the row only if 0 matches one of the listed state codes.
                val isLikePost = it.data?.getIntExtra("isLikePost", 0)
                val isCollectPost = it.data?.getIntExtra("isCollectPost", 0)
                isLikePost?.let { state ->
                    when (state) {
                        BusinessTools.LikePostState.LikePost.state -> CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
                        BusinessTools.LikePostState.CancelLikePost.state -> CircleExt.notifyItem(binding.recyclerView,
                            operatePosition,
                            true, false)
                    }
                }
                isCollectPost?.let { state ->
                    when (state) {
                        BusinessTools.CollectPostState.CollectPost.state -> CircleExt.notifyItem(binding.recyclerView,
                            operatePosition,
                            false, true)
                        BusinessTools.CollectPostState.CancelCollectPost.state -> CircleExt.notifyItem(binding.recyclerView,
                            operatePosition,
                            false, false)
                    }
                }
            }
        }

        inviteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val userListStr = it.data?.getStringExtra("USER_LIST")
                // An empty or absent user list ends here; otherwise sharing runs on the Default
                // dispatcher, bound to the activity's lifecycle.
                if (!userListStr.isNullOrEmpty()) lifecycleScope.launch(Dispatchers.Default) { inviteShare(userListStr) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any audio playback when the screen leaves the foreground.
        AudioPlayer.release()
    }

    companion object {
        const val GROUP_ID = "GROUP_ID"
        const val CIRCLE_ID = "CIRCLE_ID"
    }
}
