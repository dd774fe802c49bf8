/*
 * Binds the rc_conversationlist_activity layout, which exposes only its LinearLayout root, so
 * getRoot is the binding's sole accessor. Both inflate overloads build the view tree and pass it
 * to bind, which checks for null and wraps the root.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcConversationlistActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RcConversationlistActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_conversationlist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistActivityBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so a null root is the only case rejected here. The exception
    // message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout.
    return new RcConversationlistActivityBinding((LinearLayout) rootView);
  }
}
