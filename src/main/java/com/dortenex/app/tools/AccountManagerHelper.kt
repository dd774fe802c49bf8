/*
 * Stores saved login accounts as one JSON list in shared preferences, plus a SWITCH_ID integer
 * marking an account picked for switching. Each operation reloads the whole list through
 * getAccount, edits it and writes it all back, so nothing is cached between calls. Entries are
 * matched to the signed-in user by comparing userid with UserHelper's id string.
 */
package com.dortenex.app.tools

import com.dortenex.app.entity.AccountEntity
import com.google.gson.GsonBuilder
import com.galrabex.androidktx.core.putInt
import com.galrabex.androidktx.core.putString
import com.galrabex.androidktx.core.sp
import com.galrabex.androidktx.core.toJson

object AccountManagerHelper {

    private const val ACCOUNT_LIST = "ACCOUNT_LIST"
    /**
     * Kept only in memory, not in preferences.
     */
    var isChangeAccount: Boolean = false

    fun getAccount(): MutableList<AccountEntity> {
        val listJson = sp().getString(ACCOUNT_LIST, "")
        return listJson?.let {
            // When nothing parses, a new empty list is returned so callers can add to it.
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<MutableList<AccountEntity>?>(it, AccountListToken().type)
        } ?: arrayListOf()
    }


    fun addMe() {
        val list = getAccount()
        val filters = list.filter {
            it.userid.toString() == UserHelper.getUserId()
        }
        if (filters.isEmpty()) {
            // getUserId must be numeric or toInt throws.
            val bean = AccountEntity(
                UserHelper.getUser()?.avatar,
                UserHelper.getUserId().toInt(),
                UserHelper.getUser()?.nickname,
                true,
                UserHelper.getToken()
            )
            list.add(bean)
            sp().putString(ACCOUNT_LIST, list.toJson())
        } else {
            // Already saved: only avatar and nickname refresh, and !! throws without a current
            // user.
            updateAccount(UserHelper.getUser()!!)
        }
    }

    fun getMyAccountPosition(): Int {
        val list = getAccount()
        var position = 0
        // No early exit, so the last match wins, and 0 is returned if none matches; user 7 in ids
        // [5,7] gives 1.
        list.forEachIndexed { index, accountEntity ->
            if (accountEntity.userid.toString() == UserHelper.getUserId()) {
                position = index
            }
        }
        return position
    }

    fun removeAccount(accountEntity: AccountEntity) {
        val list = getAccount()
        // Matches by AccountEntity's equals, since callers' entries come from another getAccount
        // call.
        list.remove(accountEntity)
        sp().putString(ACCOUNT_LIST, list.toJson())
    }


    fun clearSwitchInfo() {
        // -1 means no pending switch, matching removeSwitch's default.
        sp().putInt("SWITCH_ID", -1)
    }

    fun addSwitchInfo(userId: Int) {
        sp().putInt("SWITCH_ID", userId)
    }

    fun removeSelf() {
        val list = getAccount()
        val filterList = list.filter {
            it.userid.toString() == UserHelper.getUserId()
        }
        if (filterList.isNotEmpty()) {
            removeAccount(filterList[0])
        }
    }

    fun removeSwitch() {
        val id = sp().getInt("SWITCH_ID", -1)
        val list = getAccount()
        val filterList = list.filter {
            it.userid == id
        }
        if (filterList.isNotEmpty()) {
            removeAccount(filterList[0])
        }
    }

    fun saveAccount(userInfo: AppUserInfo) {
        val list = getAccount()
        val filters = list.filter {
            it.userid == userInfo.id
        }
        if (filters.isEmpty()) {
            addAccount(userInfo)
        } else {
            updateAccount(userInfo)
        }
    }

    private fun addAccount(userInfo: AppUserInfo) {
        val list = getAccount()
        val bean = AccountEntity(
            userInfo.avatar,
            userInfo.id ?: 0,
            userInfo.nickname,
            true,
            UserHelper.getToken()
        )
        list.add(bean)
        sp().putString(ACCOUNT_LIST, list.toJson())
    }


    private fun updateAccount(userInfo: AppUserInfo) {
        val list = getAccount()
        // Only avatar and nickname change; the list is rewritten even without a match.
        list.find {
            it.userid == userInfo.id
        }?.let {
            it.avatar = userInfo.avatar
            it.nickname = userInfo.nickname
            it.token = it.token
            it.isCheck = it.isCheck
        }
        sp().putString(ACCOUNT_LIST, list.toJson())
    }

    fun changeAccount(token: String) {
        // Changes only the stored token; the account list and SWITCH_ID stay as they are.
        UserHelper.saveToken(token, true)
    }
}
