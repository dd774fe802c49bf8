// Stand-in for RongCloud IMKit's RongIM: opening a chat at a given message, the user cache, the group-member source of @-mentions, unread-count observers.
package io.rong.imkit;

import android.content.Context;

import java.util.List;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private GroupMembersProvider groupMembersProvider;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** where the kit gets a group's members (who can be @-mentioned and by which name) */
    public interface GroupMembersProvider {
        void getGroupMembers(String groupId, GroupMembersResult result);
    }

    public interface GroupMembersResult {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public void setGroupMembersProvider(GroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    public GroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    public void refreshUserInfoCache(UserInfo info) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
    }

    /** opens the chat titled [title] (null: the user's or group's name) at the last message sent at or before [fixedMsgSentTime] (0: the newest) */
    public void startConversation(Context context, ConversationIdentifier identifier, String title, long fixedMsgSentTime) {
        context.startActivity(RouteUtils.conversationIntent(context, identifier.getType(), identifier.getTargetId())
                .putExtra(RouteUtils.TITLE, title).putExtra(RouteUtils.FIXED_MSG_SENT_TIME, fixedMsgSentTime));
    }

    /** [observer] hears the unread total of [types] now and after each change */
    public void addUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer, ConversationType... types) {
        UnReadMessageManager.getInstance().addObserver(observer, types);
    }

    public void removeUnReadMessageCountChangedObserver(UnReadMessageManager.IUnReadMessageObserver observer) {
        UnReadMessageManager.getInstance().removeObserver(observer);
    }
}
