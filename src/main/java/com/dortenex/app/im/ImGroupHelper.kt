/*
 * Wraps the RongCloud group SDK in one singleton that reports each asynchronous result through a
 * Kotlin callback, using 0 for success and the SDK error code otherwise. addGroupEventListener
 * runs its setup once per process: it swaps the @-mention member source for one built from
 * getGroupMembers, and it registers a group event listener that only logs. The list helpers share
 * one paging scheme: a public entry creates an empty list, a recursive page method appends
 * 100-item pages until a short page or an error, then the entry passes the whole list to the
 * caller. Single operations such as create, quit, dismiss, transfer, join, kick and manager
 * changes each make one SDK call and map the result to that callback.
 */
package com.dortenex.app.im

import android.annotation.SuppressLint
import android.net.Uri

import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.UserHelper

import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.GroupEventListener
import io.rong.imlib.model.GroupApplicationInfo
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.GroupInfoKeys
import io.rong.imlib.model.GroupJoinPermission
import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole
import io.rong.imlib.model.GroupOperation
import io.rong.imlib.model.GroupOperationPermission
import io.rong.imlib.model.GroupOperationType
import io.rong.imlib.model.PagingQueryOption
import io.rong.imlib.model.PagingQueryResult
import io.rong.imlib.model.QuitGroupConfig
import io.rong.imlib.model.UserInfo

/**
 * 融云群聊配置
 */
object ImGroupHelper {

    /**
     * 创建群聊时邀请成员的上限
     */
    const val MAX_INVITE_MEMBER_COUNT_FROM_CREATE = 30

    /**
     * Lock object for addGroupEventListener, so two threads cannot both register the member
     * provider and the event listener.
     */
    val init = Any()

    /**
     * Volatile so that the write made inside the lock is seen by the first check, which runs
     * without the lock.
     */
    @Volatile
    var isInit = false

    /**
     * 添加群组事件监听器
     */
    @SuppressLint("CheckResult")
    fun addGroupEventListener() {
       // Double-checked setup: the outer check skips the lock once setup is done, and the inner
       // check makes a thread that waited on the lock return instead of registering a second time.
       if (!isInit){
           synchronized(init){
               if (isInit) return
               // Set before registration, so a later call returns at once even if a registration
               // step throws.
               isInit = true

               // 覆盖@的成员列表列表数据获取
               RongIM.getInstance().setGroupMembersProvider { groupId, result ->
                   getGroupMembers(groupId) { groupMembers ->
                       val members = groupMembers.mapNotNull {
                           //屏蔽自己
                           if (it.userId == UserHelper.getUserId()) return@mapNotNull null
                           // The nickname is used when it is non-empty and the name otherwise, so
                           // a member with nickname "" and name "abc" is listed as "abc".
                           var name = (it.nickname)
                           if (name.isEmpty()) {
                               name = it.name
                           }
                           // portraitUri goes through Uri.parse as it is, and the mapped UserInfo
                           // carries the user id, the chosen display name and that Uri.
                           UserInfo(it.userId,name, Uri.parse(it.portraitUri))
                       }
                       // Answers the mention picker with every page of members except the current
                       // user, since getGroupMembers only fires after its paging is done.
                       result.onGetGroupMembersResult(members)
                   }
               }

               //注册群组监听
               val eventListener = object : GroupEventListener {

                   // Every callback in this listener only writes a debug log under the IMHelper
                   // tag, and none of them changes state.
                   override fun onGroupOperation(groupId: String, operatorInfo: GroupMemberInfo, groupInfo: GroupInfo, operation: GroupOperation, memberInfos: List<GroupMemberInfo>, operationTime: Long) {
                       LogUtils.dTag("IMHelper", "onGroupOperation")
                   }

                   // The annotation matches the deprecated Java method that this override
                   // implements.
                   @Deprecated("Deprecated in Java")
                   override fun onGroupInfoChanged(operatorInfo: GroupMemberInfo, groupInfo: GroupInfo, updateKeys: List<GroupInfoKeys>, operationTime: Long) {
                       LogUtils.dTag("IMHelper", "onGroupInfoChanged")
                   }

                   /**
                    * 群成员信息发生变化的监听
                    */
                   override fun onGroupMemberInfoChanged(groupId: String, operatorInfo: GroupMemberInfo, memberInfo: GroupMemberInfo, operationTime: Long) {
                       LogUtils.dTag("IMHelper", "onGroupMemberInfoChanged")
                   }

                   override fun onGroupApplicationEvent(info: GroupApplicationInfo) {
                       LogUtils.dTag("IMHelper", "onGroupApplicationEvent")
                   }

                   override fun onGroupRemarkChangedSync(groupId:String,operationType:GroupOperationType,groupRemark:String,operationTime:Long) {
                       LogUtils.dTag("IMHelper", "onGroupRemarkChangedSync")
                   }

                   override fun onGroupFollowsChangedSync(
                       groupId: String, operationType: GroupOperationType, userIds: List<String>, operationTime: Long) {
                       LogUtils.dTag("IMHelper", "onGroupFollowsChangedSync")
                   }
               }
               // Registered through IMCenter, and only inside the once-only block, so the listener
               // is added at most once.
               IMCenter.getInstance().addGroupEventListener(eventListener)
           }
       }
    }

