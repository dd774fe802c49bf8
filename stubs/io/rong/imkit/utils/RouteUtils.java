// Stand-in for RongCloud IMKit's RouteUtils: the ways into the chat screen and to the forward target picker.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.manager.IMManager;
import io.rong.imlib.model.Conversation.ConversationType;

public class RouteUtils {
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";
    public static final String FIXED_MSG_SENT_TIME = "fixedMsgSentTime";

    /** the chat with [targetId] */
    public static void routeToConversationActivity(Context context, ConversationType type, String targetId) {
        context.startActivity(conversationIntent(context, type, targetId));
    }

    public static Intent conversationIntent(Context context, ConversationType type, String targetId) {
        Intent intent = new Intent(context, RongConversationActivity.class)
                .putExtra(CONVERSATION_TYPE, type.name()).putExtra(TARGET_ID, targetId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** the app's picker of forward targets (IMManager.transferMessage); its choice comes back through ForwardManager.setForwardMessageResult */
    public static void routeToForwardSelectConversationActivity(Fragment fragment, ForwardManager.ForwardType type, ArrayList<Integer> messageIds) {
        IMManager.INSTANCE.transferMessage(fragment, messageIds, type.getValue());
    }
}
