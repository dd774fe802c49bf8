package com.dortenex.app.vm

import androidx.lifecycle.MutableLiveData
import com.dortenex.app.entity.CircleEntity
import com.dortenex.app.entity.CircleInfoEntity
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.tools.Event
import com.dortenex.app.tools.UserHelper
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * App-wide state and requests: the signed-in user's circles, circle and member lookups, visits,
 * logout. Callbacks run on the main thread.
 */
object AppVM {

    /** 访问类型：主页 / 帖子 */
    enum class VisitorType(val type: Int) {
        HOME(1), POST(2)
    }

    /**
     * 用户所有圈子（圈子管理、发布时选择同步的圈子）
     */
    val circleLiveData = MutableLiveData<List<CircleEntity>>()

    /**
     * Called at each start: a logout drops the circles, and a stored session loads them and the
     * user's profile.
     */
    fun init() {
        LiveEventBus.get<Any>(Event.USER_LOGIN_OUT).observeForever {
            circleLiveData.postValue(emptyList())
        }
        if (UserHelper.isLogin()) {
            getUserAllCircle(false)
            GlobalScope.launch(Dispatchers.IO) { updateUserInfo() }
        }
    }

    /**
     * 获取用户所有圈子
     * @param refresh also tells the circle tabs to reload (USER_CIRCLE_REFRESH), after a circle
     * was joined, created, edited or left
     */
    fun getUserAllCircle(refresh: Boolean = true) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = "circle/getUserAllCircle".http().get<BaseResponse<List<CircleEntity>>>().await()
            // A failed load posts the circles held so far, so a panel waiting for them leaves its
            // loading state.
            circleLiveData.postValue(
                (if (response?.isSuccess() == true) response.data else circleLiveData.value) ?: emptyList()
            )
            if (refresh && response?.isSuccess() == true) {
                LiveEventBus.get<Any>(Event.USER_CIRCLE_REFRESH).post("")
            }
        }
    }

    /**
     * 获取圈子信息，失败时回调null
     */
    fun getCircleInfo(circleId: String, callback: (CircleInfoEntity?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            callback("circle/$circleId".http().get<BaseResponse<CircleInfoEntity>>().await()?.data)
        }
    }

    /**
     * 获取圈子成员，失败时回调空列表
     */
    fun getCircleUserList(circleId: Int, callback: (List<CircleUser>) -> Unit) {
        getCircleInfo(circleId.toString()) { callback(it?.userList ?: emptyList()) }
    }

    /**
     * 帖子所在圈子中可@的成员（不含自己），按昵称关键字过滤
     * @param circleId the circle the post is read in; 0 or less: every circle of the post
     */
    fun getCircleUserByTopicId(
        topicId: Int,
        circleId: Int,
        keyword: String,
        callback: (List<CircleUser>) -> Unit
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = "circle/topicUser".http()
                .params(mapOf("topicId" to topicId, "circleId" to circleId, "keyword" to keyword))
                .get<BaseResponse<List<CircleUser>>>().await()
            callback(response?.data ?: emptyList())
        }
    }

    /**
     * 记录一次访问（访问主页 / 查看帖子）
     */
    fun visitor(userId: Int, type: VisitorType) {
        GlobalScope.launch(Dispatchers.IO) {
            "visitor".http().params(mapOf("toUserId" to userId, "visitorType" to type.type), true)
                .post<BaseResponse<Any>>().await()
        }
    }

    /**
     * 退出登录：服务端注销当前token，成功后回调
     */
    fun userLogout(onSuccess: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = "user/logout".http().post<BaseResponse<Any>>().await()
            if (response?.isSuccess() == true) onSuccess()
        }
    }
}
