/*
 * Binds the rc_item_information_notification_message layout: a LinearLayout root, which also
 * serves as rcLayout, plus an edit text view and a message text view. Both inflate overloads
 * produce the root and call bind. bind finds rc_edit, takes the root as rcLayout, then finds
 * rc_msg. It returns an immutable holder only if both text views exist.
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

import com.galrabex.androidktx.widget.ShapeTextView;

import io.rong.imkit.R;

public final class RcItemInformationNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView rcEdit;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ShapeTextView rcMsg;

  private RcItemInformationNotificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView rcEdit, @NonNull LinearLayout rcLayout, @NonNull ShapeTextView rcMsg) {
    this.rootView = rootView;
    this.rcEdit = rcEdit;
    this.rcLayout = rcLayout;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemInformationNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only informs layout params, and attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.rc_item_information_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemInformationNotificationMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_edit;
      ShapeTextView rcEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcEdit == null) {
        break missingId;
      }

      // No lookup is needed because the root is the layout; a non-LinearLayout root throws
      // ClassCastException after rc_edit has already been found.
      LinearLayout rcLayout = (LinearLayout) rootView;

      id = R.id.rc_msg;
      ShapeTextView rcMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcMsg == null) {
        break missingId;
      }

      // rootView and rcLayout are the same object, passed twice.
      return new RcItemInformationNotificationMessageBinding((LinearLayout) rootView, rcEdit,
          rcLayout, rcMsg);
    }
    // Names whichever of rc_edit or rc_msg failed first. If both are absent, only rc_edit is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
