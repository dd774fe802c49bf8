/*
 * The profile tab: a header view with the signed-in user's details and counters sits above a paged
 * list of that user's posts, which UserPostVM loads. Each time the tab is shown, onShow asks
 * UserVM for profile, unread and interaction data on an IO coroutine, and the LiveData observers
 * set up in initView copy the results into the header. Like, collect and delete outcomes from
 * PostVM, and from activity results, all act on the row at operatePosition, which this file only
 * reads. Activity-result launchers are registered in the init block and in onCreate, before the
 * fragment is created, as registerForActivityResult requires.
 */
package com.dortenex.app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentMeBinding
import com.dortenex.app.databinding.LayoutMeHeaderBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.AudioPlayer
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.circle.CircleMeQrCodeActivity
import com.dortenex.app.ui.activity.circle.PublishCircleActivity
import com.dortenex.app.ui.activity.setting.SettingActivity
import com.dortenex.app.ui.activity.user.EditInfoActivity
import com.dortenex.app.ui.activity.user.ImageBlackActivity
import com.dortenex.app.ui.activity.user.InteractiveActivity
import com.dortenex.app.ui.activity.user.MyCollectActivity
import com.dortenex.app.ui.activity.user.VisitorActivity
import com.dortenex.app.ui.activity.wallet.WalletActivity
import com.dortenex.app.vm.PostVM
import com.dortenex.app.vm.UserPostVM
import com.dortenex.app.vm.UserVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.divider2
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.visible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MeFragment : PagerLazyVBFragment<FragmentMeBinding>() {

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Marks whether the image screen was opened for the avatar (true) or the background (false).
     * The launcher callback passes it to updateImage, so each click sets it before launching.
     */
    private var editAvatar = false
    /**
     * Adapter position of the row being acted on. It counts the header row, so the matching data
     * index is one lower, as the delete handler shows.
     */
    internal var operatePosition = 0
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }
    private val userPostVM: UserPostVM by lazy { getVM(UserPostVM::class.java) }
    internal val postVM: PostVM by lazy { getVM(PostVM::class.java) }
    /**
     * Inflated with no parent so it can be attached later as the adapter's header; headerBinding
     * binds this same lazy instance.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(
            R.layout.layout_me_header,
            null
        )
    }
    private val headerBinding: LayoutMeHeaderBinding by lazy { LayoutMeHeaderBinding.bind(headerView) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the launcher exists before the fragment starts. A
        // missing or empty "IMAGE" path in the result is ignored and nothing is uploaded.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    val selectImg = intent?.getStringExtra("IMAGE")
                    if (!selectImg.isNullOrEmpty()) {
                        userVM.updateImage(File(selectImg), editAvatar)
                    }
                }
            }
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}


    override fun onShow() {
        super.onShow()
        // Runs the three requests one after another off the main thread; their results reach the
        // header only through the LiveData observers in initView.
        GlobalScope.launch(Dispatchers.IO) {
            userVM.updateUserInfo()
            userVM.getUnread()
            userVM.getUserInteract()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.dTag("MeFragment", "onResume")
    }

    override fun initView() {
        LiveEventBus.get<String>("REFRESH_ANSWER").observe(this) { binding.smartRefresh.autoRefresh() }
        initHeader()
        initCirclePost()
        userVM.getUnread.observe(this) {
            if (it != null) {
                // A null visitor count counts as 0; for example, visitor = 3 shows "+3" and 0
                // hides the badge.
                if ((it.visitor ?: 0) > 0) {
                    headerBinding.llVisitorNum.visible()
                    headerBinding.tvVisitorNum.text = "+${it.visitor}"
                } else {
                    headerBinding.llVisitorNum.invisible()
                }
                // Interactions only count when a like count is present
                val action = it.like?.let { like -> like + (it.comment ?: 0) + (it.collect ?: 0) }
                // With like = 2, comment = 1 and collect = null, action is 3 and "+3" is shown.
                // With like = null, action stays null and the badge is hidden even if comments
                // exist.
                if ((action ?: 0) > 0) {
                    headerBinding.llActionNum.visible()
                    headerBinding.tvActionNum.text = "+${action}"
                } else {
                    headerBinding.llActionNum.invisible()
                }
                // The wallet label is shown only when the balance is above zero; null counts as
                // zero.
                if ((it.balance ?: 0) > 0) {
                    headerBinding.tvWallet.visible()
                } else {
                    headerBinding.tvWallet.invisible()
                }
            }
        }
        // The first unread fetch happens here only for a logged-in user; later fetches come from
        // onShow.
        if (UserHelper.isLogin()) {
            userVM.getUnread()
        }
        LiveEventBus.get<Any>("REFRESH_CIRCLE_LIST")
            .observe(this) { userPostVM.refresh() }

        userVM.updateImage.observe(this) {
            if (it) {
                Tool.toastCircle(this, "修改成功")
            }
        }
        userVM.getUserInteract.observe(this) {
            if (it != null) {
                headerBinding.tvVisitor.text = it.browse.toString()
                headerBinding.tvAction.text = it.interact.toString()
                headerBinding.tvCollect.text = it.collect.toString()
            }
        }
        // Fetched here and again in onShow, so the counters fill in as soon as the view is built.
        userVM.getUserInteract()
        CircleExt.addActiveListener(binding.recyclerView)
    }

    private fun initCirclePost() {
        // With no stored user the list is bound to id -1.
        userPostVM.userId = UserHelper.getUser()?.id ?: -1
        userPostVM.bindRecyclerView(
            this,
            binding.recyclerView,
            binding.smartRefresh,
            binding.stateLayout,
            true
        )
        // The adapter is built on the list held by listData at this moment, or on a new empty list
        // when listData has no value yet.
        val list = userPostVM.listData.value ?: arrayListOf()
        val postAdapter =
            object : MultiItemTypeAdapter<PostEntity>(list) {}.addItemDelegate(userPost).addItemDelegate(groupPost)
                .addItemDelegate(questionPost).addItemDelegate(answerPost)
        LiveEventBus.get<Int>("ADD_COMMENT_NUM").observe(this) {
            CircleExt.updateCommentListNum(it, binding.recyclerView)
        }
        // A #F8F8F8 divider 3 units high: dp on tablets, screen-adapted pt elsewhere.
        binding.recyclerView.divider2(
            Color.parseColor("#F8F8F8"),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(3f) else AdaptScreenUtils.pt2Px(3f)
        ).adapter = postAdapter
        postVM.likePost.observe(this) {
            if (it) {
                // The four observers differ only in the two middle flags: the first of them is
                // true for like and false for collect, the second is true when set and false when
                // cancelled.
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true, true)
            }
        }
        postVM.cancelLikePost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false, true)
            }
        }
        postVM.collectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true, true)
            }
        }
        postVM.cancelCollectPost.observe(this) {
            if (it) {
                CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false, true)
            }
        }
        postVM.deletePost.observe(this) {
            if (it) {
                ((binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data as MutableList<PostEntity>).removeAt(
                    operatePosition - 1
                )
                // The header sits at adapter position 0, so the data index is one lower: with
                // operatePosition 3, data[2] is removed and adapter row 3 is notified.
                binding.recyclerView.adapter?.notifyItemRemoved(operatePosition)
                // 50 ms after the row is removed, the row that took its place is rebound, so its
                // date header follows its new neighbour.
                postDelay(50, InitCirclePostRefresh(this))
            }
        }
        (binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).addHeaderView(headerView)
    }

    private fun initHeader() {
        headerBinding.tvEdit.click {
            startActivity(Intent(activity, EditInfoActivity::class.java))
        }
        headerBinding.llSetting.click {
            startActivity(Intent(activity, SettingActivity::class.java))
        }
        headerBinding.llQrCode.click {
            startActivity(Intent(activity, CircleMeQrCodeActivity::class.java))
        }
        headerBinding.llCollect.click {
            startActivity(Intent(activity, MyCollectActivity::class.java))
        }
        headerBinding.llVisitor.click {
            startActivity(Intent(activity, VisitorActivity::class.java))
        }
        headerBinding.flPublish.click {
            // The popup opens only when checkCanPushMore allows another post.
            if (BusinessTools.checkCanPushMore(requireContext())){
                showPushPopup()
            }
        }
        headerBinding.llAction.click {
            startActivity(Intent(activity, InteractiveActivity::class.java))
        }
        headerBinding.llWallet.click {
            startActivity(Intent(activity, WalletActivity::class.java))
        }
        headerBinding.llPublishCircle.click {
            if (BusinessTools.checkCanPushMore(requireContext())) {
                startActivity(Intent(activity, PublishCircleActivity::class.java))
            }
        }
        headerBinding.ivBg.click {
            // Set before launching so the result callback uploads the picked image as the
            // background.
            editAvatar = false
            Intent(requireContext(), ImageBlackActivity::class.java).apply {
                putExtra("IS_AVATAR", false)
                putExtra("IMAGE", UserHelper.getUser()?.homeBg ?: "")
                launcher.launch(this)
            }
        }
        headerBinding.ivAvatar.click {
            // Set before launching so the result callback uploads the picked image as the avatar.
            editAvatar = true
            Intent(requireContext(), ImageBlackActivity::class.java).apply {
                putExtra("IS_AVATAR", true)
                putExtra("IMAGE", UserHelper.getUser()?.avatar ?: "")
                launcher.launch(this)
            }
        }
        // Redraws the header from UserHelper's stored user whenever another screen posts this
        // event.
        LiveEventBus.get<Any>("USER_REFRESH_INFO").observe(this) {
            setUserInfo(headerBinding)
        }
        // Fills the header once at setup, before any refresh event arrives.
        setUserInfo(headerBinding)
    }

    private fun showPushPopup() {
        XPopup.Builder(requireContext())
            .atView(headerBinding.ivPublish)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom)
            .offsetY(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(10f) else AdaptScreenUtils.pt2Px(10f))
            .offsetX(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(-26f) else AdaptScreenUtils.pt2Px(-26f))
            .asCustom(PushPopupView(this, requireContext()))
            .show()
    }

    private fun setUserInfo(binding: LayoutMeHeaderBinding) {
        // With no stored user the header keeps its current contents.
        val userEntity = UserHelper.getUser()
        userEntity?.run {
            binding.ivAvatar.load(avatar, R.mipmap.icon_avatar)
            getMineInfo(binding.tvInfo)
            binding.tvDescribe.text = profile ?: ""
            binding.ivBg.load(homeBg, R.mipmap.bg_me)
            binding.tvName.text = nickname ?: ""
            // Only this line formats its value: the user's id is prefixed with a label, while the
            // other fields fall back to "" or a placeholder image when null.
            binding.tvNumber.text = "圈号：${id}"
        }
    }

    private val userPost by lazy {
        UserPostItemDelegate(this)
    }

    private val groupPost by lazy { GroupPostDelegate(this) }
    private val questionPost by lazy { MeQuestionPostItemDelegate(this) }
    private val answerPost by lazy { MeAnswerPostDelegate(this) }

    internal lateinit var toDetailLauncher: ActivityResultLauncher<Intent>
    internal lateinit var refreshLauncher: ActivityResultLauncher<Intent>

    /**
     * Runs during construction, so both launchers are registered before any lifecycle callback.
     * Their callbacks touch binding and operatePosition only when a result comes back.
     */
    init {

        toDetailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0 and null data reads as null; either matches no state
                // below, so the row is left unchanged.
                val isLikePost = it.data?.getIntExtra("isLikePost", 0)
                val isCollectPost = it.data?.getIntExtra("isCollectPost", 0)
                // The like and collect checks are independent, so one result can update both flags
                // of the same row.
                if (isLikePost == BusinessTools.LikePostState.LikePost.state) {
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, true, true, true)
                } else if (isLikePost == BusinessTools.LikePostState.CancelLikePost.state) {
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, true, false, true)
                }
                if (isCollectPost == BusinessTools.CollectPostState.CollectPost.state) {
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, false, true, true)
                } else if (isCollectPost == BusinessTools.CollectPostState.CancelCollectPost.state) {
                    CircleExt.notifyItem(binding.recyclerView, operatePosition, false, false, true)
                }
            }
        }
        refreshLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    // The list reloads only when the result reports a non-empty list; null data or
                    // a missing extra counts as false.
                    val isNotEmpty = it.data?.getBooleanExtra("listIsNotEmpty", false) ?: false
                    if (isNotEmpty) {
                        userPostVM.refresh()
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Playback is released both here and in onHide, so it stops whether the tab is paged away
        // or the screen is paused.
        AudioPlayer.release()
    }

    override fun onHide() {
        super.onHide()
        AudioPlayer.release()
    }
}
