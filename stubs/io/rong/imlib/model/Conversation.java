// Stand-in for RongCloud IM's Conversation: a chat with a user or a group and its latest message.
package io.rong.imlib.model;

public class Conversation {
    private ConversationType conversationType;
    private String targetId;
    private long sentTime;
    private MessageContent latestMessage;
    private String senderUserId;
    private boolean top;
    private int unreadMessageCount;

    /** the conversation with [targetId], no message yet */
    public static Conversation obtain(ConversationType type, String targetId) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        return c;
    }

    /** the conversation whose latest message is [latest] */
    public static Conversation obtain(Message latest) {
        Conversation c = obtain(latest.getConversationType(), latest.getTargetId());
        c.sentTime = latest.getSentTime();
        c.latestMessage = latest.getContent();
        c.senderUserId = latest.getSenderUserId();
        return c;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    /** who sent the latest message */
    public String getSenderUserId() {
        return senderUserId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /** messages from others since I last read this conversation (RongIMClient.clearMessagesUnreadStatus) */
    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public enum ConversationType {
        PRIVATE(1), GROUP(3);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }
}
