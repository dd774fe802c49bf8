/*
 * Shows the answers to one question as a refreshable list of posts, where a single item delegate
 * renders each row and wires up its avatar, text expansion, share, collect, like, comment and
 * media controls. initView subscribes to event-bus messages and then calls initBase, which gives
 * pid and aid to QuestionVM, binds the list and attaches the adapter. Each row action stores
 * operatePosition first. The VM results observed in initData, or the detail screen's result, later
 * refresh that same row through CircleExt.notifyItem. Net like and collect counts are handed back
 * to the caller on finish.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAnswerBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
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
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnswerDetailActivity : AdapterPtActivity<ActivityAnswerBinding>() {
    val questionVM by lazy { getVM<QuestionVM>() }
    /**
     * Read once from the launching intent, and 0 when the extra is missing. Besides identifying
     * the question for QuestionVM, it is sent as the circle id to the detail screen, the share
     * selector, the like and collect requests, and the IM share messages.
     */
    val pid by lazy { intent.getIntExtra(PID, 0) }
    private val aid by lazy { intent.getIntExtra(AID, 0) }
    private val pidNum by lazy { intent.getIntExtra(PID_NUM, 0) }
    private val pidTitle by lazy { intent.getStringExtra(PID_TITLE) ?: "" }
    /**
     * Adapter position of the row last acted on. Every click handler sets it before starting an
     * async request or the detail screen, and the result handlers read it later to choose the row
     * to refresh. If a second row is tapped before the first result arrives, that refresh lands on
     * the second row.
     */
    var operatePosition = 0
    /**
     * Net counters that start at the Normal state and move by one for each successful like/unlike
     * or collect/uncollect reported by the VM. For example, two likes and one unlike leave
     * Normal.state + 1. setFinishData returns them to the caller.
     */
    private var isLikePost = BusinessTools.LikePostState.Normal.state
    private var isCollectPost = BusinessTools.CollectPostState.Normal.state

    lateinit var inviteLauncher: ActivityResultLauncher<Intent>
    /**
     * Post chosen for sharing. It is set just before inviteLauncher starts, and the launcher's
     * callback reads it when building the share messages.
     */
    var postItem: PostEntity? = null

    lateinit var toDetailLauncher: ActivityResultLauncher<Intent>

    /**
     * The only delegate added to the adapter. isThisType returns true, so every item is bound with
     * the item_question layout.
     */
    private val userPost by lazy {
        object : ItemDelegate<PostEntity> {
            override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
                holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
                holder.getView<View>(R.id.ivAvatar).click { BusinessTools.toUserDetail(t.userId) }
                holder.setText(R.id.tvName, t.nickname ?: "")
                    .setText(R.id.tvCollect, "${t.collectNum}")
                    .setText(R.id.tvLike, "${t.likeNum}")
                    .setText(R.id.tvComment, "${t.commentNum}")
                // Opens the same detail screen as a whole-row tap, but adds FROM_MAIN_COMMENT = 1.
                holder.getView<View>(R.id.llComment).click {
                    operatePosition = position
                    val intent = Intent(this@AnswerDetailActivity, PostDetailActivity::class.java)
                    intent.putExtra("DETAIL_ID", t.id)
                    intent.putExtra("CIRCLE_ID", pid)
                    intent.putExtra("FROM_MAIN_COMMENT", 1)
                    toDetailLauncher.launch(intent)
                }
                val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
                val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
                // Uses bindingAdapterPosition here, while the other handlers capture the position
                // passed to bind.
                CircleExt.processExpand(binding.recyclerView, tvDescribe, tvExpand, t, holder.bindingAdapterPosition)
                // Taps on the description are forwarded to the row, so they open the detail screen
                // through the itemView click handler set at the end of bind.
                tvDescribe.click {
                    holder.itemView.performClick()
                }
                // Posted to the RecyclerView so the click runs after the current layout pass. Only
                // the row at position 0 is expanded automatically when it binds.
                binding.recyclerView.post {
                    if (position == 0) tvExpand.performClick()
                }
                holder.getView<View>(R.id.ivRightImage).click {
                    // A post with no id is reported as 0.
                    val postId = t.id ?: 0
                    XPopup.Builder(this@AnswerDetailActivity)
                        .navigationBarColor(Ext.NavBarColor.Grey.color)
                        .asCustom(BottomSharePopup(
                            this@AnswerDetailActivity,
                            postId,
                            BusinessTools.ReportType.Posts.type,
                            t.userId
                        ) {
                            // The popup reports "delete" when the post was removed, which reloads
                            // the whole list. Any other value is treated as a share: the post is
                            // remembered and the member selector opens with the circle-share
                            // scenario for this pid.
                            if (it == "delete") {
                                binding.smartRefresh.autoRefresh()
                            } else {
                                postItem = t
                                val intent = Intent(
                                    this@AnswerDetailActivity,
                                    SelectedMemberActivity::class.java
                                )
                                intent.putExtra(
                                    "SELECTION_TYPE",
                                    SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                                        circleId = pid.toString()
                                    ).toJson()
                                )
                                inviteLauncher.launch(intent)
                            }
                        }).show()
                }

                val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
                // Jumps the Lottie icon to its last frame (1f) or first frame (0f) without
                // animating, so a recycled view shows this post's state rather than the previous
                // one's.
                ivCollect.setProgress(if (t.isShowCollect) 1f else 0f)
                holder.getView<View>(R.id.llCollect).click {
                    operatePosition = position
                    // Only the forward action plays the animation. The cancel path just sends the
                    // request, and the icon changes when the row refresh triggered by the VM's
                    // success result rebinds it.
                    if (t.isShowCollect) {
                        questionVM.cancelCollectPost(t.id ?: 0)
                    } else {
                        ivCollect.playAnimation()
                        questionVM.collectPost(t.id ?: 0, pid)
                    }
                }

                val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
                ivLike.setProgress(if (t.isShowLike) 1f else 0f)
                holder.getView<View>(R.id.llLike).click {
                    operatePosition = position
                    if (t.isShowLike) {
                        questionVM.cancelLikePost(t.id ?: 0)
                    } else {
                        ivLike.playAnimation()
                        questionVM.likePost(t.id ?: 0, pid)
                    }
                }
                CircleExt.setAudioRecyclerView(binding.recyclerView, holder, t, position)
                val audioRecyclerView = holder.getView<RecyclerView>(R.id.recyclerViewChild)
                val videoContainer = holder.getView<FrameLayout>(R.id.flVideo)
                val shareVideo = holder.getView<FrameLayout>(R.id.flContainer)

                // A recycled holder may still carry a player in flVideo from an earlier post. It
                // is picked up here so every branch below can unbind it. A child that is not a
                // StyledPlayerView gives null.
                val playerView = if (videoContainer.childCount != 0) {
                    videoContainer.getChildAt(0) as? StyledPlayerView
                } else {
                    null
                }

                val imageList = t.mediaList

                // Chooses how to show media. A null list hides everything. A single live item or
                // any other list, including an empty one or several items, goes to image/video
                // mode. A single video plays in flContainer. Every branch first unbinds the old
                // player and clears flVideo, so a recycled row does not keep the previous post's
                // video.
                if (imageList == null) {
                    audioRecyclerView.gone()
                    PlayerHolderView.unbindPlayer(playerView)
                    videoContainer.removeAllViews()
                    shareVideo.gone()
                } else if (imageList.size == 1 && imageList[0]?.isLive() == true) {
                    PlayerHolderView.unbindPlayer(playerView)
                    videoContainer.removeAllViews()
                    shareVideo.gone()
                    CircleExt.imageOrVideoMode(t, audioRecyclerView)
                } else if (imageList.size == 1 && imageList[0]?.isVideo() == true) {
                    audioRecyclerView.gone()
                    PlayerHolderView.unbindPlayer(playerView)
                    videoContainer.removeAllViews()
                    shareVideo.visible()
                    // The first callback re-notifies this row with the "REFRESH_MUTE_STATUS"
                    // payload, which bindWithPayloads hands to CircleExt.updatePayloads. The
                    // second callback passes flContainer to updateOldVideoContainer.
                    PlayerHolderView.changeSingleVideo(
                        holder.itemView.context,
                        position,
                        imageList[0],
                        imageList,
                        shareVideo,
                        { binding.recyclerView.adapter?.notifyItemChanged(position, "REFRESH_MUTE_STATUS") },
                        { PlayerHolderView.updateOldVideoContainer(shareVideo) }
                    )
                } else {
                    PlayerHolderView.unbindPlayer(playerView)
                    videoContainer.removeAllViews()
                    shareVideo.gone()
                    CircleExt.imageOrVideoMode(t, audioRecyclerView)
                }
                holder.itemView.click {
                    operatePosition = position
                    val intent = Intent(this@AnswerDetailActivity, PostDetailActivity::class.java)
                    intent.putExtra("DETAIL_ID", t.id)
                    intent.putExtra("CIRCLE_ID", pid)
                    toDetailLauncher.launch(intent)
                }
            }

            override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
                // Partial updates go to CircleExt first. Only when it returns false does the
                // adapter fall back to the superclass handling.
                if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
                    super.bindWithPayloads(holder, t, position, payloads)
                }
            }

            override fun getLayoutId(): Int = R.layout.item_question

            override fun isThisType(item: PostEntity, position: Int): Boolean = true
        }
    }

    override fun initView() {
        super.initView()
        // Both observers use this activity as lifecycle owner. A comment count posted from
        // elsewhere updates the matching row, and REFRESH_ANSWER reloads the list through the
        // refresh layout.
        LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this) {
            CircleExt.updateCommentListNum(it, binding.recyclerView)
        }
        LiveEventBus.get<Any>("REFRESH_ANSWER").observe(this) {
            binding.smartRefresh.autoRefresh()
        }
        binding.tvTitle.text = pidTitle

        binding.ivBack.click {
            finish()
        }
        binding.tvRightText.click {
            // Opening the answer editor is gated by checkCanPushMore.
            if (BusinessTools.checkCanPushMore(this)) {
                val context: Context = this
                val intent = Intent(context, AnswerQuestionActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Passes the question id, title and count to AnswerQuestionActivity. toBundle() is
                // asserted non-null.
                intent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        AnswerQuestionActivity.QUESTION_ID to pid,
                        AnswerQuestionActivity.QUESTION_TITLE to pidTitle,
                        AnswerQuestionActivity.QUESTION_NUM to pidNum
                    ).toBundle()!!
                )
                context.startActivity(intent)
            }
        }
        initBase()
    }
    /**
     * Sets the result before finishing, so the back button and any other finish() call return the
     * like and collect counters.
     */
    override fun finish() {
        setFinishData()
        super.finish()
    }

    /**
     * Always reports RESULT_OK, even when both counters are still at Normal, and lets the caller
     * decide what changed.
     */
    private fun setFinishData() {
        val intent = Intent()
        intent.putExtra("isLikePost", isLikePost)
        intent.putExtra("isCollectPost", isCollectPost)
        setResult(RESULT_OK, intent)
    }

    private fun initBase() {
        // The question and topic ids are assigned to the VM before it is bound to the list views.
        questionVM.pid = pid
        questionVM.topicId = aid
        binding.smartRefresh.setEnableClipHeaderWhenFixedBehind(true)
        binding.smartRefresh.setEnableClipFooterWhenFixedBehind(true)
        questionVM.bindRecyclerView(
            this,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            true
        )

        initRecyclerViewListener()
        // Seeded with the VM's current list, or a new empty list when none is loaded yet.
        val adapter = object : MultiItemTypeAdapter<PostEntity>(
            questionVM.listData.value
                ?: arrayListOf()
        ) {
            // Releases the player of a row as it is recycled, so off-screen rows do not keep a
            // video bound. getViewOrNull tolerates holders without flVideo.
            override fun onViewRecycled(holder: ViewHolder) {
                super.onViewRecycled(holder)
                val videoContainer = holder.getViewOrNull<FrameLayout>(R.id.flVideo)
                videoContainer?.let {
                    if (it.childCount != 0) {
                        val playerView = it.getChildAt(0) as? StyledPlayerView
                        PlayerHolderView.unbindPlayer(playerView)
                    }
                }
            }
        }
        adapter.addItemDelegate(userPost)
        // The row gap is 5 dp on tablets and 5 adapted pt on other devices.
        binding.recyclerView.divider(
            Color.parseColor("#F8F8F8"),
            if (DeviceUtils.isTablet()) {
                ConvertUtils.dp2px(5f)
            } else {
                AdaptScreenUtils.pt2Px(5f)
            }
        ).adapter = adapter
    }

    private fun initRecyclerViewListener() {
        CircleExt.addActiveListener(binding.recyclerView)
    }

    override fun initData() {
        // Each VM flag is true on success. The matching counter is adjusted, and the row at
        // operatePosition is refreshed. In the notifyItem call, the third argument selects like
        // (true) or collect (false), and the fourth selects doing (true) or undoing (false).
        questionVM.likePost.observe(this) {
            if (it) {
                isLikePost++
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true)
            }
        }
        questionVM.cancelLikePost.observe(this) {
            if (it) {
                isLikePost--
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false)
            }
        }
        questionVM.collectPost.observe(this) {
            if (it) {
                isCollectPost++
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true)
            }
        }
        questionVM.cancelCollectPost.observe(this) {
            if (it) {
                isCollectPost--
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops any audio clip when the screen leaves the foreground.
        AudioPlayer.release()
    }

    companion object {
        const val PID = "PID"
        const val AID = "AID"
        const val PID_NUM = "PID_NUM"
        const val PID_TITLE = "PID_TITLE"
    }


    /**
     * Both launchers are registered in the initializer because registerForActivityResult must be
     * called before the activity reaches STARTED; a later call throws.
     */
    init {
        inviteLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    val json = it.data?.getStringExtra("USER_LIST")
                    if (!json.isNullOrEmpty()) {
                        // This coroutine is tied to the activity's lifecycle, so sending
                        // stops when the screen is destroyed.
                        lifecycleScope.launch(Dispatchers.Default) {
                            // The coroutine runs on Default, so the dialog is shown after
                            // switching to Main.
                            withContext(Dispatchers.Main) {
                                loadingDialog.show()
                            }
                            // Cover for the share message. Audio-mode posts send none. If the
                            // first media item is an image, its linkUrl is used; otherwise its
                            // coverUrl is used. A missing item gives null, which later becomes "".
                            val image = if (postItem?.isAudioMode == true) {
                                ""
                            } else if (postItem?.publishModel?.imageList?.getOrNull(0)?.isImage() == true) {
                                postItem?.publishModel?.imageList?.getOrNull(0)?.linkUrl
                            } else {
                                postItem?.publishModel?.imageList?.getOrNull(0)?.coverUrl
                            }
                            // Duration is sent only when the first media item is a video. Every
                            // other case sends 0.
                            val duration: Int? =
                                if (postItem?.publishModel?.imageList?.getOrNull(0)?.isVideo() == true) {
                                    postItem?.publishModel?.imageList?.getOrNull(0)?.duration
                                } else {
                                    0
                                }
                            withContext(Dispatchers.IO) {
                                val gson = GsonBuilder()
                                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .create()
                                // USER_LIST is parsed as JSON into AddUserItem objects, using the
                                // date pattern set on this Gson instance.
                                val userList: MutableList<AddUserItem> = gson.fromJson(json, object : TypeToken<MutableList<AddUserItem>?>() {}.type)
                                // Sends one message per selected user, with a 250 ms pause after
                                // each. Four users therefore add about one second of delay. The
                                // post fields are read from postItem at send time.
                                userList.forEach { userItem ->
                                    IMMessageHelper.sendPostShareMessage(
                                        postId = "${postItem?.id}",
                                        circleId = "$pid",
                                        content = postItem?.content ?: "",
                                        coverUrl = image ?: "",
                                        topicType = postItem?.type.toString(),
                                        type = postItem?.shareType() ?: "",
                                        userId = userItem.user?.userId.toString(),
                                        duration = duration.toString()
                                    )
                                    delay(250)
                                }
                            }
                            // Back on Main, the dialog is dismissed and the toast is shown 200
                            // adapted pt above its default position.
                            withContext(Dispatchers.Main) {
                                loadingDialog.dismiss()
                                with(Tool) {
                                    this@withContext.toastCircle(
                                        "分享成功",
                                        position = AdaptScreenUtils.pt2Px(-200f)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        toDetailLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    // A missing data Intent gives null for both values, and a missing extra gives
                    // 0. These locals shadow the activity's counters, so detail results refresh
                    // the row but leave the counters returned on finish unchanged.
                    val isLikePost = it.data?.getIntExtra(
                        "isLikePost",
                        0
                    )
                    val isCollectPost = it.data?.getIntExtra(
                        "isCollectPost",
                        0
                    )
                    // Only the LikePost and CancelLikePost states refresh the row at
                    // operatePosition. Any other value, such as Normal, leaves the row as it is.
                    // The collect checks below follow the same rule.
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
    }
}
