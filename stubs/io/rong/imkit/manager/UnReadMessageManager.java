// Stand-in for RongCloud IMKit's UnReadMessageManager: tells observers the unread total of the conversation types they watch, again whenever a message or a conversation changes.
package io.rong.imkit.manager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

public class UnReadMessageManager implements IMCenter.MessageEventListener {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();
    private final Map<IUnReadMessageObserver, ConversationType[]> observers = new ConcurrentHashMap<>();

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(IUnReadMessageObserver observer, ConversationType... types) {
        if (observers.isEmpty()) IMCenter.getInstance().addMessageEventListener(this);
        observers.put(observer, types);
        count(observer, types);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
        if (observers.isEmpty()) IMCenter.getInstance().removeMessageEventListener(this);
    }

    private void count(IUnReadMessageObserver observer, ConversationType[] types) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int total = 0;
                for (Conversation c : conversations) total += c.getUnreadMessageCount();
                if (observers.containsKey(observer)) observer.onCountChanged(total);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types);
    }

    private void countAll() {
        for (Map.Entry<IUnReadMessageObserver, ConversationType[]> e : observers.entrySet()) count(e.getKey(), e.getValue());
    }

    @Override
    public void onMessage(Message message, RongIMClient.ErrorCode error) {
        countAll();
    }

    @Override
    public void onConversationChanged(ConversationType type, String targetId) {
        countAll();
    }
}
