// Stand-in for RongCloud IM's RongCoreClient: friends, friend applications, groups and conversation top status against the stand-in server's IM cloud.
package io.rong.imlib;

import com.google.gson.JsonElement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCoreEnum.CoreErrorCode;
import io.rong.imlib.listener.FriendEventListener;
import io.rong.imlib.listener.GroupEventListener;
import io.rong.imlib.listener.OnSubscribeEventListener;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.DirectionType;
import io.rong.imlib.model.FriendApplicationInfo;
import io.rong.imlib.model.FriendApplicationStatus;
import io.rong.imlib.model.FriendApplicationType;
import io.rong.imlib.model.FriendInfo;
import io.rong.imlib.model.UserProfile;
import io.rong.imlib.model.FriendRelationInfo;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.GroupMemberRole;
import io.rong.imlib.model.PagingQueryOption;
import io.rong.imlib.model.QueryFriendsDirectionType;
import io.rong.imlib.model.QuitGroupConfig;

import static io.rong.imlib.ImTransport.body;

/**
 * Paged calls give at most PagingQueryOption.count items a page and a pageToken that always
 * advances, so a walk that asks again after every full page ends on a shorter (maybe empty) one.
 */
public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void addFriendEventListener(FriendEventListener listener) {
        ImTransport.friendListeners.add(listener);
    }

    public void addGroupEventListener(GroupEventListener listener) {
        ImTransport.groupListeners.add(listener);
    }

    /** its onSubscriptionSyncCompleted follows every connect */
    public void addSubscribeEventListener(OnSubscribeEventListener listener) {
        ImTransport.subscribeListeners.add(listener);
    }

    // ---- conversations

    public void getConversationTopStatus(String targetId, ConversationType type, IRongCoreCallback.ResultCallback<Boolean> callback) {
        result("conv/top", body("conversationType", type, "targetId", targetId), JsonElement::getAsBoolean, callback);
    }

    // ---- friends

    /** my friends whose name or remark holds [keyword] */
    public void searchFriendsInfo(String keyword, IRongCoreCallback.ResultCallback<List<FriendInfo>> callback) {
        result("friend/search", body("keyword", keyword), ImTransport.list(FriendInfo.class), callback);
    }

    public void getFriends(QueryFriendsDirectionType type, IRongCoreCallback.ResultCallback<List<FriendInfo>> callback) {
        result("friend/list", body("direction", type), ImTransport.list(FriendInfo.class), callback);
    }

    public void getFriendsInfo(List<String> userIds, IRongCoreCallback.ResultCallback<List<FriendInfo>> callback) {
        result("friend/info", body("userIds", userIds), ImTransport.list(FriendInfo.class), callback);
    }

    /** the public profiles of [userIds], friends or not */
    public void getUserProfiles(List<String> userIds, IRongCoreCallback.ResultCallback<List<UserProfile>> callback) {
        result("user/profiles", body("userIds", userIds), ImTransport.list(UserProfile.class), callback);
    }

    /** BothWay when each lists the other, InMyFriendList / InOtherFriendList when one does, else None */
    public void checkFriends(List<String> userIds, DirectionType type, IRongCoreCallback.ResultCallback<List<FriendRelationInfo>> callback) {
        result("friend/check", body("userIds", userIds, "direction", type), ImTransport.list(FriendRelationInfo.class), callback);
    }

    /** my remark and extProfile entries for friend [userId] (an entry with a null value is removed) */
    public void setFriendInfo(String userId, String remark, Map<String, String> extProfile, IRongCoreCallback.OperationCallback callback) {
        operation("friend/set", body("userId", userId, "remark", remark, "extProfile", extProfile), callback);
    }

    /** Both: the friendship ends on both sides; OneWay: only in my list */
    public void deleteFriends(List<String> userIds, DirectionType type, IRongCoreCallback.OperationCallback callback) {
        operation("friend/delete", body("userIds", userIds, "direction", type), callback);
    }

    /** my sent and received applications of [types] and [statuses], the latest first (an unhandled one expires after 7 days) */
    public void getFriendApplications(PagingQueryOption option, FriendApplicationType[] types, FriendApplicationStatus[] statuses,
                                      IRongCoreCallback.PageResultCallback<FriendApplicationInfo> callback) {
        page("friend/applications", body("types", Arrays.asList(types), "statuses", Arrays.asList(statuses)), option,
                FriendApplicationInfo.class, callback);
    }

    /** accepts [userId]'s application: we become friends both ways */
    public void acceptFriendApplication(String userId, IRongCoreCallback.OperationCallback callback) {
        operation("friend/accept", body("userId", userId), callback);
    }

    public void refuseFriendApplication(String userId, IRongCoreCallback.OperationCallback callback) {
        operation("friend/refuse", body("userId", userId), callback);
    }

    // ---- groups

    /** makes the group with me as Owner and the invitees as members */
    public void createGroup(GroupInfo groupInfo, List<String> inviteeIds, IRongCoreCallback.ExamineCreateGroupCallback callback) {
        ImTransport.call("group/create", body("group", groupInfo, "inviteeIds", inviteeIds), null,
                v -> callback.onSuccess(CoreErrorCode.SUCCESS), code -> callback.onError(CoreErrorCode.valueOf(code), Collections.emptyList()));
    }

    /** the profiles of the live groups among [groupIds] (none for a dismissed or unknown one) */
    public void getGroupsInfo(List<String> groupIds, IRongCoreCallback.ResultCallback<List<GroupInfo>> callback) {
        result("group/info", body("groupIds", groupIds), ImTransport.list(GroupInfo.class), callback);
    }

    /** writes the fields set in [groupInfo] (needs its groupInfoEditPermission) */
    public void updateGroupInfo(GroupInfo groupInfo, IRongCoreCallback.OperationCallbackEx<String> callback) {
        ImTransport.call("group/update", body("group", groupInfo), null, v -> {
            if (callback != null) callback.onSuccess();
        }, code -> {
            if (callback != null) callback.onError(CoreErrorCode.valueOf(code), null);
        });
    }

    /** joins a group anyone may join (GroupJoinPermission.Free) */
    public void joinGroup(String groupId, IRongCoreCallback.ResultCallback<CoreErrorCode> callback) {
        result("group/join", body("groupId", groupId), data -> CoreErrorCode.SUCCESS, callback);
    }

    /** adds users to a group I am in */
    public void inviteUsersToGroup(String groupId, List<String> userIds, IRongCoreCallback.ResultCallback<CoreErrorCode> callback) {
        result("group/invite", body("groupId", groupId, "userIds", userIds), data -> CoreErrorCode.SUCCESS, callback);
    }

    /** leaves the group (the owner transfers or dismisses it instead) */
    public void quitGroup(String groupId, QuitGroupConfig config, IRongCoreCallback.OperationCallback callback) {
        operation("group/quit", body("groupId", groupId), callback);
    }

    public void dismissGroup(String groupId, IRongCoreCallback.OperationCallback callback) {
        operation("group/dismiss", body("groupId", groupId), callback);
    }

    public void kickGroupMembers(String groupId, List<String> userIds, QuitGroupConfig config, IRongCoreCallback.OperationCallback callback) {
        operation("group/kick", body("groupId", groupId, "userIds", userIds), callback);
    }

    public void addGroupManagers(String groupId, List<String> userIds, IRongCoreCallback.OperationCallback callback) {
        operation("group/managers/add", body("groupId", groupId, "userIds", userIds), callback);
    }

    public void removeGroupManagers(String groupId, List<String> userIds, IRongCoreCallback.OperationCallback callback) {
        operation("group/managers/remove", body("groupId", groupId, "userIds", userIds), callback);
    }

    /** makes [newOwnerId] the owner; I stay as a Normal member unless [quitGroup] */
    public void transferGroupOwner(String groupId, String newOwnerId, boolean quitGroup, QuitGroupConfig config,
                                   IRongCoreCallback.OperationCallback callback) {
        operation("group/transfer", body("groupId", groupId, "newOwnerId", newOwnerId, "quitGroup", quitGroup), callback);
    }

    /** a member's group nickname (mine, or anyone's for the owner and managers); [extra] is not kept */
    public void setGroupMemberInfo(String groupId, String userId, String nickname, String extra, IRongCoreCallback.OperationCallback callback) {
        operation("group/memberInfo", body("groupId", groupId, "userId", userId, "nickname", nickname), callback);
    }

    /** the members among [userIds] */
    public void getGroupMembers(String groupId, List<String> userIds, IRongCoreCallback.ResultCallback<List<GroupMemberInfo>> callback) {
        result("group/membersOf", body("groupId", groupId, "userIds", userIds), ImTransport.list(GroupMemberInfo.class), callback);
    }

    /** the members of [role] (Undef: all) */
    public void getGroupMembersByRole(String groupId, GroupMemberRole role, PagingQueryOption option,
                                      IRongCoreCallback.PageResultCallback<GroupMemberInfo> callback) {
        page("group/members", body("groupId", groupId, "role", role), option, GroupMemberInfo.class, callback);
    }

    /** the members whose group nickname or name holds [keyword] */
    public void searchGroupMembers(String groupId, String keyword, PagingQueryOption option,
                                   IRongCoreCallback.PageResultCallback<GroupMemberInfo> callback) {
        page("group/members", body("groupId", groupId, "keyword", keyword), option, GroupMemberInfo.class, callback);
    }

    /** the groups I am in with [role] (Undef: any) */
    public void getJoinedGroupsByRole(GroupMemberRole role, PagingQueryOption option, IRongCoreCallback.PageResultCallback<GroupInfo> callback) {
        page("group/joined", body("role", role), option, GroupInfo.class, callback);
    }

    /** the groups I am in whose name holds [name] */
    public void searchJoinedGroups(String name, PagingQueryOption option, IRongCoreCallback.PageResultCallback<GroupInfo> callback) {
        page("group/joined", body("name", name), option, GroupInfo.class, callback);
    }

    // ---- callback plumbing

    private static <T> void result(String path, Map<String, Object> body, ImTransport.Convert<T> convert, IRongCoreCallback.ResultCallback<T> callback) {
        ImTransport.call(path, body, convert, v -> {
            if (callback != null) callback.onSuccess(v);
        }, code -> {
            if (callback != null) callback.onError(CoreErrorCode.valueOf(code));
        });
    }

    private static void operation(String path, Map<String, Object> body, IRongCoreCallback.OperationCallback callback) {
        ImTransport.call(path, body, null, v -> {
            if (callback != null) callback.onSuccess();
        }, code -> {
            if (callback != null) callback.onError(CoreErrorCode.valueOf(code));
        });
    }

    private static <T> void page(String path, Map<String, Object> body, PagingQueryOption option, Class<T> type,
                                 IRongCoreCallback.PageResultCallback<T> callback) {
        body.put("count", option.getCount());
        body.put("pageToken", option.getPageToken());
        body.put("order", option.getOrder());
        ImTransport.call(path, body, ImTransport.page(type), callback::onSuccess, code -> callback.onError(CoreErrorCode.valueOf(code)));
    }
}
