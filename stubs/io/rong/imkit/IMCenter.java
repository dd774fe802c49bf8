// Stand-in for RongCloud IMKit's IMCenter: the kit's entry to the IM client (send, clean, top and notification status, friend info, listeners) that also tells the kit's screens what changed.
package io.rong.imkit;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.FriendEventListener;
import io.rong.imlib.listener.GroupEventListener;
import io.rong.imlib.listener.OnSubscribeEventListener;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private final CopyOnWriteArrayList<MessageEventListener> listeners = new CopyOnWriteArrayList<>();

    private IMCenter() {
        // every message that arrives is shown by the open screens
        RongIMClient.addOnReceiveMessageListener((message, left) -> {
            for (MessageEventListener l : listeners) l.onMessage(message, null);
            return false;
        });
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /** what the kit's screens (chat, conversation list) hear */
    public interface MessageEventListener {
        /** [message] was made to be sent (id 0), sent, failed ([error] set), received or refreshed; a message with the same object or id replaces the one shown */
        void onMessage(Message message, RongIMClient.ErrorCode error);

        /** the conversation's messages, top, notification or unread state changed */
        void onConversationChanged(ConversationType type, String targetId);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        listeners.remove(listener);
    }

    void conversationChanged(ConversationType type, String targetId) {
        for (MessageEventListener l : listeners) l.onConversationChanged(type, targetId);
    }

    /** sends through the IM client; the screens show the message as made, then sent or failed */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
                for (MessageEventListener l : listeners) l.onMessage(m, null);
                if (callback != null) callback.onAttached(m);
            }

            @Override
            public void onSuccess(Message m) {
                for (MessageEventListener l : listeners) l.onMessage(m, null);
                if (callback != null) callback.onSuccess(m);
            }

            @Override
            public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                for (MessageEventListener l : listeners) l.onMessage(m, errorCode);
                if (callback != null) callback.onError(m, errorCode);
            }
        });
    }

    /** shows [message] again as it is now */
    public void refreshMessage(Message message) {
        for (MessageEventListener l : listeners) l.onMessage(message, null);
    }

    public void cleanHistoryMessages(ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime, cleanRemote, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                conversationChanged(type, targetId);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    public void clearMessages(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, changed(type, targetId, callback));
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, changed(type, targetId, callback));
    }

    public void setConversationToTop(ConversationIdentifier identifier, boolean top, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(identifier.getType(), identifier.getTargetId(), top,
                changed(identifier.getType(), identifier.getTargetId(), callback));
    }

    /** marks the conversation read (the chat screen does on opening and while open) */
    public void clearMessagesUnreadStatus(ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, changed(type, targetId, callback));
    }

    private <T> RongIMClient.ResultCallback<T> changed(ConversationType type, String targetId, RongIMClient.ResultCallback<T> callback) {
        return new RongIMClient.ResultCallback<T>() {
            @Override
            public void onSuccess(T t) {
                conversationChanged(type, targetId);
                if (callback != null) callback.onSuccess(t);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        };
    }

    /** my remark and extProfile for friend [userId]; the kit's user cache takes the remark as his alias */
    public void setFriendInfo(String userId, String remark, Map<String, String> extProfile, IRongCoreCallback.OperationCallback callback) {
        RongCoreClient.getInstance().setFriendInfo(userId, remark, extProfile, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                RongUserInfoManager.getInstance().refreshAlias(userId, remark);
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    public void addFriendEventListener(FriendEventListener listener) {
        RongCoreClient.getInstance().addFriendEventListener(listener);
    }

    public void addGroupEventListener(GroupEventListener listener) {
        RongCoreClient.getInstance().addGroupEventListener(listener);
    }

    public void addSubscribeEventListener(OnSubscribeEventListener listener) {
        RongCoreClient.getInstance().addSubscribeEventListener(listener);
    }
}
