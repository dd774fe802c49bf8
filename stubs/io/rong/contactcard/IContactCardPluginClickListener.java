// Stand-in for RongCloud IM's contact-card plugin tap: the chat's "card" button, with the conversation it was tapped in.
package io.rong.contactcard;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import io.rong.imlib.model.Conversation;

public interface IContactCardPluginClickListener {
    /** [conversation]: the chat's type and target id (Conversation.obtain(type, targetId)); [conversationInfo]: free data of the chat screen */
    void onClick(Activity activity, Fragment fragment, Conversation conversation, Object conversationInfo);
}
