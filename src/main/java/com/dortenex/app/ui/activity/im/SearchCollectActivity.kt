/*
 * Searches the user's collected and liked posts and shows the results in a RecyclerView. A search
 * can start from the IME search action, from any non-empty edit or from the search icon; the text
 * is trimmed, stored in UserCollectVM.content, and refresh() reloads the list, which uses
 * user-post and answer-post delegates. The shared operatePosition field holds the row the user
 * last acted on. AnswerPostItemClick sets it, and both the PostVM like/collect observers and the
 * toDetailLauncher result handler read it to update only that row through CircleExt.notifyItem. A
 * comment-count event from LiveEventBus also updates the list, and a delete from the share popup
 * refreshes it.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySearchCollectBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.vm.PostVM
import com.dortenex.app.vm.UserCollectVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.load
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//收藏与点赞
class SearchCollectActivity : AdapterPtActivity<ActivitySearchCollectBinding>() {
    /**
     * Created on first access; initData observes its like and collect results.
     */
    val postVM: PostVM by lazy {
        getVM(PostVM::class.java)
    }

    override fun initView() {
        // Returning true for IME_ACTION_SEARCH consumes the action; any other action returns false
        // and falls through to default handling.
        binding.etAccount.setOnEditorActionListener { view, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                performSearch()
                true
            }else{
                false
            }
        }
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Searches on every non-empty edit; an edit that empties the field does not search, so
            // the list keeps its last results.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    performSearch()
                }
            }

        })
        // The icon also acts as a clear button: with text present it clears the field and restores
        // the search icon, and performSearch then sees empty content and returns without
        // refreshing.
        binding.ivSearch.click {
            if(binding.etAccount.text.toString().length > 0){
                binding.etAccount.text?.clear()
                binding.ivSearch.load(R.mipmap.icon_search)
            }
            performSearch()
        }
        binding.tvCancel.click {
            finish()
        }
        initRecyclerView()
    }
    private fun performSearch() {
        // Trimmed, so whitespace-only input such as "  " counts as empty and only resets the icon.
        val content = binding.etAccount.text.toString().trim()
        if (content.isEmpty()) {
            binding.ivSearch.load(R.mipmap.icon_search)
            return
        }
        // The delete icon shows while a query is active, which matches the clear action of the
        // ivSearch click.
        binding.ivSearch.load(R.mipmap.icon_delete_phone)
        userCollectVM.content = content
        // the list's pull-to-refresh is off (bindRecyclerView), so autoRefresh would not load
        userCollectVM.refresh()
    }
    private val userCollectVM: UserCollectVM by lazy {
        getVM(UserCollectVM::class.java)
    }
    /**
     * Index of the row last acted on; AnswerPostItemClick sets it before opening the detail
     * screen, and every notifyItem call in this class reads it.
     */
    var operatePosition = 0
    var postItem: PostEntity? = null


    /**
     * Only acts on RESULT_OK with a non-empty USER_LIST extra. The invite runs in lifecycleScope, so
     * it stops when the activity is destroyed.
     */
    val inviteLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val mUserList = it.data?.getStringExtra("USER_LIST")
                if (!mUserList.isNullOrEmpty())
                    // Dispatchers.Default runs inviteUsers off the main thread.
                    lifecycleScope.launch(Dispatchers.Default) {
                        inviteUsers(this@SearchCollectActivity, mUserList)
                    }
            }
        }


    private fun initRecyclerView() {
        //增加评论数量更新
        LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this) {
            CircleExt.updateCommentListNum(it, binding.recyclerView)
        }
        // Starts from the VM's current list if it has one, otherwise from an empty ArrayList.
        val list = userCollectVM.listData.value ?: ArrayList()
        val adapter = SearchCollectAdapter(list)
            .addItemDelegate(userPost)
            .addItemDelegate(answerPost)

        // The divider is 5dp on tablets and 5pt, converted through AdaptScreenUtils, on other
        // devices.
        binding.recyclerView.divider(Color.parseColor("#F8F8F8"),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(5f) else AdaptScreenUtils.pt2Px(5f))
            .setAdapter(adapter)
        userCollectVM.bindRecyclerView(this,
            binding.recyclerView,
            binding.smartRefresh, binding.stateLayout, false, false)
        CircleExt.addActiveListener(binding.recyclerView)
    }

    override fun initData() {
        // Each observer reacts only to true and updates the row at operatePosition. The two
        // booleans of notifyItem choose like or collect and on or off; for example,
        // cancelCollectPost gives (false, false).
        postVM.likePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
            }
        }
        postVM.cancelLikePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
            }
        }
        postVM.collectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
            }
        }
        postVM.cancelCollectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
            }
        }
    }

    /**
     * Built lazily when initRecyclerView adds it to the adapter, and given this activity.
     */
    private val userPost: SearchCollectUserPostDelegate by lazy {
        SearchCollectUserPostDelegate(this)
    }
    private val answerPost: AnswerPostDelegate by lazy {
        AnswerPostDelegate(this)
    }


    /**
     * The result carries isLikePost and isCollectPost ints, each defaulting to 0. Each value is
     * compared with its on and off state, and a match updates only the row at operatePosition, so
     * that field must still hold the row that was opened. A value that matches neither state
     * leaves that part of the row unchanged.
     */
    val toDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val isLikePost = it.data?.getIntExtra("isLikePost", 0)
                val isCollectPost = it.data?.getIntExtra("isCollectPost", 0)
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

    // Nested so that it may reach the protected binding of the activity
    class AnswerPostShareCallback (private val activity: SearchCollectActivity) : Function1<String, Unit> {
        /**
         * Only the "delete" type reloads the search results so the removed post drops out; any
         * other type is ignored.
         */
        override fun invoke(type: String) {
            if(type == "delete"){
                activity.userCollectVM.refresh()
            }
        }
    }
}
