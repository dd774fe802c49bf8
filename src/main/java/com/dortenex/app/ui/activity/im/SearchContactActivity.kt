/*
 * Searches the user's friends by text and opens the chosen friend's profile. initView loads all
 * friends asynchronously, turns their ids into user info, and hands that list to searchResult as
 * the list to filter. Each edit of the input calls performSearch, which passes the key to
 * searchResult and switches the search icon between search and clear. initData registers the
 * selector that starts FriendInfoActivity with the user id.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySearchContactBinding
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.IMUserHelper
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle

class SearchContactActivity : AdapterPtActivity<ActivitySearchContactBinding>() {
    /**
     * Stays empty until the friends callback replaces it.
     */
    private var listData: List<IMUserHelper.IMUserInfo> = ArrayList()

    override fun initView() {
        IMFriendHelper.getAllFriends { _, friendInfoList ->
            listData = IMUserHelper.getUserList(
                friendInfoList?.map {IMUserHelper.ImUserId(it.userId, "") } ?: arrayListOf()
            )
            binding.searchResult.setOriginList(listData)
        }
        binding.etAccount.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, including a clear done in code, so the key and icon
                // follow the field.
                performSearch()
            }
        })
        binding.tvCancel.click {
            finish()
        }
        // The icon clears the field only when there is text. Clearing fires afterTextChanged, so
        // updateKey("") and the icon reset run twice.
        binding.ivSearch.click {
            if (binding.etAccount.text.toString().isNotEmpty()) {
                binding.etAccount.text?.clear()
                binding.searchResult.updateKey("")
                binding.ivSearch.load(R.mipmap.icon_search)
            }
        }
    }
    private fun performSearch(){
        val searchText = binding.etAccount.text.toString()
        // An empty key resets the filter and shows the search icon; any other text shows the
        // delete icon.
        if (searchText.isEmpty()) {
            binding.searchResult.updateKey("")
            binding.ivSearch.load(R.mipmap.icon_search)
        } else {
            binding.ivSearch.load(R.mipmap.icon_delete_phone)
            binding.searchResult.updateKey(searchText)
        }
    }

    override fun initData() {
        binding.searchResult.setOnSelector { user ->
            runOnUiThread {
                val context: Context = this
                val intent = Intent(context, FriendInfoActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // The user id is sent as a string under the "USER_ID" extra.
                intent.putExtras(arrayOf<Pair<String, Any?>>("USER_ID" to user.userId.toString()).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
