/*
 * Binds the group remark page layout, keeping its text input and header component in final fields.
 * Either inflate method loads the layout and passes the root to bind. bind looks up both children,
 * throws if one is missing, and otherwise builds the binding. getRoot then returns the
 * LinearLayout root for the caller to place on screen.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.rong.imkit.R;
import io.rong.imkit.usermanage.component.HeadComponent;

public final class RcPageGroupRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText groupRemarkInput;

  @NonNull
  public final HeadComponent rcHeadComponent;

  private RcPageGroupRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull EditText groupRemarkInput, @NonNull HeadComponent rcHeadComponent) {
    this.rootView = rootView;
    this.groupRemarkInput = groupRemarkInput;
    this.rcHeadComponent = rcHeadComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_page_group_remark, parent, false);
    // Attaching needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupRemarkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // If both children are absent, the error names group_remark_input, because it is checked
      // first.
      id = R.id.group_remark_input;
      EditText groupRemarkInput = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarkInput == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new RcPageGroupRemarkBinding((LinearLayout) rootView, groupRemarkInput,
          rcHeadComponent);
    }
    // The id left in the variable is the one whose lookup failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
