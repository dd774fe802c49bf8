/*
 * Binds the rc_extension_board layout: a LinearLayout root holding three RelativeLayout containers
 * (attached info, board and input) and a bottom view. inflate builds the view tree and hands it to
 * bind. bind looks up the four children in a fixed order and builds the binding only once all four
 * are found; otherwise it throws, naming the first ID that was missing. The root reference is kept
 * private and exposed through getRoot.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;

public final class RcExtensionBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rcExtAttachedInfoContainer;

  @NonNull
  public final RelativeLayout rcExtBoardContainer;

  @NonNull
  public final RelativeLayout rcExtInputContainer;

  @NonNull
  public final View viewBottom;

  private RcExtensionBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rcExtAttachedInfoContainer,
      @NonNull RelativeLayout rcExtBoardContainer, @NonNull RelativeLayout rcExtInputContainer,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.rcExtAttachedInfoContainer = rcExtAttachedInfoContainer;
    this.rcExtBoardContainer = rcExtBoardContainer;
    this.rcExtInputContainer = rcExtInputContainer;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards gives the root the parent's layout params
    // while the caller still decides whether to attach.
    View root = inflater.inflate(R.layout.rc_extension_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionBoardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. If both rc_ext_board_container
    // and viewBottom are absent, only rc_ext_board_container is reported.
    missingId: {
      id = R.id.rc_ext_attached_info_container;
      RelativeLayout rcExtAttachedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtAttachedInfoContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_board_container;
      RelativeLayout rcExtBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_input_container;
      RelativeLayout rcExtInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtInputContainer == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new RcExtensionBoardBinding((LinearLayout) rootView, rcExtAttachedInfoContainer,
          rcExtBoardContainer, rcExtInputContainer, viewBottom);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
