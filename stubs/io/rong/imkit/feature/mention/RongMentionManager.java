// Stand-in for RongCloud IMKit's RongMentionManager: puts "@name " for chosen group members into the open chat's input.
package io.rong.imkit.feature.mention;

import java.lang.ref.WeakReference;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private WeakReference<RongExtension> input = new WeakReference<>(null);

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /** the input of the chat on screen (the chat sets it when it shows) */
    public void setCurrentInput(RongExtension extension) {
        input = new WeakReference<>(extension);
    }

    /** mentions [user] by his name; right after a typed "@" it completes that one */
    public void mentionMember(UserInfo user) {
        RongExtension extension = input.get();
        if (extension != null && user != null) extension.insertMention(user.getName() == null ? user.getUserId() : user.getName());
    }

    /** mentions [userId] of group [targetId] by the name the group's member source gives him (else his group nickname or name) */
    public void mentionMember(ConversationType type, String targetId, String userId) {
        RongIM.GroupMembersProvider provider = RongIM.getInstance().getGroupMembersProvider();
        if (provider != null) {
            provider.getGroupMembers(targetId, members -> mentionMember(find(members, userId, targetId)));
        } else {
            mentionMember(find(null, userId, targetId));
        }
    }

    private static UserInfo find(List<UserInfo> members, String userId, String groupId) {
        if (members != null) {
            for (UserInfo m : members) if (userId.equals(m.getUserId())) return m;
        }
        RongUserInfoManager cache = RongUserInfoManager.getInstance();
        GroupUserInfo inGroup = cache.getGroupUserInfo(groupId, userId);
        UserInfo user = cache.getUserInfo(userId);
        return new UserInfo(userId, cache.getUserDisplayName(user, inGroup == null ? null : inGroup.getNickname()), user.getPortraitUri());
    }
}
