/*
 * Shows another user's profile page: a header with the user's details and friend actions above a
 * list of that user's posts, all keyed by the UID extra. The header exists twice, once in the page
 * layout (binding.headView) and once as a view added to the list adapter, and every profile update
 * and friend check writes to both copies. Like and collect results from PostVM change two
 * counters, and finish() returns them clamped to -1..1 to the screen that opened this one.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityUserDetailsBinding
import com.dortenex.app.databinding.LayoutOtherHeaderBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.im.ApplyFriendActivity
import com.dortenex.app.ui.popup.BottomSharePopup
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.FriendVM
import com.dortenex.app.vm.PostVM
import com.dortenex.app.vm.UserPostVM
import com.dortenex.app.vm.UserVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.divider2
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import io.rong.imlib.model.Conversation
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserDetailsActivity : AdapterPtActivity<ActivityUserDetailsBinding>() {

	private val friendVM by lazy { getVM(FriendVM::class.java) }
	private val userVM by lazy { getVM(UserVM::class.java) }
	private val userPostVM by lazy { getVM(UserPostVM::class.java) }
	internal val postVM by lazy { getVM(PostVM::class.java) }
	/**
	 * Falls back to 0 when the UID extra is missing, and 0 then goes into every request and
	 * comparison below.
	 */
	private val uid by lazy { intent.getIntExtra(UID, 0) }
	/**
	 * Defaults to -1 when the opening intent carries no CIRCLE_ID.
	 */
	internal val circleId by lazy { intent.getIntExtra(CIRCLE_ID, -1) }
	//点赞状态
	private var isLikePost: Int = BusinessTools.LikePostState.Normal.state
	//收藏状态
	private var isCollectPost = BusinessTools.CollectPostState.Normal.state

	/**
	 * Records the visit for uid, then builds the list before the header so that initCirclePost can
	 * attach headerView to the adapter.
	 */
	override fun initView() {
		AppVM.visitor(uid, AppVM.VisitorType.HOME)
		initCirclePost()
		initHeader()
		binding.ivBack.click {
			finish()
		}
		// Both bus observers are tied to this activity's lifecycle and only get events while it is
		// active.
		LiveEventBus.get<String>("REFRESH_CIRCLE_LIST").observe(this, {
			userPostVM.refresh()
		})
		LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this, {
			CircleExt.updateCommentListNum(it, binding.recyclerView)
		})

		CircleExt.addActiveListener(binding.recyclerView)
	}

	/**
	 * Inflated with no parent because the adapter owns and places this header view.
	 */
	private val headerView by lazy { layoutInflater.inflate(R.layout.layout_other_header, null) }
	private val headerBinding by lazy { LayoutOtherHeaderBinding.bind(headerView) }

	/**
	 * Observers are registered before getOtherInfo(uid) runs, so the loaded result reaches
	 * setUserInfo.
	 */
	private fun initHeader() {
		userVM.getOtherInfo.observe(this, ::setUserInfo)
		userVM.getOtherInfo(uid)
		// 检测今日是否还能添加好友
		friendVM.checkAddFriend.observe(this, {
			// true opens ApplyFriendActivity with the profile uid under CIRCLE_USER_ID, and false
			// shows a toast about the daily limit of 20.
			if (it) {
				val context: Context = this
				val intent = Intent(context, ApplyFriendActivity::class.java)
				if (context !is Activity) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				}
				intent.putExtras(arrayOf<Pair<String, Any?>>("CIRCLE_USER_ID" to uid).toBundle()!!)
				context.startActivity(intent)
			} else {
				Tool.toastCircle(this, "今日添加好友上限为20个", Tool.ToastStyle.black, false, -200)
			}
		})
		binding.headView.imageAddFriends.click {
			friendVM.checkAddFriend()
		}
		headerBinding.imageAddFriends.click {
			friendVM.checkAddFriend()
		}
		binding.ivMore.click {
			XPopup.Builder(this).isViewMode(true)
				.navigationBarColor(Ext.NavBarColor.Grey.color)
				.asCustom(
					BottomSharePopup(
						this, 0, BusinessTools.ReportType.User.type, uid,
						InviteResultHandler(this)
					)
				).show()
		}
		//IM发送消息
		binding.headView.imageMessage.click {
			com.dortenex.app.tools.Ext.sendMessage(this, Conversation.ConversationType.PRIVATE, uid.toString())
		}
		headerBinding.imageMessage.click {
			com.dortenex.app.tools.Ext.sendMessage(this, Conversation.ConversationType.PRIVATE, uid.toString())
		}
		//校验好友关系
		if(UserHelper.getUserId() == uid.toString()) {
			binding.headView.llAddFriends.gone()
			headerBinding.llAddFriends.gone()
		}else{
			// When b is true (already friends), the message button is shown in place of
			// add-friend, and the same pair is toggled in both headers.
			IMFriendHelper.verifyFriend(uid.toString()) { _, b ->
				if (b) {
					binding.headView.imageAddFriends.gone()
					binding.headView.imageMessage.visible()
				} else {
					binding.headView.imageAddFriends.visible()
					binding.headView.imageMessage.gone()
				}
				if (b) {
					headerBinding.imageAddFriends.gone()
					headerBinding.imageMessage.visible()
				} else {
					headerBinding.imageAddFriends.visible()
					headerBinding.imageMessage.gone()
				}
			}
		}
	}

	/**
	 * A null result leaves both headers as they are, and a null profile or nickname shows as empty
	 * text.
	 */
	private fun setUserInfo(it: AppUserInfo?) {
		if (it != null) {
			binding.headView.ivAvatar.load(it.avatar, R.mipmap.icon_avatar)
			it.getMineInfo(binding.headView.tvInfo)
			binding.headView.tvDescribe.text = it.profile ?: ""
			binding.headView.ivBg.load(it.homeBg, R.mipmap.bg_me)
			binding.headView.tvName.text = it.nickname ?: ""
			binding.headView.tvNumber.text = "圈号：${it.id}"

			headerBinding.ivAvatar.load(it.avatar, R.mipmap.icon_avatar)
			it.getMineInfo(headerBinding.tvInfo)
			headerBinding.tvDescribe.text = it.profile ?: ""
			headerBinding.ivBg.load(it.homeBg, R.mipmap.bg_me)
			headerBinding.tvName.text = it.nickname ?: ""
			headerBinding.tvNumber.text = "圈号：${it.id}"
		}
	}

	private fun initCirclePost() {
		userPostVM.userId = uid
		userPostVM.bindRecyclerView(
			this, binding.recyclerView, binding.smartRefresh, binding.stateLayout, true
		)
		// Status values other than these three show the list and hide the no-data panel.
		userPostVM.userPostStatus.observe(this, { if (it == BusinessTools.NoDataType.Shield.type) {
			binding.recyclerView.gone()
			binding.llNoData.visible()
			binding.ivType.visible()
			binding.tvType.text = "对方主页为私密状态"

		} else if (it == BusinessTools.NoDataType.NoData.type)
		{
			binding.recyclerView.gone()
			binding.llNoData.visible()
			binding.ivType.invisible()
			binding.tvType.text = "该好友还没发布任何圈子哦~"

		}else if (it == BusinessTools.NoDataType.NoIntersection.type)
		{
			binding.recyclerView.gone()
			binding.llNoData.visible()
			binding.ivType.invisible()
			binding.tvType.text = "你们目前没有共同的圈子哦~"

		} else {
			binding.recyclerView.visible()
			binding.llNoData.gone()
		}  })
		// Uses the list model's current data if present, or else a new empty list.
		val list = userPostVM.listData.value ?: ArrayList()
		val mAdapter = UserCirclePostAdapter(list)
		// Each of the four delegates gets this activity so that it can work with the shared
		// postItem, operatePosition and launchers.
		mAdapter.addItemDelegate(userPost)
			.addItemDelegate(groupPost)
			.addItemDelegate(questionPost)
			.addItemDelegate(answerPost)
		// 平板按 dp，其他设备按 pt 计算分割线高度
		binding.recyclerView.divider2(
			Color.parseColor("#F8F8F8"),
			if (DeviceUtils.isTablet()) ConvertUtils.dp2px(3f) else AdaptScreenUtils.pt2Px(3f)
		)
			.adapter = mAdapter
		//点赞
		postVM.likePost.observe(this, {
			// Only a successful (true) result updates the counter and the row. In notifyItem the
			// first flag is true for likes and false for collects, and the second is true for
			// adding and false for cancelling.
			if(it){
				// Each confirmed like or unlike shifts this counter by one from Normal, and
				// finish() returns the net value, kept within -1..1. For example, a like and then an
				// unlike bring it back to Normal, and likes on two posts return LikePost.
				isLikePost ++
				CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true, true)
			}
		})
		//取消点赞
		postVM.cancelLikePost.observe(this, {
			if(it){
				isLikePost--
				CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false, true)
			}
		})

		//收藏
		postVM.collectPost.observe(this, {
			if(it){
				isCollectPost ++
				CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true, true)
			}
		})
		//取消收藏
		postVM.cancelCollectPost.observe(this, {
			if(it){
				isCollectPost--
				CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false, true)
			}
		})

		// The header is added after the adapter is set, through the adapter's multi-type
		// interface.
		val adapter = binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
		adapter.addHeaderView(headerView)
	}
	internal var postItem: PostEntity? = null
	/**
	 * Row index passed to notifyItem each time a like, collect or detail-page result arrives.
	 */
	internal var operatePosition = 0
	//用户
	private val userPost by lazy {
		UserPostItemDelegate(this)
	}

	//圈子
	private val groupPost by lazy {
		GroupPostDelegate(this)
	}

	//问题
	private val questionPost by lazy {
		QuestionPostDelegate(this)
	}

	//回答
	private val answerPost by lazy {
		AnswerPostOtherDelegate(this)
	}
	//邀请用户返回
	internal val inviteLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it.resultCode == Activity.RESULT_OK) {
			// Invites go out only on RESULT_OK with a non-empty USER_LIST string, and they are
			// sent on the Default dispatcher, away from the main thread.
			val list = it.data?.getStringExtra("USER_LIST")
			if (!list.isNullOrEmpty()) {
				// This coroutine is tied to the activity's lifecycle, so the invite stops when
				// the page is destroyed.
				lifecycleScope.launch(Dispatchers.Default) {
					sendInvites(this@UserDetailsActivity, list)
				}
			}
		}
	}
	//从详情页返回时同步点赞、收藏状态
	internal  val toDetailLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) {
		if (it.resultCode == Activity.RESULT_OK) {
			// These locals shadow the fields of the same name, so a detail result only redraws the
			// row at operatePosition and leaves the counters that finish() returns unchanged.
			// Missing data gives null, which matches no branch.
			val isLikePost = it.data?.getIntExtra("isLikePost", 0)
			val isCollectPost = it.data?.getIntExtra("isCollectPost", 0)
			//点赞
			if(isLikePost == BusinessTools.LikePostState.LikePost.state){
				CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true, true)
			}else if(isLikePost == BusinessTools.LikePostState.CancelLikePost.state){
				CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false, true)
			}

			//收藏
			if(isCollectPost == BusinessTools.CollectPostState.CollectPost.state){
				CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true, true)
			}else if(isCollectPost == BusinessTools.CollectPostState.CancelCollectPost.state){
				CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false, true)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()

	}

	/**
	 * Releases the shared audio player each time this page leaves the foreground.
	 */
	override fun onPause() {
		super.onPause()
		AudioPlayer.release()
	}

	/**
	 * The result has to be set before super.finish() so that the caller gets it. Back navigation
	 * through ivBack also comes here.
	 */
	override fun finish() {
		setFinishData()
		super.finish()
	}

	private fun setFinishData(){
		val intent = Intent()
		// Clamped before returning, so a counter of 3 is sent as 1 and -2 as -1.
		intent.putExtra("isLikePost", isLikePost.coerceIn(-1, 1))
		intent.putExtra("isCollectPost", isCollectPost.coerceIn(-1, 1))
		setResult(Activity.RESULT_OK, intent)

	}

	companion object {
		/**
		 * Intent extra keys that the caller uses to pass the profile user id and circle id.
		 */
		const val UID = "UID"
		const val CIRCLE_ID = "CIRCLE_ID"
	}

	/**
	 * Empty: loading starts from initView through initHeader and initCirclePost.
	 */
	override fun initData() {

	}
}
