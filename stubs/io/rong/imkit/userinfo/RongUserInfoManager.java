// Stand-in for RongCloud IMKit's RongUserInfoManager: the kit's cache of users, groups and group nicknames (filled from the IM cloud's friends and groups and by the app), with observers.
package io.rong.imkit.userinfo;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.userinfo.model.ExtendedGroup;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.FriendEventListener;
import io.rong.imlib.listener.GroupEventListener;
import io.rong.imlib.model.DirectionType;
import io.rong.imlib.model.FriendApplicationStatus;
import io.rong.imlib.model.FriendApplicationType;
import io.rong.imlib.model.FriendInfo;
import io.rong.imlib.model.UserProfile;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.GroupApplicationInfo;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupInfoKeys;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.GroupOperation;
import io.rong.imlib.model.GroupOperationType;
import io.rong.imlib.model.UserInfo;

/**
 * Never answers null: an id not known yet gives a placeholder named by the id, and the real
 * entry is asked of the IM cloud (friends, groups, group members); when it comes, the observers
 * hear it. The cache belongs to the connected user and starts again when another one connects.
 * Called on the main thread; observers hear on it too.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private final Map<String, GroupUserInfo> groupUsers = new HashMap<>();
    /** ids already asked of the IM cloud for this user */
    private final Set<String> asked = new HashSet<>();
    private final CopyOnWriteArrayList<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private String owner;
    private UserInfo currentUser;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    private RongUserInfoManager() {
        RongCoreClient.getInstance().addFriendEventListener(new FriendEventListener() {
            @Override
            public void onFriendApplicationStatusChanged(String userId, FriendApplicationType applicationType, FriendApplicationStatus status,
                                                         DirectionType directionType, long operationTime, String extra) {
            }

            @Override
            public void onFriendAdd(DirectionType directionType, String userId, String name, String portraitUri, long operationTime) {
                UserInfo info = new UserInfo(userId, name, portrait(portraitUri));
                info.setAlias(getUserInfo(userId).getAlias());
                refreshUserInfoCache(info);
            }

            @Override
            public void onFriendInfoChangedSync(String userId, String remark, Map<String, String> extProfile, long operationTime) {
                refreshAlias(userId, remark);
            }

            @Override
            public void onFriendDelete(DirectionType directionType, List<String> userIds, long operationTime) {
                for (String id : userIds) refreshAlias(id, null);
            }

            @Override
            public void onFriendCleared(long operationTime) {
            }
        });
        RongCoreClient.getInstance().addGroupEventListener(new GroupEventListener() {
            @Override
            public void onGroupOperation(String groupId, GroupMemberInfo operatorInfo, GroupInfo groupInfo, GroupOperation operation,
                                         List<GroupMemberInfo> memberInfos, long operationTime) {
                refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo));
                if (memberInfos != null) for (GroupMemberInfo m : memberInfos) member(groupId, m);
            }

            @Override
            public void onGroupInfoChanged(GroupMemberInfo operatorInfo, GroupInfo groupInfo, List<GroupInfoKeys> updateKeys, long operationTime) {
                refreshGroupInfoCache(ExtendedGroup.obtain(groupInfo));
            }

            @Override
            public void onGroupMemberInfoChanged(String groupId, GroupMemberInfo operatorInfo, GroupMemberInfo memberInfo, long operationTime) {
                member(groupId, memberInfo);
            }

            @Override
            public void onGroupApplicationEvent(GroupApplicationInfo info) {
            }

            @Override
            public void onGroupRemarkChangedSync(String groupId, GroupOperationType operationType, String groupRemark, long operationTime) {
            }

            @Override
            public void onGroupFollowsChangedSync(String groupId, GroupOperationType operationType, List<String> userIds, long operationTime) {
            }
        });
    }

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.addIfAbsent(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }

    /** the cache is the connected user's: it starts again when another one connects */
    private void checkOwner() {
        String me = RongIMClient.getInstance().getCurrentUserId();
        if (me != null && !me.equals(owner)) {
            owner = me;
            users.clear();
            groups.clear();
            groupUsers.clear();
            asked.clear();
            if (currentUser != null && !me.equals(currentUser.getUserId())) currentUser = null;
        }
    }

    /** the user [userId] as known, else a placeholder named by the id (asked of the IM cloud) */
    public UserInfo getUserInfo(String userId) {
        checkOwner();
        UserInfo info = users.get(userId);
        if (info != null) return info;
        info = new UserInfo(userId, userId, null);
        users.put(userId, info);
        if (userId != null && asked.add("u:" + userId)) {
            RongCoreClient.getInstance().getFriendsInfo(Collections.singletonList(userId), result(friends -> {
                for (FriendInfo f : friends) {
                    UserInfo u = new UserInfo(f.getUserId(), f.getName(), portrait(f.getPortraitUri()));
                    u.setAlias(f.getRemark());
                    refreshUserInfoCache(u);
                }
                // not a friend: his public profile
                if (friends.isEmpty()) RongCoreClient.getInstance().getUserProfiles(Collections.singletonList(userId), result(profiles -> {
                    for (UserProfile p : profiles) {
                        UserInfo u = new UserInfo(p.getUserId(), p.getName(), portrait(p.getPortraitUri()));
                        if (p.getUserExtProfile() != null) u.setExtra(p.getUserExtProfile().get("ext_kefu"));
                        refreshUserInfoCache(u);
                    }
                }));
            }));
        }
        return info;
    }

    /** the group [groupId] as known, else a placeholder named by the id (asked of the IM cloud) */
    public Group getGroupInfo(String groupId) {
        checkOwner();
        Group group = groups.get(groupId);
        if (group != null) return group;
        group = new Group(groupId, groupId, null);
        groups.put(groupId, group);
        if (groupId != null && asked.add("g:" + groupId)) {
            RongCoreClient.getInstance().getGroupsInfo(Collections.singletonList(groupId), result(list -> {
                for (GroupInfo g : list) refreshGroupInfoCache(ExtendedGroup.obtain(g));
            }));
        }
        return group;
    }

    /** [userId]'s entry in group [groupId] (his group nickname), null until known (asked of the IM cloud) */
    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        checkOwner();
        GroupUserInfo info = groupUsers.get(groupId + "/" + userId);
        if (info == null && groupId != null && !groupId.isEmpty() && userId != null && asked.add("m:" + groupId + "/" + userId)) {
            RongCoreClient.getInstance().getGroupMembers(groupId, Collections.singletonList(userId), result(list -> {
                for (GroupMemberInfo m : list) member(groupId, m);
            }));
        }
        return info;
    }

    /** a group member as the IM cloud gives it: his group nickname, and his name where none is known */
    private void member(String groupId, GroupMemberInfo m) {
        UserInfo known = users.get(m.getUserId());
        if (known == null || TextUtils.equals(known.getName(), known.getUserId())) {
            UserInfo u = new UserInfo(m.getUserId(), m.getName(), portrait(m.getPortraitUri()));
            if (known != null) u.setAlias(known.getAlias());
            refreshUserInfoCache(u);
        }
        refreshGroupUserInfoCache(new GroupUserInfo(groupId, m.getUserId(), m.getNickname()));
    }

    /** alias (my remark), then the group nickname, then the name */
    public String getUserDisplayName(UserInfo info, String groupNickname) {
        if (info == null) return groupNickname == null ? "" : groupNickname;
        if (!TextUtils.isEmpty(info.getAlias())) return info.getAlias();
        if (!TextUtils.isEmpty(groupNickname)) return groupNickname;
        return info.getName() == null ? info.getUserId() : info.getName();
    }

    public String getUserDisplayName(UserInfo info) {
        return getUserDisplayName(info, null);
    }

    /** the connected user (as the app set him, else as cached); an empty id while nobody is connected */
    public UserInfo getCurrentUserInfo() {
        checkOwner();
        String me = RongIMClient.getInstance().getCurrentUserId();
        if (currentUser != null && (me == null || me.equals(currentUser.getUserId()))) return currentUser;
        return me == null ? new UserInfo("", "", null) : getUserInfo(me);
    }

    /** the signed-in user's profile (the app sets it when it knows it) */
    public void setCurrentUserInfo(UserInfo info) {
        currentUser = info;
        if (info != null) refreshUserInfoCache(info);
    }

    /** observers hear on the main thread (the app refreshes caches from background coroutines too) */
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null) return;
        checkOwner();
        users.put(info.getUserId(), info);
        onMain(() -> { for (UserDataObserver o : observers) o.onUserUpdate(info); });
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null) return;
        checkOwner();
        groups.put(group.getId(), group);
        onMain(() -> { for (UserDataObserver o : observers) o.onGroupUpdate(group); });
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        if (info == null) return;
        checkOwner();
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
        onMain(() -> { for (UserDataObserver o : observers) o.onGroupUserInfoUpdate(info); });
    }

    /** my remark for [userId] changed (null: he is no longer my friend) */
    public void refreshAlias(String userId, String remark) {
        UserInfo old = getUserInfo(userId);
        UserInfo info = new UserInfo(userId, old.getName(), old.getPortraitUri());
        info.setAlias(remark);
        refreshUserInfoCache(info);
    }

    private static Uri portrait(String uri) {
        return TextUtils.isEmpty(uri) ? null : Uri.parse(uri);
    }

    private interface Ok<T> {
        void run(T value);
    }

    private static <T> IRongCoreCallback.ResultCallback<T> result(Ok<T> ok) {
        return new IRongCoreCallback.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                ok.run(t);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        };
    }
}
