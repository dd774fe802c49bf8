/*
 * Shows the groups passed in as a JSON extra, lets the user filter them by name, and opens a group
 * conversation on tap. The parsed list is the single source for the adapter, the footer count and
 * every search, and it is refilled in place whenever the user-info manager reports a group change.
 * Each search reapplies the current keyword to that list, swaps the adapter data, and toggles the
 * empty-result panel and the search/clear icon. The group observer is registered in initView and
 * removed in onDestroy.
 */
package com.dortenex.app.ui.activity.im

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityGroupListBinding
import com.dortenex.app.databinding.ItemGroupFootBinding
import com.dortenex.app.im.ImBusinessHelper
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.Ext
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.UserInfo

class GroupListActivity : AdapterPtActivity<ActivityGroupListBinding>() {
    companion object {
        /**
         * Intent extra key whose value is a JSON array of GroupInfo.
         */
        const val DATA = "DATA"
    }

    /**
     * Parsed once, on first access, with dates read as "yyyy-MM-dd HH:mm:ss"; a missing extra
     * gives an empty list. getGroupList clears and refills this same instance, so the unfiltered
     * view and the footer count always read it.
     */
    private val listData: MutableList<GroupInfo> by lazy {
        intent.getStringExtra(DATA)?.let {
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create()
                .fromJson<MutableList<GroupInfo>>(
                    it,
                    object :
                        TypeToken<MutableList<GroupInfo>>() {}.type
                )
        } ?: mutableListOf()
    }

    /**
     * Inflated without a parent, which is why explicit layout params are set on its root before it
     * is added as the footer.
     */
    private val footView: View by lazy {
        layoutInflater.inflate(R.layout.item_group_foot, null)
    }

    private val footBinding: ItemGroupFootBinding by lazy {
        ItemGroupFootBinding.bind(footView)
    }

    /**
     * Only group updates are handled, and each one reloads the full joined-group list.
     */
    private val userUpdate = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
        }

        override fun onGroupUpdate(group: Group) {
            getGroupList()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        initTitle("群聊")
        footBinding.apply {
            // With 5 parsed groups the footer reads "5个群聊".
            tvGroupNumber.text = "${listData.size}个群聊"
        }
        binding.apply {
            // Item spacing is 35dp on tablets and 35pt on other devices.
            recyclerView.divider(
                color(R.color.trans),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(35f) else AdaptScreenUtils.pt2Px(35f),
            ).bindData(
                listData,
                R.layout.item_group,
                bindFn = { holder, t, _ ->
                    holder.getView<ImageView>(R.id.ivAvatar).load(t.portraitUri, R.mipmap.icon_group_avatar)
                    holder.setText(
                        R.id.tvName,
                        ImBusinessHelper.highlightKeyword(
                            "${t.groupName}（${t.membersCount}）",
                            etAccount.text.toString()
                        )
                    )
                    holder.itemView.click {
                        // Tapping a row opens the GROUP conversation for that row's groupId.
                        Ext.sendMessage(
                            this@GroupListActivity,
                            Conversation.ConversationType.GROUP,
                            t.groupId
                        )
                    }
                },
            )
        }

        // A parent-less view has no layout params, so full width and wrap height are set here.
        footBinding.llRoot.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (binding.recyclerView.adapter as MultiItemTypeAdapter<GroupInfo>).addFootView(footBinding.llRoot)



        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The footer count shows only while the search box is empty and is blanked while a
            // keyword is entered.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    footBinding.tvGroupNumber.text = "${listData.size}个群聊"
                } else {
                    footBinding.tvGroupNumber.text = ""
                }
                performSearch()
            }
        })

        RongUserInfoManager.getInstance().addUserDataObserver(userUpdate)

        // The icon acts as a clear button only when there is text. Clearing also fires
        // afterTextChanged, so performSearch runs from the watcher as well as from the explicit
        // call.
        binding.ivSearch.click {
            if (binding.etAccount.text.toString().isNotEmpty()) {
                binding.etAccount.text?.clear()
                performSearch()
                binding.ivSearch.load(R.mipmap.icon_search)
            }
        }
    }

    /**
     * 执行搜索操作
     */
    private fun performSearch() {
        // The raw text is used without trimming, so a lone space is treated as a keyword.
        val keyword = binding.etAccount.text.toString()

        val filterList = if (keyword.isEmpty()) {
            listData
        } else {
            // This is a case-insensitive substring match, so "abc" matches "My ABC Team". Groups
            // with a null name never match.
            listData.filter { it.groupName?.contains(keyword, ignoreCase = true) == true }
        }
        if (keyword.isEmpty()) {
            binding.ivSearch.load(R.mipmap.icon_search)
        } else {
            binding.ivSearch.load(R.mipmap.icon_delete_phone)
        }
        // The empty-result panel appears only when a keyword was typed and nothing matched. An
        // empty list with no keyword keeps it hidden.
        if (filterList.isEmpty() && keyword.isNotEmpty()) {
            SpanUtils.with(binding.tvSearchResult)
                .append("没有找到")
                .append("“${keyword}”")
                .setForegroundColor(color(R.color.main_color))
                .append("相关群聊")
                .create()
            binding.llEmpty.visible()
        } else {
            binding.llEmpty.gone()
        }

        // 更新适配器数据
        (binding.recyclerView.adapter as MultiItemTypeAdapter<GroupInfo>).setData(filterList)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    fun getGroupList() {
        // The callback refills the existing list in place, so the adapter and the lazy property
        // keep pointing at the same object.
        ImGroupHelper.getJoinedGroups {
            listData.clear()
            listData.addAll(it)
            (binding.recyclerView.adapter as EasyAdapter<GroupInfo>).setData(listData)
            binding.recyclerView.adapter?.notifyDataSetChanged()
            // This reapplies the current keyword to the fresh data, so an active search stays
            // filtered after a reload.
            if (binding.etAccount.text.isNullOrEmpty()) footBinding.tvGroupNumber.text = "${listData.size}个群聊"
            performSearch()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregisters the observer so that later group updates no longer reload this
        // destroyed activity.
        RongUserInfoManager.getInstance().removeUserDataObserver(userUpdate)
    }
}
