package com.dortenex.app.vm

import androidx.lifecycle.ViewModel
import com.dortenex.app.entity.CircleUser
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The app server's side of friends: finding a user, the daily limit of applications, applying,
 * and accepting (after the IM side accepted). Each request publishes to the StateLiveData that
 * shares its method's name.
 */
class FriendVM : ViewModel() {

    /**
     * 按手机号或ID搜索用户；找不到（或对方关闭了该搜索方式）时为null
     */
    val searchUser = StateLiveData<CircleUser?>()

    fun searchUser(keyword: String) {
        // Not launchAndSmartPost: "no such user" is a value the screens show (the empty view).
        GlobalScope.launch(Dispatchers.IO) {
            searchUser.postValueAndSuccess(
                "friend/search".http().params(mapOf("keyword" to keyword))
                    .get<BaseResponse<CircleUser>>().await()?.data
            )
        }
    }

    /**
     * 今日是否还能添加好友（每日上限20个）
     */
    val checkAddFriend = StateLiveData<Boolean>()

    fun checkAddFriend() {
        checkAddFriend.launchAndSmartPost {
            "friend/checkAdd".http().get<BaseResponse<Boolean>>().await()?.data
        }
    }

    /**
     * 申请添加好友
     */
    val applyFriend = StateLiveData<Boolean>()

    fun applyFriend(describe: String, labelId: Int, remark: String, userId: Int) {
        applyFriend.launchAndSmartPost {
            "friend/apply".http().params(
                mapOf("describe" to describe, "labelId" to labelId, "remark" to remark, "userId" to userId),
                true
            ).post<BaseResponse<Any>>().await()?.isSuccess()
        }
    }

    /**
     * 同意好友申请
     */
    val acceptFriend = StateLiveData<Boolean>()

    fun acceptFriend(userId: Int) {
        acceptFriend.launchAndSmartPost {
            "friend/accept".http().params(mapOf("userId" to userId), true)
                .post<BaseResponse<Any>>().await()?.isSuccess()
        }
    }
}
