package com.dortenex.app.im

import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.ActivityUtils
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.im.FriendInfoActivity
import com.dortenex.app.ui.activity.im.NewFriendActivity
import com.dortenex.app.ui.activity.user.UserDetailsActivity
import com.galrabex.androidktx.core.doLastIn
import com.galrabex.androidktx.core.toBundle

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ViewUtils
import com.jeremyliao.liveeventbus.LiveEventBus

import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.FriendEventListener
import io.rong.imlib.listener.OnSubscribeEventListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.DirectionType
import io.rong.imlib.model.FriendApplicationInfo
import io.rong.imlib.model.FriendApplicationStatus
import io.rong.imlib.model.FriendApplicationType
import io.rong.imlib.model.FriendInfo
import io.rong.imlib.model.FriendRelationInfo
import io.rong.imlib.model.FriendRelationType
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.PagingQueryOption
import io.rong.imlib.model.PagingQueryResult
import io.rong.imlib.model.QueryFriendsDirectionType
import io.rong.imlib.model.SubscribeEvent
import io.rong.imlib.model.SubscribeInfoEvent

/**
 * <pre>
 *     desc   : 融云IM的好友关系控制类（请求、同意、拒绝）
 * </pre>
 */
object IMFriendHelper {

    val init = Any()

    /** 是否已经初始化过 */
    var isInit = false

