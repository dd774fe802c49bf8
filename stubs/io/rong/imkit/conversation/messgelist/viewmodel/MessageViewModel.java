// Stand-in for RongCloud IMKit's MessageViewModel: the chat's state that outlives its views; here the messages chosen for an action (forward).
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UiMessage;

public class MessageViewModel extends ViewModel {
    private final List<UiMessage> selected = new ArrayList<>();

    public List<UiMessage> getSelectedUiMessages() {
        return selected;
    }

    public void setSelectedUiMessages(List<UiMessage> messages) {
        selected.clear();
        selected.addAll(messages);
    }
}
