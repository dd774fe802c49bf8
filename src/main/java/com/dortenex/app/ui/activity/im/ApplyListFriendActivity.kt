/*
 * Shows the friend applications passed in as JSON, where the user can accept pending ones or open
 * details, plus a search box that swaps the list for a single user card. initView binds the list
 * and input listeners and observes accept results, and initData observes the view model's search
 * and add-limit checks. isSearchMode and searchUser together decide through setMode whether the
 * list or the user card is visible, and each change to either is followed by a setMode call.
 * Accepting goes through IMFriendHelper first and then friendVM, whose true result triggers
 * refreshList to reload the applications into the adapter.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityApplyListFriendBinding
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.FriendVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.util.KeyboardUtils
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

import io.rong.imlib.model.Conversation
import io.rong.imlib.model.FriendApplicationInfo
import io.rong.imlib.model.FriendApplicationStatus

class ApplyListFriendActivity : AdapterPtActivity<ActivityApplyListFriendBinding>() {

    companion object {
        const val DATA = "DATA"
    }

    /**
     * Parses the DATA extra with a fixed date format. A missing extra, or JSON that parses to
     * null, yields an empty list, so the adapter never receives null.
     */
    private val listData: List<FriendApplicationInfo> by lazy {
        val data = intent.getStringExtra(DATA)
        val details: List<FriendApplicationInfo>? = if (data != null) {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<List<FriendApplicationInfo>>(
                    data,
                    object : TypeToken<List<FriendApplicationInfo?>?>() {}.type
                )
        } else
            null
        details ?: mutableListOf()
    }

    private var isSearchMode: Boolean = false
    private val friendVM: FriendVM by lazy { getVM(FriendVM::class.java) }
    /**
     * Holds the list handed to the adapter. It is assigned at the start of initView, before
     * bindData reads it, because a lateinit property throws if it is read before assignment.
     */
    private lateinit var newFriendList: List<FriendApplicationInfo>

    /**
     * Registered as a field so that it exists before the activity starts, as the Activity Result
     * API requires. Only RESULT_OK from the accept screen reloads the list; a cancelled or other
     * result leaves it unchanged.
     */
    private val toDetailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            LogUtils.d("result.resultCode:" + result.resultCode)
            if (result.resultCode == Activity.RESULT_OK) {
                refreshList()
            }
        }

    override fun initView() {
        newFriendList = listData
        initTitle("新朋友")

        //列表
        binding.recyclerView.divider(
            color(R.color.trans),
            size = if (DeviceUtils.isTablet())
                ConvertUtils.dp2px(35f)
            else
                AdaptScreenUtils.pt2Px(35f)
        ).bindData(
            data = newFriendList,
            layoutId = R.layout.item_apply_friend
        ) { holder: ViewHolder, item: FriendApplicationInfo, pos: Int ->
            holder.getView<ImageView>(R.id.ivAvatar).load(item.portraitUri, R.mipmap.icon_avatar)


            // True only for pending applications. It sets the button's accent stroke and white
            // text, and it decides whether a row tap opens the accept screen or the profile.
            val btnOk =
                item.applicationStatus == FriendApplicationStatus.UnHandled
            holder.setText(R.id.tvName, item.name ?: "")
                .setText(R.id.tvRemark, item.extra ?: "")
            holder.getView<ShapeTextView>(R.id.tvAccept)
                .apply {
                    // Any status other than these four shows an empty label.
                    val text = when (item.applicationStatus) {
                        FriendApplicationStatus.Refused -> "已拒绝"
                        FriendApplicationStatus.Accepted -> "已通过"
                        FriendApplicationStatus.UnHandled -> "通过"
                        FriendApplicationStatus.Expired -> "已过期"
                        else -> ""
                    }
                    setText(text)
                    setup(
                        strokeColor = color(
                            if (btnOk) R.color.main_color else R.color.trans
                        )
                    )


                    setTextColor(
                        color(
                            if (btnOk) R.color.white else R.color.color_A3A3A3
                        )
                    )
                }
            // On a pending item the button accepts directly, and on an accepted item it opens the
            // profile. Refused or expired items do nothing on a button tap.
            holder.getView<View>(R.id.tvAccept).click {

                if (item.applicationStatus == FriendApplicationStatus.UnHandled) {
                     //同意好友请求
                     acceptFriend(item.userId)
                } else if (item.applicationStatus == FriendApplicationStatus.Accepted) {
                     //跳转好友信息页面
                     launchActivity<FriendInfoActivity>("USER_ID" to item.userId)
                }
            }

            // A pending row passes the whole application as JSON to AcceptFriendActivity through
            // toDetailLauncher, so that its result can trigger refreshList.
            holder.itemView.click {
                if (btnOk) {
                    val intent = Intent(this@ApplyListFriendActivity, AcceptFriendActivity::class.java)
                    intent.putExtra("FRIEND_INFO", item.toJson())
                    toDetailLauncher.launch(intent)

                } else {
                    launchActivity<FriendInfoActivity>("USER_ID" to item.userId)
                }

            }
        }


        // The keyboard's search action runs the search, drops focus and hides the keyboard.
        // Returning true consumes that action, while any other action returns false and keeps its
        // default handling.
        binding.etAccount.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                binding.etAccount.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etAccount)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        binding.ivSearch.click {
            performSearch()
        }
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit discards the previous search result. Non-empty text enters search mode,
            // so clearing the field brings the application list back.
            override fun afterTextChanged(s: Editable?) {
                searchUser = null
                isSearchMode = s != null && s.isNotEmpty()
                setMode()
            }
        })

        // On a true result, the event bus tells other screens to refresh contacts, and this list
        // is reloaded from IMFriendHelper.
        friendVM.acceptFriend.observe(this) {
            if (it) {
                LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
                refreshList()
                toastCircle("已同意请求")
            }

        }
    }


    /**
     * Accepts in two steps: the IM friend request is accepted first, and only in its callback is
     * the view model told. The id is converted with toInt(), which throws NumberFormatException
     * for a non-numeric id.
     */
    internal fun acceptFriend(userId: String) {
        IMFriendHelper.acceptFriendRequest(userId) {
            friendVM.acceptFriend(userId.toInt())

        }
    }
    /**
     * Fetches the applications again and passes them through JSON, using the same Gson settings as
     * the DATA extra, so the adapter gets fresh objects built the same way as on first load.
     * notifyDataSetChanged then redraws every row.
     */
    private fun refreshList() {
        IMFriendHelper.getApplyFriends { friends ->
            newFriendList = friends
            newFriendList.filter { friend -> friend.applicationStatus == FriendApplicationStatus.UnHandled }
            (binding.recyclerView.adapter as EasyAdapter<FriendApplicationInfo>).setData(
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<List<FriendApplicationInfo>>(
                        newFriendList.toJson(),
                        object : TypeToken<List<FriendApplicationInfo?>?>() {}.type
                    )
            )
            binding.recyclerView.adapter?.notifyDataSetChanged()

        }
    }

    /**
     * Empty input only shows a toast and returns. Otherwise the query goes to the view model, and
     * its searchUser result is handled in initData.
     */
    private fun performSearch() {
        val content = binding.etAccount.text.toString()
        if (content.isEmpty()) {
            toastCircle("请输入内容")
            return
        }
        friendVM.searchUser(content)
    }

    override fun initData() {
        // The add button requests this check. A true result opens the apply screen for the current
        // search result, if one is still set, and a false result shows the daily-limit toast.
        friendVM.checkAddFriend.observe(this) {
            if (it) {
                searchUser?.let { user ->
                    launchActivity<ApplyFriendActivity>("CIRCLE_USER_ID" to user.uid)
                }
            } else {
                toastCircle("今日添加好友上限为20个", style = Tool.ToastStyle.black, position = -200)
            }
        }

        // A null result shows the empty view and hides the card. In both branches setMode runs
        // last, so the card is hidden again whenever search mode is off.
        friendVM.searchUser.observe(this) {
            searchUser = it
            if (searchUser != null) {
                setUserInfo(searchUser!!)
                binding.llEmpty.gone()
                binding.llUser.visible()
            } else {
                binding.llEmpty.visible()
                binding.llUser.gone()
            }
            setMode()
        }
    }

    /**
     * The user from the latest search. It is cleared on every text edit, so a result from an
     * earlier query cannot be opened after the text changes.
     */
    private var searchUser: CircleUser? = null

    /**
     * In search mode the list is hidden, and the user card shows only when a search result exists.
     * Outside search mode the card is hidden and the list shown. llEmpty is only shown or hidden
     * by the search observer, never here.
     */
    fun setMode() {
        if (isSearchMode) {

            if (searchUser == null) {
                binding.llUser.gone()
            } else {
                binding.llUser.visible()
            }
            binding.recyclerView.gone()
        } else {
            binding.llUser.gone()
            binding.recyclerView.visible()
        }

    }

    /**
     * Set asynchronously by verifyFriend. Until its callback runs, a tap on the card treats the
     * user as not a friend.
     */
    private var isFriend = false
    fun setUserInfo(user: CircleUser) {
        // Compares the uid as a string with the logged-in id. For one's own account the add area
        // is made invisible, so it still takes up its space.
        if (user.uid.toString() == UserHelper.getUserId()) {
            binding.llAdd.invisible()
        } else {
            binding.llAdd.visible()
        }

        // The callback replaces llAdd's click handler each time it runs. Non-friends get the
        // add-limit check, and friends get a private chat opened with this uid.
        IMFriendHelper.verifyFriend(user.uid.toString()) { err, isFd ->
            isFriend = isFd
            if (isFd == false) {
                binding.rlMessage.gone()
                binding.tvAdd.visible()
                binding.llAdd.click {
                    friendVM.checkAddFriend()
                }
            } else {
                binding.tvAdd.gone()
                binding.rlMessage.visible()
                binding.llAdd.click {
                    Ext.sendMessage(
                        this@ApplyListFriendActivity,
                        Conversation.ConversationType.PRIVATE,
                        user.uid.toString()
                    )
                }

            }
        }
        binding.tvName.setText(user.nickname ?: "")

        binding.ivAvatar.load(user.avatar, R.mipmap.icon_avatar)
        // Opens the profile for a friend and the apply screen otherwise, using isFriend as last
        // set by verifyFriend.
        binding.llUser.click {

            if (isFriend) {
                launchActivity<FriendInfoActivity>("USER_ID" to user.uid.toString())
            } else {
                launchActivity<ApplyFriendActivity>("CIRCLE_USER_ID" to user.uid)
            }
        }
    }

    // Starts the activity with the pairs as extras; it is always flagged as a new task
    private inline fun <reified T : Activity> launchActivity(vararg pairs: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(pairs.toBundle()!!)
        startActivity(intent)
    }

}