    /**
     * 跳转到好友详情页面
     */
    fun toFriendInfo(userId: String, source: BusinessTools.UserSource, sourceId: String = "", onSuccess: ((Boolean) -> Unit)? = null) {
        if (UserHelper.getUserId() == userId) {
            // 如果是自己
            val context: Context = ActivityUtils.getTopActivity()
            val intent = Intent(context, UserDetailsActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The own user id is passed as an Int under "UID", so it must be numeric. Otherwise
            // toInt() throws NumberFormatException before the activity starts.
            intent.putExtras(arrayOf<Pair<String, Any?>>("UID" to userId.toInt()).toBundle()!!)
            context.startActivity(intent)
        } else {
            // isFriend is false on error as well, so a failed check opens neither page.
            verifyFriend(userId) { code, isFriend ->
                onSuccess?.invoke(isFriend)
                if (code != 0) return@verifyFriend

                if (isFriend) {
                    // 跳转到好友详情
                    val context: Context = ActivityUtils.getTopActivity()
                    val intent = Intent(context, FriendInfoActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("USER_ID" to userId).toBundle()!!)
                    context.startActivity(intent)
                } else {
                    // 跳转到添加好友页面
                    val context: Context = ActivityUtils.getTopActivity()
                    val intent = Intent(context, NewFriendActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(
                        arrayOf<Pair<String, Any?>>(
                            "USER_ID" to userId,
                            "SOURCE_ID" to sourceId,
                            "SOURCE" to source.source
                        ).toBundle()!!
                    )
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * 搜索好友
     */
    fun searchContact(keyword: String, onSuccess: (List<FriendInfo>) -> Unit) {
        RongCoreClient.getInstance().searchFriendsInfo(
            keyword,
            object : IRongCoreCallback.ResultCallback<List<FriendInfo>>() {
                override fun onSuccess(t: List<FriendInfo>) {
                    LogUtils.dTag("IMHelper", "搜索好友请求成功 t = ${t.map { it?.name }}")
                    onSuccess.invoke(t)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.eTag("IMHelper", "搜索好友请求失败，错误码：$errorCode")
                }
            }
        )
    }

    /**
     * 搜索我已加入的群聊列表
     */
    fun searchJoinedGroups(groupName: String, onResult: (List<GroupInfo>) -> Unit) {
        val list = ArrayList<GroupInfo>()
        // The result code is ignored, so after an error onResult still receives whatever pages
        // were collected, possibly an empty list.
        searchJoinedGroupsByPage(groupName, callback = {
            onResult.invoke(list)
        }, list = list)
    }

    /**
     * 分页搜索我已加入的群聊列表
     */
    fun searchJoinedGroupsByPage(
        groupName: String,
        pageToken: String? = "",
        list: MutableList<GroupInfo>,
        callback: (code: Int) -> Unit
    ) {
        val pagingQueryOption = PagingQueryOption().apply {
            count = 100
            setPageToken(pageToken)
            setOrder(false)
        }
        RongCoreClient.getInstance().searchJoinedGroups(
            groupName, pagingQueryOption,
            object : IRongCoreCallback.PageResultCallback<GroupInfo> {
                override fun onSuccess(result: PagingQueryResult<GroupInfo>) {
                    list.addAll(result.data)
                    // The page-end test must match count above. For example, 250 groups take three
                    // requests (100, 100, 50) and the third stops. Exactly 200 takes a third
                    // request that returns 0 items.
                    if (result.data.size < 100) {// 未分页或者全部分页已经执行完
                        callback(0)
                    } else {// 存在分页且未分页完成
                        // The same list is passed down, so every page appends to it. The caller's
                        // callback runs once, at the end or on the first error.
                        searchJoinedGroupsByPage(groupName, result.pageToken, list, callback)
                    }
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    callback.invoke(errorCode.code)
                }
            })
    }

    fun addFriendEventListener() {
        // 监听好友相关事件
        if (!isInit) {
            // This lock object guards the one-time registration. isInit is checked before and
            // inside the lock, so only the first entering thread sets it.
            synchronized(init) {
                if (isInit) return
                isInit = true

                // 添加好友监听器
                IMCenter.getInstance().addFriendEventListener(object : FriendEventListener {
                    override fun onFriendApplicationStatusChanged(
                        userId: String,
                        applicationType: FriendApplicationType,
                        status: FriendApplicationStatus,
                        directionType: DirectionType,
                        operationTime: Long,
                        extra: String
                    ) {
                        LogUtils.dTag("IMHelper", "好友申请状态回调：$userId, $applicationType, $status, $directionType, $extra")
                        // The empty string carries no data. Observers of "IM_REFRESH_CONTACT"
                        // treat any post as a signal to reload contacts.
                        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
                    }

                    override fun onFriendAdd(
                        directionType: DirectionType,
                        userId: String,
                        name: String,
                        portraitUri: String,
                        operationTime: Long
                    ) {
                    }

                    override fun onFriendInfoChangedSync(
                        userId: String,
                        remark: String,
                        extProfile: Map<String, String>,
                        operationTime: Long
                    ) {
                        // 好友备注已变更（涉及多端同步）
                    }

                    override fun onFriendDelete(
                        directionType: DirectionType,
                        userIds: List<String>,
                        operationTime: Long
                    ) {}
                    override fun onFriendCleared(operationTime: Long) {}
                })

                // 订阅好友事件
                subscribeFriendEvent()
            }
        }
    }

    /** 订阅好友事件 */
    private fun subscribeFriendEvent() {
        IMCenter.getInstance().addSubscribeEventListener(object : OnSubscribeEventListener {
            override fun onEventChange(subscribeEvents: List<SubscribeInfoEvent>) {
                LogUtils.dTag("IMHelper", "订阅事件变化：$subscribeEvents")
            }

            override fun onSubscriptionSyncCompleted(type: SubscribeEvent.SubscribeType) {
                LogUtils.dTag("IMHelper", "订阅数据同步完成：$type")
            }
        })
    }

    /**
     * 同意好友请求
     */
    fun acceptFriendRequest(userId: String, callback: ((code: Int) -> Unit)? = null) {
        RongCoreClient.getInstance()
            .acceptFriendApplication(userId, object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "接受好友请求成功")
                    // The caller is told of success first. The cache refresh and notify message
                    // follow one second later on the UI thread.
                    callback?.invoke(0)

                    ViewUtils.runOnUiThreadDelayed({
                        // 更新当前会话人的UserInfo缓存
                        RongUserInfoManager.getInstance().getUserInfo(userId)?.let {
                            RongIM.getInstance().refreshUserInfoCache(it)
                        }
                        // 发送Notify类型的提醒消息
                        IMMessageHelper.sendNotifyMessage(userId, "你们已添加好友，开始聊天吧！", Conversation.ConversationType.PRIVATE)
                    }, 1000)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "接受好友请求失败，错误码：$errorCode")
                    callback?.invoke(errorCode.code)
                }
            })
    }

    /**
     * 拒绝好友请求
     */
    fun rejectFriendRequest(userId: String, callback: ((code: Int) -> Unit)? = null) {
        RongCoreClient.getInstance()
            .refuseFriendApplication(userId, object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "拒绝好友请求成功")
                    callback?.invoke(0)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "拒绝好友请求失败，错误码：$errorCode")
                    callback?.invoke(errorCode.code)
                }
            })
    }

    /**
     * 删除好友关系
     */
    fun deleteFriend(userId: String, callback: ((code: Int) -> Unit)? = null) {
        // Deletes in both directions, so the relation is removed for both users, not just from
        // this side.
        RongCoreClient.getInstance().deleteFriends(
            listOf(userId),
            DirectionType.Both,
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "删除好友请求成功")
                    callback?.invoke(0)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "删除好友请求失败，错误码：$errorCode")
                    callback?.invoke(errorCode.code)
                }
            }
        )
    }

    /**
     * 设置好友备注
     *
     * @param label 标签暂且存放在extProfile的ext_tag字段
     */
    fun setFriendAlias(
        userId: String,
        alias: String,
        label: String,
        callback: ((code: Int) -> Unit)? = null
    ) {
        // The label is stored under "ext_tag" in extProfile. getLabel reads the same key, so both
        // must change together.
        val extProfile = mapOf("ext_tag" to label)
        IMCenter.getInstance()
            .setFriendInfo(userId, alias, extProfile, object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "设置备注请求成功 extProfile ={$extProfile}")
                    callback?.invoke(0)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "设置备注请求失败，错误码：$errorCode")
                    callback?.invoke(errorCode.code)
                }
            })
    }

    /** 标签暂时存储到friendInfo的extProfile属性的ext_tag字段上，固定这样使用 */
    fun FriendInfo.getLabel(): String {
        // If there is no extProfile or no "ext_tag" entry, the result is an empty string, never
        // null.
        return extProfile?.get("ext_tag") ?: ""
    }

    /**
     * 获取好友信息
     */
    fun getFriendInfo(userId: String, callback: ((code: Int, ret: List<FriendInfo>?) -> Unit)? = null) {
        RongCoreClient.getInstance().getFriendsInfo(
            listOf(userId),
            object : IRongCoreCallback.ResultCallback<List<FriendInfo>>() {
                override fun onSuccess(friendInfos: List<FriendInfo>) {
                    LogUtils.dTag("IMHelper", "获取好友信息成功：$friendInfos")
                    // The list holds at most the one requested user, and may be empty if the SDK
                    // returns nothing for that id.
                    callback?.invoke(0, friendInfos)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "获取好友信息失败，错误码：$errorCode")
                    // A non-zero code always comes with a null list; callers must check the code
                    // before using ret.
                    callback?.invoke(errorCode.code, null)
                }
            }
        )
    }

    /**
     * 获取好友列表
     */
    fun getAllFriends(
        type: QueryFriendsDirectionType = QueryFriendsDirectionType.Both,
        callback: (code: Int, ret: List<FriendInfo>?) -> Unit
    ) {
        doLastIn("getAllFriends") {
            RongCoreClient.getInstance()
                .getFriends(type, object : IRongCoreCallback.ResultCallback<List<FriendInfo>>() {
                    override fun onSuccess(friends: List<FriendInfo>?) {
                        // friends may be null even on success (code 0), so callers need to handle
                        // a null list.
                        callback.invoke(0, friends)
                        LogUtils.dTag("IMHelper", friends?.map { it.extProfile })
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                        LogUtils.eTag("IMHelper", "获取好友列表失败，错误码：$errorCode")
                        callback.invoke(errorCode.code, null)
                    }
                })
        }
    }

    /**
     * 获取申请好友的通知
     */
    fun getApplyFriends(onResult: (List<FriendApplicationInfo>) -> Unit) {
        val list = ArrayList<FriendApplicationInfo>()
        // The code passed to callback is not used; on failure the partly filled list is returned.
        getFriendRequests(callback = {
            onResult.invoke(list)
        }, list = list)
    }

    /**
     * 分页获取申请好友的通知
     */
    fun getFriendRequests(
        pageToken: String? = "",
        list: MutableList<FriendApplicationInfo>,
        callback: (code: Int) -> Unit
    ) {
        val pagingQueryOption = PagingQueryOption().apply {
            count = 100
            setPageToken(pageToken)
            setOrder(false)
        }
        // Only received applications are fetched, in all three statuses, so handled ones stay in
        // the list next to pending ones.
        RongCoreClient.getInstance()
            .getFriendApplications(
                pagingQueryOption,
                arrayOf(FriendApplicationType.Received),
                arrayOf(
                    FriendApplicationStatus.UnHandled,
                    FriendApplicationStatus.Accepted,
                    FriendApplicationStatus.Refused
                ),
                object : IRongCoreCallback.PageResultCallback<FriendApplicationInfo> {
                    override fun onSuccess(result: PagingQueryResult<FriendApplicationInfo>) {
                        list.addAll(result.data)
                        // Same rule as the group search: a page shorter than count (100) ends the
                        // chain. A full page always triggers one more request.
                        if (result.data.size < 100) {// 未分页或者全部分页已经执行完
                            callback(0)
                        } else {// 存在分页且未分页完成
                            getFriendRequests(result.pageToken, list, callback)
                        }
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                        callback.invoke(errorCode.code)
                    }
                })
    }

    /**
     * 验证对方是否是我的好友
     */
    fun verifyFriend(userId: String, callback: (code: Int, isFriend: Boolean) -> Unit) {
        RongCoreClient.getInstance()
            .checkFriends(listOf(userId), DirectionType.Both, object : IRongCoreCallback.ResultCallback<List<FriendRelationInfo>>() {
                override fun onSuccess(friends: List<FriendRelationInfo>?) {
                    // Only a BothWay relation counts as a friend. A null list, a missing entry for
                    // userId, or any other relation type all give false. For example, a one-way
                    // relation returns (0, false).
                    val isFriend = friends?.find { it.userId == userId }?.relationType == FriendRelationType.BothWay
                    LogUtils.dTag("IMHelper", "好友验证方式成功，结果是：isFriend = $isFriend")
                    callback.invoke(0, isFriend)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "好友验证方式失败，code = $errorCode")
                    callback.invoke(errorCode.code, false)
                }
            })
    }
}
