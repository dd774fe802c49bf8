/*
 * Lets the user filter the members of one group by typed text and open a chosen member's friend
 * info. The group id and the member list come from intent extras, the list as JSON, and initView
 * hands both to the searchResult view. Each text change pushes the current text to that view as
 * the search key. The search icon doubles as a clear button, and initData registers the callback
 * that reacts to a picked member.
 */
package com.dortenex.app.ui.activity.im

import android.text.Editable
import android.text.TextWatcher
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySearchGroupBinding
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.IMUserHelper
import com.dortenex.app.tools.BusinessTools
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load

class SearchGroupMemberActivity : AdapterPtActivity<ActivitySearchGroupBinding>() {

    companion object {
        const val GROUP_ID = "GROUP_ID"
        const val OUT_LIST = "OUT_LIST"
    }

    /**
     * A missing extra falls back to an empty string, never null.
     */
    private val groupId by lazy {
        intent.getStringExtra(GROUP_ID) ?: ""
    }

    private var listData = mutableListOf<IMUserHelper.IMUserInfo>()

    /**
     * Parsed once, on first access; an absent extra, or JSON that Gson reads as null, gives an
     * empty mutable list.
     */
    private val outList: MutableList<IMUserHelper.IMUserInfo> by lazy {
        val json = intent.getStringExtra(OUT_LIST)
        json?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<MutableList<IMUserHelper.IMUserInfo>>(json, object : TypeToken<MutableList<IMUserHelper.IMUserInfo>>() {}.type)
        } ?: mutableListOf()
    }

    override fun initView() {
        binding.searchResult.setGroupId(groupId)

        // listData now refers to the same list object as outList.
        listData = outList
        binding.searchResult.setOriginList(listData)

        // Every edit runs performSearch at once, with no delay, so each keystroke updates the key.
        binding.etAccount.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                performSearch()
            }

        })

        binding.tvCancel.click {
            finish()
        }

        // Acts only when there is text. Clearing the text also fires afterTextChanged, so
        // performSearch runs with an empty key as well.
        binding.ivSearch.click {
            if (binding.etAccount.text.toString().isNotEmpty()) {
                binding.etAccount.text?.clear()
                binding.searchResult.updateKey("")
                binding.ivSearch.load(R.mipmap.icon_search)
            }
        }

    }

    /**
     * The icon follows the text: the search icon when empty, the delete icon otherwise, which
     * matches what a tap on ivSearch does. The key is sent to the view in both cases.
     */
    private fun performSearch() {
        val key = binding.etAccount.text.toString()
        if (key.isEmpty()) {
            binding.searchResult.updateKey(key)
            binding.ivSearch.load(R.mipmap.icon_search)
        } else {
            binding.ivSearch.load(R.mipmap.icon_delete_phone)
            binding.searchResult.updateKey(key)
        }
    }

    override fun initData() {
        // The selected member's userId is opened as a group-sourced friend, posted through
        // runOnUiThread so it runs on the main thread whatever thread delivers the callback.
        binding.searchResult.setOnSelector {
            runOnUiThread {
                IMFriendHelper.toFriendInfo(it.userId.toString(), BusinessTools.UserSource.Group)
            }
        }

    }
}
