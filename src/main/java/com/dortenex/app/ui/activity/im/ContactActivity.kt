/*
 * Shows the user's friends from the IM SDK as a letter-sorted contact list with a side letter
 * index, plus rows that open pending friend applications and joined groups. initView calls
 * getFriend to load friends, applications and groups, and calls it again whenever
 * "IM_REFRESH_CONTACT" is posted on the event bus. listData is the shared backing list: getFriend
 * refills and sorts it, the adapter draws it, label selection shows a filtered copy of it, and the
 * user-data observer edits names in place and re-sorts it. Scrolling the list highlights the
 * current letter in the index, and touching a letter scrolls the list to its first entry.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityContactBinding
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.widget.AddUserItem
import com.dortenex.app.widget.pinyin.LetterIndexView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.core.*
import com.galrabex.androidktx.livedata.LifecycleHandler
import com.galrabex.androidktx.widget.RoundImageView
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.FriendApplicationStatus
import io.rong.imlib.model.Group
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.FriendApplicationInfo
import io.rong.imlib.model.QueryFriendsDirectionType
import io.rong.imlib.model.UserInfo

class ContactActivity : AdapterPtActivity<ActivityContactBinding>() {
    //新朋友
    private lateinit var newFriendList: List<FriendApplicationInfo>
    /**
     * Assigned only by the getJoinedGroups callback in getFriend, so the group row ignores taps
     * until that callback has run.
     */
    private lateinit var groupInfo: List<GroupInfo>
    /**
     * Hides the centre letter popup after a delay; removeCallbacksAndMessages(null) drops any
     * pending hide so each new letter restarts the 500 ms timer.
     */
    private val handler = LifecycleHandler(this)

    override fun initView() {
        initTitle("通讯录")
        getFriend()
        // Observed with this activity as lifecycle owner; every event reloads friends,
        // applications and groups together.
        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").observe(this) {
            getFriend()
        }

        binding.llNewFriend.click {
            val context: Context = this@ContactActivity
            val intent = Intent(context, ApplyListFriendActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A tap before getApplyFriends has answered is ignored, because reading an unset
            // lateinit would throw UninitializedPropertyAccessException.
            if (!this@ContactActivity::newFriendList.isInitialized) return@click
            // The applications go to the next screen as one JSON string under the key "DATA".
            intent.putExtras(arrayOf<Pair<String, Any?>>("DATA" to newFriendList.toJson()).toBundle()!!)
            context.startActivity(intent)
        }
        binding.llGroupInfo.click {
            val context: Context = this@ContactActivity
            val intent = Intent(context, GroupListActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (!this@ContactActivity::groupInfo.isInitialized) return@click
            intent.putExtras(arrayOf<Pair<String, Any?>>("DATA" to groupInfo.toJson()).toBundle()!!)
            context.startActivity(intent)
        }
        binding.titleBar.ivRightImage.run {
            setImageResource(R.mipmap.icon_search)
            click {
                val context: Context = context
                val intent = Intent(context, SearchContactActivity::class.java)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }

        // An id of -1 shows every friend; any other label shows only friends whose label equals
        // its title, e.g. title "Family" keeps only users labelled "Family". filter builds a new
        // list, so listData itself keeps every friend.
        binding.LabelView.onSelector = {
            if (it.id == -1) {
                listData.let { it1 -> (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(it1) }
            } else {
                val list = listData.filter { item -> item.user?.label == it.title }
                (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(list)
            }
            binding.recyclerContact.adapter?.notifyDataSetChanged()
        }

        // For each friend carrying the deleted label, addLabel reads that friend's info again and
        // writes the stored remark back as the alias.
        binding.LabelView.onDelete = {
            listData.filter { item -> item.user?.label == it.title }
                .forEach { item -> addLabel(item.user) }
        }
        // Registered here and removed in onDestroy, so the observer does not outlive this
        // activity.
        RongUserInfoManager.getInstance().addUserDataObserver(userUpdate)

        //设置Adapter
        binding.recyclerContact.bindData(listData, R.layout.item_contact) { holder, t, i ->
            t.user?.run user@{
                holder.getView<TextView>(R.id.tvName).run {
                    // Builds the nickname and, when an alias exists, appends it in full-width
                    // brackets in grey; nickname "Amy" with alias "A" shows "Amy（A）" with only
                    // "（A）" coloured.
                    val builder = SpanUtils.with(this)
                        .append(this@user.nickname ?: "")
                    if (!this@user.alisName.isNullOrEmpty()) {
                        builder.append("（" + (this@user.alisName ?: "") + "）")
                            .setForegroundColor(color(R.color.color_8E8E8E))
                    }
                    builder.create()
                }

            }
            holder.getView<RoundImageView>(R.id.ivAvatar).run {
                load(t.user?.avatar, R.mipmap.icon_avatar)
                setBorderWidth(0)
            }
            holder.itemView.click {
                val context: Context = this@ContactActivity
                val intent = Intent(context, FriendInfoActivity::class.java)
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // A null user gives the string "null" here, because toString on a null value
                // returns "null" in Kotlin.
                intent.putExtras(
                    arrayOf<Pair<String, Any?>>("USER_ID" to t.user?.userId.toString()).toBundle()!!
                )
                context.startActivity(intent)
            }
        }

        binding.recyclerContact.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val mLayoutManager: RecyclerView.LayoutManager? =
                        recyclerView.layoutManager
                    // A missing layout manager ends the callback early.
                    val linearLayoutManager: LinearLayoutManager =
                        mLayoutManager as LinearLayoutManager? ?: return
                    // Despite the name this is the first visible row; it is -1 when no row is
                    // visible, and the check below returns in that case.
                    val lastPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    if (lastPosition == -1 || listData.isEmpty()) {
                        return
                    }
                    val nextLetter = listData[lastPosition]
                        .firstLetter
                    // The letter of the top row becomes the highlighted entry of the side index
                    // while the list scrolls.
                    binding.letterIndexView.setTouchIndex(nextLetter)
                }
            }
        )

        binding.letterIndexView.setOnWordsChangeListener(object :
            LetterIndexView.OnWordsChangeListener {
            override fun wordsChange(words: String?) {
                //不管选中什么 都在中间显示选中的指示
                binding.tvIndex.setText(words ?: "")
                binding.tvIndex.visible()
                binding.tvIndex.text = words ?: ""
                //清除延迟隐藏
                handler.removeCallbacksAndMessages(null)
                //延迟隐藏指示 使得手指抬起后继续显示一段时间
                handler.postDelayed({ binding.tvIndex.gone() }, 500)
                //在当前的数据列表中查找符合当前条件的选项
                for (i in listData.indices) {
                    //如果选中的和列表中的相等则跳转
                    if (words == listData[i].firstLetter) {
                        //滚动到当前遍历到的位置
                        binding.recyclerContact.setRecyclerViewSelection(i)
                        //停止当前遍历 避免多次执行
                        break
                    }
                }
            }
        })
        setEditLabel()
    }

    private fun RecyclerView.setRecyclerViewSelection(position: Int) {
        // Clamps the target to zero or more, e.g. -3 becomes 0, before scrolling.
        val pos = Math.max(0.0, position.toDouble()).toInt()
        when (val layoutManager = this.layoutManager) {
            is LinearLayoutManager -> {
                // Offset 0 puts the chosen row at the very top, which plain scrollToPosition does
                // not guarantee.
                layoutManager.scrollToPositionWithOffset(
                    pos,
                    0
                )
            }
            else -> {
                this.scrollToPosition(pos)
            }
        }
    }

    private fun addLabel(user: CircleUser?) {
        // A null user or user id becomes the string "null" and is passed on as the id.
        getFriends(user?.userId.toString())
    }

    /**
     * 读取好友备注后重新设置别名
     */
    private fun getFriends(userId: String) {
        // Only the first returned friend entry is used, and the result flag is not read; its
        // remark, or "" when null, is written back as the alias.
        IMFriendHelper.getFriendInfo(userId) { result, friendInfo ->
            friendInfo?.firstOrNull()?.run {
                IMFriendHelper.setFriendAlias(userId, remark ?: "", "")
            }
        }
    }

    private fun setEditLabel() {
        // Returns false so the touch still reaches other handlers; any touch outside LabelView
        // while it is editing closes edit mode.
        binding.root.setOnTouchListener { _, event ->
            if (binding.LabelView.isJoinEdit && !isViewInsideView(binding.LabelView, event)) {
                binding.LabelView.exitEdit()
            }
            false
        }
    }

    /**
     * Compares the touch's raw screen point with the view's bounds on screen; a view at (100,200)
     * of size 50x40 gives rect 100..150, 200..240, so a touch at (120,230) is inside and one at
     * (150,230) is not, as the right edge is exclusive.
     */
    private fun isViewInsideView(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    //获取好友列表
    private fun getFriend() {
        // The callback clears and refills listData; a null result leaves it empty. Letters sort
        // upper-cased, and any first letter that is not A-Z or a-z sorts as "ZZZ", after every
        // real letter; e.g. "b", "#", "A" become "A", "b", "#".
        IMFriendHelper.getAllFriends(QueryFriendsDirectionType.ordinalOf(0)) { result, friendInfo ->
            listData.clear()
            listData.addAll(
                (friendInfo?.map { AddUserItem.transAddUserItem(it) }
                    ?: mutableListOf())
                    .sortedWith(
                        compareBy { if (!it.firstLetter.matches(Regex("[A-Za-z]"))) "ZZZ" else it.firstLetter.uppercase() })
            )
            // Distinct letters in sorted order feed the side index, non-letter keys included, in
            // the order listData holds them.
            val contactIndexList = listData.map { it.firstLetter }.distinct()
            binding.letterIndexView.updateLetters(contactIndexList)
            binding.recyclerContact.adapter?.notifyDataSetChanged()
            // The content state is shown once the first friend answer arrives, even when it is
            // empty.
            binding.stateLayout.showContent()
        }
        //获取申请好友
        IMFriendHelper.getApplyFriends {
            newFriendList = it
            // Only unhandled applications count, and with none the badge becomes invisible so its
            // space stays in the layout.
            val list = newFriendList.filter { it.applicationStatus == FriendApplicationStatus.UnHandled }
            if (list.isEmpty())
                binding.llContactNum.invisible()
            else
                binding.llContactNum.visible()
            binding.tvNewFriend.text = "新朋友（${list.size}）"
        }
        //获取群组
        ImGroupHelper.getJoinedGroups {
            groupInfo = it
            // The count shows how many groups were returned.
            binding.tvGroupInfo.text = "群聊（${it.size}）"
        }
    }

    private val userUpdate = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            LogUtils.d("userUpdate", "onUserUpdate Top")
            // Rows match when the user id as a string equals the updated id; nickname and alias
            // change in place and only that row is redrawn.
            listData.forEachIndexed { index, item ->
                if (item.user?.userId.toString() == info.userId) {
                    item.user?.nickname = info.name
                    item.user?.alisName = info.alias
                    binding.recyclerContact.adapter?.notifyItemChanged(index)
                }
            }
            // Under the key "updateLetter", re-sorts listData in place with the same key as
            // getFriend, rebuilds the index and puts the full list back in the adapter, which also
            // clears any label filter.
            doLastIn("updateLetter") {
                LogUtils.d("userUpdate", "updateLetter")
                listData.sortWith(
                    compareBy { if (!it.firstLetter.matches(Regex("[A-Za-z]"))) "ZZZ" else it.firstLetter.uppercase() })
                val contactIndexList = listData.map { it.firstLetter }.distinct()
                binding.letterIndexView.updateLetters(contactIndexList)
                (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(listData)
                binding.recyclerContact.adapter?.notifyDataSetChanged()
            }
        }

        // Group and group-member updates leave the list unchanged.
        override fun onGroupUpdate(group: Group) {
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
        }
    }

    /**
     * Shared by getFriend, the adapter, label filters, the scroll listener, the letter index and
     * the user observer, which all read or change this one list.
     */
    val listData = mutableListOf<AddUserItem>()

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the observer added in initView so no later user update touches this
        // activity's views.
        RongUserInfoManager.getInstance().removeUserDataObserver(userUpdate)
    }
}
