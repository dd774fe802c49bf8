/*
 * Searches for a user by the typed account and shows either a result card or an empty state,
 * driven by the searchUser LiveData of FriendVM. Each non-null result goes through setUserInfo,
 * which stores the user and asks IMFriendHelper whether that user is already a friend. The answer
 * sets isFriend and rebinds the llAdd button to either open a private chat or check the add-friend
 * quota. The quota answer is observed in initData: true opens ApplyFriendActivity for the user,
 * and false shows a toast about the daily limit.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAddFriendBinding
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.FriendVM
import com.lxj.xpopup.util.KeyboardUtils
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import io.rong.imlib.model.Conversation

class AddFriendActivity : AdapterPtActivity<ActivityAddFriendBinding>() {

    val friendVM by lazy {
        getVM(FriendVM::class.java)
    }
    /**
     * Set only inside the verifyFriend callback, so it stays false until that answer arrives; a
     * tap on llUser before then takes the checkAddFriend path.
     */
    private var isFriend = false

    override fun initView() {
        initTitle("添加朋友")
        // A null result means no match, so the empty layout replaces the user card.
        friendVM.searchUser.observe(this) {
            if (it != null) {
                setUserInfo(it)
                binding.llUser.visible()
                binding.llEmpty.gone()
            } else {
                binding.llUser.gone()
                binding.llEmpty.visible()
            }
        }

        // Only the IME search action is consumed by returning true; any other action returns false
        // and keeps its default handling.
        binding.etAccount.setOnEditorActionListener { _, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                search()
                binding.etAccount.clearFocus()
                KeyboardUtils.hideSoftInput(binding.etAccount)
                true
            } else {
                false
            }
        }

        binding.ivSearch.click {
            search()
        }

    }

    private fun search() {
        val text = binding.etAccount.text.toString()
        // Empty input stops here with a toast, no request is sent, and the previous result stays
        // on screen.
        if (text.isEmpty()) {
            Tool.toastCircle(this, "请输入内容")
            return
        }
        friendVM.searchUser(text)
    }

    override fun initData() {
        // The extra is the raw uid under CIRCLE_USER_ID; false or null both fall to the limit
        // toast.
        friendVM.checkAddFriend.observe(this) {
            if (it == true) {
                val intent = Intent(this, ApplyFriendActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(arrayOf<Pair<String, Any?>>(ApplyFriendActivity.CIRCLE_USER_ID to user?.uid).toBundle()!!)
                startActivity(intent)
            } else {
                Tool.toastCircle(this, "今日添加好友上限为20个", Tool.ToastStyle.black, false, -200)

            }
        }
        binding.llUser.click {
            // Compares the string form of the uid, so a null user gives "null" and passes this
            // check.
            if (UserHelper.getUserId() == user?.uid.toString()) {
                Tool.toastCircle(this, "不能添加自己为好友", Tool.ToastStyle.pureWhite)
                return@click
            }
            // An existing friend opens the profile with the uid as a string under "USER_ID"
            // instead of starting a request.
            if (isFriend) {
                val intent = Intent(this, FriendInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(arrayOf<Pair<String, Any?>>("USER_ID" to user?.uid.toString()).toBundle()!!)
                startActivity(intent)
            } else {
                friendVM.checkAddFriend()
            }
        }
    }

    /**
     * The most recent non-null search result; the click handlers read it and it stays null until
     * the first match.
     */
    var user: CircleUser? = null
    fun setUserInfo(circleUser: CircleUser) {
        // The own account hides llAdd with invisible, which keeps its layout space, unlike gone.
        if (circleUser.uid.toString() == UserHelper.getUserId()) {
            binding.llAdd.invisible()
        } else {
            binding.llAdd.visible()
        }
        this.user = circleUser
        binding.tvName.text = user?.nickname ?: ""
        binding.ivAvatar.load(user?.avatar, R.mipmap.icon_avatar)
        // Each search replaces llAdd's click listener, so the button always acts on the latest
        // verification result.
        IMFriendHelper.verifyFriend(user?.uid.toString()) { _, yes ->
            isFriend = yes
            if (yes) {
                binding.tvAdd.gone()
                binding.rlMessage.visible()
                binding.llAdd.click {
                    //发消息
                    Ext.sendMessage(this, Conversation.ConversationType.PRIVATE, user?.uid.toString())
                    finish()
                }
            } else {
                binding.rlMessage.gone()
                binding.tvAdd.visible()
                binding.llAdd.click {
                    //添加好友
                    friendVM.checkAddFriend()
                }
            }
        }
    }

}
