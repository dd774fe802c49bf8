// Stand-in for RongCloud IMKit's ForwardManager: which messages can be forwarded, and the forward itself once the picker has chosen the chats.
package io.rong.imkit.feature.forward;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public class ForwardManager {
    /** the picker's intent extras (IMManager.transferMessage puts them there) */
    public static final String MESSAGE_IDS = "messageIds";
    public static final String FORWARD_TYPE = "forwardType";

    public enum ForwardType {
        SINGLE(0), MULTI(1);

        private final int value;

        ForwardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** the messages that can be forwarded (sent ones with a content that is not a notice), in order */
    public static List<Message> filterMessagesList(Context context, List<Message> messages, int forwardType) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m != null && m.getMessageId() > 0 && m.getContent() != null && !(m.getContent() instanceof InformationNotificationMessage)) {
                list.add(m);
            }
        }
        return list;
    }

    /** forwards the messages named in [activity]'s intent to each of [conversations] (one by one, in order), then sets RESULT_OK */
    public static void setForwardMessageResult(Activity activity, List<Conversation> conversations) {
        ArrayList<Integer> ids = activity.getIntent().getIntegerArrayListExtra(MESSAGE_IDS);
        if (ids != null) forward(ids, 0, new ArrayList<>(conversations));
        activity.setResult(Activity.RESULT_OK);
    }

    private static void forward(List<Integer> ids, int index, List<Conversation> targets) {
        if (index >= ids.size()) return;
        RongIMClient.getInstance().getMessage(ids.get(index), new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                for (Conversation c : targets) {
                    IMCenter.getInstance().sendMessage(Message.obtain(c.getTargetId(), c.getConversationType(), message.getContent()), null, null, null);
                }
                forward(ids, index + 1, targets);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                forward(ids, index + 1, targets);
            }
        });
    }
}
