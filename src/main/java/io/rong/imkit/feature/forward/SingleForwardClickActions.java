/*
 * Supplies the forward entry of the message more-actions bar: its icon, its label, its filter
 * result and its tap handling. A tap on a live fragment reads the selected messages from that
 * fragment's MessageViewModel. It then narrows them with ForwardManager.filterMessagesList for the
 * SINGLE forward type. The ids of the messages that remain go to the forward conversation picker
 * through RouteUtils.
 */
package io.rong.imkit.feature.forward;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.rong.common.rlog.RLog;
import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SingleForwardClickActions implements IClickActions {
    private static final String TAG = SingleForwardClickActions.class.getSimpleName();

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_selector_forward);
    }

    @Override
    public String obtainText(Context context) {
        return "转发";
    }

    @Override
    public void onClick(Fragment fragment) {
        // Stops when there is no fragment or its activity is missing or finishing. This keeps
        // navigation from starting off a closing screen.
        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            RLog.e(TAG, "onClick activity is null or finishing.");
            return;
        }
        WeakReference<Fragment> weakFrag = new WeakReference<>(fragment);
        startForward(weakFrag.get());
    }

    @Override
    public boolean filter(UiMessage message) {
        // Returns false for PRIVATE and GROUP conversations and true for every other type. For
        // example, a GROUP message gives false and a SYSTEM one gives true.
        return !(Conversation.ConversationType.PRIVATE.equals(message.getConversationType())
                || Conversation.ConversationType.GROUP.equals(message.getConversationType()));
    }

    public void startForward(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Assumes the action is only triggered from a ConversationFragment. Any other fragment
        // throws ClassCastException here.
        ConversationFragment conversationFragment = ((ConversationFragment) fragment);
        // A provider on the fragment returns the MessageViewModel stored for that fragment,
        // creating it if absent. The selection read below is therefore the fragment's own.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragment);
        MessageViewModel viewModel = viewModelProvider.get(MessageViewModel.class);

        List<UiMessage> selectedUiMessages = viewModel.getSelectedUiMessages();

        List<Message> messages = new ArrayList<>();
        for (UiMessage uiMessage : selectedUiMessages) {
            messages.add(uiMessage.getMessage());
        }

        List<Message> filterMessagesList =
                ForwardManager.filterMessagesList(
                        conversationFragment.getContext(),
                        messages,
                        ForwardManager.ForwardType.SINGLE.getValue());

        // Nothing is forwarded when the filtered list is empty, for example when nothing is
        // selected or every selected message is filtered out.
        if (filterMessagesList.isEmpty()) {
            RLog.e(TAG, "startSelectConversationActivity the size of messages is 0!");
            return;
        }

        // The picker receives only message ids, in the order the filtered list holds them.
        ArrayList<Integer> messageIds = new ArrayList<>();
        for (Message message : filterMessagesList) {
            messageIds.add(message.getMessageId());
        }
        RouteUtils.routeToForwardSelectConversationActivity(
                fragment, ForwardManager.ForwardType.SINGLE, messageIds);
    }
}
