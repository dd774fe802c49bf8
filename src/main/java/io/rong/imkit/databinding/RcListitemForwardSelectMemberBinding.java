/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes three of its descendant
 * views as typed fields. Both inflate overloads end in bind, which looks each view up by id in a
 * fixed order and builds the binding only when all three are found, so a returned binding never
 * holds a null view.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcListitemForwardSelectMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rcCheckbox;

  @NonNull
  public final ShapeTextView rcUserName;

  @NonNull
  public final ImageView rcUserPortrait;

  private RcListitemForwardSelectMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rcCheckbox, @NonNull ShapeTextView rcUserName,
      @NonNull ImageView rcUserPortrait) {
    this.rootView = rootView;
    this.rcCheckbox = rcCheckbox;
    this.rcUserName = rcUserName;
    this.rcUserPortrait = rcUserPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcListitemForwardSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcListitemForwardSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params suited to it, while attaching is always
    // left to the next step.
    View root = inflater.inflate(R.layout.rc_listitem_forward_select_member, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcListitemForwardSelectMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the first missing view.
    int id;
    missingId: {
      id = R.id.rc_checkbox;
      ImageView rcCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rcCheckbox == null) {
        break missingId;
      }

      id = R.id.rc_user_name;
      ShapeTextView rcUserName = ViewBindings.findChildViewById(rootView, id);
      if (rcUserName == null) {
        break missingId;
      }

      id = R.id.rc_user_portrait;
      ImageView rcUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcUserPortrait == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new RcListitemForwardSelectMemberBinding((LinearLayout) rootView, rcCheckbox,
          rcUserName, rcUserPortrait);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null; if the
    // checkbox and portrait are both absent, the message names rc_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
