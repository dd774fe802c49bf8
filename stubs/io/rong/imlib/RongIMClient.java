// Stand-in for RongCloud IM's RongIMClient: connection, message types, sending, conversations and history against the stand-in server's IM cloud.
package io.rong.imlib;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;

import static io.rong.imlib.ImTransport.body;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** the IM cloud's address (default: -Dapp.imUrl, else the app's base URL with /im/ for /api/); [fileServer] is not used */
    public static void setServerInfo(String naviServer, String fileServer) {
        ImTransport.server = naviServer;
    }

    /** connects as the user [token] (from the app server) names; a new connect replaces the current one */
    public static void connect(String token, ConnectCallback callback) {
        ImTransport.connect(token, callback);
    }

    /** lets messages of [type] (its @MessageTag) be decoded when they arrive */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        ImTransport.register(type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) ImTransport.register(type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        ImTransport.statusListener = listener;
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        ImTransport.receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        ImTransport.receiveListeners.remove(listener);
    }

    public void disconnect() {
        ImTransport.disconnect();
    }

    /** the connected user's id, null when not connected */
    public String getCurrentUserId() {
        return ImTransport.userId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ImTransport.status;
    }

    /** onAttached with the message as made, then onSuccess with its id and time from the server (or onError); no push here, so the push texts go unused */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        String objectName = message.getContent() == null ? null : ImTransport.objectName(message.getContent());
        message.setObjectName(objectName);
        message.setSenderUserId(ImTransport.userId);
        message.setSentTime(System.currentTimeMillis());
        if (objectName == null) {
            if (callback != null) onMain(() -> {
                callback.onAttached(message);
                callback.onError(message, ErrorCode.PARAMETER_ERROR);
            });
            return;
        }
        if (callback != null) onMain(() -> callback.onAttached(message));
        byte[] data = message.getContent().encode();
        ImTransport.call("msg/send", body("conversationType", message.getConversationType(), "targetId", message.getTargetId(),
                        "objectName", objectName, "content", new String(data, StandardCharsets.UTF_8)),
                JsonElement::getAsJsonObject, sent -> {
                    message.setMessageId(sent.get("messageId").getAsInt());
                    message.setSentTime(sent.get("sentTime").getAsLong());
                    if (callback != null) callback.onSuccess(message);
                }, code -> {
                    if (callback != null) callback.onError(message, ErrorCode.valueOf(code));
                });
    }

    /** at once on the main thread, else posted to it (a sender on another thread gets its callbacks on the main thread too) */
    private static void onMain(Runnable r) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) r.run();
        else ImTransport.main(r);
    }

    /** stores [content] as my message in the conversation without sending it (only I see it, e.g. a notice after the group is gone) */
    public void insertOutgoingMessage(ConversationType type, String targetId, MessageContent content, ResultCallback<Message> callback) {
        String objectName = content == null ? null : ImTransport.objectName(content);
        if (objectName == null) {
            if (callback != null) callback.onError(ErrorCode.PARAMETER_ERROR);
            return;
        }
        ImTransport.call("msg/insert", body("conversationType", type, "targetId", targetId, "objectName", objectName,
                "content", new String(content.encode(), StandardCharsets.UTF_8)), data -> ImTransport.message(data.getAsJsonObject()),
                v -> ok(callback, v), fail(callback));
    }

    /** the message [messageId] of my conversations */
    public void getMessage(int messageId, ResultCallback<Message> callback) {
        ImTransport.call("msg/get", body("messageId", messageId), data -> ImTransport.message(data.getAsJsonObject()),
                v -> ok(callback, v), fail(callback));
    }

    /** marks the conversation read up to its newest message */
    public void clearMessagesUnreadStatus(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImTransport.call("conv/clearUnread", body("conversationType", type, "targetId", targetId), JsonElement::getAsBoolean,
                v -> ok(callback, v), fail(callback));
    }

    /** removes the messages from my view of their conversations */
    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        List<Integer> ids = new ArrayList<>();
        for (int id : messageIds) ids.add(id);
        ImTransport.call("msg/delete", body("messageIds", ids), null, v -> ok(callback, true), fail(callback));
    }

    /** my conversations of [types] (all when none), top ones first, then the latest first, with their top state and unread count */
    public void getConversationList(ResultCallback<List<Conversation>> callback, ConversationType... types) {
        ImTransport.call("conv/list", body("types", Arrays.asList(types)), data -> {
            List<Conversation> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) list.add(ImTransport.conversation(e.getAsJsonObject()));
            return list;
        }, v -> ok(callback, v), fail(callback));
    }

    /** up to [count] messages older than [oldestMessageId] (-1: the newest), newest first */
    public void getHistoryMessages(ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        ImTransport.call("msg/history", body("conversationType", type, "targetId", targetId, "before", oldestMessageId, "count", count),
                ImTransport.MESSAGES, v -> ok(callback, v), fail(callback));
    }

    public void getConversationNotificationStatus(ConversationType type, String targetId, ResultCallback<ConversationNotificationStatus> callback) {
        ImTransport.call("conv/notification", body("conversationType", type, "targetId", targetId),
                data -> ConversationNotificationStatus.valueOf(data.getAsString()), v -> ok(callback, v), fail(callback));
    }

    public void setConversationNotificationStatus(ConversationType type, String targetId, ConversationNotificationStatus status,
                                                  ResultCallback<ConversationNotificationStatus> callback) {
        ImTransport.call("conv/setNotification", body("conversationType", type, "targetId", targetId, "status", status),
                data -> ConversationNotificationStatus.valueOf(data.getAsString()), v -> ok(callback, v), fail(callback));
    }

    public void setConversationToTop(ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        ImTransport.call("conv/setTop", body("conversationType", type, "targetId", targetId, "top", isTop),
                JsonElement::getAsBoolean, v -> ok(callback, v), fail(callback));
    }

    /** conversations with messages of [objectNames] whose text holds [keyword]: the number of hits, the latest hit as latest message */
    public void searchConversations(String keyword, ConversationType[] types, String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        ImTransport.call("conv/search", body("keyword", keyword, "types", Arrays.asList(types), "objectNames", Arrays.asList(objectNames)), data -> {
            List<SearchConversationResult> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                list.add(new SearchConversationResult(ImTransport.conversation(e.getAsJsonObject().getAsJsonObject("conversation")),
                        e.getAsJsonObject().get("matchCount").getAsInt()));
            }
            return list;
        }, v -> ok(callback, v), fail(callback));
    }

    /** removes my messages of the conversation sent up to [recordTime] (0: all); [cleanRemote] is implied (history lives on the server) */
    public void cleanHistoryMessages(ConversationType type, String targetId, long recordTime, boolean cleanRemote, OperationCallback callback) {
        ImTransport.call("conv/clean", body("conversationType", type, "targetId", targetId, "recordTime", recordTime), null,
                v -> {
                    if (callback != null) callback.onSuccess();
                }, code -> {
                    if (callback != null) callback.onError(ErrorCode.valueOf(code));
                });
    }

    /** removes all my messages of the conversation */
    public void clearMessages(ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImTransport.call("conv/clean", body("conversationType", type, "targetId", targetId, "recordTime", 0), null,
                v -> ok(callback, true), fail(callback));
    }

    private static <T> void ok(ResultCallback<T> callback, T value) {
        if (callback != null) callback.onSuccess(value);
    }

    private static ImTransport.Fail fail(ResultCallback<?> callback) {
        return code -> {
            if (callback != null) callback.onError(ErrorCode.valueOf(code));
        };
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_GROUP(22406, "not in group"),
        USER_NOT_EXIST(25000, "user does not exist"),
        GROUP_NOT_EXIST(25201, "group does not exist"),
        GROUP_NO_PERMISSION(25202, "no permission"),
        ALREADY_IN_GROUP(25203, "already in group"),
        GROUP_OWNER_CANNOT_QUIT(25204, "the owner cannot quit"),
        GROUP_JOIN_NOT_ALLOWED(25205, "joining needs approval"),
        NOT_FRIEND(25460, "not a friend"),
        FRIEND_APPLICATION_NOT_FOUND(25461, "no such friend application");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) if (c.code == code) return c;
            return UNKNOWN;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        /** connected as [userId] */
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** a message from another user; [left] = how many more of this batch follow */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED, NETWORK_UNAVAILABLE, TOKEN_INCORRECT, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}
