// Stand-in for RongCloud IM's ConversationIdentifier: the type and target id that name a conversation; Gson-friendly.
package io.rong.imlib.model;

public class ConversationIdentifier {
    private Conversation.ConversationType type;
    private String targetId;

    public ConversationIdentifier() {
    }

    public ConversationIdentifier(Conversation.ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public static ConversationIdentifier obtain(Conversation conversation) {
        return new ConversationIdentifier(conversation.getConversationType(), conversation.getTargetId());
    }

    public static ConversationIdentifier obtain(Message message) {
        return new ConversationIdentifier(message.getConversationType(), message.getTargetId());
    }

    public Conversation.ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }
}