    /**
     * 是否已经加入群聊
     */
    @SuppressLint("CheckResult")
    fun checkIsAddGroup(groupId: String,onResult:(GroupInfo?, Boolean) -> Unit){
        // Loads every joined group and then looks for the id, so the cost grows with the number of
        // groups. A missing id gives (null, false).
        getJoinedGroups {
            val group = it.find { group -> group.groupId == groupId }
            onResult(group, group != null)
        }
    }

    /**
     * 获取加入的群聊列表
     */
    @SuppressLint("CheckResult")
    fun getJoinedGroups(onResult:(MutableList<GroupInfo>) -> Unit) {
        // Shared buffer that each page callback appends to, and it is handed to onResult once
        // paging stops.
        val list = mutableListOf<GroupInfo>()
        //递归获取所有群组
        getJoinedGroupsByRole("",list) {
            onResult(list)
        }
    }

    /**
     * 递归获取所有群组
     */
    @SuppressLint("CheckResult")
    fun getJoinedGroupsByRole(pageToken:String?,list: MutableList<GroupInfo>, onResult:() -> Unit) {
        // GroupMemberRole.Undef is the role filter. Each request asks for 100 items from
        // pageToken, with order false as in the member queries below.
        RongCoreClient.getInstance().getJoinedGroupsByRole(
            GroupMemberRole.Undef, PagingQueryOption().apply {
                count = 100
                this.pageToken = pageToken
                order = false
            }, object : IRongCoreCallback.PageResultCallback<GroupInfo> {
                override fun onSuccess(result: PagingQueryResult<GroupInfo>) {
                    list.addAll(result.data)
                    // A page under 100 items is taken as the last one. With 250 groups the pages
                    // are 100, 100 and 50, so there are three requests. With exactly 200 a third
                    // request returns 0 items and ends the loop.
                    if (result.data.size < 100) {
                        onResult()
                    } else {
                        // Recurses with the token from the result, so pages come in order and are
                        // added in that order.
                        getJoinedGroupsByRole(result.pageToken, list, onResult)
                    }
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "获取群组列表失败：${e.code}${e.message}")
                    // On error the caller still gets onResult, with whatever pages were gathered
                    // before the failure, so callers cannot tell an error from a shorter list.
                    onResult()
                }

            }
        )
    }

    /**
     * 群成员列表
     */
    @SuppressLint("CheckResult")
    fun searchGroupMember(groupId: String, keyword: String, onResult:(MutableList<GroupMemberInfo>) -> Unit) {
        // The keyword is sent unchanged on every page request, and all matching pages collect in
        // this list.
        val list = mutableListOf<GroupMemberInfo>()
        searchGroupMemberByPage(groupId,keyword,"",list){
            onResult(list)
        }
    }

    /**
     * Same page loop as getJoinedGroupsByRole, but over searchGroupMembers. onSuccess is called
     * both at the end of the list and on error.
     */
    @SuppressLint("CheckResult")
    fun searchGroupMemberByPage(groupId: String, keyword:String,pageToken: String?,list: MutableList<GroupMemberInfo>,onSuccess:() -> Unit) {
        RongCoreClient.getInstance().searchGroupMembers(
            groupId, keyword,
            PagingQueryOption().apply {
                count = 100
                this.pageToken = pageToken
                order = false //false：升序（旧数据在前）；true：降序（新数据在前）
            }, object : IRongCoreCallback.PageResultCallback<GroupMemberInfo> {
                override fun onSuccess(result: PagingQueryResult<GroupMemberInfo>) {
                    list.addAll(result.data)
                    // Only the size of the last page is logged, not the total. With 230 matches
                    // this logs 30.
                    if (result.data.size < 100) {
                        LogUtils.dTag("IMHelper", "获取成员列表成功：size = ${result.data.size}条数据")
                        onSuccess()
                    } else {
                        searchGroupMemberByPage(groupId, keyword, result.pageToken,list,onSuccess)
                    }
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    LogUtils.eTag("IMHelper", "搜索成员列表失败：${e?.code}${e?.message}")
                    // Both paths end in onSuccess, so searchGroupMember always calls back, with a
                    // list that may be partial.
                    onSuccess()

                }

            })
    }

    /**
     * 获取群成员列表
     */
    @SuppressLint("CheckResult")
    fun getGroupMembers(groupId: String,onResult:(MutableList<GroupMemberInfo>) -> Unit) {
        // Used by the mention provider set in addGroupEventListener and by callers who need the
        // full member list.
        val list = mutableListOf<GroupMemberInfo>()
        getGroupMembersByRole(groupId,"",list){
            onResult(list)
        }
    }

    /**
     * 递归获取群成员列表
     */
    @Suppress("SameParameterValue")
    @SuppressLint("CheckResult")
    fun getGroupMembersByRole(groupId: String,pageToken:String?,list: MutableList<GroupMemberInfo>, onResult:() -> Unit) {
        // Each level of recursion asks for the next 100 members using the previous page's token.
        // Starting from an empty token requests the first page.
        RongCoreClient.getInstance().getGroupMembersByRole(
            groupId,
            GroupMemberRole.Undef,
            PagingQueryOption().apply {
                count = 100  // 每页展示的数据条数
                this.pageToken = pageToken //表示下一页的起始位置
                order = false //false：升序（旧数据在前）；true：降序（新数据在前）
            },
            object : IRongCoreCallback.PageResultCallback<GroupMemberInfo> {
                override fun onSuccess(result: PagingQueryResult<GroupMemberInfo>) {
                    list.addAll(result.data)
                    // Stops on a short page. With 100 members the second request returns 0 and the
                    // loop ends there.
                    if (result.data.size < 100) {
                        LogUtils.dTag("IMHelper", "获取成员列表成功：size = ${result.data.size}条数据")
                        onResult()
                    } else {
                        getGroupMembersByRole(groupId, result.pageToken, list, onResult)
                    }
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "获取成员列表失败：${e.code}${e.message}")
                    // Errors also finish the chain, so the caller gets the members loaded before
                    // the failure, which is an empty list if the first page failed.
                    onResult()
                }

            })
    }

    /**
     * 生成群名称
     */
    fun generateGroupName(name: MutableList<String>): String {
        // Falls back to "" when no user is logged in, which leaves an empty first entry before the
        // first separator.
        val name1 = UserHelper.getUser()?.nickname.orEmpty()
        // Inserts into the caller's list, so the list passed in holds the current nickname at
        // index 0 afterwards.
        name.add(0,name1)
        val groupName = name.joinToString("、")
        // Names are joined with "、" and the result is cut at 15 characters. With "aaaa" plus
        // ["bbbb","cccc"] the text is 14 characters and is returned as is. Adding "dddd" makes 19
        // characters, so the first 15 are returned followed by "...".
        return if (groupName.length > 15){
            "${groupName.take(15)}..."
        }else{
            groupName
        }
    }

    /**
     * 自定义群组Id
     */
    fun generateGroupId(): String {
        // Builds the id as the current user's id, an underscore, then the string
        // BusinessTools.generateRandomString returns for 6.
        return "${UserHelper.getUser()?.id}_${BusinessTools.generateRandomString(6)}"
    }

    /**
     * 创建群聊
     */
    @Suppress("SameParameterValue")
    @SuppressLint("CheckResult")
    fun createGroup(userIds:MutableList<String>,groupId:String,groupName:String,callback:(Int) -> Unit){
        // New groups let anyone join freely, and only the owner or a manager may remove members or
        // edit group info.
        val groupInfo = GroupInfo().apply {
            this.groupId = groupId
            this.groupName = groupName
            joinPermission = GroupJoinPermission.Free // 群组入群权限

            // 其他参数
            this.removeMemberPermission = GroupOperationPermission.OwnerOrManager
            this.groupInfoEditPermission = GroupOperationPermission.OwnerOrManager
        }
        // Created with an empty invite list, and the returned processCode is not checked before
        // success is reported.
        RongCoreClient.getInstance().createGroup( groupInfo, emptyList(), object : IRongCoreCallback.ExamineCreateGroupCallback {
            override fun onSuccess(processCode: IRongCoreEnum.CoreErrorCode) {
                //发送创建群组的通知消息
                IMMessageHelper.sendNotifyMessage(groupInfo.groupId,NotifyMessageExt.createGroup())
                LogUtils.dTag("IMHelper", "创建群组请求成功")
                callback(0)
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode, errorKeys: List<String>) {
                LogUtils.eTag("IMHelper", "创建群组请求失败${e.code}${e.message}" + " errorKeys = ${errorKeys}")
                // Only the error code reaches the caller, while errorKeys appear only in the log.
                callback(e.code)
            }
        })
    }

    /**
     * 获取群信息
     */
    @SuppressLint("CheckResult")
    fun getGroupInfo(groupId: String,callback:(Int,GroupInfo?) -> Unit){
        // The batch API is given a list holding only this one id.
        val groupIds = mutableListOf<String>()
        groupIds.add(groupId)
        RongCoreClient.getInstance().getGroupsInfo(
            groupIds,
            object : IRongCoreCallback.ResultCallback<List<GroupInfo>>(){
                override fun onSuccess(groupInfos: List<GroupInfo>?) {
                    LogUtils.dTag("IMHelper", "获取群信息成功")
                    // A success with no data still reports 0, together with a null GroupInfo, so
                    // callers must check for null as well as the code.
                    val groupInfo = if (groupInfos.isNullOrEmpty()) null else groupInfos[0]
                    callback(0,groupInfo)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "获取群信息失败: ${e.code}${e.message}")
                    callback(e.code,null)
                }

            })
    }

    /**
     * 退出群聊
     */
    @SuppressLint("CheckResult")
    fun quitGroup(groupId: String, callback:(Int) -> Unit){
        // Leaves with a default QuitGroupConfig. The result is reported as 0 or the SDK code.
        RongCoreClient.getInstance().quitGroup(
            groupId,
            QuitGroupConfig(),
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "退出群组请求成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "退出群组请求失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

    /**
     * 解散群聊
     */
    @SuppressLint("CheckResult")
    fun dismissGroup(groupId: String, callback:(Int) -> Unit){
        // Dismisses the group through the SDK. The result is reported as 0 or the SDK code.
        RongCoreClient.getInstance().dismissGroup(
            groupId,
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "解散群组请求成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "解散群组请求失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }


    /**
     * 获取我的群成员信息、获取我的群成员权限
     */
    @SuppressLint("CheckResult")
    fun getMyInfo(groupId: String, callback:(Int,GroupMemberInfo?) -> Unit){
        // Asks only for the current user's member record, so the first element, if any, is this
        // user's member info including the role.
        RongCoreClient.getInstance().getGroupMembers(
            groupId,
            arrayListOf(UserHelper.getUserId()),
            object :
                IRongCoreCallback.ResultCallback<List<GroupMemberInfo>>() {
                override fun onSuccess(groupMemberInfos: List<GroupMemberInfo>?) {
                    LogUtils.dTag("IMHelper", "获取我的角色请求成功")
                    val member = if (groupMemberInfos.isNullOrEmpty()) null else groupMemberInfos[0]
                    // As in getGroupInfo, an empty success gives code 0 with a null member.
                    callback(0,member)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "获取我的角色请求失败:${e.code}${e.message}")
                    callback(e.code,null)
                }
            }
        )
    }

    /**
     * 转让群组
     */
    @SuppressLint("CheckResult")
    fun transferGroup(groupId: String, newOwnerId: String, callback:(Int) -> Unit) {
        // Passes false and a default QuitGroupConfig as the remaining SDK arguments. The outcome
        // is reported as 0 or the error code.
        RongCoreClient.getInstance().transferGroupOwner(
            groupId,
            newOwnerId,
            false,
            QuitGroupConfig(),
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "群组转让成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "群组转让失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

    /**
     * 设置群昵称
     */
    @SuppressLint("CheckResult")
    fun setNickName(groupId: String, userId: String, nickName: String, callback:(Int) -> Unit){
        // Sends the nickname with null as the following argument, for any userId the caller gives,
        // not only the current user.
        RongCoreClient.getInstance().setGroupMemberInfo(
            groupId,
            userId,
            nickName,
            null,
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "设置昵称成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "设置昵称失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

    /**
     * 更新群组信息
     */
    @SuppressLint("CheckResult")
    fun setGroupInfo(groupInfo: GroupInfo?,callback:(Int) -> Unit){
        // The GroupInfo is passed straight to the SDK, null included. On failure only the code is
        // forwarded and errorData is logged nowhere.
        RongCoreClient.getInstance().updateGroupInfo(
            groupInfo,
            object : IRongCoreCallback.OperationCallbackEx<String> {
                override fun onSuccess() {

                    LogUtils.dTag("IMHelper", "更新群组信息成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode, errorData: String?) {
                    LogUtils.eTag("IMHelper", "更新群组信息失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

    /**
     * 设置群邀请码（通过更新群组信息实现）
     */
    @SuppressLint("CheckResult")
    fun settingInviteCode(groupInfo: GroupInfo?,callback:(Int) -> Unit){
        // Has no logic of its own: the caller puts the invite code into groupInfo, and this runs
        // the same update as setGroupInfo.
        setGroupInfo(groupInfo,callback)
    }

    /**
     * 添加进群
     */
    @SuppressLint("CheckResult")
    fun addGroup(groupId: String,callback:(Int) -> Unit){
        RongCoreClient.getInstance().joinGroup(
            groupId,
            object : IRongCoreCallback.ResultCallback<IRongCoreEnum.CoreErrorCode>(){
            // Success reports 0 whatever processCode holds. processCode appears only in the debug
            // log.
            override fun onSuccess(processCode: IRongCoreEnum.CoreErrorCode?) {
                LogUtils.dTag("IMHelper", "加入群组请求成功${processCode?.code.toString()}")
                callback(0)
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                LogUtils.eTag("IMHelper", "加入群组请求失败:${e.code}${e.message}")
                callback(e.code)
            }
        }
        )
    }

    /**
     * 踢出群
     */
    @SuppressLint("CheckResult")
    fun removeGroupMembers(groupId: String,userIds:MutableList<String>,callback:(Int) -> Unit){
        // Removes every id in userIds in one request, using a default QuitGroupConfig, and reports
        // one result for the whole batch.
        RongCoreClient.getInstance().kickGroupMembers(
            groupId,
            userIds,
            QuitGroupConfig(),
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "踢出请求成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "踢出请求失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

    /**
     * 添加群管理
     */
    @SuppressLint("CheckResult")
    fun addGroupManagers(groupId: String,userIds: MutableList<String>,callback:(Int) -> Unit){
        // Promotes all given users in one request, so a single code covers the whole list.
        RongCoreClient.getInstance().addGroupManagers(
            groupId,
            userIds,
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "添加群管理请求成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "添加群管理请求失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

    /**
     * 移除群管理
     */
    @SuppressLint("CheckResult")
    fun removeGroupManagers(groupId: String,userIds: MutableList<String>,callback:(Int) -> Unit){
        // Demotes all given users in one request and reports 0 or the SDK error code.
        RongCoreClient.getInstance().removeGroupManagers(
            groupId,
            userIds,
            object : IRongCoreCallback.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag("IMHelper", "移除群管理请求成功")
                    callback(0)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag("IMHelper", "移除群管理请求失败:${e.code}${e.message}")
                    callback(e.code)
                }
            }
        )
    }

}
