/*
 * Wraps the rc_conversation_activity layout, a LinearLayout root that holds one
 * FragmentContainerView, so callers reach the container as a field. bind checks that this single
 * child exists and, if it does not, throws with its id in the message.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcConversationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView conversation;

  private RcConversationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView conversation) {
    this.rootView = rootView;
    this.conversation = conversation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationActivityBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the block has two outcomes. If the view is found, bind returns the
    // binding; if it is missing, the break goes to the throw with id already set to
    // R.id.conversation.
    missingId: {
      id = R.id.conversation;
      FragmentContainerView conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new RcConversationActivityBinding((LinearLayout) rootView, conversation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
