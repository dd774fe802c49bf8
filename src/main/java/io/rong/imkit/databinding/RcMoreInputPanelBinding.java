/*
 * Inflates or wraps a LinearLayout-rooted layout and exposes its single required descendant, a
 * MoreActionLayout with id container, as a typed field; bind throws with that id's name if it is
 * absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.moreaction.MoreActionLayout;

public final class RcMoreInputPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreActionLayout container;

  private RcMoreInputPanelBinding(@NonNull LinearLayout rootView,
      @NonNull MoreActionLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMoreInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMoreInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching, which needs a non-null parent,
    // happens in the next step.
    View root = inflater.inflate(R.layout.rc_more_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMoreInputPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // A view with this id that is not a MoreActionLayout throws ClassCastException at this
      // assignment instead of the missing-view error.
      MoreActionLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RcMoreInputPanelBinding((LinearLayout) rootView, container);
    }
    // With a single lookup, id here is always R.id.container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
