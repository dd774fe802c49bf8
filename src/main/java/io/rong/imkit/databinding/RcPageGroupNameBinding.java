/*
 * Inflates or wraps the rc_page_group_name layout and returns a binding with its LinearLayout
 * root, an EditText and a HeadComponent. bind checks that both child ids exist and have those
 * classes before it builds the object. Otherwise it throws, naming the first id that is missing.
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

/**
 * Can only be obtained through bind, so groupNameInput and rcHeadComponent are always present.
 */
public final class RcPageGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText groupNameInput;

  @NonNull
  public final HeadComponent rcHeadComponent;

  private RcPageGroupNameBinding(@NonNull LinearLayout rootView, @NonNull EditText groupNameInput,
      @NonNull HeadComponent rcHeadComponent) {
    this.rootView = rootView;
    this.groupNameInput = groupNameInput;
    this.rcHeadComponent = rcHeadComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPageGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPageGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater only uses parent for LayoutParams, and the add is done
    // by the branch below.
    View root = inflater.inflate(R.layout.rc_page_group_name, parent, false);
    // A null parent with the flag set to true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPageGroupNameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_name_input;
      // A view at this id that is not an EditText throws ClassCastException on assignment.
      EditText groupNameInput = ViewBindings.findChildViewById(rootView, id);
      if (groupNameInput == null) {
        break missingId;
      }

      id = R.id.rc_head_component;
      HeadComponent rcHeadComponent = ViewBindings.findChildViewById(rootView, id);
      if (rcHeadComponent == null) {
        break missingId;
      }

      return new RcPageGroupNameBinding((LinearLayout) rootView, groupNameInput, rcHeadComponent);
    }
    // id is group_name_input if the first lookup failed and rc_head_component if the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
