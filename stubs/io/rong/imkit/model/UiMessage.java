// Stand-in for RongCloud IMKit's UiMessage: a message as a chat row shows it (the message, and the error of a failed send).
package io.rong.imkit.model;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

public class UiMessage {
    private Message message;
    private RongIMClient.ErrorCode error;

    public UiMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public ConversationType getConversationType() {
        return message.getConversationType();
    }

    /** why the send failed, null when it did not */
    public RongIMClient.ErrorCode getError() {
        return error;
    }

    public void setError(RongIMClient.ErrorCode error) {
        this.error = error;
    }
}
