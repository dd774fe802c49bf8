// Stand-in for RongCloud IMKit's IClickActions: an action of the chat's multi-select bar (icon, text, tap, which messages it skips).
package io.rong.imkit.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;

public interface IClickActions {
    Drawable obtainDrawable(Context context);

    String obtainText(Context context);

    /** [fragment]: the chat (ConversationFragment) the action runs on */
    void onClick(Fragment fragment);

    /** true: the action does not apply to [message] */
    boolean filter(UiMessage message);
}
